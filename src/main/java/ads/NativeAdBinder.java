/*
 * Holds a native ad's assets in public mutable fields: text fields, star rating, media view, icon
 * and images, video controller, AdChoices view, extras, media content and override flags. The star
 * rating is a boxed Double, so it can be null, while DeprecatedAdBinderA stores a primitive
 * double.
 */
package ads;

import sdk.AdsApi;

import android.os.Bundle;
import android.view.View;

import java.util.List;
import java.util.Map;

@AdsApi
public class NativeAdBinder{

    public String headline;
    public String callToAction;
    public String advertiser;
    public Double starRating;
    public String body;
    public String store;
    public String price;
    public View mediaView;
    public nativead.NativeContent.Image icon;
    public List<nativead.NativeContent.Image> images;
    public adcore.VideoStateController videoController;
    public boolean overrideImageSizes;
    public boolean overrideClickHandling;
    public View adChoicesView;
    /**
     * Starts as an empty Bundle, so entries can be added without a null check.
     */
    public Bundle extras = new Bundle();
    public Object mediaContent;
    public boolean hasOverlay;

    public void trackViews(View containerView, Map<String, View> clickableAssetViews, Map<String, View> nonClickableAssetViews) {
        throw null;
    }

    public void untrackView(View containerView) {
    }

    public void resetViews() {
    }

    public void trackView(View containerView) {
    }
}
