/*
 * Drives one channel's connect, reads, writes and close through a linked chain of handler contexts
 * that runs from a HeadContext to a TailContext. connect schedules channel setup and the connect
 * attempt on the event loop. If the connection is made at once, the future completes immediately.
 * Otherwise the future waits in connectFuture with a timeout task until finishConnect, the timeout
 * or an inactive channel settles it through fulfillConnectFuture. Inbound events start at the
 * head; writes and close start at the tail and end at HeadContext, which acts on the socket.
 */
package com.qiyukf.basesdk.net.socket.channel;

import android.os.SystemClock;
import android.util.SparseArray;

import com.qiyukf.basesdk.net.socket.handler.ChannelHandler;
import com.qiyukf.basesdk.net.socket.handler.InboundHandler;
import com.qiyukf.basesdk.net.socket.handler.NioEventLoop;
import com.qiyukf.basesdk.net.socket.handler.OutboundHandler;
import com.qiyukf.basesdk.net.socket.util.Utils;

import java.net.ConnectException;
import java.net.InetSocketAddress;
import java.net.SocketAddress;
import java.nio.ByteBuffer;
import java.nio.channels.SelectionKey;

public class ChannelPipeline {

    private Channel channel;
    private NioEventLoop eventLoop;
    private HeadContext head;
    private TailContext tail;

    /**
     * At most one timeout is pending; scheduling a new one cancels the old one.
     */
    private DelayTask connectTimeoutTask;
    /**
     * Non-null only while a non-blocking connect is pending.
     */
    private ChannelFuture connectFuture;

    public ChannelPipeline(Channel channel, NioEventLoop eventLoop) {
        this.channel = channel;
        this.eventLoop = eventLoop;
        this.head = new HeadContext(this);
        this.tail = new TailContext(this);
        head.next = tail;
        tail.prev = head;
    }

    private void addConnectTimeoutTask(long connectTimeout) {
        if (connectTimeoutTask != null) {
            connectTimeoutTask.cancel();
        }
        // The deadline is absolute on the elapsedRealtime clock; a timeout of 5000 at clock 120000
        // gives an execute time of 125000.
        connectTimeoutTask = new DelayTask(SystemClock.elapsedRealtime() + connectTimeout) {
            @Override
            public void run() {
                // cancel only sets a flag, so a task that is already queued checks it before
                // failing the connect.
                if (!isCancelled()) {
                    fulfillConnectFuture(new ConnectException("connect timeout"));
                }
            }
        };
        eventLoop.postDelayed(connectTimeoutTask);
    }

    private void beginRead() {
        try {
            SelectionKey key = channel.selectionKey();
            // An invalid key cannot take new interest ops, so reading is not started.
            if (!key.isValid()) {
                return;
            }
            final int interestOps = key.interestOps();
            // Adds OP_READ (1) while keeping the other bits; for example, an interest set of 4
            // (OP_WRITE) becomes 5.
            if ((interestOps & SelectionKey.OP_READ) == 0) {
                key.interestOps(interestOps | SelectionKey.OP_READ);
            }
        } catch (final Exception e) {
            // The error reaches the handlers in a later task, while the close is requested right
            // away.
            eventLoop.execute(new Runnable() {
                @Override
                public void run() {
                    head.exceptionCaught(e);
                }
            });
            channel.close();
        }
    }

    private void doConnect(final SocketAddress remoteAddress, final ChannelFuture connectFuture,
                           long connectTimeout) {
        // From the tail this finds the nearest outbound handler; with no other outbound handler it
        // is HeadContext, which connects the socket.
        ChannelHandlerContext ctx = tail.nextOutboundContext();
        if (ctx == null) {
            return;
        }
        try {
            // True means the connection was made at once. False means it is pending and will be
            // settled by finishConnect or the timeout.
            if (((OutboundHandler) ctx.handler()).connect(remoteAddress)) {
                beginRead();
                connectFuture.setSuccess(null);
            } else {
                this.connectFuture = connectFuture;
                addConnectTimeoutTask(connectTimeout);
            }
        } catch (Exception e) {
            connectFuture.setFailure(e);
        }
    }

    private void fulfillConnectFuture(Throwable cause) {
        // Reading and clearing the field first means a second call, such as a timeout after
        // finishConnect, finds null and does nothing.
        ChannelFuture connectFuture = this.connectFuture;
        this.connectFuture = null;
        if (connectFuture == null) {
            return;
        }
        if (cause != null) {
            connectFuture.setFailure(cause);
        } else {
            connectFuture.setSuccess(null);
        }
    }

    private void initChannel(SparseArray<Object> options, ChannelInitializer initializer) throws Exception {
        channel.init(options);
        initializer.addControllers(this);
    }

    /**
     * Inserts right after the head, so adding A then B with addFirst puts B before A in inbound
     * order.
     */
    public void addFirst(String name, ChannelHandler handler) {
        ChannelHandlerContext context = new DefaultChannelHandlerContext(this, name, handler);
        handler.attachContext(context);
        context.next = head.next;
        context.prev = head;
        head.next.prev = context;
        head.next = context;
    }

