/*
 * Checks that a waiter on an RPC future is not left blocked when the future completes just before
 * the waiter starts its wait. The test thread holds the future's lock, lets the waiter run into
 * that lock, and completes the future before releasing it.
 */
package com.netease.mail.android.wzp;

import org.junit.Test;

import static org.junit.Assert.assertFalse;

public class WZPMessageReadListenerTest {

    @Test
    public void awaitReturnsWhenTheResponseCompletesTheFutureJustBeforeTheWaitBegins() throws Exception {
        final WZPMessageReadListener.WZPRpcFuture future = new WZPMessageReadListener() {
            @Override
            public boolean onMessageReceived(WZPChannel client, Object receivedMessage) {
                return true;
            }
        }.getFuture();
        Thread waiter = new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    future.await();
                } catch (InterruptedException ignored) {
                }
            }
        });
        waiter.setDaemon(true);
        synchronized (future) {
            waiter.start();
            // A BLOCKED waiter is stuck on a monitor, here the future's, which this thread still
            // holds.
            while (waiter.getState() != Thread.State.BLOCKED) {
                Thread.sleep(1);
            }
            // The response arrives while the waiter is on its way into the wait.
            future.jobOk();
        }
        // A waiter still alive after 2 s missed the completion. The interrupt frees it before the
        // assert reports it.
        waiter.join(2000);
        boolean stuck = waiter.isAlive();
        waiter.interrupt();
        assertFalse(stuck);
    }
}
