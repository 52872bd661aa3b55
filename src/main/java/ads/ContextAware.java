/*
 * Callback contract for objects that must be handed a Context once one is ready.
 */
package ads;

import android.content.Context;

public interface ContextAware {
    void onContextReady(Context context);
}
