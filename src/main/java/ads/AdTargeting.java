/*
 * Read-only view of ad targeting data: keywords, gender, location and a child-directed flag, with
 * birthday, child tag and test-device getters deprecated.
 */
package ads;

import android.location.Location;

import java.util.Date;
import java.util.Set;

public interface AdTargeting {

    @Deprecated
    Date getBirthday();

    @Deprecated
    int getTagForChild();

    @Deprecated
    boolean isTestDevice();

    boolean isDesignedForChildren();

    Set<String> getKeywords();

    int getGender();

    Location getLocation();

}
