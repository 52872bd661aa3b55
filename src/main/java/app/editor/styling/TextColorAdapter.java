/*
 * Shows text color swatches in a RecyclerView and remembers one selected position. Binding paints
 * each swatch from the item's colorRes via the context's resources and attaches a
 * ColorClickListener with that position. The listener reports the tap through TextColorListener,
 * then sets selectedPosition and calls notifyDataSetChanged so the check mark follows the tap.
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

public class TextColorAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public ArrayList<ColorItem> colors;
    /**
     * Kept to resolve each ColorItem's colorRes into a color int during binding.
     */
    public Context context;
    public LayoutInflater inflater;
    public TextColorListener listener;
    /**
     * Stays -1 until the first tap, so initially no row shows its check.
     */
    public int selectedPosition = -1;

    public interface TextColorListener {
        void onColorSelect(View view, int position);
    }

    public TextColorAdapter(ArrayList<ColorItem> arrayList, Context context, TextColorListener textColorListener) {
        this.colors = arrayList;
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        this.listener = textColorListener;
    }

    @Override
    public int getItemCount() {
        return this.colors.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        return new TextColorViewHolder(this.inflater.inflate(2131492936, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ColorItem colorItem = this.colors.get(position);
        TextColorViewHolder textColorViewHolder = (TextColorViewHolder) holder;
        if (colorItem != null) {
            // After a tap on row 2, the full rebind makes row 2's check visible and hides it on
            // the previously selected row.
            if (this.selectedPosition == position) {
                TextColorViewHolder.getCheckView(textColorViewHolder).setVisibility(View.VISIBLE);
            } else {
                TextColorViewHolder.getCheckView(textColorViewHolder).setVisibility(View.GONE);
            }
            TextColorViewHolder.getSwatchView(textColorViewHolder).setBackgroundColor(this.context.getResources().getColor(colorItem.colorRes));
            // The position is fixed at bind time and stays correct because every tap triggers a
            // full rebind.
            TextColorViewHolder.getSwatchView(textColorViewHolder).setOnClickListener(new ColorClickListener(this, position));
        }
    }

    public class TextColorViewHolder extends RecyclerView.ViewHolder {
        public ImageView check;
        public ImageView swatch;

        @SuppressLint("WrongViewCast")
        public TextColorViewHolder(View view) {
            super(view);
            // Same view ids as ColorPickerAdapter's holder, looked up once when the holder is
            // created.
            this.swatch = (ImageView) view.findViewById(2131296456);
            this.check = (ImageView) view.findViewById(2131296454);
        }

        public static ImageView getCheckView(TextColorViewHolder holder) {
            return holder.check;
        }

        public static ImageView getSwatchView(TextColorViewHolder holder) {
            return holder.swatch;
        }
    }
}
