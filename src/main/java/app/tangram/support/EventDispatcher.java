package app.tangram.support;

import com.tmall.wireless.tangram.eventbus.Dispatcher;
import com.tmall.wireless.tangram.eventbus.IDispatcherDelegate;

import app.context.ExecutorProvider;

/**
 * @see {@link Dispatcher}
 *
 */
public class EventDispatcher extends Dispatcher {

    /**
     * Dispatch runs on the executor supplied by ExecutorProvider.
     */
    public EventDispatcher(IDispatcherDelegate delegate) {
        super(ExecutorProvider.getExecutor(), delegate);
    }
}
