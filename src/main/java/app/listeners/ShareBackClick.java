package app.listeners;

import android.view.View;

import com.torlalin.multiplephotoblender.Activityies.ShareActivity;

public class ShareBackClick implements View.OnClickListener {

    public final ShareActivity activity;

    public ShareBackClick(ShareActivity a) {
        this.activity = a;
    }

    @Override
    public void onClick(View v) {
        activity.onBackPressed();
    }
}
