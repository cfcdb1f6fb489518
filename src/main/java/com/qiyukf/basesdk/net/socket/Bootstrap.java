/*
 * Collects connection settings (initializer, timeout, socket options). Each connect call creates a
 * new NIO channel on one shared event loop and starts the connection through that channel's
 * pipeline, returning a future for the result.
 */
package com.qiyukf.basesdk.net.socket;

import android.util.SparseArray;

import com.qiyukf.basesdk.net.socket.channel.Channel;
import com.qiyukf.basesdk.net.socket.channel.ChannelFuture;
import com.qiyukf.basesdk.net.socket.channel.ChannelInitializer;
import com.qiyukf.basesdk.net.socket.channel.ChannelPipeline;
import com.qiyukf.basesdk.net.socket.channel.NioSocketChannel;
import com.qiyukf.basesdk.net.socket.handler.NioEventLoop;

public final class Bootstrap {

    private long connectionTimeout;
    private ChannelInitializer initializer;
    /**
     * Option ids map to values, and every write to the map is made under the map's own lock.
     */
    private final SparseArray<Object> options = new SparseArray<>();
    private NioEventLoop eventLoop = new NioEventLoop();

    public Bootstrap setInitializer(ChannelInitializer initializer) {
        this.initializer = initializer;
        return this;
    }

    public Bootstrap connectionTimeout(long timeout) {
        connectionTimeout = timeout;
        return this;
    }

    public <T> Bootstrap option(int key, T value) {
        // A null value removes the key, which resets that option to unset.
        if (value == null) {
            synchronized (options) {
                options.remove(key);
            }
        } else {
            synchronized (options) {
                options.put(key, value);
            }
        }
        return this;
    }

    private Channel newChannel() {
        return new NioSocketChannel(eventLoop);
    }

    public ChannelFuture connect(String host, int port) {
        // Each call builds a new channel, but every channel made by one Bootstrap shares its
        // single event loop, which destroy shuts down.
        ChannelPipeline pipeline = newChannel().pipeline();
        return pipeline.connect(host, port, options, initializer, connectionTimeout);
    }

    public void destroy() {
        if (eventLoop != null) {
            eventLoop.shutdown();
        }
    }

}
