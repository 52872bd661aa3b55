// Stand-in for a Google Mobile Ads SDK type used only by the unused ads/*.java files.
package nativead;

public class NativeContent {

    public static class Image {
    }
}
