/*
 * Blocking future for one locate reply: setAddress stores the result and wakes threads waiting in
 * get on the object's monitor. A null or empty result also marks it done, so waiters return null
 * or the empty list. A non-empty list ends the wait because address is no longer null, while
 * isDone still reports false. It cannot be cancelled.
 */
package com.netease.mail.android.wzp.locate;

import java.net.InetSocketAddress;
import java.util.List;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

public class LocateFuture implements Future<List<InetSocketAddress>> {

    private volatile List<InetSocketAddress> address;

    private volatile boolean done = false;

    public LocateFuture() {
    }

    /**
     * 设置地址
     * @param address 地址
     */
    public void setAddress(List<InetSocketAddress> address) {
        // 如果设置的地址是空的，直接就完成了本次结果。
        if (address == null || address.isEmpty()) {
            done = true;
        }
        this.address = address;
        // Notifying inside the monitor means a waiter that tested the fields inside the monitor is
        // either already waiting and gets woken, or sees the new values.
        synchronized(this) {
            notifyAll();
        }
    }

    @Override
    public boolean cancel(boolean b) {
        throw new RuntimeException("future can't be cancled");
    }

    @Override
    public boolean isCancelled() {
        return false;
    }

    @Override
    public boolean isDone() {
        return done;
    }

    @Override
    public List<InetSocketAddress> get() throws InterruptedException, ExecutionException {
        synchronized(this) {
            // Loops to absorb spurious wakeups; with wait(0) it waits until setAddress is called.
            while(address == null && !done) {
                wait(0);
            }
        }

        return address;
    }

    @Override
    public List<InetSocketAddress> get(long l, TimeUnit timeUnit) throws InterruptedException, ExecutionException, TimeoutException {
        synchronized(this) {
            if (address == null && !done) {
                // There is only one wait, so a spurious wakeup before the deadline surfaces as
                // TimeoutException. A timeout under 1 ms, e.g. 500 µs, waits for 1 ms.
                wait(Math.max(timeUnit.toMillis(l), 1));
            }
            // 执行了结束， 或者地址不为 null 才是正常返回
            if (!done && address == null) {
                throw new TimeoutException();
            }
        }
        return address;
    }
}
