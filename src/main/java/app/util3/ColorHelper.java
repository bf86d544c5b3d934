package app.util3;

import androidx.core.graphics.ColorUtils;

import java.util.Locale;

/**
 * Utilities for working with {@link android.graphics.Color} integers.
 */
public class ColorHelper {
    public static final String TAG = LogTag.forClass(ColorHelper.class);

    /** @return the calculated luminance (relative lightness) of the given color */
    public static double calculateLuminance(int color) {
        return ColorUtils.calculateLuminance(color);
    }

    /**
     * Composites two colors.
     * @param front The front color.
     * @param behind The color behind the front.
     * @return The composited color.
     */
    public static int blend(int front, int behind) {
        // Alpha-composites front over behind; a fully opaque front yields front unchanged.
        return ColorUtils.compositeColors(front, behind);
    }

    /**
     * Formats a color as an ARGB hex string.
     */
    public static String toHexString(int color) {
        // Eight uppercase hex digits with alpha first, zero-padded and printed as unsigned, e.g.
        // 0x10 gives "#00000010" and 0xFF00FF00 gives "#FF00FF00".
        return String.format(Locale.US, "#%08X", color);
    }

}
