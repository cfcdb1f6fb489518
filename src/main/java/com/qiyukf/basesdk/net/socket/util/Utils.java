/*
 * Helpers for socket code: running a task on an event loop without throwing when the loop refuses
 * it, and picking the exception for a write that cannot go out.
 */
package com.qiyukf.basesdk.net.socket.util;

import com.qiyukf.basesdk.net.socket.channel.Channel;
import com.qiyukf.basesdk.net.socket.handler.NioEventLoop;

import java.nio.channels.ClosedChannelException;
import java.util.concurrent.RejectedExecutionException;

public final class Utils {

    private Utils() {
    }

    /**
     * Runs task on the loop; a loop already shut down drops it.
     */
    public static void executeIn(NioEventLoop eventLoop, Runnable task) {
        try {
            eventLoop.execute(task);
        } catch (RejectedExecutionException e) {
            e.printStackTrace();
        }
    }

    public static Throwable cannotWriteException(Channel channel) {
        // An open but unconnected channel gives IllegalStateException; a closed one gives
        // ClosedChannelException.
        return channel.isOpen() ? new IllegalStateException("channel is not connected")
                : new ClosedChannelException();
    }
}
