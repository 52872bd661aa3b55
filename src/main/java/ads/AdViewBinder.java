/*
 * Deprecated holder for a native ad's views and asset flags. Public fields carry the icon view,
 * main image view, video state controller, extras and has-image, has-headline and has-video flags.
 * The tracking, reset and overlay methods have empty bodies here. DeprecatedAdBinderA and
 * DeprecatedAdBinderB extend it with text and image assets.
 */
package ads;

import sdk.AdsApi;

import android.os.Bundle;
import android.view.View;

import java.util.Map;

@AdsApi
@Deprecated
public class AdViewBinder {

    public Bundle extras = new Bundle();
    public View iconView;
    public View mainImageView;
    public adcore.VideoStateController mediaController;
    public boolean hasImage;
    public boolean hasHeadline;
    public boolean hasVideo;
    public void trackView(View view) {
    }

    public void trackViews(View view, Map<String, View> clickableAssetViews, Map<String, View> nonClickableAssetViews) {
    }

    public void resetViews() {
    }

    public void setOverlayView(View view) {
    }

    @Deprecated
    public void untrackView(View videoView) {

    }
}
