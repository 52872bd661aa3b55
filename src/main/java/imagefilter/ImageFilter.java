/*
 * Base filter whose apply copies the source and then runs the set steps in turn on the copy.
 * Subclasses and the catalog set the public fields, or override apply and reuse the protected
 * helpers. The static builders create ColorMatrix steps, which concat chains, and 256-entry lookup
 * tables for tone curves. Pixels move between bitmaps and int arrays as packed ARGB values in
 * row-major order.
 */
package imagefilter;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Paint;

public class ImageFilter {

    /**
     * A null matrix means draw applies no colour transform and only copies the pixels.
     */
    public ColorMatrix matrix;
    /**
     * Nine weights, row by row. Index k applies to the neighbour at offset (k % 3 - 1, k / 3 - 1).
     */
    public float[] kernel;
    /**
     * Each curve is a 256-entry table indexed by the channel value. A null table leaves that
     * channel unchanged.
     */
    public int[] red;
    public int[] green;
    public int[] blue;
    /**
     * Distances are measured in normalised coordinates, where the image centre is 0 and the
     * corners are about 0.707 away.
     */
    public float vignetteStart;
    public float vignetteEnd;

    public ImageFilter() {
    }

    public ImageFilter(ColorMatrix matrix) {
        this.matrix = matrix;
    }

    // matrix, then 3x3 kernel, then per-channel tone curves, then vignette; each step only if set
    public Bitmap apply(Bitmap source) {
        // draw always allocates a new bitmap, even with a null matrix, so the in-place steps below
        // never change the caller's bitmap.
        Bitmap result = draw(source, matrix);
        if (kernel != null) {
            convolve(result, kernel);
        }
        if (red != null || green != null || blue != null) {
            curves(result, red, green, blue);
        }
        // vignetteEnd defaults to 0, which turns the vignette off, so a filter must set it to get
        // one.
        if (vignetteEnd > 0) {
            vignette(result, vignetteStart, vignetteEnd);
        }
        return result;
    }

    protected static Bitmap draw(Bitmap source, ColorMatrix matrix) {
        // The copy is always ARGB_8888, whatever the source format, so every later step works on
        // 32-bit ARGB pixels.
        Bitmap result = Bitmap.createBitmap(source.getWidth(), source.getHeight(), Bitmap.Config.ARGB_8888);
        // The density is copied so the result is scaled on screen like the source.
        result.setDensity(source.getDensity());
        Paint paint = new Paint();
        if (matrix != null) {
            paint.setColorFilter(new ColorMatrixColorFilter(matrix));
        }
        new Canvas(result).drawBitmap(source, 0, 0, paint);
        return result;
    }

    protected static void curves(Bitmap bitmap, int[] red, int[] green, int[] blue) {
        int[] p = readPixels(bitmap);
        for (int i = 0; i < p.length; i++) {
            int c = p[i];
            // Alpha is kept, and each colour byte is extracted, passed through its table and
            // shifted back into place.
            p[i] = (c & 0xff000000) | lookup(red, (c >> 16) & 0xff) << 16 | lookup(green, (c >> 8) & 0xff) << 8 | lookup(blue, c & 0xff);
        }
        writePixels(bitmap, p);
    }

    protected static void convolve(Bitmap bitmap, float[] kernel) {
        int w = bitmap.getWidth();
        int h = bitmap.getHeight();
        int[] in = readPixels(bitmap);
        // A separate output array makes every pixel read its original neighbours, not ones already
        // changed earlier in the loop.
        int[] out = new int[in.length];
        for (int y = 0; y < h; y++) {
            for (int x = 0; x < w; x++) {
                float r = 0, g = 0, b = 0;
                for (int k = 0; k < 9; k++) {
                    int c = at(in, w, h, x + k % 3 - 1, y + k / 3 - 1);
                    r += kernel[k] * ((c >> 16) & 0xff);
                    g += kernel[k] * ((c >> 8) & 0xff);
                    b += kernel[k] * (c & 0xff);
                }
                // Sums are rounded and clamped. With the sharpen kernel, a pixel of 200 with four
                // neighbours of 100 gives 1000 - 400 = 600, which becomes 255.
                out[y * w + x] = (in[y * w + x] & 0xff000000) | toByte(r) << 16 | toByte(g) << 8 | toByte(b);
            }
        }
        writePixels(bitmap, out);
    }

    // darkens towards black with smoothstep(start, end, distance from centre), coordinates normalised to 0..1
    protected static void vignette(Bitmap bitmap, float start, float end) {
        int w = bitmap.getWidth();
        int h = bitmap.getHeight();
        int[] p = readPixels(bitmap);
        for (int y = 0; y < h; y++) {
            for (int x = 0; x < w; x++) {
                // Sample points are pixel centres. Each axis is normalised separately, so on a
                // non-square image the darkening follows an ellipse.
                float dx = (x + 0.5f) / w - 0.5f;
                float dy = (y + 0.5f) / h - 0.5f;
                // t rises from 0 at start to 1 at end. With start 0.3 and end 0.75, a distance of
                // 0.525 gives t = 0.5 and keep = 1 - 0.25 * 2 = 0.5.
                float t = Math.max(0, Math.min(1, ((float) Math.sqrt(dx * dx + dy * dy) - start) / (end - start)));
                float keep = 1 - t * t * (3 - 2 * t);
                int c = p[y * w + x];
                // Each channel is scaled and then truncated, and alpha is kept.
                p[y * w + x] = (c & 0xff000000) | (int) (((c >> 16) & 0xff) * keep) << 16
                        | (int) (((c >> 8) & 0xff) * keep) << 8 | (int) ((c & 0xff) * keep);
            }
        }
        writePixels(bitmap, p);
    }

