/*
 * Callback told whether immersive mode is being entered (true) or left (false).
 */
package ads;

public interface ImmersiveModeListener {

    void onImmersiveModeUpdated(boolean enter);
}
