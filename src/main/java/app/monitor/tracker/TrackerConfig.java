/*
 * Empty marker type passed to the tracker factory and to attach; it declares no members.
 */
package app.monitor.tracker;

public interface TrackerConfig {
}
