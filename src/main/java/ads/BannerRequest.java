/*
 * Banner-specific MediationAdRequest that forwards every constructor argument unchanged and in
 * order to the parent constructor.
 */
package ads;

import android.content.Context;
import android.location.Location;
import android.os.Bundle;

public class BannerRequest extends MediationAdRequest {

    public BannerRequest(Context context, String str, Bundle networkExtras, Bundle customEventExtras, boolean flag, Location location
            , int ageGroup, int gender, String interest) {
        super(context, str, networkExtras, customEventExtras, flag, location, ageGroup, gender, interest);
    }
}
