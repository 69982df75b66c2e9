package com.valrinex.mobile.utils;

import java.util.Locale;

public class StatsUtils {
	/**
	 * Formats floating point seconds to a string that outputs the largest units of time as they
	 * exist without zero padding.
	 * 
	 * Format = {Large unit of time}{Large unit key} {Small unit of time}{Small unit key}
	 * 
	 * Examples
	 *   3600.0 seconds = 1h 0m
	 *   5400.0 seconds = 1h 30m
	 *   86400.0 seconds = 1d 0h
	 * 
	 * @param dt - Time interval in seconds, expressed as a floating point value
	 * @return String - Formatted time string with up to two of the largest units of time
	 */
	public static String prettyTimeFromDouble(double dt) {
		// Adjust for fractional seconds
		if (dt < 1.0) {
			// Negative and NaN inputs also take this branch, since both fail every later
			// comparison in the same way.
			return fractionalSecondsFromDouble(dt);
		}
		
		if (dt < 60.0) {
			return secondsFromDouble(dt);
		}
		
		if (dt < 3600.0) {
			return minutesAndSecondsFromDouble(dt);
		}
		
		if (dt < 86400.0) {
			return hoursAndMinutesFromDouble(dt);
		}
		
		return daysAndHoursFromDouble(dt);
	}
	
	private static String fractionalSecondsFromDouble(double dt) {
		return String.format(Locale.US, "%.2fs", dt);
	}
	
	private static String secondsFromDouble(double dt) {
		// Rounding can lift 59.6 to "60s", because the check against 60.0 is made before rounding.
		return String.format(Locale.US, "%ds", (int)Math.round(dt));
	}
	
	private static String minutesAndSecondsFromDouble(double dt) {
		int m = (int)Math.round(dt) / 60;
		// Minutes and seconds both come from the rounded total, so 119.6 gives "2m 0s".
		int s = (int)Math.round(dt) % 60;
		return String.format(Locale.US, "%dm %ds", m, s);
	}
	
	private static String hoursAndMinutesFromDouble(double dt) {
		int h = (int)Math.floor(dt / 3600.0);
		// Minutes are floored from the remainder after whole hours, so seconds are dropped, not
		// rounded: 5459.9 gives "1h 30m".
		int m = (int)Math.floor((dt - h * 3600.0) / 60.0);
		return String.format(Locale.US, "%dh %dm", h, m);	
	}
	
	private static String daysAndHoursFromDouble(double dt) {
		// The cast truncates toward zero; for dt of at least 86400 that equals floor, and a long
		// keeps very large day counts from wrapping an int.
		long d = (long)(dt / 86400.0);
		int h = (int)Math.floor((dt - d * 86400.0) / 3600.0);
		return String.format(Locale.US, "%dd %dh", d, h);	
	}

	/**
	 * Given a number of bits, return a string with correct metric units in decimal notation.
	 * 
	 * For example, with the unit suffix "b":
	 *   10 bits formatted = "10 b"
	 *   10,000 bits formatted = "10.00 Kb"
	 *   10,000,000 bits formatted = "10.00 Mb"
	 * 
	 * @param b - A number of bits
	 * @param processUnits - Unit suffix appended after the metric prefix
	 * @return String - Value of b expressed with a metric prefix (K, M, G, T) and the given suffix
	 */
	public static String metricBitsFromULL(long b, String processUnits) {
		return largestMetricUnitFromULL(b, processUnits, 1000, 1000 * 1000, 1000 * 1000 * 1000, 1000L * 1000L * 1000L * 1000L);
	}
	
	/**
	 * Given a number of bytes, return a string with correct metric units in binary notation.
	 * 
	 * For example, with the unit suffix "B":
	 *   10 bytes formatted = "10 B"
	 *   10,000 bytes formatted = "9.77 KB"
	 *   10,000,000 bytes formatted = "9.54 MB"
	 * 
	 * @param B - A number of bytes
	 * @param processUnits - Unit suffix appended after the metric prefix
	 * @return String - Value of B expressed with a metric prefix (K, M, G, T) and the given suffix
	 */
	public static String metricBytesFromULL(long B, String processUnits) {
		// 1024 * 1024 * 1024 fits in an int, but the terabyte factor needs long literals to avoid
		// int overflow; the metric version on line 81 does the same.
		return largestMetricUnitFromULL(B, processUnits, 1024, 1024 * 1024, 1024 * 1024 * 1024, 1024L * 1024L * 1024L * 1024L);
	}
	
	/**
	 * Thresholds must be ascending; each branch handles values below its bound, and anything at or
	 * above t is shown in T, however large.
	 */
	private static String largestMetricUnitFromULL(long v, String processUnits, long k, long m, long g, long t) {
		if (v < k) {
			return quantityFromULL(v, processUnits);
		}
		
		if (v < m) {
			return kiloQuantityFromULL(v, processUnits, k);
		}
		
		if (v < g) {
			return megaQuantityFromULL(v, processUnits, m);
		}
		
		if (v < t) {
			return gigaQuantityFromULL(v, processUnits, g);
		}
		
		return teraQuantityFromULL(v, processUnits, t);
	}
	
	private static String quantityFromULL(long v, String processUnits) {
		// Values below k are printed as whole numbers with no decimals, e.g. "10 b".
		return String.format(Locale.US, "%d %s", v, processUnits);
	}
	
	private static String kiloQuantityFromULL(long v, String processUnits, long k) {
		return String.format(Locale.US, "%.2f K%s", (double)v / (double)k, processUnits);
	}
	
	private static String megaQuantityFromULL(long v, String processUnits, long m) {
		return String.format(Locale.US, "%.2f M%s", (double)v / (double)m, processUnits);
	}
	
	private static String gigaQuantityFromULL(long v, String processUnits, long g) {
		return String.format(Locale.US, "%.2f G%s", (double)v / (double)g, processUnits);
	}
	
	private static String teraQuantityFromULL(long v, String processUnits, long t) {
		return String.format(Locale.US, "%.2f T%s", (double)v / (double)t, processUnits);
	}
}
