/*
 * Handles a tap on one entry of the mirror list. It records the tapped position on the activity,
 * refreshes the adapter, and switches which container and extra view are visible from the entry's
 * index and kind. It then fills the image views with the activity's source bitmap and flipped
 * versions of it. Kind 2 entries drive the two views sourceView and swapView, and every other kind
 * falls through to the four tileViews. Several indices replace activity.sourceBitmap with a
 * flipped result, so the next tap starts from that stored bitmap rather than the earlier one.
 */
package app.listeners;

import android.annotation.SuppressLint;
import android.view.View;

import com.torlalin.multiplephotoblender.Activityies.MirrorActivity;

public class MirrorItemClickListener implements View.OnClickListener {

    /**
     * Adapter whose items list and activity field supply the tapped entry and every view and
     * bitmap changed below.
     */
    public final MirrorActivity.MirrorAdapter holder;
    /**
     * Adapter position of this row, fixed when the listener is created; it indexes holder.items on
     * every click.
     */
    public final int position;

    public MirrorItemClickListener(MirrorActivity.MirrorAdapter holder, int position) {
        this.holder = holder;
        this.position = position;
    }

    @SuppressLint("WrongConstant")
    @Override
    public void onClick(View view) {
        // The position is stored on the activity as text, then notifyDataSetChanged makes the
        // adapter rebind its rows.
        holder.activity.selectedMirror = String.valueOf(position);
        holder.notifyDataSetChanged();

        // An index of 0 hides swapView, resets mirrorMode and puts the current sourceBitmap back
        // on sourceView. Neither inner switch below has a case 0, so for such an entry only the
        // invalidate calls follow.
        if (holder.items.get(position).index != 0) {
            holder.activity.swapView.setVisibility(View.VISIBLE);
        } else {
            holder.activity.swapView.setVisibility(View.GONE);

            holder.activity.mirrorMode = 0;
            holder.activity.sourceView.setImageBitmap(holder.activity.sourceBitmap);
            holder.activity.sourceView.invalidate();
        }

        // Kind 4 switches to secondaryLayout with tabMode 1, and kind 2 switches to mirrorPanel
        // with tabMode 0, laid out with the entry's orientation. Any other kind leaves both
        // containers and tabMode as they were.
        if (holder.items.get(position).kind == 4) {
            holder.activity.mirrorPanel.setVisibility(View.GONE);
            holder.activity.secondaryLayout.setVisibility(View.VISIBLE);

            holder.activity.tabMode = 1;
        } else if (holder.items.get(position).kind == 2) {
            holder.activity.mirrorPanel.setVisibility(View.VISIBLE);
            holder.activity.secondaryLayout.setVisibility(View.GONE);

            holder.activity.tabMode = 0;
            holder.activity.mirrorPanel.setOrientation(holder.items.get(position).orientation);
        }

        int index = holder.items.get(position).index;
        int viewMode = holder.items.get(position).kind;

        // mirrorMode is set to the entry's index in every case, so the 0 written above for index 0
        // is kept and any other index replaces it.
        holder.activity.mirrorMode = index;

        // Only kind 2 takes the two-view branch; kind 4 and every other kind go to default and
        // draw into tileViews, which must hold at least four views.
        switch (viewMode) {
            case 2:
                // two-pane mirror
                switch (index) {
                    // Cases 1 to 3 leave sourceBitmap untouched and show it beside a flipped
                    // result. Case 1 puts the horizontal flip on swapView, case 2 puts it on
                    // sourceView, and case 3 puts the vertical flip on swapView.
                    case 1:
                        holder.activity.sourceView.setImageBitmap(holder.activity.sourceBitmap);
                        holder.activity.swapView.setImageBitmap(MirrorActivity.flipBitmap(holder.activity.sourceBitmap, MirrorActivity.FlipDirection.HORIZONTAL));

                        break;
                    case 2:
                        holder.activity.sourceView.setImageBitmap(MirrorActivity.flipBitmap(holder.activity.sourceBitmap, MirrorActivity.FlipDirection.HORIZONTAL));
                        holder.activity.swapView.setImageBitmap(holder.activity.sourceBitmap);

                        break;
                    case 3:
                        holder.activity.sourceView.setImageBitmap(holder.activity.sourceBitmap);
                        holder.activity.swapView.setImageBitmap(MirrorActivity.flipBitmap(holder.activity.sourceBitmap, MirrorActivity.FlipDirection.VERTICAL));

                        break;
                    case 4:
                        // Case 4 replaces sourceBitmap with its vertical flip; swapView keeps the
                        // previous bitmap and sourceView gets the new one, so a second tap on this
                        // entry flips the stored source again.
                        holder.activity.swapView.setImageBitmap(holder.activity.sourceBitmap);
                        holder.activity.sourceBitmap = MirrorActivity.flipBitmap(holder.activity.sourceBitmap, MirrorActivity.FlipDirection.VERTICAL);
                        holder.activity.sourceView.setImageBitmap(holder.activity.sourceBitmap);

                        break;
                    // Cases 9 and 10 place the same unflipped bitmap in both views.
                    case 9:
                    case 10:
                        holder.activity.sourceView.setImageBitmap(holder.activity.sourceBitmap);
                        holder.activity.swapView.setImageBitmap(holder.activity.sourceBitmap);

                        break;
                    case 11:
                        // Order matters in case 11: sourceView gets the bitmap before it is
                        // replaced, then the field holds its horizontal flip. swapView gets the
                        // vertical flip of that, so it is flipped both ways relative to
                        // sourceView.
                        holder.activity.sourceView.setImageBitmap(holder.activity.sourceBitmap);
                        holder.activity.sourceBitmap = MirrorActivity.flipBitmap(holder.activity.sourceBitmap, MirrorActivity.FlipDirection.HORIZONTAL);
                        holder.activity.swapView.setImageBitmap(MirrorActivity.flipBitmap(holder.activity.sourceBitmap, MirrorActivity.FlipDirection.VERTICAL));

                        break;
                    case 12:
                        // Case 12 matches case 11 with the flip order reversed: the stored source
                        // becomes the vertical flip and swapView gets that flipped horizontally.
                        holder.activity.sourceView.setImageBitmap(holder.activity.sourceBitmap);
                        holder.activity.sourceBitmap = MirrorActivity.flipBitmap(holder.activity.sourceBitmap, MirrorActivity.FlipDirection.VERTICAL);
                        holder.activity.swapView.setImageBitmap(MirrorActivity.flipBitmap(holder.activity.sourceBitmap, MirrorActivity.FlipDirection.HORIZONTAL));

                        break;
                }

                // Both views get a redraw request after any index in this branch, including
                // indices with no case.
                holder.activity.sourceView.invalidate();
                holder.activity.swapView.invalidate();

                break;
            default:
                // four-pane mirror
                switch (index) {
                    // Here H and V stand for flipBitmap with HORIZONTAL and VERTICAL. Cases 5 to 8
                    // fill two tiles from the current bitmap and one flip of it, then store the
                    // other-axis flip and fill the last two tiles from that. Example, case 5 with
                    // source A: tile 0 = A, tile 1 = H(A), the field becomes V(A), tile 2 = V(A),
                    // tile 3 = H(V(A)).
                    case 5:
                        holder.activity.tileViews[0].setImageBitmap(holder.activity.sourceBitmap);
                        holder.activity.tileViews[1].setImageBitmap(MirrorActivity.flipBitmap(holder.activity.sourceBitmap, MirrorActivity.FlipDirection.HORIZONTAL));
                        // The field now holds the flip, so later taps on any entry start from it
                        // instead of the earlier bitmap.
                        holder.activity.sourceBitmap = MirrorActivity.flipBitmap(holder.activity.sourceBitmap, MirrorActivity.FlipDirection.VERTICAL);
                        holder.activity.tileViews[2].setImageBitmap(holder.activity.sourceBitmap);
                        holder.activity.tileViews[3].setImageBitmap(MirrorActivity.flipBitmap(holder.activity.sourceBitmap, MirrorActivity.FlipDirection.HORIZONTAL));

                        break;
                    case 6:
                        // Case 6 puts A on tile 1 and V(A) on tile 3, stores H(A), and fills tile
                        // 0 with H(A) and tile 2 with V(H(A)).
                        holder.activity.tileViews[1].setImageBitmap(holder.activity.sourceBitmap);
                        holder.activity.tileViews[3].setImageBitmap(MirrorActivity.flipBitmap(holder.activity.sourceBitmap, MirrorActivity.FlipDirection.VERTICAL));
                        holder.activity.sourceBitmap = MirrorActivity.flipBitmap(holder.activity.sourceBitmap, MirrorActivity.FlipDirection.HORIZONTAL);
                        holder.activity.tileViews[0].setImageBitmap(holder.activity.sourceBitmap);
                        holder.activity.tileViews[2].setImageBitmap(MirrorActivity.flipBitmap(holder.activity.sourceBitmap, MirrorActivity.FlipDirection.VERTICAL));

                        break;
                    case 7:
                        // Case 7: tile 2 = A, tile 3 = H(A), the stored source becomes V(A) for
                        // tile 0, and tile 1 gets H(V(A)).
                        holder.activity.tileViews[2].setImageBitmap(holder.activity.sourceBitmap);
                        holder.activity.tileViews[3].setImageBitmap(MirrorActivity.flipBitmap(holder.activity.sourceBitmap, MirrorActivity.FlipDirection.HORIZONTAL));
                        holder.activity.sourceBitmap = MirrorActivity.flipBitmap(holder.activity.sourceBitmap, MirrorActivity.FlipDirection.VERTICAL);
                        holder.activity.tileViews[0].setImageBitmap(holder.activity.sourceBitmap);
                        holder.activity.tileViews[1].setImageBitmap(MirrorActivity.flipBitmap(holder.activity.sourceBitmap, MirrorActivity.FlipDirection.HORIZONTAL));

                        break;
                    case 8:
                        // Case 8: tile 3 = A, tile 1 = V(A), the stored source becomes H(A) for
                        // tile 2, and tile 0 gets V(H(A)).
                        holder.activity.tileViews[3].setImageBitmap(holder.activity.sourceBitmap);
                        holder.activity.tileViews[1].setImageBitmap(MirrorActivity.flipBitmap(holder.activity.sourceBitmap, MirrorActivity.FlipDirection.VERTICAL));
                        holder.activity.sourceBitmap = MirrorActivity.flipBitmap(holder.activity.sourceBitmap, MirrorActivity.FlipDirection.HORIZONTAL);
                        holder.activity.tileViews[2].setImageBitmap(holder.activity.sourceBitmap);
                        holder.activity.tileViews[0].setImageBitmap(MirrorActivity.flipBitmap(holder.activity.sourceBitmap, MirrorActivity.FlipDirection.VERTICAL));

                        break;
                    // Cases 13 to 16 never reassign sourceBitmap; each puts A on two tiles and
                    // H(A) on the other two. Case 13 puts A on tiles 1 and 3, 14 on 0 and 3, 15 on
                    // 1 and 2, and 16 on 0 and 2.
                    case 13:
                        holder.activity.tileViews[3].setImageBitmap(holder.activity.sourceBitmap);
                        holder.activity.tileViews[1].setImageBitmap(holder.activity.sourceBitmap);
                        holder.activity.tileViews[2].setImageBitmap(MirrorActivity.flipBitmap(holder.activity.sourceBitmap, MirrorActivity.FlipDirection.HORIZONTAL));
                        holder.activity.tileViews[0].setImageBitmap(MirrorActivity.flipBitmap(holder.activity.sourceBitmap, MirrorActivity.FlipDirection.HORIZONTAL));

                        break;
                    case 14:
                        holder.activity.tileViews[0].setImageBitmap(holder.activity.sourceBitmap);
                        holder.activity.tileViews[3].setImageBitmap(holder.activity.sourceBitmap);
                        holder.activity.tileViews[1].setImageBitmap(MirrorActivity.flipBitmap(holder.activity.sourceBitmap, MirrorActivity.FlipDirection.HORIZONTAL));
                        holder.activity.tileViews[2].setImageBitmap(MirrorActivity.flipBitmap(holder.activity.sourceBitmap, MirrorActivity.FlipDirection.HORIZONTAL));

                        break;
                    case 15:
                        holder.activity.tileViews[1].setImageBitmap(holder.activity.sourceBitmap);
                        holder.activity.tileViews[2].setImageBitmap(holder.activity.sourceBitmap);
                        holder.activity.tileViews[0].setImageBitmap(MirrorActivity.flipBitmap(holder.activity.sourceBitmap, MirrorActivity.FlipDirection.HORIZONTAL));
                        holder.activity.tileViews[3].setImageBitmap(MirrorActivity.flipBitmap(holder.activity.sourceBitmap, MirrorActivity.FlipDirection.HORIZONTAL));

                        break;
                    case 16:
                        holder.activity.tileViews[0].setImageBitmap(holder.activity.sourceBitmap);
                        holder.activity.tileViews[1].setImageBitmap(MirrorActivity.flipBitmap(holder.activity.sourceBitmap, MirrorActivity.FlipDirection.HORIZONTAL));
                        holder.activity.tileViews[2].setImageBitmap(holder.activity.sourceBitmap);
                        holder.activity.tileViews[3].setImageBitmap(MirrorActivity.flipBitmap(holder.activity.sourceBitmap, MirrorActivity.FlipDirection.HORIZONTAL));

                        break;
                }

                // All four tiles are invalidated even when the index matches no case, such as 0 or
                // a two-pane index reaching this branch under another kind.
                holder.activity.tileViews[0].invalidate();
                holder.activity.tileViews[1].invalidate();
                holder.activity.tileViews[2].invalidate();
                holder.activity.tileViews[3].invalidate();
        }
    }
}
