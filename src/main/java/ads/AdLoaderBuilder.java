/*
 * Builder type constructed from an adcore loader configuration plus a Bundle of extra parameters.
 */
package ads;

import android.os.Bundle;

public class AdLoaderBuilder {

    public AdLoaderBuilder(adcore.AdLoaderConfig builder, Bundle extras) {
    }
}
