/*
 * Receives the messages and event details relayed from the statistic sink's LogSink.
 */
package app.monitor2;

public interface MonitorCallback {
    void onEvent(String logTag, String logMessage);
    void onEventDetail(String logTag, String eventCode, String eventName);
}
