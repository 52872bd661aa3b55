/*
 * Deprecated AdViewBinder subclass adding headline, body, price, store, star rating, icon, images
 * and call-to-action fields.
 */
package ads;

import java.util.List;

@Deprecated
public class DeprecatedAdBinderA extends AdViewBinder {

    public String headline;
    public String price;
    public String store;
    public String body;
    public double starRating;
    public nativead.NativeContent.Image icon;
    public List<nativead.NativeContent.Image> images;
    public String callToAction;
}
