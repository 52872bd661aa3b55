/*
 * Deprecated AdViewBinder subclass adding advertiser, headline, body, call-to-action, images and
 * logo asset fields.
 */
package ads;

import java.util.List;

@Deprecated
public class DeprecatedAdBinderB extends AdViewBinder {
    public String advertiser;
    public String body;
    public String headline;
    public List<nativead.NativeContent.Image> images;
    public String callToAction;
    public nativead.NativeContent.Image logo;

}
