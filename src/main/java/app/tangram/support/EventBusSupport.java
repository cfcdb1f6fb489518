package app.tangram.support;

import com.tmall.wireless.tangram.eventbus.BusSupport;

/**
 * @see {@link BusSupport}
 *
 */
public class EventBusSupport extends BusSupport {

}
