package com.qiyukf.basesdk.net.socket.channel;

import android.util.SparseArray;

import com.qiyukf.basesdk.net.socket.handler.NioEventLoop;
import com.qiyukf.basesdk.net.socket.nio.JavaSocket;

import java.nio.channels.SelectionKey;

/**
 * One socket connection, its pipeline of handlers and the event loop it runs on.
 */
public interface Channel {

    void init(SparseArray<Object> options) throws Exception;

    void read();

    void close();

    void doClose(ChannelFuture future);

    boolean isOpen();

    NioEventLoop eventLoop();

    ChannelPipeline pipeline();

    SelectionKey selectionKey();

    JavaSocket socket();

    ChannelFuture writeAndFlush(Object msg);
}
