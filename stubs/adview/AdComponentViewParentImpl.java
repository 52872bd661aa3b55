// Stand-in for the Audience Network SDK's AdComponentViewParentImpl: only what AdComponentView.java needs.
package adview;

import com.facebook.ads.internal.api.AdComponentView;
import com.facebook.ads.internal.api.AdComponentViewParentApi;

public class AdComponentViewParentImpl implements AdComponentViewParentApi {

    public final AdComponentView view;

    public AdComponentViewParentImpl(AdComponentView view) {
        this.view = view;
    }
}
