/*
 * Builds a display string from two times, returning null unless both pass a shape check.
 */
package app.ui;

public abstract class TimeRangeFormatter {
	public static final kotlin.text.Regex timePattern = new kotlin.text.Regex("\\d{1,2}:\\d{2}");

	// Returns "start – end" only when both values are valid times, otherwise null.
	public static String formatTimeRange(String prayerName, String prayerTime) {
		if(prayerName != null) {
			String s6 = ef.k_2.X0(prayerName).toString();
			if(s6 != null) {
				kotlin.text.Regex pattern = TimeRangeFormatter.timePattern;
				// matches needs the whole string to fit, so 7:05 passes but 7:5 or 7:05pm fail.
				// Only digits are checked, so 99:99 also passes.
				if(!pattern.matches(s6)) {
					s6 = null;
				}
				if(s6 != null && prayerTime != null) {
					String s7 = ef.k_2.X0(prayerTime).toString();
					if(s7 != null) {
						if(!pattern.matches(s7)) {
							s7 = null;
						}
						if(s7 != null) {
							return ue.a_2.h(s6, " – ", s7);
						}
					}
				}
			}
		}
		return null;
	}
}
