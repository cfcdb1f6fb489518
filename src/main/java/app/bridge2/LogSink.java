/*
 * Receives events and messages from bridge actions, each tagged with an id.
 */
package app.bridge2;

public interface LogSink {

    void logEvent(String event, String id, String data);

    void logMessage(String id, String message);

}
