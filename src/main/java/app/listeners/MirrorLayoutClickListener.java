/*
 * Applies a mirror layout chosen from the list held by MirrorLayoutHolder in MirrorActivity. A
 * click records the position as the selected layout, refreshes the list, hides the mirror and
 * secondary panels and shows the matching shape drawable. It then fills the mirror views with the
 * source bitmap and its horizontal flip. Kind 2 items use two views and any other kind uses four,
 * while the parity of the item's orientation decides which views get the flipped copy.
 */
package app.listeners;

import android.annotation.SuppressLint;
import android.view.View;

import com.torlalin.multiplephotoblender.Activityies.MirrorActivity;

public class MirrorLayoutClickListener implements View.OnClickListener {

    /**
     * Each listener is bound to one list position and reads that item from the holder's items.
     */
    public final MirrorActivity.MirrorLayoutHolder holder;
    public final int position;

    public MirrorLayoutClickListener(MirrorActivity.MirrorLayoutHolder holder, int position) {
        this.holder = holder;
        this.position = position;
    }

    @SuppressLint("WrongConstant")
    @Override
    public void onClick(View view) {
        // The position is stored as a string, and notifyDataSetChanged redraws the list so the new
        // selection shows.
        holder.activity.selectedLayout = String.valueOf(position);
        holder.notifyDataSetChanged();

        holder.activity.shapeMode = 1;

        holder.activity.mirrorPanel.setVisibility(View.GONE);
        holder.activity.secondaryLayout.setVisibility(View.GONE);

        // Looks up a drawable named "shape" plus the item's index, so index 3 resolves the
        // drawable shape3. getIdentifier returns 0 when no such drawable exists.
        holder.activity.previewImage.setImageResource(holder.activity.getResources().getIdentifier(new StringBuilder("shape").append(holder.items.get(position).index).toString(), "drawable", holder.activity.getPackageName()));

        int orientation = holder.items.get(position).orientation;

        // Two-view case: layoutType becomes 0, and a weight sum of 2 splits the container between
        // the first two views while the other two are hidden.
        if (holder.items.get(position).kind == 2) {
            holder.activity.layoutType = 0;
            holder.activity.layoutContainer.setWeightSum(2.0f);

            holder.activity.mirrorViewThree.setVisibility(View.GONE);
            holder.activity.mirrorViewFour.setVisibility(View.GONE);

            // An even orientation puts the flipped copy in view one and an odd one puts it in view
            // two, so orientation 3 gives the original then the flipped copy.
            if (orientation % 2 == 0) {
                holder.activity.mirrorViewOne.setImageBitmap(MirrorActivity.flipBitmap(holder.activity.sourceBitmap, MirrorActivity.FlipDirection.HORIZONTAL));
                holder.activity.mirrorViewTwo.setImageBitmap(holder.activity.sourceBitmap);
            } else {
                holder.activity.mirrorViewOne.setImageBitmap(holder.activity.sourceBitmap);
                holder.activity.mirrorViewTwo.setImageBitmap(MirrorActivity.flipBitmap(holder.activity.sourceBitmap, MirrorActivity.FlipDirection.HORIZONTAL));
            }

            holder.activity.mirrorViewOne.invalidate();
            holder.activity.mirrorViewTwo.invalidate();
        } else {
            holder.activity.layoutType = orientation;
            holder.activity.layoutContainer.setWeightSum(4.0f);

            holder.activity.mirrorViewThree.setVisibility(View.VISIBLE);
            holder.activity.mirrorViewFour.setVisibility(View.VISIBLE);

            // The same parity rule repeats in pairs: even gives flipped, original, flipped,
            // original, while odd starts with the original.
            if (orientation % 2 == 0) {
                holder.activity.mirrorViewOne.setImageBitmap(MirrorActivity.flipBitmap(holder.activity.sourceBitmap, MirrorActivity.FlipDirection.HORIZONTAL));
                holder.activity.mirrorViewTwo.setImageBitmap(holder.activity.sourceBitmap);
                holder.activity.mirrorViewThree.setImageBitmap(MirrorActivity.flipBitmap(holder.activity.sourceBitmap, MirrorActivity.FlipDirection.HORIZONTAL));
                holder.activity.mirrorViewFour.setImageBitmap(holder.activity.sourceBitmap);
            } else {
                holder.activity.mirrorViewOne.setImageBitmap(holder.activity.sourceBitmap);
                holder.activity.mirrorViewTwo.setImageBitmap(MirrorActivity.flipBitmap(holder.activity.sourceBitmap, MirrorActivity.FlipDirection.HORIZONTAL));
                holder.activity.mirrorViewThree.setImageBitmap(holder.activity.sourceBitmap);
                holder.activity.mirrorViewFour.setImageBitmap(MirrorActivity.flipBitmap(holder.activity.sourceBitmap, MirrorActivity.FlipDirection.HORIZONTAL));
            }

            holder.activity.mirrorViewOne.invalidate();
            holder.activity.mirrorViewTwo.invalidate();
            holder.activity.mirrorViewThree.invalidate();
            holder.activity.mirrorViewFour.invalidate();
        }
    }
}
