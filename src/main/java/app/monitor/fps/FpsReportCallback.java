/*
 * Receives a single report as one string message.
 */
package app.monitor.fps;

public interface FpsReportCallback {
    void onReport(String message);
}
