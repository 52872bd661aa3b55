/*
 * Static helpers that resolve a resource id through the given Context before applying it. They put
 * a drawable onto an ImageView or a colour onto a TextView, or append a thumbnail and resource
 * pair to a list as a FrameItem.
 */
package util;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;

import models.FrameItem;

public class FrameCatalog {
    public static void setDrawable(Context context, int drawableRes, ImageView imageView) {
        imageView.setImageDrawable(context.getResources().getDrawable(drawableRes));
    }

    public static void setTextColor(Context context, int colorRes, TextView textView) {
        textView.setTextColor(context.getResources().getColor(colorRes));
    }

    public static void addFrame(int thumbId, int resId, ArrayList<FrameItem> frames) {
        frames.add(new FrameItem(thumbId, resId));
    }
}
