package app.listeners;

import android.annotation.SuppressLint;
import android.view.View;

import com.torlalin.multiplephotoblender.Activityies.MirrorActivity;

import util.FrameCatalog;

public class MirrorLayoutClickListener implements View.OnClickListener {

    public final MirrorActivity.MirrorLayoutHolder holder;
    public final int position;

    public MirrorLayoutClickListener(MirrorActivity.MirrorLayoutHolder holder, int position) {
        this.holder = holder;
        this.position = position;
    }

    @SuppressLint("WrongConstant")
    @Override
    public void onClick(View view) {
        holder.activity.selectedLayout = String.valueOf(position);
        holder.adapter.refresh();

        holder.activity.shapeMode = 1;

        holder.activity.orientationLayout.setVisibility(View.GONE);
        holder.activity.secondaryLayout.setVisibility(View.GONE);

        holder.activity.shapeView.setImageResource(holder.activity.getResources().getIdentifier(FrameCatalog
                .build("shape").append(holder.items.get(position).index).toString(), "drawable", holder.activity.getPackageName()));

        int orientation = holder.items.get(position).orientation;

        if (holder.items.get(position).kind == 2) {
            holder.activity.layoutType = 0;
            holder.activity.layoutContainer.setWeightSum(2.0f);

            holder.activity.bottomLeftImage.setVisibility(View.GONE);
            holder.activity.bottomRightImage.setVisibility(View.GONE);

            if (orientation % 2 == 0) {
                holder.activity.topLeftImage.setImageBitmap(MirrorActivity.flipBitmap(holder.activity.sourceBitmap, MirrorActivity.MirrorOrientation.HORIZONTAL));
                holder.activity.topRightImage.setImageBitmap(holder.activity.sourceBitmap);
            } else {
                holder.activity.topLeftImage.setImageBitmap(holder.activity.sourceBitmap);
                holder.activity.topRightImage.setImageBitmap(MirrorActivity.flipBitmap(holder.activity.sourceBitmap, MirrorActivity.MirrorOrientation.HORIZONTAL));
            }

            holder.activity.topLeftImage.invalidate();
            holder.activity.topRightImage.invalidate();
        } else {
            holder.activity.layoutType = orientation;
            holder.activity.layoutContainer.setWeightSum(4.0f);

            holder.activity.bottomLeftImage.setVisibility(View.VISIBLE);
            holder.activity.bottomRightImage.setVisibility(View.VISIBLE);

            if (orientation % 2 == 0) {
                holder.activity.topLeftImage.setImageBitmap(MirrorActivity.flipBitmap(holder.activity.sourceBitmap, MirrorActivity.MirrorOrientation.HORIZONTAL));
                holder.activity.topRightImage.setImageBitmap(holder.activity.sourceBitmap);
                holder.activity.bottomLeftImage.setImageBitmap(MirrorActivity.flipBitmap(holder.activity.sourceBitmap, MirrorActivity.MirrorOrientation.HORIZONTAL));
                holder.activity.bottomRightImage.setImageBitmap(holder.activity.sourceBitmap);
            } else {
                holder.activity.topLeftImage.setImageBitmap(holder.activity.sourceBitmap);
                holder.activity.topRightImage.setImageBitmap(MirrorActivity.flipBitmap(holder.activity.sourceBitmap, MirrorActivity.MirrorOrientation.HORIZONTAL));
                holder.activity.bottomLeftImage.setImageBitmap(holder.activity.sourceBitmap);
                holder.activity.bottomRightImage.setImageBitmap(MirrorActivity.flipBitmap(holder.activity.sourceBitmap, MirrorActivity.MirrorOrientation.HORIZONTAL));
            }

            holder.activity.topLeftImage.invalidate();
            holder.activity.topRightImage.invalidate();
            holder.activity.bottomLeftImage.invalidate();
            holder.activity.bottomRightImage.invalidate();
        }
    }
}
