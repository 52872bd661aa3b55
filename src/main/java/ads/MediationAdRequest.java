/*
 * Base request type whose constructor takes a context, extras, location and demographic targeting;
 * BannerRequest and AdRequestWithTargeting forward to it.
 */
package ads;

import android.content.Context;
import android.location.Location;
import android.os.Bundle;

public class MediationAdRequest  {

    public MediationAdRequest(Context context, String str, Bundle networkExtras, Bundle customEventExtras, boolean flag, Location location
            , int ageGroup, int gender, String interest) {
    }
}
