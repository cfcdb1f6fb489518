/*
 * Event-bus support type that adds nothing to the inherited bus behaviour.
 */
package app.cache;

import com.tmall.wireless.tangram.eventbus.BusSupport;

public class DispatcherSupport extends BusSupport {
}
