package com.netease.mail.android.wzp;

import com.netease.mail.android.wzp.internel.WZPIoChannel;
import com.netease.mail.log.SdkLogger;
import com.netease.mail.wzp.entity.WZPUnit;

import io.netty.channel.Channel;
import io.netty.channel.ChannelFutureListener;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

/**
 * Wraps one WZPIoChannel. Each request gets a fresh transfer id from it, and responses are matched
 * back by that id.
 */
public final class WZPChannel {

    private static final SdkLogger LOG = new SdkLogger(WZPChannel.class);

    private WZPIoChannel inner;

    public WZPChannel(WZPIoChannel inner) {
        this.inner = inner;
    }

    /**
     * With this method, the calling thread may block ref to the implementation of
     * WZPMessageReadListener. So it's hard to suggest call it inside calling thread.
     *
     * @param <T>
     * @param obj
     * @param listener
     *            the listener, it will be invoked in an I/O worker thread controlled by Netty
     * @throws Exception
     * @return a WZPRpcFuture, or null if no listener is given
     */
    public <T> WZPMessageReadListener.WZPRpcFuture sendRequest(WzpObject<T> obj, WZPMessageReadListener listener) throws Exception {
        // The serial id is set on the object and the listener before registration. The listener is
        // registered before the write so a fast response can find it.
        int sid = inner.allocTransferId();
        LOG.trace("Start sending request #" + sid);
        obj.setSerialId(sid);

        if (listener != null) {
            listener.setSid(sid);

            inner.register(sid, this, listener);
        }
        // A failed write is fired into the pipeline as an exception. It does not complete the
        // returned future.
        inner.writeAndFlush(obj).addListener(ChannelFutureListener.FIRE_EXCEPTION_ON_FAILURE);
        if (listener == null)
            return null;
        else
            return listener.getFuture();
    }


    /**
     *
     * @param obj the request object
     * @param timeout timeout value, 0 indicates no timeout
     * @param unit
     * @return
     * @param <T>
     * @throws Exception
     */
    public <T> WZPUnit sendRequestSync(WzpObject<T> obj, long timeout, TimeUnit unit) throws Exception{

        // The listener accepts the first message for this sid as the response.
        WZPMessageReadListener.WZPRpcFuture future =  this.sendRequest(obj, new WZPMessageReadListener(){

            @Override
            public boolean onMessageReceived(WZPChannel channel,
                    Object msg) throws Throwable {
                return true;
            }
        });

        // Example: timeout 5 with SECONDS waits 5000 ms. A timeout of 0 waits without limit, and a
        // still-pending request throws TimeoutException.
        future.awaitE(unit.toMillis(timeout));

        // The object stays null when the job failed, so the cause is rethrown wrapped.
        WZPUnit responseUnit = (WZPUnit) future.getNoWait();

        if(responseUnit != null){
            LOG.trace("Get response of unit #" + responseUnit.getSerialId() );
            return responseUnit;
        }else{
            LOG.trace("Get response fail");

            if(future.getCause() != null){
                throw new Exception(future.getCause());
            }else{
                throw new IOException("i don't know what's happened exception");
            }

        }
    }

    /**
     * Same as the object form, but it sends a prepared unit and returns no future.
     */
    public void sendRequest(WZPUnit unit, WZPMessageReadListener listener) throws Exception {
        int sid = inner.allocTransferId();
        LOG.trace("Start sending request #" + sid);
        unit.setSerialId(sid);

        if (listener != null) {
            listener.setSid(sid);

            inner.register(sid, this, listener);
        }
        inner.writeAndFlush(unit).addListener(ChannelFutureListener.FIRE_EXCEPTION_ON_FAILURE);
    }

    public void close() {
        inner.close();
    }

    public Channel getSocketChannel() {
        return inner;
    }

    public boolean isValid() {
        return inner.isActive();
    }

    public void removeListener(int sid) {
        inner.removeListener(sid);
    }

    @Override
    public String toString(){
        return inner.toString();
    }
}
