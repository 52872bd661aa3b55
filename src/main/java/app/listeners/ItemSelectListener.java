/*
 * Applies the frame picked from a list. The clicked position indexes the activity's frameItems,
 * and that item's resource id is stored as selectedResId and then set as the image.
 */
package app.listeners;

import android.view.View;
import android.widget.AdapterView;

import com.torlalin.multiplephotoblender.Activityies.SecondActivity;

public class ItemSelectListener implements AdapterView.OnItemClickListener {

    public final SecondActivity activity;

    public ItemSelectListener(SecondActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        this.activity.selectedResId = this.activity.frameItems.get(position).resId;
        this.activity.setImageFromResource(this.activity.selectedResId);
    }
}
