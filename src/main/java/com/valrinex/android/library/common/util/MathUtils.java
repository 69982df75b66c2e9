/*
 * Formats counts of bytes or bits with one decimal and the largest unit that fits; both public
 * methods share one loop that divides by the given step.
 */
package com.valrinex.android.library.common.util;

import java.util.Locale;

/**
 * Human readable sizes. Byte sizes step by 1024 (B, KB, MB, GB, TB); bit rates step by 1000
 * (b, Kb, Mb, Gb, Tb), as network rates are counted.
 */
public final class MathUtils {

    private static final String[] BYTE_UNITS = {"B", "KB", "MB", "GB", "TB"};
    private static final String[] BIT_UNITS = {"b", "Kb", "Mb", "Gb", "Tb"};

    private MathUtils() {
    }

    /**
     * For example 512 gives "512 B", 1536 gives "1.5 KB" and 5242880 gives "5.0 MB".
     */
    public static String bytesToHumanReadableSize(long bytes) {
        return toHumanReadable(bytes, 1024, BYTE_UNITS);
    }

    /**
     * For example 800 gives "800 b" and 2500000 gives "2.5 Mb".
     */
    public static String bitsToHumanReadableSize(long bits) {
        return toHumanReadable(bits, 1000, BIT_UNITS);
    }

    private static String toHumanReadable(long value, int step, String[] units) {
        // Values below one step, negatives included, print as whole numbers in the base unit with
        // no decimal.
        if (value < step) {
            return value + " " + units[0];
        }
        double scaled = value;
        int unit = 0;
        // Stops at the largest unit, so huge values are shown in it rather than overflowing.
        while (scaled >= step && unit < units.length - 1) {
            // For 1536 bytes: 1536 >= 1024, so scaled becomes 1.5 and unit 1 (KB); 1.5 < 1024 ends
            // the loop.
            scaled /= step;
            unit++;
        }
        // The decimal separator follows the default locale, so some devices show "1,5 KB".
        return String.format(Locale.getDefault(), "%.1f %s", scaled, units[unit]);
    }
}