    /**
     * Inserts right before the tail, so inbound order matches the order of calls.
     */
    public void addLast(String name, ChannelHandler handler) {
        DefaultChannelHandlerContext context = new DefaultChannelHandlerContext(this, name, handler);
        handler.attachContext(context);
        context.next = tail;
        context.prev = tail.prev;
        tail.prev.next = context;
        tail.prev = context;
    }

    public void close() {
        if (eventLoop.inEventLoop()) {
            // The future created here is not returned to the caller.
            tail.nextOutboundHandler().close(new ChannelFuture(channel));
        } else {
            Utils.executeIn(eventLoop, new Runnable() {
                @Override
                public void run() {
                    tail.nextOutboundHandler().close(new ChannelFuture(channel));
                }
            });
        }
    }

    public ChannelFuture connect(final String host, final int port, final SparseArray<Object> options,
                                 final ChannelInitializer initializer, final long connectTimeout) {
        final ChannelFuture channelFuture = new ChannelFuture(channel);
        eventLoop.execute(new Runnable() {

            @Override
            public void run() {
                if (connectFuture != null) {
                    channelFuture.setFailure(new ChannelException("Already in connection progress"));
                }
                try {
                    initChannel(options, initializer);
                } catch (Throwable t) {
                    channel.close();
                    channelFuture.setFailure(t);
                    return;
                }
                // Building an InetSocketAddress from a host name resolves it, so the lookup runs
                // inside this event-loop task.
                SocketAddress remoteAddress = new InetSocketAddress(host, port);
                doConnect(remoteAddress, channelFuture, connectTimeout);
            }
        });
        return channelFuture;
    }

    public void finishConnect() {
        try {
            channel.socket().finishConnect();
            fulfillConnectFuture(null);
            // Reading starts only if the socket reports it is active after connecting.
            if (channel.socket().isActive()) {
                beginRead();
            }
        } catch (Throwable t) {
            fulfillConnectFuture(t);
        } finally {
            // Runs for every outcome, so the timeout cannot fire after the connect has been
            // settled.
            if (connectTimeoutTask != null) {
                connectTimeoutTask.cancel();
                connectTimeoutTask = null;
            }
            connectFuture = null;
        }
    }

    public void fireChannelInactive() {
        // Handlers get the inactive event first; then a pending connect fails with "channel
        // inactive", while with none pending fulfillConnectFuture does nothing.
        ChannelHandlerContext ctx =  head.nextInboundContext();
        if (ctx != null) {
            ((InboundHandler) ctx.handler()).channelInactive();
        }
        if (connectTimeoutTask != null) {
            connectTimeoutTask.cancel();
            connectTimeoutTask = null;
        }
        fulfillConnectFuture(new ConnectException("channel inactive"));
    }

    public void fireChannelRead(ByteBuffer buffer) {
        ChannelHandlerContext ctx =  head.nextInboundContext();
        if (ctx != null) {
            ((InboundHandler) ctx.handler()).channelRead(buffer);
        }
    }

    public void fireChannelReadComplete() {
        ChannelHandlerContext ctx =  head.nextInboundContext();
        if (ctx != null) {
            ((InboundHandler) ctx.handler()).channelReadComplete();
        }
    }

    public ChannelFuture writeAndFlush(Object msg) {
        final ChannelFuture promise = new ChannelFuture(channel);
        // Starting at the tail sends the message through each outbound handler toward HeadContext.
        WriteTask task = new WriteTask(tail, msg, promise);
        Utils.executeIn(eventLoop, task);
        return promise;
    }

    public Channel channel() {
        return channel;
    }

    public NioEventLoop eventLoop() {
        return eventLoop;
    }

    public void fireChannelException(final Throwable e) {
        head.exceptionCaught(e);
    }

    /**
     * Performs a single write as a runnable; run is final, while write holds the actual steps.
     */
    public class WriteTask implements Runnable {
        private ChannelHandlerContext ctx;
        private Object msg;
        private ChannelFuture future;

        public WriteTask(ChannelHandlerContext ctx, Object msg, ChannelFuture future) {
            this.ctx = ctx;
            this.msg = msg;
            this.future = future;
        }

        @Override
        public final void run() {
            try {
                write(ctx, msg, future);
            } finally {
                // Clearing the fields after the write stops the task from keeping the message and
                // future reachable.
                ctx = null;
                msg = null;
                future = null;
            }
        }

        public void write(ChannelHandlerContext ctx, Object msg, ChannelFuture future) {
            // A write on an inactive socket fails its future at once and never reaches the
            // handlers.
            if (!channel.socket().isActive()) {
                future.setFailure(Utils.cannotWriteException(channel));
                return;
            }
            OutboundHandler handler = ctx.nextOutboundHandler();
            if (handler != null) {
                handler.writeAndFlush(msg, future);
            }
        }
    }

}
