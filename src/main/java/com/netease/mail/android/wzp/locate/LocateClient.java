/*
 * Holds one Netty connection to a locate server and turns each locate request into a WZPUnit
 * carrying a JSON body and a fresh serial id, with a LocateFuture parked in pendingTasks under
 * that id. The constructor connects at once and rebuilds the channel pipeline as codec, optional
 * profiler head, LocateHandler, optional profiler tail. Replies are matched back to their future
 * by serial id. The handler completes the future with the parsed address list, or with null on an
 * empty body, a non-200 code or a channel error. close() shuts the channel and completes each
 * pending future with null.
 */
package com.netease.mail.android.wzp.locate;

import com.netease.mail.android.wzp.Args;
import com.netease.mail.android.wzp.internel.OutworldBootstrap;
import com.netease.mail.android.wzp.internel.WZPIoChannel;
import com.netease.mail.android.wzp.json.JSONHelper;
import com.netease.mail.android.wzp.util.Util;
import com.netease.mail.android.wzp.util.WZPUtil;
import com.netease.mail.backend.utils.ResizableByteBuffer;
import com.netease.mail.backend.utils.StringUtils;
import com.netease.mail.log.SdkLogger;
import com.netease.mail.profiler.handler.HandlerManager;
import com.netease.mail.wzp.entity.AbstractWZPUnit;
import com.netease.mail.wzp.entity.WZPTag;
import com.netease.mail.wzp.entity.WZPUnit;
import com.netease.mail.wzp.service.netty.DefaultWZPUnitCodecHandler;

import io.netty.bootstrap.Bootstrap;
import io.netty.channel.Channel;
import io.netty.channel.ChannelFuture;
import io.netty.channel.ChannelFutureListener;
import io.netty.channel.ChannelHandlerContext;
import io.netty.channel.ChannelPipeline;
import io.netty.channel.SimpleChannelInboundHandler;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;
import java.util.concurrent.atomic.AtomicInteger;

class LocateClient {
    private static final SdkLogger LOG = new SdkLogger(LocateClient.class);

    private InetSocketAddress server;
    private boolean local;
    private Channel ch;

    /**
     * Static, so serial ids stay distinct across every LocateClient in the process;
     * incrementAndGet makes the first id 1.
     */
    private static AtomicInteger idMaker = new AtomicInteger(0);
    /**
     * Filled by callers of locateByUser and emptied on the channel's event loop by LocateHandler,
     * so different threads touch it and it needs a concurrent map.
     */
    private Map<Integer, LocateFuture> pendingTasks = new ConcurrentHashMap<>();

    private Bootstrap bootstrap;
    {
        // The instance initializer runs before either constructor body, so bootstrap is set by the
        // time connect0 uses it.
        bootstrap = OutworldBootstrap.INSTANCE().bootstrap();
    }

    public LocateClient(InetSocketAddress address) throws IOException, InterruptedException, TimeoutException, ExecutionException {
        this(address, false);
    }

    public LocateClient(InetSocketAddress address, boolean local) throws IOException, InterruptedException,
            TimeoutException, ExecutionException {
        this.server = address;
        this.local = local;
        // Connects during construction; ch stays null if connect0 reaches its final return.
        ch = connect0();
    }

    private Channel connect0() throws IOException, InterruptedException, TimeoutException,
            ExecutionException {
        LOG.trace("Start connect to locate server: " + server);
        ChannelFuture connectFuture = bootstrap.connect(server);
        try {
            // Blocks the calling thread for up to the default timeout.
            connectFuture.get(Args.getDefaultTimeoutInSeconds(), TimeUnit.SECONDS);
        } catch (TimeoutException e) {
            // On timeout the pending connect is cancelled and its channel closed before
            // rethrowing, so no half-open channel is left behind.
            connectFuture.cancel(false);
            connectFuture.channel().close();
            throw e;
        }
        if(connectFuture.isSuccess()) {
            LOG.trace("Connect to locate server success");

            LOG.trace("Start init locate channel");
            ChannelPipeline cp = connectFuture.channel().pipeline();
            // Handlers installed by the shared bootstrap are stripped, so the pipeline holds only
            // the handlers added below, in this order.
            WZPUtil.removeAllHandlers(cp);
            // The channel is cast to WZPIoChannel, so the bootstrap must produce that type; a null
            // manager means no profiler handlers are added.
            HandlerManager manager = HandlerManager.newInstance((WZPIoChannel) connectFuture.channel(), "locate");
            // The codec must come before LocateHandler, which only accepts decoded WZPUnit
            // messages.
            cp.addLast(new DefaultWZPUnitCodecHandler());

            if (manager != null) {
                cp.addLast(manager.headHandler());
            }
            cp.addLast(new LocateHandler());
            if (manager != null) {
                cp.addLast(manager.tailHandler());
            }
            LOG.trace("Finish init locate channel");

            return connectFuture.channel();
        } else {
            if(connectFuture.cause() != null) {
                throw new IOException(connectFuture.cause());
            }
        }
        // Reached when the connect neither succeeded nor carried a cause.
        return null;
    }

    /**
     * Inner class so it can reach the client's pendingTasks and ch.
     */
    public class LocateHandler extends SimpleChannelInboundHandler<WZPUnit> {
        public LocateHandler() {
            super(WZPUnit.class);
        }

        @Override
        public void exceptionCaught(ChannelHandlerContext ctx, Throwable cause) throws Exception {
            // A channel error fails every outstanding request at once: each future is completed
            // with null, so blocked get() calls return null; the entries stay in pendingTasks
            // until close().
            for (Map.Entry<Integer, LocateFuture> e : pendingTasks.entrySet()) {
                e.getValue().setAddress(null);
            }

            ch.close();
            ctx.fireExceptionCaught(cause);
        }

