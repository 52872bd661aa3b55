package storage;

import android.net.Uri;
import android.os.Environment;

import java.io.File;

// the app's output files under external storage, cleared before each new pick
public class OutputPaths {
    public static String videoName = "blend_video.mp4";
    public static String imageName = "blend_crop.jpg";
    public static String outputPath = Uri.fromFile(new File(Environment.getExternalStorageDirectory(), imageName)).toString();
}
