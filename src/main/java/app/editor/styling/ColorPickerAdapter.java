/*
 * Shows color swatches in a RecyclerView and tracks one selected entry. Each bound swatch is
 * painted from its item's colorRes and given a ColorPickerClickListener holding its position. A
 * tap calls back the listener, stores that position in selectedPosition and rebinds all rows, so
 * the check mark moves to the tapped swatch.
 */
package app.editor.styling;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

public class ColorPickerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public ArrayList<ColorItem> colors;
    public Context context;
    public LayoutInflater inflater;
    public ColorPickerItemListener listener;
    /**
     * -1 equals no position, so no check shows until a swatch is tapped; only
     * ColorPickerClickListener changes it.
     */
    public int selectedPosition = -1;

    /**
     * Receives the tapped position before selectedPosition is updated.
     */
    public interface ColorPickerItemListener {
        void onItemClick(View view, int position);
    }

    public ColorPickerAdapter(ArrayList<ColorItem> arrayList, Context context, ColorPickerItemListener colorPickerItemListener) {
        this.colors = arrayList;
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        this.listener = colorPickerItemListener;
    }

    @Override
    public int getItemCount() {
        return this.colors.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // Inflates the row without attaching it, since RecyclerView adds the view itself.
        return new ColorPickerViewHolder(this.inflater.inflate(2131492937, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ColorItem colorItem = this.colors.get(position);
        ColorPickerViewHolder colorPickerViewHolder = (ColorPickerViewHolder) holder;
        if (colorItem != null) {
            // Both branches set visibility because holders are recycled; with selectedPosition 3,
            // row 3 shows its check and a holder reused for row 5 has the mark hidden again.
            if (this.selectedPosition == position) {
                ColorPickerViewHolder.getCheckView(colorPickerViewHolder).setVisibility(View.VISIBLE);
            } else {
                ColorPickerViewHolder.getCheckView(colorPickerViewHolder).setVisibility(View.GONE);
            }
            ColorPickerViewHolder.getSwatchView(colorPickerViewHolder).setBackgroundColor(this.context.getResources().getColor(colorItem.colorRes));
            // A new listener per bind captures the current position; every tap triggers
            // notifyDataSetChanged, so captured positions are refreshed.
            ColorPickerViewHolder.getSwatchView(colorPickerViewHolder).setOnClickListener(new ColorPickerClickListener(this, position));
        }
    }

    public class ColorPickerViewHolder extends RecyclerView.ViewHolder {
        public ImageView check;
        public ImageView swatch;

        @SuppressLint("WrongViewCast")
        public ColorPickerViewHolder(View view) {
            super(view);
            this.swatch = (ImageView) view.findViewById(2131296456);
            this.check = (ImageView) view.findViewById(2131296454);
        }

        public static ImageView getCheckView(ColorPickerViewHolder holder) {
            return holder.check;
        }

        public static ImageView getSwatchView(ColorPickerViewHolder holder) {
            return holder.swatch;
        }
    }
}
