/*
 * MediationAdRequest variant that also accepts adcore request options, passing every other
 * argument unchanged and in order to the parent constructor.
 */
package ads;

import android.content.Context;
import android.location.Location;
import android.os.Bundle;

public class AdRequestWithTargeting extends MediationAdRequest{

    public AdRequestWithTargeting(Context context, String str, Bundle networkExtras, Bundle customEventExtras, boolean flag, Location location
            , int ageGroup, int gender, String interest, adcore.RequestOptions options) {
        super(context, str, networkExtras, customEventExtras, flag, location, ageGroup, gender, interest);
    }
}
