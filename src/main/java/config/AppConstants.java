package config;

import android.graphics.Bitmap;

public class AppConstants {
    // base URL of the app-catalog server; a run or a test points it at the stand-in server of stubs/
    public static String catalogUrl = "http://www.appcatalog.example/api/";
    public static String urlSuffix = "com.torlalin.multiplephotoblender";
    public static String acLink = "";
    public static String privacyLink = "http://www.appcatalog.example/privacy.html";
    public static String playStoreUrl = "market://details?id=com.torlalin.multiplephotoblender";
    public static String shareText = "Try Multiple Photo Blender";
    public static String creatorName = "Multiple Photo Blender";
    public static String shareMessage = "Made with Multiple Photo Blender";
    public static String appName = "Multiple Photo Blender";
    public static String folderName = "Multiple Photo Blender";
    public static String savedImagePath;
    public static Bitmap editedBitmap;
    public static boolean openedFromMirror;
}
