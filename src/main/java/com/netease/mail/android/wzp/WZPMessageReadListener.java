package com.netease.mail.android.wzp;

import com.netease.mail.wzp.entity.WZPUnit;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

/**
 * One listener per request. It holds the sid it is registered under and the future that runWorker
 * completes.
 */
public abstract class WZPMessageReadListener {
    WZPUnit combined;
	/**
	 * Stays -1 until setStartWaitResponseTime is called.
	 */
	long startWaitResponseTime = -1;
    int sid = -1;
    WZPRpcFuture rpcFuture = new WZPRpcFuture();
    
    /**
     * Cannot be cancelled. done is set before notifyAll so woken waiters see the final state.
     */
    public class WZPRpcFuture implements Future<Object> {
        private boolean done;
        private boolean ok;
        private Throwable cause;
        private Object object;

        @Override
        public boolean cancel(boolean mayInterruptIfRunning) {
            return false;
        }

        /**
         * Waits for this future until it is done.
         *
         * @return {@code true} if and only if the future was done
         * @throws InterruptedException if the current thread was interrupted
         */
        public boolean await() throws InterruptedException {
            synchronized (this) {
                if (!done) {
                    wait();
                }
            }
            return done;
        }
        
        /**
         * The timeout is in milliseconds and 0 means no limit. TimeoutException is thrown if the
         * job is still not done after waking.
         */
        public void awaitE(long timeout) throws InterruptedException, TimeoutException{
        	synchronized (this) {
        		if (!this.done) {
        			wait(timeout);
        		}

            }

        	if(!this.done){
        		throw new TimeoutException("reuqest is timedout");
        	}
        }


        @Override
        public Object get() throws InterruptedException, ExecutionException {
            // Waits without limit. A failed job returns null because object is never set.
            await(0);
            return object;
        }
        
        public Throwable getCause(){
            return cause;
        }

        /**
         * The result object stays null and only the cause is kept.
         */
        public void jobFail(Throwable t) {
            this.done = true;
            this.ok = false;
            this.cause = t;
            synchronized (this) {
                this.notifyAll();
            }
        }

        public void jobOk() {
            this.done = true;
            this.ok = true;
            synchronized (this) {
                this.notifyAll();
            }
        }

        /**
         * Returns whatever object is set after waiting, null if the job failed or the time ran
         * out.
         */
        @Override
        public Object get(long timeout, TimeUnit unit) throws InterruptedException,
                ExecutionException, TimeoutException {
            synchronized (this) {
                if (!this.done) {
                    this.wait(unit.toMillis(timeout));
                }
            }
            return object;
        }

        /**
         * @param timeout 0 for no timeout
         * @return
         * @throws InterruptedException
         */
        public boolean await(long timeout) throws InterruptedException {
            synchronized (this) {
                if (!this.done) {
                    this.wait(timeout);
                }
            }
            return this.done;
        }

        public Object getNoWait() {
            return object;
        }

        @Override
        public boolean isCancelled() {
            return false;
        }

        @Override
        public boolean isDone() {
            return done;
        }

        public boolean isJobOk() {
            return ok;
        }

    }

    /**
     * Message combining is not supported; always returns false.
     *
     * @param receivedMessage
     * @return false
     */
    private boolean comboMessageIf(Object receivedMessage) {
        return false;
    }

    /**
     * Called for each received message. Returning true completes the future with
     * the received message; any exception thrown fails the future.
     *
     * @param client
     * @param receivedMessage
     * @return whether the request is finished
     * @throws Throwable
     */
    public abstract boolean onMessageReceived(WZPChannel client, Object receivedMessage) throws Throwable;

    public final void runWorker(WZPChannel client, Object receivedMessage) {
        try {

            // True removes the listener, stores the message and completes the future. False keeps
            // the listener registered for further messages.
            if (this.onMessageReceived(client, receivedMessage)) {
                client.removeListener(this.sid);
                rpcFuture.object = receivedMessage;
                rpcFuture.jobOk();
                return;
            } else {
                return;
            }
        } catch (Throwable e) {
            // Any throw from the callback unregisters the listener and fails the future with that
            // Throwable.
            client.removeListener(this.sid);
            rpcFuture.jobFail(e);
        }
    }

    public final WZPRpcFuture getFuture(){
        return rpcFuture;
    }

    /**
     *
     * @return -1 if it has not been set
     */
    public long getStartWaitResponseTime() {
		return startWaitResponseTime;
	}

    /**
     * User can fail any message received and raise an exception
     */
    public void raiseException(Throwable e) {
        // Fails the future but leaves the listener registered under its sid.
        rpcFuture.jobFail(e);
    }
    public void setSid(int sid) {
        this.sid = sid;
    }

    public void setStartWaitResponseTime(long startWaitResponseTime) {
		this.startWaitResponseTime = startWaitResponseTime;
	}
}
