/*
 * Turns a FilterType into a ready-to-use ImageFilter. Most types only set fields (matrix, kernel,
 * tone curves or vignette) on a fresh plain ImageFilter, which its apply method then runs in a
 * fixed order. Edge detection, highlight/shadow and the group type instead return subclasses that
 * override apply with their own pixel loops, built on the protected helpers of ImageFilter. Each
 * call returns a new object, so a caller can change the returned filter without affecting later
 * calls.
 */
package imagefilter;

import android.graphics.Bitmap;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class FilterCatalog {

    public enum FilterType {
        I_1977, I_AMARO, I_BRANNAN, I_EARLYBIRD, I_HEFE, I_HUDSON, I_INKWELL, I_LOMO, I_LORDKELVIN, I_NASHVILLE,
        I_RISE, I_SIERRA, I_SUTRO, I_TOASTER, I_VALENCIA, I_WALDEN, I_XPROII, CONTRAST, BRIGHTNESS, SEPIA, VIGNETTE,
        TONE_CURVE, LOOKUP_AMATORKA, SOBEL_EDGE_DETECTION, SHARPEN, GRAYSCALE, FILTER_GROUP, POSTERIZE, INVERT, HUE,
        MONOCHROME, EMBOSS, HIGHLIGHT_SHADOW
    }

    public static class FilterList {
        public List<String> names = new ArrayList<>();
        /**
         * filters is static, so every FilterList instance shares one list, while names belongs to
         * each instance.
         */
        public static List<FilterType> filters = new ArrayList<>();
    }

    public static ImageFilter createFilter(FilterType type) {
        // A new plain filter is created on every call, even for the cases below that return a
        // subclass instead.
        ImageFilter filter = new ImageFilter();
        switch (type) {
            case CONTRAST:
                filter.matrix = ImageFilter.contrast(1.2f);
                return filter;
            case SEPIA:
                filter.matrix = ImageFilter.sepia();
                return filter;
            case VIGNETTE:
                filter.vignetteStart = 0.3f;
                filter.vignetteEnd = 0.75f;
                return filter;
            case TONE_CURVE:
                // The curve maps 64 to 48 and 192 to 208, darkening shadows and brightening
                // highlights while keeping 0 and 255 fixed.
                filter.red = filter.green = filter.blue = ImageFilter.curve(0, 0, 64, 48, 192, 208, 255, 255);
                return filter;
            case SOBEL_EDGE_DETECTION:
                return new SobelFilter();
            case SHARPEN:
                // The weights sum to 1, so flat areas stay unchanged while a pixel that differs
                // from its four direct neighbours has that difference multiplied by five.
                filter.kernel = new float[]{0, -1, 0, -1, 5, -1, 0, -1, 0};
                return filter;
            case GRAYSCALE:
                filter.matrix = ImageFilter.grayscale();
                return filter;
            case FILTER_GROUP:
                // The child filters run in the order given, so contrast is raised before the image
                // is turned grey.
                return new FilterGroup(createFilter(FilterType.CONTRAST), createFilter(FilterType.GRAYSCALE));
            case POSTERIZE:
                // Posterizing with 10 steps leaves 11 distinct output values per channel.
                filter.red = filter.green = filter.blue = posterize(10);
                return filter;
            case INVERT:
                // The segment from (0, 255) to (255, 0) gives lut[x] = 255 - x, which inverts
                // every channel.
                filter.red = filter.green = filter.blue = ImageFilter.curve(0, 255, 255, 0);
                return filter;
            case HUE:
                filter.matrix = ImageFilter.hue(90);
                return filter;
            case MONOCHROME:
                // After the grey matrix, red, green and blue are equal, so each channel's overlay
                // curve turns the grey level into a tinted value, with red tinted most.
                filter.matrix = ImageFilter.grayscale();
                filter.red = overlay(0.6f);
                filter.green = overlay(0.45f);
                filter.blue = overlay(0.3f);
                return filter;
            case EMBOSS:
                // These weights also sum to 1. They subtract the upper-left neighbours and add the
                // lower-right ones, which gives a relief effect along diagonal edges.
                filter.kernel = new float[]{-2, -1, 0, -1, 1, 1, 0, 1, 2};
                return filter;
            case HIGHLIGHT_SHADOW:
                return new HighlightShadowFilter();
            default:
                // Any type without a case above ends here, including BRIGHTNESS, LOOKUP_AMATORKA
                // and every I_ type.
                throw new IllegalStateException("No filter of that type!");
        }
    }

    private static int[] posterize(int levels) {
        int[] lut = new int[256];
        for (int i = 0; i < 256; i++) {
            // Each value is rounded to the nearest of levels + 1 evenly spaced steps. With levels
            // 10, 128 gives floor(5.02 + 0.5) = 5, then 5 / 10 * 255 = 127.5, which rounds to 128.
            lut[i] = Math.round((float) Math.floor(i * levels / 255f + 0.5f) / levels * 255);
        }
        return lut;
    }

    // overlay blend of a grey level with a tint colour component (0..1)
    private static int[] overlay(float color) {
        int[] lut = new int[256];
        for (int i = 0; i < 256; i++) {
            // Below mid-grey the result darkens towards 2 * l * color, and above it lightens
            // towards white. With color 0.6, l = 0.5 gives 1 - 2 * 0.5 * 0.4 = 0.6, which becomes
            // 153.
            float l = i / 255f;
            lut[i] = Math.round(255 * (l < 0.5f ? 2 * l * color : 1 - 2 * (1 - l) * (1 - color)));
        }
        return lut;
    }

    public static class FilterGroup extends ImageFilter {

        public List<ImageFilter> filters = new ArrayList<>();

        public FilterGroup(ImageFilter... filters) {
            this.filters.addAll(Arrays.asList(filters));
        }

        @Override
        public Bitmap apply(Bitmap source) {
            // Each filter gets the previous one's output. With no filters the source object itself
            // is returned.
            Bitmap result = source;
            for (ImageFilter filter : filters) {
                result = filter.apply(result);
            }
            return result;
        }
    }

    public static class SobelFilter extends ImageFilter {

        @Override
        public Bitmap apply(Bitmap source) {
            // The grey matrix makes all three channels roughly equal, so the loop below reads only
            // the low (blue) byte as the grey value.
            Bitmap result = draw(source, grayscale());
            int w = result.getWidth();
            int h = result.getHeight();
            int[] in = readPixels(result);
            // Results go into a separate array so that each pixel's neighbourhood is read from the
            // unmodified grey values.
            int[] out = new int[in.length];
            float[] n = new float[9];
            for (int y = 0; y < h; y++) {
                for (int x = 0; x < w; x++) {
                    for (int k = 0; k < 9; k++) {
                        // Neighbour k sits at offset (k % 3 - 1, k / 3 - 1), so 0..2 is the row
                        // above and 6..8 the row below. at() repeats edge pixels at the borders.
                        n[k] = at(in, w, h, x + k % 3 - 1, y + k / 3 - 1) & 0xff;
                    }
                    // gx is the right column minus the left column, and gy is the bottom row minus
                    // the top row, with the middle entries weighted 2.
                    float gx = n[2] + 2 * n[5] + n[8] - n[0] - 2 * n[3] - n[6];
                    float gy = n[6] + 2 * n[7] + n[8] - n[0] - 2 * n[1] - n[2];
                    // The gradient length is clamped to 255. A sharp step from 0 to 255 across the
                    // column gives gx = 1020, which becomes pure white.
                    int m = toByte((float) Math.sqrt(gx * gx + gy * gy));
                    // Alpha is copied from the input, and the edge strength is written to all
                    // three colour channels.
                    out[y * w + x] = (in[y * w + x] & 0xff000000) | m << 16 | m << 8 | m;
                }
            }
            writePixels(result, out);
            return result;
        }
    }

    public static class HighlightShadowFilter extends ImageFilter {

        /**
         * Both fields are read on each call to apply, so changes made between calls take effect on
         * the next call.
         */
        public float shadows = 0.5f;
        public float highlights = 0.5f;

        @Override
        public Bitmap apply(Bitmap source) {
            // GPUImage highlight/shadow: colour scaled by (l + shadow + highlight) / l, l = 0.3 * (r + g + b); tabulated by r + g + b
            float[] gain = new float[766];
            // Index 0 is skipped because l would be 0 and the division would fail; gain[0] stays
            // 0, so pure black remains black.
            for (int sum = 1; sum < gain.length; sum++) {
                // The sum runs up to 765, so l stays within 0..0.9 and 1 - l is always positive
                // for the power terms.
                double l = 0.3 * sum / 255;
                // The shadow term is clamped at zero or above, so it can only brighten, while the
                // highlight term below is clamped at zero or below, so it can only darken.
                double shadow = Math.max(0, Math.pow(l, 1 / (shadows + 1.0)) - 0.76 * Math.pow(l, 2 / (shadows + 1.0)) - l);
                double highlight = Math.min(0, 1 - (Math.pow(1 - l, 1 / (2.0 - highlights)) - 0.8 * Math.pow(1 - l, 2 / (2.0 - highlights))) - l);
                gain[sum] = (float) ((l + shadow + highlight) / l);
            }
            // Drawing with no matrix copies the source into a new ARGB_8888 bitmap, which is then
            // changed in place.
            Bitmap result = draw(source, null);
            int[] p = readPixels(result);
            for (int i = 0; i < p.length; i++) {
                int r = (p[i] >> 16) & 0xff, g = (p[i] >> 8) & 0xff, b = p[i] & 0xff;
                float k = gain[r + g + b];
                // All three channels are multiplied by the same gain, which keeps their ratio, and
                // the results are rounded and clamped to 0..255.
                p[i] = (p[i] & 0xff000000) | toByte(r * k) << 16 | toByte(g * k) << 8 | toByte(b * k);
            }
            writePixels(result, p);
            return result;
        }
    }
}
