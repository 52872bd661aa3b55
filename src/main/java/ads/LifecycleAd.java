/*
 * Ad that follows the host's destroy, pause and resume lifecycle callbacks.
 */
package ads;

public interface LifecycleAd extends AdLifecycleBase {

    void onDestroy();

    void onPause();

    void onResume();
}
