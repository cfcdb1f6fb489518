/*
 * Owns the single socket to the link server and the login on it. login stores the credentials,
 * starts network watching and either logs in on the open channel or connects anew; a successful
 * connect sends the login request. Each status change is stored in SDKState, given to the network
 * keeper and forwarded to the UI side. Inbound data passes a decoder, an encoder and a handler
 * that gives each packet to the response dispatcher. The current channel is guarded by the
 * instance lock, and results from a replaced channel are ignored by comparing it with the current
 * one.
 */
package com.qiyukf.nimlib.push;

import android.text.TextUtils;

import com.qiyukf.basesdk.log.NimLog;
import com.qiyukf.basesdk.net.socket.Bootstrap;
import com.qiyukf.basesdk.net.socket.channel.Channel;
import com.qiyukf.basesdk.net.socket.channel.ChannelFuture;
import com.qiyukf.basesdk.net.socket.channel.ChannelHandlerContext;
import com.qiyukf.basesdk.net.socket.channel.ChannelInitializer;
import com.qiyukf.basesdk.net.socket.channel.ChannelListener;
import com.qiyukf.basesdk.net.socket.channel.ChannelPipeline;
import com.qiyukf.basesdk.net.socket.handler.InboundHandler;
import com.qiyukf.basesdk.utils.TaskExecutor;
import com.qiyukf.nimlib.SDKCache;
import com.qiyukf.nimlib.SDKState;
import com.qiyukf.nimlib.biz.SerialIdGenerator;
import com.qiyukf.nimlib.biz.handler.ResponseDispatcher;
import com.qiyukf.nimlib.biz.request.Request;
import com.qiyukf.nimlib.biz.response.Response;
import com.qiyukf.nimlib.ipc.RemoteAgent;
import com.qiyukf.nimlib.ipc.model.PacketData;
import com.qiyukf.nimlib.ipc.model.StatusChangeData;
import com.qiyukf.nimlib.push.biz.request.LoginRequest;
import com.qiyukf.nimlib.push.net.PackagePacker;
import com.qiyukf.nimlib.push.net.handler.PacketDecoder;
import com.qiyukf.nimlib.push.net.handler.PacketEncoder;
import com.qiyukf.nimlib.push.packet.marshal.Property;
import com.qiyukf.nimlib.sdk.StatusCode;
import com.qiyukf.nimlib.sdk.auth.LoginInfo;
import com.qiyukf.unicorn.api2.LbsManager;

/**
 * The connection to the link server: connects, logs in, sends the requests and packets of the
 * UI side, and hands what arrives to the response dispatcher and on to the UI side.
 */
public class PushClient {

    private static final String TAG = "PushClient";
    /**
     * Thirty seconds, in milliseconds.
     */
    private static final long CONNECT_TIMEOUT = 30 * 1000;

    private static final PushClient instance = new PushClient();

    private final TaskExecutor executor = new TaskExecutor("Push", TaskExecutor.singleThreadConfig, false);
    private final ResponseDispatcher dispatcher = new ResponseDispatcher(true, executor, null);
    private Bootstrap bootstrap;
    private Channel channel;
    private LoginInfo loginInfo;
    /**
     * Client type of the device that kicked this one out; sent along with every later status.
     */
    private int kickedClientType;

    private final NetworkKeeper networkKeeper = new NetworkKeeper(new NetworkKeeper.Callback() {
        @Override
        public void shouldReconnect() {
            // Reconnects only while credentials are held and the status calls for a re-login;
            // after logout or a kick-out loginInfo is null, so nothing reconnects.
            if (loginInfo != null && SDKState.getStatus().shouldReLogin()) {
                connect();
            }
        }

        @Override
        public void onNetworkUnavailable() {
            disconnect(StatusCode.NET_BROKEN);
        }
    });

    public static PushClient sharedInstance() {
        return instance;
    }

    public synchronized void login(LoginInfo info) {
        loginInfo = info;
        if (SDKCache.getContext() != null) {
            // Network watching starts only once the SDK has a context.
            networkKeeper.startup(SDKCache.getContext());
        }
        // An open, active channel is reused to log in with the new credentials instead of
        // reconnecting.
        if (channel != null && channel.isOpen() && channel.socket().isActive()) {
            sendLogin();
        } else {
            connect();
        }
    }

    public synchronized void logout() {
        // Cleared first so a reconnect request arriving during logout finds no credentials.
        loginInfo = null;
        networkKeeper.shutdown();
        disconnect(StatusCode.UNLOGIN);
    }

