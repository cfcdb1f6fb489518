/*
 * One thread serves every channel registered with this selector: each round it polls or waits on
 * the sockets, handles the ready ones, runs queued tasks, and once shutdown is asked closes all
 * channels until the shutdown is confirmed; cleanup closes the selector. Other threads wake the
 * selector so queued tasks are not stuck behind a blocking select.
 */
package com.qiyukf.basesdk.net.socket.handler;

import com.qiyukf.basesdk.log.NimLog;
import com.qiyukf.basesdk.net.socket.channel.Channel;

import java.io.IOException;
import java.nio.channels.CancelledKeyException;
import java.nio.channels.SelectionKey;
import java.nio.channels.Selector;
import java.util.Iterator;

/**
 * The one socket thread: selects the channels' sockets and runs the queued and delayed tasks.
 */
public final class NioEventLoop extends SingleThreadEventExecutor {

    private final Selector selector;

    public NioEventLoop() {
        try {
            selector = Selector.open();
        } catch (IOException e) {
            throw new IllegalStateException("failed to open a new selector", e);
        }
    }

    public Selector selector() {
        return selector;
    }

    public void selectNow() throws IOException {
        selector.selectNow();
    }

    @Override
    public void run() {
        for (; ; ) {
            try {
                // Pending tasks must not wait, so the sockets are only polled; otherwise the wait
                // lasts up to delay() milliseconds.
                if (hasTasks()) {
                    selector.selectNow();
                } else {
                    long timeout = delay();
                    if (timeout > 0) {
                        selector.select(timeout);
                    } else {
                        selector.selectNow();
                    }
                }
                processSelectedKeys();
                runAllTasks();
                if (isShuttingDown()) {
                    closeAll();
                    if (confirmShutdown()) {
                        break;
                    }
                }
            } catch (Throwable t) {
                // Every throwable is logged and the loop goes on, so one bad round does not end
                // the socket thread.
                NimLog.w(TAG, "Unexpected exception in the selector loop.", t);
            }
        }
    }

    private void processSelectedKeys() {
        Iterator<SelectionKey> keys = selector.selectedKeys().iterator();
        while (keys.hasNext()) {
            SelectionKey key = keys.next();
            // The selector never empties its selected set itself, so each key is removed before it
            // is handled.
            keys.remove();
            Channel channel = (Channel) key.attachment();
            try {
                if (!key.isValid()) {
                    channel.close();
                    continue;
                }
                int readyOps = key.readyOps();
                if ((readyOps & SelectionKey.OP_CONNECT) != 0) {
                    // OP_CONNECT is dropped from the interest set so a finished connect is not
                    // reported again.
                    key.interestOps(key.interestOps() & ~SelectionKey.OP_CONNECT);
                    channel.pipeline().finishConnect();
                }
                if ((readyOps & SelectionKey.OP_WRITE) != 0) {
                    // Interest goes back to read only, so the key stops firing merely because the
                    // socket can take data.
                    key.interestOps(SelectionKey.OP_READ);
                    channel.socket().flush();
                }
                // Re-checked so that a key cancelled during the steps above is not read.
                if (key.isValid() && (readyOps & SelectionKey.OP_READ) != 0) {
                    channel.read();
                }
            } catch (CancelledKeyException e) {
                channel.close();
            }
        }
    }

    private void closeAll() {
        for (SelectionKey key : selector.keys()) {
            Object attachment = key.attachment();
            if (attachment instanceof Channel) {
                ((Channel) attachment).close();
            }
        }
    }

    @Override
    public void cleanup() {
        try {
            selector.close();
        } catch (IOException e) {
            NimLog.w(TAG, "Failed to close a selector.", e);
        }
    }

    @Override
    public void wakeup(boolean inEventLoop) {
        // The loop thread is not blocked in select while it runs this, so only calls from other
        // threads need to wake it.
        if (!inEventLoop) {
            selector.wakeup();
        }
    }
}
