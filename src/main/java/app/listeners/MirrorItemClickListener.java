package app.listeners;

import android.annotation.SuppressLint;
import android.view.View;

import com.torlalin.multiplephotoblender.Activityies.MirrorActivity;

public class MirrorItemClickListener implements View.OnClickListener {

    public final MirrorActivity.MirrorItemHolder holder;
    public final int position;

    public MirrorItemClickListener(MirrorActivity.MirrorItemHolder holder, int position) {
        this.holder = holder;
        this.position = position;
    }

    @SuppressLint("WrongConstant")
    @Override
    public void onClick(View view) {
        holder.activity.selectedItem = String.valueOf(position);
        holder.adapter.refresh();

        if (holder.items.get(position).index != 0) {
            holder.activity.secondImage.setVisibility(View.VISIBLE);
        } else {
            holder.activity.secondImage.setVisibility(View.GONE);

            holder.activity.currentIndex = 0;
            holder.activity.firstImage.setImageBitmap(holder.activity.sourceBitmap);
            holder.activity.firstImage.invalidate();
        }

        if (holder.items.get(position).kind == 4) {
            holder.activity.orientationLayout.setVisibility(View.GONE);
            holder.activity.secondaryLayout.setVisibility(View.VISIBLE);

            holder.activity.viewMode = 1;
        } else if (holder.items.get(position).kind == 2) {
            holder.activity.orientationLayout.setVisibility(View.VISIBLE);
            holder.activity.secondaryLayout.setVisibility(View.GONE);

            holder.activity.viewMode = 0;
            holder.activity.orientationLayout.setOrientation(holder.items.get(position).orientation);
        }

        int index = holder.items.get(position).index;
        int viewMode = holder.items.get(position).kind;

        holder.activity.currentIndex = index;

        switch (viewMode) {
            case 2:
                // two-pane mirror
                switch (index) {
                    case 1:
                        holder.activity.firstImage.setImageBitmap(holder.activity.sourceBitmap);
                        holder.activity.secondImage.setImageBitmap(MirrorActivity.flipBitmap(holder.activity.sourceBitmap, MirrorActivity.MirrorOrientation.HORIZONTAL));

                        break;
                    case 2:
                        holder.activity.firstImage.setImageBitmap(MirrorActivity.flipBitmap(holder.activity.sourceBitmap, MirrorActivity.MirrorOrientation.HORIZONTAL));
                        holder.activity.secondImage.setImageBitmap(holder.activity.sourceBitmap);

                        break;
                    case 3:
                        holder.activity.firstImage.setImageBitmap(holder.activity.sourceBitmap);
                        holder.activity.secondImage.setImageBitmap(MirrorActivity.flipBitmap(holder.activity.sourceBitmap, MirrorActivity.MirrorOrientation.VERTICAL));

                        break;
                    case 4:
                        holder.activity.secondImage.setImageBitmap(holder.activity.sourceBitmap);
                        holder.activity.sourceBitmap = MirrorActivity.flipBitmap(holder.activity.sourceBitmap, MirrorActivity.MirrorOrientation.VERTICAL);
                        holder.activity.firstImage.setImageBitmap(holder.activity.sourceBitmap);

                        break;
                    case 9:
                    case 10:
                        holder.activity.firstImage.setImageBitmap(holder.activity.sourceBitmap);
                        holder.activity.secondImage.setImageBitmap(holder.activity.sourceBitmap);

                        break;
                    case 11:
                        holder.activity.firstImage.setImageBitmap(holder.activity.sourceBitmap);
                        holder.activity.sourceBitmap = MirrorActivity.flipBitmap(holder.activity.sourceBitmap, MirrorActivity.MirrorOrientation.HORIZONTAL);
                        holder.activity.secondImage.setImageBitmap(MirrorActivity.flipBitmap(holder.activity.sourceBitmap, MirrorActivity.MirrorOrientation.VERTICAL));

                        break;
                    case 12:
                        holder.activity.firstImage.setImageBitmap(holder.activity.sourceBitmap);
                        holder.activity.sourceBitmap = MirrorActivity.flipBitmap(holder.activity.sourceBitmap, MirrorActivity.MirrorOrientation.VERTICAL);
                        holder.activity.secondImage.setImageBitmap(MirrorActivity.flipBitmap(holder.activity.sourceBitmap, MirrorActivity.MirrorOrientation.HORIZONTAL));

                        break;
                }

                holder.activity.firstImage.invalidate();
                holder.activity.secondImage.invalidate();

                break;
            default:
                // four-pane mirror
                switch (index) {
                    case 5:
                        holder.activity.images[0].setImageBitmap(holder.activity.sourceBitmap);
                        holder.activity.images[1].setImageBitmap(MirrorActivity.flipBitmap(holder.activity.sourceBitmap, MirrorActivity.MirrorOrientation.HORIZONTAL));
                        holder.activity.sourceBitmap = MirrorActivity.flipBitmap(holder.activity.sourceBitmap, MirrorActivity.MirrorOrientation.VERTICAL);
                        holder.activity.images[2].setImageBitmap(holder.activity.sourceBitmap);
                        holder.activity.images[3].setImageBitmap(MirrorActivity.flipBitmap(holder.activity.sourceBitmap, MirrorActivity.MirrorOrientation.HORIZONTAL));

                        break;
                    case 6:
                        holder.activity.images[1].setImageBitmap(holder.activity.sourceBitmap);
                        holder.activity.images[3].setImageBitmap(MirrorActivity.flipBitmap(holder.activity.sourceBitmap, MirrorActivity.MirrorOrientation.VERTICAL));
                        holder.activity.sourceBitmap = MirrorActivity.flipBitmap(holder.activity.sourceBitmap, MirrorActivity.MirrorOrientation.HORIZONTAL);
                        holder.activity.images[0].setImageBitmap(holder.activity.sourceBitmap);
                        holder.activity.images[2].setImageBitmap(MirrorActivity.flipBitmap(holder.activity.sourceBitmap, MirrorActivity.MirrorOrientation.VERTICAL));

                        break;
                    case 7:
                        holder.activity.images[2].setImageBitmap(holder.activity.sourceBitmap);
                        holder.activity.images[3].setImageBitmap(MirrorActivity.flipBitmap(holder.activity.sourceBitmap, MirrorActivity.MirrorOrientation.HORIZONTAL));
                        holder.activity.sourceBitmap = MirrorActivity.flipBitmap(holder.activity.sourceBitmap, MirrorActivity.MirrorOrientation.VERTICAL);
                        holder.activity.images[0].setImageBitmap(holder.activity.sourceBitmap);
                        holder.activity.images[1].setImageBitmap(MirrorActivity.flipBitmap(holder.activity.sourceBitmap, MirrorActivity.MirrorOrientation.HORIZONTAL));

                        break;
                    case 8:
                        holder.activity.images[3].setImageBitmap(holder.activity.sourceBitmap);
                        holder.activity.images[1].setImageBitmap(MirrorActivity.flipBitmap(holder.activity.sourceBitmap, MirrorActivity.MirrorOrientation.VERTICAL));
                        holder.activity.sourceBitmap = MirrorActivity.flipBitmap(holder.activity.sourceBitmap, MirrorActivity.MirrorOrientation.HORIZONTAL);
                        holder.activity.images[2].setImageBitmap(holder.activity.sourceBitmap);
                        holder.activity.images[0].setImageBitmap(MirrorActivity.flipBitmap(holder.activity.sourceBitmap, MirrorActivity.MirrorOrientation.VERTICAL));

                        break;
                    case 13:
                        holder.activity.images[3].setImageBitmap(holder.activity.sourceBitmap);
                        holder.activity.images[1].setImageBitmap(holder.activity.sourceBitmap);
                        holder.activity.images[2].setImageBitmap(MirrorActivity.flipBitmap(holder.activity.sourceBitmap, MirrorActivity.MirrorOrientation.HORIZONTAL));
                        holder.activity.images[0].setImageBitmap(MirrorActivity.flipBitmap(holder.activity.sourceBitmap, MirrorActivity.MirrorOrientation.HORIZONTAL));

                        break;
                    case 14:
                        holder.activity.images[0].setImageBitmap(holder.activity.sourceBitmap);
                        holder.activity.images[3].setImageBitmap(holder.activity.sourceBitmap);
                        holder.activity.images[1].setImageBitmap(MirrorActivity.flipBitmap(holder.activity.sourceBitmap, MirrorActivity.MirrorOrientation.HORIZONTAL));
                        holder.activity.images[2].setImageBitmap(MirrorActivity.flipBitmap(holder.activity.sourceBitmap, MirrorActivity.MirrorOrientation.HORIZONTAL));

                        break;
                    case 15:
                        holder.activity.images[1].setImageBitmap(holder.activity.sourceBitmap);
                        holder.activity.images[2].setImageBitmap(holder.activity.sourceBitmap);
                        holder.activity.images[0].setImageBitmap(MirrorActivity.flipBitmap(holder.activity.sourceBitmap, MirrorActivity.MirrorOrientation.HORIZONTAL));
                        holder.activity.images[3].setImageBitmap(MirrorActivity.flipBitmap(holder.activity.sourceBitmap, MirrorActivity.MirrorOrientation.HORIZONTAL));

                        break;
                    case 16:
                        holder.activity.images[0].setImageBitmap(holder.activity.sourceBitmap);
                        holder.activity.images[1].setImageBitmap(MirrorActivity.flipBitmap(holder.activity.sourceBitmap, MirrorActivity.MirrorOrientation.HORIZONTAL));
                        holder.activity.images[2].setImageBitmap(holder.activity.sourceBitmap);
                        holder.activity.images[3].setImageBitmap(MirrorActivity.flipBitmap(holder.activity.sourceBitmap, MirrorActivity.MirrorOrientation.HORIZONTAL));

                        break;
                }

                holder.activity.images[0].invalidate();
                holder.activity.images[1].invalidate();
                holder.activity.images[2].invalidate();
                holder.activity.images[3].invalidate();
        }
    }
}
