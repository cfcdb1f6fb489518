/*
 * Wraps one non-blocking SocketChannel on behalf of a Channel. init opens and configures it,
 * register attaches it to a selector with no interest and the Channel as attachment, and doConnect
 * asks for OP_CONNECT while a connection is pending. Writes queue in outBuffers and flush sends
 * them in order. When the socket accepts zero bytes, the key switches to OP_WRITE; when the spin
 * limit is reached, flush is re-posted to the channel's event loop. close fails every future still
 * queued.
 */
package com.qiyukf.basesdk.net.socket.nio;

import android.util.SparseArray;

import com.qiyukf.basesdk.net.socket.channel.Channel;
import com.qiyukf.basesdk.net.socket.channel.ChannelFuture;
import com.qiyukf.basesdk.net.socket.util.Utils;

import java.io.IOException;
import java.net.SocketAddress;
import java.net.SocketException;
import java.net.SocketOptions;
import java.nio.ByteBuffer;
import java.nio.channels.ClosedChannelException;
import java.nio.channels.SelectionKey;
import java.nio.channels.Selector;
import java.nio.channels.SocketChannel;
import java.nio.channels.spi.SelectorProvider;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

public class JavaSocket {

    /**
     * Caps the write attempts per buffer in one flush, so a large buffer cannot hold the event
     * loop indefinitely.
     */
    public static final int WRITE_SPIN_COUNT = 16;

    /**
     * The head entry is removed only after its buffer is fully written, which keeps the submission
     * order.
     */
    public final List<FlushData> outBuffers = new LinkedList<FlushData>();

    public SelectionKey selectionKey;

    public SocketChannel javaChannel;

    public Channel channel;

    /**
     * If code reached during a flush calls flush again, the nested call returns immediately and
     * the outer while loop sends any newly queued entries.
     */
    public boolean inFlush = false;

    public JavaSocket(Channel channel) {
        this.channel = channel;
    }

    /**
     * Returns true only once the buffer is fully written and its future has succeeded. On false
     * the entry stays at the head. An exception is passed to the pipeline instead of failing the
     * future.
     */
    private boolean doFlush(ByteBuffer buffer, ChannelFuture future) {
        if (buffer.remaining() == 0) {
            // empty ByteBuffer
            future.setSuccess(null);
            return true;
        }
        boolean setOpWrite = false;
        try {
            for (int i = 0; i < WRITE_SPIN_COUNT; i++) {
                int localWrittenBytes = javaChannel.write(buffer);
                // Zero bytes written means the socket's send buffer is full, so the write waits
                // for selector readiness. Sixteen partial writes without reaching zero instead
                // lead to a re-posted flush.
                if (localWrittenBytes == 0) {
                    setOpWrite = true;
                    break;
                }
                if (buffer.remaining() <= 0) {
                    future.setSuccess(null);
                    return true;
                }
            }
            incompleteWrite(setOpWrite);
        } catch (Throwable cause) {
            channel.pipeline().fireChannelException(cause);
        }
        return false;
    }

    private void incompleteWrite(boolean setOpWrite) {
        // Did not write completely.
        if (setOpWrite) {
            // interestOps replaces the whole interest set, so any other interest previously set on
            // the key is cleared.
            selectionKey.interestOps(SelectionKey.OP_WRITE);
        } else {
            // Schedule flush again later so other tasks can be picked up in the meantime
            channel.eventLoop().execute(new Runnable() {

                @Override
                public void run() {
                    flush();
                }
            });
        }
    }