    // lookup table through control points x0,y0, x1,y1, ... (0..255, x from 0 to 255), linear between points
    protected static int[] curve(int... points) {
        int[] lut = new int[256];
        // The values must come in pairs with x ascending within 0..255. Each segment fills x0..x1
        // inclusive, and any index not covered by a segment stays 0. For example, curve(0, 15,
        // 255, 255) maps 128 to 15 + round(240 * 128 / 255) = 135.
        for (int i = 2; i < points.length; i += 2) {
            int x0 = points[i - 2], y0 = points[i - 1], x1 = points[i], y1 = points[i + 1];
            for (int x = x0; x <= x1; x++) {
                lut[x] = y0 + Math.round((float) (y1 - y0) * (x - x0) / (x1 - x0));
            }
        }
        return lut;
    }

    // matrices are applied left to right
    protected static ColorMatrix concat(ColorMatrix... steps) {
        ColorMatrix result = new ColorMatrix();
        for (ColorMatrix step : steps) {
            // Starting from the identity, postConcat applies each step after all earlier ones, so
            // the first argument acts first on the pixel.
            result.postConcat(step);
        }
        return result;
    }

    protected static ColorMatrix contrast(float k) {
        // The offset keeps 127.5 fixed and stretches values away from it. With k = 1.2, t = -25.5,
        // so 200 becomes 240 - 25.5 = 214.5.
        float t = 127.5f * (1 - k);
        return new ColorMatrix(new float[]{k, 0, 0, 0, t, 0, k, 0, 0, t, 0, 0, k, 0, t, 0, 0, 0, 1, 0});
    }

    protected static ColorMatrix saturation(float s) {
        ColorMatrix result = new ColorMatrix();
        // A value of 0 gives grey and 1 gives no change, and values above 1 make colours more
        // vivid.
        result.setSaturation(s);
        return result;
    }

    protected static ColorMatrix scale(float r, float g, float b) {
        ColorMatrix result = new ColorMatrix();
        // The channels are multiplied and alpha keeps a scale of 1.
        result.setScale(r, g, b, 1);
        return result;
    }

    protected static ColorMatrix shift(float r, float g, float b) {
        // The offsets are added in 0..255 units to red, green and blue, and alpha is left
        // unchanged.
        return new ColorMatrix(new float[]{1, 0, 0, 0, r, 0, 1, 0, 0, g, 0, 0, 1, 0, b, 0, 0, 0, 1, 0});
    }

    protected static ColorMatrix grayscale() {
        // Every row holds the same weights, which sum to 1, so the output has red = green = blue
        // and white stays white.
        return new ColorMatrix(new float[]{
                0.2125f, 0.7154f, 0.0721f, 0, 0,
                0.2125f, 0.7154f, 0.0721f, 0, 0,
                0.2125f, 0.7154f, 0.0721f, 0, 0,
                0, 0, 0, 1, 0});
    }

    protected static ColorMatrix sepia() {
        // The rows are the grey weights multiplied by 1.2, 1.0 and 0.8, which gives the warm brown
        // tint.
        return new ColorMatrix(new float[]{
                0.3588f, 0.7044f, 0.1368f, 0, 0,
                0.2990f, 0.5870f, 0.1140f, 0, 0,
                0.2392f, 0.4696f, 0.0912f, 0, 0,
                0, 0, 0, 1, 0});
    }

    // rotation about the grey axis, keeps luminance
    protected static ColorMatrix hue(float degrees) {
        // At 0 degrees c = 1 and s = 0, so the matrix reduces to the identity, for example 0.213 +
        // 0.787 = 1 on the diagonal.
        float c = (float) Math.cos(Math.toRadians(degrees));
        float s = (float) Math.sin(Math.toRadians(degrees));
        return new ColorMatrix(new float[]{
                0.213f + c * 0.787f - s * 0.213f, 0.715f - c * 0.715f - s * 0.715f, 0.072f - c * 0.072f + s * 0.928f, 0, 0,
                0.213f - c * 0.213f + s * 0.143f, 0.715f + c * 0.285f + s * 0.140f, 0.072f - c * 0.072f - s * 0.283f, 0, 0,
                0.213f - c * 0.213f - s * 0.787f, 0.715f - c * 0.715f + s * 0.715f, 0.072f + c * 0.928f + s * 0.072f, 0, 0,
                0, 0, 0, 1, 0});
    }

    protected static int[] readPixels(Bitmap bitmap) {
        int w = bitmap.getWidth();
        // The array has width * height entries, one packed ARGB int per pixel in row-major order,
        // with a stride equal to the width.
        int[] p = new int[w * bitmap.getHeight()];
        bitmap.getPixels(p, 0, w, 0, 0, w, bitmap.getHeight());
        return p;
    }

    protected static void writePixels(Bitmap bitmap, int[] p) {
        int w = bitmap.getWidth();
        bitmap.setPixels(p, 0, w, 0, 0, w, bitmap.getHeight());
    }

    // pixel at (x, y), clamped to the edges
    protected static int at(int[] p, int w, int h, int x, int y) {
        // At the borders the nearest edge pixel is repeated, so reading x = -1 returns column 0.
        return p[Math.max(0, Math.min(h - 1, y)) * w + Math.max(0, Math.min(w - 1, x))];
    }

    protected static int toByte(float v) {
        // Rounds first and then clamps, so -3.2 becomes 0 and 255.6 becomes 255.
        return Math.max(0, Math.min(255, Math.round(v)));
    }

    private static int lookup(int[] lut, int v) {
        // A null table leaves the value unchanged, so a filter may set curves for only some
        // channels.
        return lut == null ? v : lut[v];
    }
}
