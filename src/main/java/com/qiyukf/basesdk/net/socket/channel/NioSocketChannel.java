/*
 * Binds one non-blocking socket to a pipeline and an event loop. init applies the options and
 * registers with the loop's selector. read passes available bytes into the pipeline. close goes
 * through the pipeline's outbound chain to doClose. doClose closes the socket once, completes the
 * close future, schedules the inactive event when the socket stops being active, and cancels the
 * selection key.
 */
package com.qiyukf.basesdk.net.socket.channel;

import android.util.SparseArray;

import com.qiyukf.basesdk.net.socket.handler.NioEventLoop;
import com.qiyukf.basesdk.net.socket.nio.JavaSocket;
import com.qiyukf.basesdk.net.socket.util.Utils;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.channels.CancelledKeyException;
import java.nio.channels.SelectionKey;

public class NioSocketChannel implements Channel {

    private JavaSocket socket;
    private ChannelFuture closeFuture;
    private ChannelPipeline pipeline;
    /**
     * Set by openSelector or setSelectionKey and read by the pipeline when it turns on reading;
     * volatile makes the latest key visible to readers.
     */
    private volatile SelectionKey selectionKey;

    public NioSocketChannel(NioEventLoop eventLoop) {
        this.pipeline = new ChannelPipeline(this, eventLoop);
        this.socket = new JavaSocket(this);
        this.closeFuture = new ChannelFuture(this);
    }

    private void handleReadException(Throwable t, boolean close) {
        pipeline.fireChannelReadComplete();
        pipeline.fireChannelException(t);

        // An IOException always closes an open channel; other errors close it only if end of
        // stream had already been seen.
        if (isOpen() && (close || (t instanceof IOException))) {
            close();
        }
    }

    private void openSelector() throws IOException {
        // a cancelled key may still be registered; flush it with selectNow and retry once
        boolean selectNowCalled = false;
        while (true) {
            try {
                selectionKey = socket().register(eventLoop().selector(), this);
                return;
            } catch (CancelledKeyException e) {
                if (!selectNowCalled) {
                    eventLoop().selectNow();
                    selectNowCalled = true;
                    continue;
                }
                // A second CancelledKeyException, after selectNow has already been tried, is
                // passed to the caller.
                throw e;
            }
        }
    }

    @Override
    public void doClose(ChannelFuture future) {
        // While the socket is flushing, the close is retried in a later task instead of
        // interrupting the flush.
        if (socket().inFlush()) {
            eventLoop().execute(new Runnable() {
                @Override
                public void run() {
                    close();
                }
            });
            return;
        }

        // Once the close future is done, later calls do nothing, so the socket is closed once.
        if (closeFuture.isDone()) {
            return;
        }

        // Captured before closing, so the inactive event fires only when an active socket becomes
        // inactive.
        boolean wasActive = socket.isActive();
        try {
            socket().close();
            closeFuture.setSuccess(null);
        } catch (Throwable t) {
            closeFuture.setFailure(t);
        } finally {
            if (wasActive && !socket().isActive()) {
                Utils.executeIn(eventLoop(), new Runnable() {

                    @Override
                    public void run() {
                        pipeline.fireChannelInactive();
                    }
                });
            }
            selectionKey.cancel();
        }
    }

    @Override
    public void init(SparseArray<Object> options) throws Exception {
        socket().init(options);
        openSelector();
    }

    @Override
    public void read() {
        boolean close = false;
        int loop = 0;
        try {
            while (true) {
                // Each pass reads into a new 1024-byte buffer that goes to the pipeline, so
                // handlers receive a separate buffer each time.
                ByteBuffer buffer = ByteBuffer.allocate(1024);
                int readCount = socket.read(buffer);
                if (readCount <= 0) {
                    // Zero means no data is available now; a negative count means end of stream
                    // and closes the channel after the read-complete event.
                    close = readCount < 0;
                    break;
                }
                pipeline.fireChannelRead(buffer);
                // A short read means the socket is drained; for example, 300 bytes in a 1024-byte
                // buffer ends the loop.
                if (readCount < buffer.capacity()) {
                    break;
                }
                loop++;
                // Limits one call to 16 full buffers (16384 bytes); any remaining data stays in
                // the socket for a later read.
                if (loop >= 16) {
                    break;
                }
            }
            pipeline.fireChannelReadComplete();
            if (close && isOpen()) {
                close();
            }
        } catch (Throwable t) {
            handleReadException(t, close);
        }
    }

    @Override
    public void close() {
        // Closing goes through the pipeline's outbound chain, which reaches doClose through
        // HeadContext.
        pipeline.close();
    }

    @Override
    public NioEventLoop eventLoop() {
        return pipeline.eventLoop();
    }

    @Override
    public boolean isOpen() {
        return socket.isOpen();
    }

    @Override
    public ChannelPipeline pipeline() {
        return pipeline;
    }

    @Override
    public SelectionKey selectionKey() {
        return selectionKey;
    }

    public void setSelectionKey(SelectionKey selectionKey) {
        this.selectionKey = selectionKey;
    }

    @Override
    public JavaSocket socket() {
        return socket;
    }

    @Override
    public ChannelFuture writeAndFlush(Object msg) {
        return pipeline.writeAndFlush(msg);
    }

}
