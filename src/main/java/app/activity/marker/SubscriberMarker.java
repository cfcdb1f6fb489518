/*
 * Declares an empty interface whose class InitApplication passes to the event bus manager.
 */
package app.activity.marker;

public interface SubscriberMarker {
}
