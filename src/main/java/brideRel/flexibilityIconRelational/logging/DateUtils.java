/*
 * Static helpers that turn epoch-millisecond timestamps into Date objects, format them with
 * SimpleDateFormat patterns or Date.toString, and express elapsed time as whole seconds.
 */
package brideRel.flexibilityIconRelational.logging;

import com.seltenix.template.StringFog;

import java.text.SimpleDateFormat;
import java.util.Date;

public class DateUtils {

	private DateUtils() {
	}

	public static Date toDate(long timeStamp) {
		return new Date(timeStamp);
	}

	public static String format(Date date) {
		return date.toString();
	}

	public static String format(Date date, String format) {
		// A new formatter is built on each call, using the default locale and time zone.
		SimpleDateFormat sf = new SimpleDateFormat(format);

		return sf.format(date);
	}

	public static String formatDefault(Date date) {
		SimpleDateFormat sf = new SimpleDateFormat(StringFog.decrypt(""));

		return sf.format(date);
	}

	/**
	 * Formats the same timestamp twice, once with the default pattern and once with Date.toString,
	 * joined by fixed strings.
	 */
	public static String formatDateTime(long timeStamp) {
		return formatDefault(toDate(timeStamp)) + StringFog.decrypt("")
				+ format(toDate(timeStamp)) + StringFog.decrypt("");
	}

	public static String millisToSeconds(long millis) {
		// Integer division truncates toward zero: 1999 gives "1", -1500 gives "-1".
		return String.valueOf(millis / 1000);
	}

	public static String getDurationSeconds(long startTime, long endTime) {
		// A start after the end returns a fixed string instead of a negative duration.
		if (startTime > endTime)
			return StringFog.decrypt("");
		return millisToSeconds(endTime - startTime) + StringFog.decrypt("");
	}

}
