/*
 * Event dispatcher whose dispatch work runs on the looper that WorkerThreadHolder supplies, not on
 * the caller's thread.
 */
package app.cache;

import com.tmall.wireless.tangram.eventbus.Dispatcher;
import com.tmall.wireless.tangram.eventbus.IDispatcherDelegate;

import app.task.WorkerThreadHolder;

public class EventDispatcher extends Dispatcher {

    public EventDispatcher(IDispatcherDelegate bus) {
        // The delegate bus is handed to the parent along with that looper, so dispatching on this
        // object feeds events back into the given bus.
        super(WorkerThreadHolder.getLooper2(), bus);
    }
}
