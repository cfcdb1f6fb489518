package app.event.dispatch;

/**
 * What EventDispatcher registers and unregisters: the base of its listeners.
 */
public abstract class EventListener {
}
