package player;

import java.util.Locale;

/**
 * Formats a play position or duration for the video controls.
 */
public class TimeFormatter {

    /**
     * "mm:ss", or "h:mm:ss" from one hour on; negative times count as 0.
     */
    public static String format(long millis) {
        long totalSeconds = Math.max(millis, 0) / 1000;
        long hours = totalSeconds / 3600;
        long minutes = totalSeconds % 3600 / 60;
        long seconds = totalSeconds % 60;
        if (hours > 0) {
            return String.format(Locale.US, "%d:%02d:%02d", hours, minutes, seconds);
        }
        return String.format(Locale.US, "%02d:%02d", minutes, seconds);
    }
}