        public List<InetSocketAddress> parseAddressList(String json) {
            Map map = JSONHelper.parseObject(json);
            Map srvs = (Map) map.get("srvs");
            if (srvs == null || srvs.isEmpty()) {
                srvs = (Map) map.get("srvs_v6");
            }
            List<InetSocketAddress> addressList = new ArrayList<>();
            Set<Map.Entry<String, List<String>>> entries = srvs.entrySet();
            for (Map.Entry<String, List<String>> entry : entries) {
                if(entry.getValue() instanceof List) {
                    List<String> addresses = entry.getValue();
                    for (String serverString : addresses) {
                        List<InetSocketAddress> as = Util.parseAddresses(serverString);
                        if (as != null) {
                            addressList.addAll(as);
                        }
                    }
                }
            }
            return addressList;
        }

        @Override
        public void channelRead0(ChannelHandlerContext channelHandlerContext, WZPUnit unit) throws Exception {
            int serialId = unit.getSerialId();
            // remove rather than get: each serial id is answered once, and a second reply with the
            // same id falls into the unknown-serialId branch below.
            LocateFuture f = pendingTasks.remove(serialId);
            if (f != null) {

                if (unit.getResponseCode() == 200) {

                    // 返回成功但没有内容，视为没有地址
                    if (unit.getBody() == null) {
                        f.setAddress(null);
                        return;
                    }

                    String json = null;
                    // A ByteBuffer body is decoded as UTF-8 and a String body is used as it is;
                    // any other body type leaves json null.
                    if (unit.getBody() instanceof ByteBuffer) {
                        json = ResizableByteBuffer.wrap((ByteBuffer) unit.getBody())
                                .asString(StringUtils.CHARSET_UTF8, true);
                    }

                    if (unit.getBody() instanceof String) {
                        json = (String) unit.getBody();
                    }

                    LOG.trace("Locate result: " + json);

                    List<InetSocketAddress> addresses = null;
                    // The finally completes the future even when parsing throws, with null in that
                    // case, so no waiter stays blocked on a malformed reply; the exception still
                    // propagates.
                    try {
                        addresses = parseAddressList(json);
                    } finally {
                        f.setAddress(addresses);
                    }
                    // Passes the unit on, for example to the profiler tail handler when present.
                    channelHandlerContext.fireChannelRead(unit);
                } else {
                    f.setAddress(null);
                    // The future is completed before the throw; Netty routes the exception to this
                    // handler's exceptionCaught, which closes the channel and completes the
                    // remaining futures with null.
                    throw new Exception("receieve a failed packet, " +
                            "res_code = " + unit.getResponseCode());
                }

            } else {
                throw new Exception("Bug, receive a unknown serialId packet!, serialId = "
                        + serialId);
            }
        }
    }

    /**
     * Pending futures are completed with null here, so any get() on them returns.
     */
    public synchronized void close() {
        // The channel is closed first so no more replies arrive; then each pending future is taken
        // out and completed, and the final clear drops anything left.
        if (ch != null) {
            ch.close();
        }
        for (Integer id : pendingTasks.keySet()) {
            LocateFuture f = pendingTasks.remove(id);
            if (f != null) {
                f.setAddress(null);
            }
        }
        pendingTasks.clear();
    }

    public Future<List<InetSocketAddress>> locateByUser(int appid, int serviceId, String user) {
        LOG.trace("sending locate unit");
        AbstractWZPUnit unit = newLocateUnit(appid, serviceId, user);

        // The future is put in pendingTasks before the write, so even a very fast reply finds it.
        int serialId = idMaker.incrementAndGet();
        LocateFuture f = new LocateFuture();
        unit.setSerialId(serialId);
        pendingTasks.put(serialId, f);
        // A failed write fires exceptionCaught down the pipeline, which completes all pending
        // futures with null, not only this one.
        ch.writeAndFlush(unit).addListener(ChannelFutureListener.FIRE_EXCEPTION_ON_FAILURE);
        return f;
    }

    private WZPUnit newLocateUnit(int appid, int serviceId, String user) {
        WZPUnit unit = new WZPUnit();
        unit.markTag(WZPTag.HAS_BODY).markTag(WZPTag.HAS_EXTRA_HEADER);
        Map<String, Object> map = new HashMap<String, Object>();
        // A non-positive appid or serviceId and a null user are left out; for example appid 5,
        // serviceId 0 and user "a" give only the keys appid, user and aversion.
        if (appid > 0) {
            map.put("appid", appid);
        }
        if (serviceId > 0) {
            List<Integer> list = new ArrayList<Integer>();
            list.add(serviceId);
            map.put("srvids", list);
        }
        if (user != null) {
            map.put("user", user);
        }
        if (local) {
            map.put("local", true); // for locating local server
        }
        map.put("aversion", "1.0");
        String json = JSONHelper.toJSONString(map);
        // The unit's own service id is fixed to 1, separate from the requested serviceId sent in
        // srvids.
        unit.setServiceId(1);
        unit.setAppId(appid);
        // Characters outside Latin-1 are written as JSON \\u escapes, so ISO-8859-1 keeps them intact.
        unit.setBody(escapeNonLatin1(json).getBytes(StringUtils.CHARSET_ISO_8859_1));
        return unit;
    }

    private static String escapeNonLatin1(String json) {
        StringBuilder sb = new StringBuilder(json.length());
        for (int i = 0; i < json.length(); i++) {
            char c = json.charAt(i);
            if (c > 0xFF) {
                sb.append(String.format("\\u%04x", (int) c));
            } else {
                sb.append(c);
            }
        }
        return sb.toString();
    }
}
