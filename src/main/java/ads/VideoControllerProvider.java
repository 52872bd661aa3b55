/*
 * Single-method contract for objects that hand out an sdk VideoController.
 */
package ads;

public interface VideoControllerProvider {

    sdk.VideoController getVideoController();
}
