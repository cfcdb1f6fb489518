package app.tangram.support;

import com.tmall.wireless.tangram.eventbus.Dispatcher;
import com.tmall.wireless.tangram.eventbus.IDispatcherDelegate;

/**
 * @see {@link Dispatcher}
 *
 */
public class EventDispatcher extends Dispatcher {

    /**
     * Dispatch runs on the main thread, where the served Dispatcher posts its events.
     */
    public EventDispatcher(IDispatcherDelegate delegate) {
        super(delegate);
    }
}
