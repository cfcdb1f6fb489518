package traceroute;

/**
 * Reads the sections of a network diagnose report: the text between two marker lines.
 */
public class TraceRouteParser {

    /**
     * The text after startMarker and before endMarker (or to the end when endMarker does not follow
     * it), trimmed; null when the report or startMarker is missing.
     */
    public static String extractSection(String report, String startMarker, String endMarker) {
        if (report == null || startMarker == null) {
            return null;
        }
        int start = report.indexOf(startMarker);
        if (start < 0) {
            return null;
        }
        start += startMarker.length();
        int end = endMarker == null ? -1 : report.indexOf(endMarker, start);
        return (end < 0 ? report.substring(start) : report.substring(start, end)).trim();
    }
}
