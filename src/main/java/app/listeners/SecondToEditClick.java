package app.listeners;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.Toast;

import com.torlalin.multiplephotoblender.Activityies.MainEditActivity;
import com.torlalin.multiplephotoblender.Activityies.SecondActivity;

public class SecondToEditClick implements View.OnClickListener {

    public final SecondActivity activity;

    public SecondToEditClick(SecondActivity a) {
        this.activity = a;
    }

    @Override
    @SuppressLint(value = {"WrongConstant"})
    public void onClick(View v) {
        if (SecondActivity.blurPreview == null) {
            Toast.makeText(activity, "Please select Image!", 0).show();
        } else {
            SecondActivity.adFrame.setVisibility(8);
            SecondActivity.seekPanel.setVisibility(8);
            SecondActivity.overlayLayout.setVisibility(8);
            activity.photoContainer.setDrawingCacheEnabled(true);
            SecondActivity.cachedBitmap = Bitmap.createBitmap(activity.photoContainer.getDrawingCache());
            activity.photoContainer.setDrawingCacheEnabled(false);
            SecondActivity.cachedBitmap = activity.scaleToScreen(SecondActivity.cachedBitmap);
            activity.startActivity(new Intent(activity, MainEditActivity.class));
            SecondActivity.showInterstitial(activity);
        }
    }
}