    private synchronized void connect() {
        String link = LbsManager.sharedInstance().getLink();
        // The link is host:port split at the last colon: "example.org:8080" gives host
        // "example.org" and port 8080. A null link, or one with nothing before the colon, is
        // logged and skipped.
        int colon = link == null ? -1 : link.lastIndexOf(':');
        if (colon <= 0) {
            NimLog.e(TAG, "bad link address " + link);
            return;
        }
        // Nulling the old channel first makes its later inactive callback find it is no longer
        // current, so it does not report NET_BROKEN.
        closeChannel();
        setStatus(StatusCode.CONNECTING);
        // The pipeline setup is built once and reused by every connect.
        if (bootstrap == null) {
            bootstrap = new Bootstrap().connectionTimeout(CONNECT_TIMEOUT).setInitializer(new ChannelInitializer() {
                @Override
                public void addControllers(ChannelPipeline pipeline) {
                    pipeline.addLast("decoder", new PacketDecoder());
                    pipeline.addLast("encoder", new PacketEncoder(new PackagePacker()));
                    pipeline.addLast("handler", new LinkHandler());
                }
            });
        }
        ChannelFuture future = bootstrap.connect(link.substring(0, colon), Integer.parseInt(link.substring(colon + 1)));
        // Stored before the listener is added so the listener can tell whether its channel is
        // still the current one.
        channel = future.channel();
        future.addListener(new ChannelListener() {
            @Override
            public void onComplete(ChannelFuture f) {
                // A result for a channel that has since been replaced is ignored.
                if (f.isSuccess() && f.channel() == channel) {
                    sendLogin();
                } else if (f.channel() == channel) {
                    NimLog.w(TAG, "connect failed");
                    setStatus(StatusCode.NET_BROKEN);
                }
            }
        });
    }

    private synchronized void closeChannel() {
        if (channel != null) {
            channel.close();
            channel = null;
        }
    }

    private synchronized void disconnect(StatusCode status) {
        closeChannel();
        setStatus(status);
    }

    private void sendLogin() {
        // Read once into a local so a concurrent logout cannot null it halfway through.
        LoginInfo info = loginInfo;
        if (info == null) {
            return;
        }
        setStatus(StatusCode.LOGINING);
        Property pres = new Property();
        // Key 3 takes the login's app key, or the SDK's when the login has none.
        pres.put(3, info.getAppKey() != null ? info.getAppKey() : SDKCache.getAppKey());
        pres.put(19, info.getAccount());
        pres.put(1000, info.getToken());
        LoginRequest request = new LoginRequest();
        request.setPres(pres);
        sendRequest(request);
    }

    public void onLoginDone(short code) {
        // 200 gives LOGINED, 302 PWD_ERROR, 422 FORBIDDEN, and any other code UNLOGIN.
        setStatus(code == 200 ? StatusCode.LOGINED : code == 302 ? StatusCode.PWD_ERROR
                : code == 422 ? StatusCode.FORBIDDEN : StatusCode.UNLOGIN);
    }

    public void onKickOut(int clientType, int reason) {
        kickedClientType = clientType;
        // Credentials are dropped so the network keeper does not log back in.
        loginInfo = null;
        disconnect(StatusCode.KICKOUT);
    }

    private void setStatus(StatusCode status) {
        // A repeated status is not reported again, for example a second NET_BROKEN from a failed
        // reconnect.
        if (SDKState.getStatus() == status) {
            return;
        }
        SDKState.setStatus(status);
        networkKeeper.onStatusChange(status);
        // The data carries the current login and the last kick-out client type.
        RemoteAgent.onStatus(new StatusChangeData(status, loginInfo, kickedClientType));
    }

    /**
     * Sends a request of the connection side itself; it gets a serial id of its own.
     */
    public void sendRequest(Request request) {
        // A request that already has a serial id keeps it; only 0 gets a new one.
        if (request.getPacketHeader().getSerialId() == 0) {
            request.getPacketHeader().setSerialId(SerialIdGenerator.get(true));
        }
        write(request);
    }

    public void send(PacketData packet) {
        write(packet);
    }

    private void write(Object message) {
        Channel current;
        // Only the read of the channel is locked, so writing does not hold the lock that connect
        // and logout need.
        synchronized (this) {
            current = channel;
        }
        // Without an open channel the message is logged and dropped, not queued.
        if (current == null || !current.isOpen()) {
            NimLog.w(TAG, "not connected, drop " + message);
            return;
        }
        current.writeAndFlush(message);
    }

    private final class LinkHandler implements InboundHandler {

        private ChannelHandlerContext context;

        @Override
        public void attachContext(ChannelHandlerContext context) {
            this.context = context;
        }

        @Override
        public void channelActive() {
        }

        @Override
        public void channelInactive() {
            synchronized (PushClient.this) {
                // The close of a channel that is no longer current, for example one replaced by a
                // reconnect, is ignored.
                if (channel != context.channel()) {
                    return;
                }
                channel = null;
            }
            // Logout and kick-out set their own status before closing, so NET_BROKEN is reported
            // only for other drops.
            if (SDKState.getStatus() != StatusCode.KICKOUT && SDKState.getStatus() != StatusCode.UNLOGIN) {
                setStatus(StatusCode.NET_BROKEN);
            }
        }

        @Override
        public void channelRead(Object message) {
            // The decoder earlier in the pipeline yields Response.Raw objects, hence the cast.
            dispatcher.dispatchPacket((Response.Raw) message);
        }

        @Override
        public void channelReadComplete() {
        }

        @Override
        public void exceptionCaught(Throwable cause) {
            // Errors are only logged here; a lost connection is handled in channelInactive.
            NimLog.w(TAG, "link error", cause);
        }
    }
}