    /**
     * Unknown option ids are ignored and the method always returns true. A value of the wrong
     * boxed type throws ClassCastException. For SO_LINGER, 5 enables a 5-second linger, while 0 or
     * a negative value disables it.
     */
    private <T> boolean setOption(int option, Object value) throws SocketException {
        if (option == SocketOptions.SO_RCVBUF) {
            javaChannel.socket().setReceiveBufferSize((Integer) value);
        } else if (option == SocketOptions.SO_SNDBUF) {
            javaChannel.socket().setSendBufferSize((Integer) value);
        } else if (option == SocketOptions.TCP_NODELAY) {
            javaChannel.socket().setTcpNoDelay((Boolean) value);
        } else if (option == SocketOptions.SO_KEEPALIVE) {
            final boolean keepAlive = (Boolean) value;
            javaChannel.socket().setKeepAlive(keepAlive);
        } else if (option == SocketOptions.SO_REUSEADDR) {
            final boolean reuse = (Boolean) value;
            javaChannel.socket().setReuseAddress(reuse);
        } else if (option == SocketOptions.SO_LINGER) {
            final int linger = (Integer) value;
            javaChannel.socket().setSoLinger(linger > 0, linger);
        } else if (option == SocketOptions.IP_TOS) {
            final int tos = (Integer) value;
            javaChannel.socket().setTrafficClass(tos);
        }
        return true;
    }

    private void setOptions(SparseArray<Object> options) throws SocketException {
        for (int i = 0; i < options.size(); i++) {
            setOption(options.keyAt(i), options.valueAt(i));
        }
    }

    /**
     * Closing the channel first means no later flush can succeed; every pending future then fails
     * with the cannot-write exception before the queue is emptied.
     */
    public void close() throws IOException {
        javaChannel.close();
        for (FlushData data : outBuffers) {
            data.future.setFailure(Utils.cannotWriteException(channel));
        }
        outBuffers.clear();
    }

    public void closeForcibly() {

    }

    public boolean connect(SocketAddress remoteAddress) throws Exception {
        return doConnect(remoteAddress);
    }

    /**
     * Needs selectionKey from register. A non-blocking connect returns false while pending, and
     * OP_CONNECT makes the selector report when finishConnect can complete it. On any failure the
     * channel is closed and the cause rethrown.
     */
    public boolean doConnect(SocketAddress remoteAddress) throws Exception {
        try {
            boolean connected = javaChannel.connect(remoteAddress);
            if (!connected) {
                selectionKey.interestOps(SelectionKey.OP_CONNECT);
            }
            return connected;
        } catch (Throwable t) {
            try {
                javaChannel.close();
            } catch (IOException e) {
                // ignore
            }
            throw t;
        }
    }

    public void finishConnect() throws Exception {
        // false means the connection is still pending, which is treated as an Error.
        boolean returned = javaChannel.finishConnect();
        if (!returned) {
            throw new Error();
        }
    }

    public void flush() {
        if (inFlush) {
            return;
        }
        inFlush = true;
        while (!outBuffers.isEmpty()) {
            FlushData data = outBuffers.get(0);
            if (!doFlush(data.buffer, data.future)) {
                break;
            }
            outBuffers.remove(data);
        }
        inFlush = false;
    }

    public boolean inFlush() {
        return inFlush;
    }

    /**
     * Must precede register and connect, because a selector only accepts a channel in non-blocking
     * mode.
     */
    public <T> void init(SparseArray<Object> options) throws Exception {
        javaChannel = SelectorProvider.provider().openSocketChannel();
        javaChannel.configureBlocking(false);
        setOptions(options);
    }

    public boolean isActive() {
        return javaChannel != null && javaChannel.isOpen() && javaChannel.isConnected();
    }

    public boolean isOpen() {
        return javaChannel != null && javaChannel.isOpen();
    }

    /**
     * Per SocketChannel, this returns the bytes read, 0 when none are available, or -1 at end of
     * stream.
     */
    public int read(ByteBuffer buffer) throws IOException {
        return javaChannel.read(buffer);
    }

    public SelectionKey register(Selector eventLoop, Channel channel) throws ClosedChannelException {
        selectionKey = javaChannel.register(eventLoop, 0, channel);
        return selectionKey;
    }

    public static class FlushData {

        public FlushData(ByteBuffer buffer, ChannelFuture future) {
            this.buffer = buffer;
            this.future = future;
        }

        public ByteBuffer buffer;

        public ChannelFuture future;
    }

    /**
     * Appends the buffer and flushes immediately. If a flush is already running, the entry is sent
     * by that flush's loop.
     */
    public void writeAndFlush(ByteBuffer buffer, ChannelFuture future) {
        outBuffers.add(new FlushData(buffer, future));
        flush();
    }
}
