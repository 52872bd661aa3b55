/*
 * Click handler that redraws five star ImageViews through FrameCatalog.setDrawable and then thanks
 * the user with a long toast. star1 to star3 get drawable 2131231108, and star4 and star5 get
 * 2131231110.
 */
package listeners;

import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import com.torlalin.multiplephotoblender.BackActivity;

import util.FrameCatalog;

public class RatingThreeStarListener implements View.OnClickListener {
    public final BackActivity activity;
    public final ImageView star1;
    public final ImageView star2;
    public final ImageView star3;
    public final ImageView star4;
    public final ImageView star5;

    public RatingThreeStarListener(BackActivity backActivity, ImageView starOne, ImageView starTwo, ImageView starThree, ImageView starFour, ImageView starFive) {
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
        FrameCatalog.setDrawable(this.activity, 2131231110, this.star4);
        FrameCatalog.setDrawable(this.activity, 2131231110, this.star5);
        // Unlike the four- and five-star handlers, this one opens no store page. The toast is its
        // only feedback beyond the redrawn stars.
        Toast.makeText(this.activity, "Thank You For given Review..", Toast.LENGTH_LONG).show();
    }
}
