package listeners;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import com.torlalin.multiplephotoblender.BackActivity;

import util.FrameCatalog;

public class RatingFiveStarListener implements View.OnClickListener {
    public final BackActivity activity;
    public final ImageView star1;
    public final ImageView star2;
    public final ImageView star3;
    public final ImageView star4;
    public final ImageView star5;

    public RatingFiveStarListener(BackActivity backActivity, ImageView starOne, ImageView starTwo, ImageView starThree, ImageView starFour, ImageView starFive) {
        this.activity = backActivity;
        this.star1 = starOne;
        this.star2 = starTwo;
        this.star3 = starThree;
        this.star4 = starFour;
        this.star5 = starFive;
    }

    @Override
    public void onClick(View view) {
        FrameCatalog.setDrawable(this.activity, 2131231108, this.star1);
        FrameCatalog.setDrawable(this.activity, 2131231108, this.star2);
        FrameCatalog.setDrawable(this.activity, 2131231108, this.star3);
        FrameCatalog.setDrawable(this.activity, 2131231111, this.star4);
        this.star5.setImageDrawable(this.activity.getResources().getDrawable(2131231109));
        // The store page is built from getPackageName, so it follows the installed application id.
        // If no app handles the market scheme, startActivity throws ActivityNotFoundException and
        // a toast is shown instead of a crash.
        Uri uri = Uri.parse("market://details?id=" + this.activity.getPackageName());
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        try {
            this.activity.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(this.activity, "You don't have Google Play installed", Toast.LENGTH_LONG).show();
        }
    }
}
