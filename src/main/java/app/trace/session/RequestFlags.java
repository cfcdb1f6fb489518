/*
 * Builds the flags value "rqt=" plus current epoch milliseconds, e.g. "rqt=1234".
 */
package app.trace.session;

public class RequestFlags {

    public static String buildFlags() {
        Long requestTime = System.currentTimeMillis();
        String flags = "rqt=" + requestTime;
        return flags;
    }
}
