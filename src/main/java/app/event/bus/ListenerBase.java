package app.event.bus;

/*********************************************
 * Base class of data change listeners;
 * concrete listeners inherit from it
 *********************************************
 */

public abstract class ListenerBase {
}
