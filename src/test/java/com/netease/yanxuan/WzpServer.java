package com.netease.yanxuan;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.netease.mail.android.AndroidNetworkIdGenerator;
import com.netease.mail.android.SPLocateCacheStore;
import com.netease.mail.android.WirelessZProtocol;
import com.netease.mail.android.wzp.WZP;
import com.netease.mail.backend.utils.ByteUtils;
import com.netease.mail.wzp.encrypt.RSAInfo;
import com.netease.mail.wzp.encrypt.RSAKeyStore;
import com.netease.mail.wzp.encrypt.RSAUtils;
import com.netease.mail.wzp.entity.CompressType;
import com.netease.mail.wzp.entity.WZPCommEHCode;
import com.netease.mail.wzp.entity.WZPExtraHeader;
import com.netease.mail.wzp.entity.WZPUnit;
import com.netease.mail.wzp.service.netty.DefaultWZPUnitCodecHandler;
import com.netease.mail.wzp.service.netty.WZPUnitBigPackHander;
import com.netease.talnolor.http.wzp.WzpStack;

import java.io.Closeable;
import java.net.InetSocketAddress;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.interfaces.RSAPublicKey;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import app.config.AppEnvironment;
import io.netty.bootstrap.ServerBootstrap;
import io.netty.channel.Channel;
import io.netty.channel.ChannelHandlerContext;
import io.netty.channel.ChannelInitializer;
import io.netty.channel.EventLoopGroup;
import io.netty.channel.SimpleChannelInboundHandler;
import io.netty.channel.group.ChannelGroup;
import io.netty.channel.group.DefaultChannelGroup;
import io.netty.channel.nio.NioEventLoopGroup;
import io.netty.channel.socket.SocketChannel;
import io.netty.channel.socket.nio.NioServerSocketChannel;
import io.netty.util.concurrent.GlobalEventExecutor;

/**
 * The app's WZP backend in a test, as MockWebServer is its HTTP one: a server on a loopback port of its own that the
 * test feeds with the answers it made. It answers the client's locate request with its own address, takes the
 * client's encryption handshake with a key pair made at run time (its public key goes to the client's key store as
 * key version 1), then answers each request with the first answer enqueued for its url, else with status 404.
 * start() points the app's client at it through the locate setting; close() puts the client's locate and key back as
 * the app's start left them.
 */
public final class WzpServer implements Closeable {

    private static final String LOCATE_PROPERTY = "wzp.locate.server";

    /**
     * A request as the server took it: its url (header 256; "" for a request that names none, whose empty action the
     * codec sends with no value), query (258), http head (259) and JSON body.
     */
    public static final class Request {
        public final int appId;
        public final int serviceId;
        public final String url;
        public final JSONObject params;
        public final JSONObject headers;
        public final String body;

        Request(WZPUnit unit) {
            appId = unit.getAppId();
            serviceId = unit.getServiceId();
            url = unit.getExtraHeader(256).isEmpty() ? "" : text(unit.getExtraHeader(256).getValue(0));
            params = JSON.parseObject(text(unit.getExtraHeader(258).getValue(0)));
            headers = JSON.parseObject(text(unit.getExtraHeader(259).getValue(0)));
            body = unit.getBody() == null ? null : text(unit.getBody());
        }
    }

    private static final class Answer {
        final String url;
        final int status;
        final String body;
        final Map<String, ?> headers;

        Answer(String url, int status, String body, Map<String, ?> headers) {
            this.url = url;
            this.status = status;
            this.body = body;
            this.headers = headers;
        }
    }

    private final EventLoopGroup group = new NioEventLoopGroup(1);
    private final ChannelGroup channels = new DefaultChannelGroup(GlobalEventExecutor.INSTANCE);
    private final List<Answer> answers = new ArrayList<>();
    private final List<Request> requests = new ArrayList<>();
    private final KeyPair keyPair = newKeyPair(1024);
    private final RSAInfo key = keyInfo(1, keyPair);
    private final RSAInfo appKey = RSAKeyStore.getInstance().getMatchedInfo(1);
    private final RSAInfo appGuardKey = RSAKeyStore.getInstance().getMatchedInfo(RSAKeyStore.REFRESH_GUARD_KEY_ID);
    private final String appLocateServer = System.getProperty(LOCATE_PROPERTY);
    private final Channel server;
    private final int port;
    private volatile KeyPair guardKeyPair;
    private volatile int handshakeCode = 100;

    private WzpServer() throws Exception {
        server = new ServerBootstrap().group(group).channel(NioServerSocketChannel.class)
                .childHandler(new ChannelInitializer<SocketChannel>() {
                    @Override
                    public void initChannel(SocketChannel ch) {
                        channels.add(ch);
                        // The codec, then the tree's gatherer of a big body's pieces (BigPackWriter's on the client).
                        ch.pipeline().addLast(new DefaultWZPUnitCodecHandler(), new WZPUnitBigPackHander(), new UnitHandler());
                    }
                }).bind("127.0.0.1", 0).sync().channel();
        port = ((InetSocketAddress) server.localAddress()).getPort();
        RSAKeyStore.getInstance().updateKey(key);
        System.setProperty(LOCATE_PROPERTY, "127.0.0.1:" + port);
        initLocate();
    }

    private static KeyPair newKeyPair(int bits) throws Exception {
        KeyPairGenerator generator = KeyPairGenerator.getInstance("RSA");
        generator.initialize(bits);
        return generator.generateKeyPair();
    }

    private static RSAInfo keyInfo(int version, KeyPair keyPair) {
        RSAPublicKey publicKey = (RSAPublicKey) keyPair.getPublic();
        RSAInfo info = new RSAInfo(version);
        info.setRsaPubKey(publicKey);
        info.setRsaPubKeyBytes(publicKey.getEncoded());
        info.setRsaPubKeyMd5(RSAKeyStore.computePubKeyMd5(publicKey.getModulus(), publicKey.getPublicExponent()));
        return info;
    }

    /** Starts a server and points the app's WZP client at it. */
    public static WzpServer start() throws Exception {
        return new WzpServer();
    }

    /** The app's own locate setup (WirelessZProtocol.init) over the locate servers that the setting names now. */
    private static void initLocate() {
        Context context = WirelessZProtocol.INSTANCE().getApplicationContext();
        WzpStack.clearLocateCaches(context);
        WZP.INSTANCE().initLocate(AppEnvironment.getLocateServers(), new AndroidNetworkIdGenerator(WirelessZProtocol.INSTANCE()),
                new SPLocateCacheStore(context, "wzp-locateServerCache"), new SPLocateCacheStore(context, "wzp-locateResultCache"));
    }

    /** Answers the next request for url with status 200 and this JSON body. */
    public WzpServer enqueue(String url, String body) {
        return enqueue(url, 200, body, null);
    }

    /** Answers the next request for url with status (header 261), JSON body and response headers (259; null: none). */
    public synchronized WzpServer enqueue(String url, int status, String body, Map<String, ?> headers) {
        answers.add(new Answer(url, status, body, headers));
        return this;
    }

    /** Answers the client's handshakes from now on with this code (100 takes the key; another refuses it). */
    public void answerHandshakesWith(int code) {
        handshakeCode = code;
    }

    /**
     * Gives the client an outdated key 1 and this server's refresh guard key (version 0): the client's next handshake
     * is answered 496 with this server's key, under the guard's private key.
     */
    public void outdateClientKey() throws Exception {
        guardKeyPair = newKeyPair(2048);
        RSAKeyStore.getInstance().updateKey(keyInfo(RSAKeyStore.REFRESH_GUARD_KEY_ID, guardKeyPair));
        RSAKeyStore.getInstance().updateKey(keyInfo(1, newKeyPair(1024)));
    }

    /** The first request for url that the server took and no call has taken yet, waiting up to 10 s for it; else null. */
    public Request takeRequest(String url) throws InterruptedException {
        long end = System.currentTimeMillis() + 10_000;
        synchronized (requests) {
            for (long left = 10_000; left > 0; left = end - System.currentTimeMillis()) {
                for (Request request : requests) {
                    if (url.equals(request.url)) {
                        requests.remove(request);
                        return request;
                    }
                }
                requests.wait(left);
            }
        }
        return null;
    }

    private synchronized Answer answerFor(String url) {
        for (Answer answer : answers) {
            if (answer.url.equals(url)) {
                answers.remove(answer);
                return answer;
            }
        }
        // A test that waits out for a screen's load: its request got no answer (none queued, or another took it).
        System.out.println("WzpServer: no answer queued for " + url + ", answered 404");
        return new Answer(url, 404, "{}", null);
    }

    @Override
    public void close() {
        if (group.isShuttingDown()) {
            return;
        }
        channels.close().syncUninterruptibly();
        server.close().syncUninterruptibly();
        group.shutdownGracefully(0, 1, TimeUnit.SECONDS);
        if (appLocateServer == null) {
            System.clearProperty(LOCATE_PROPERTY);
        } else {
            System.setProperty(LOCATE_PROPERTY, appLocateServer);
        }
        initLocate();
        if (appKey != null) {
            RSAKeyStore.getInstance().updateKey(appKey);
        }
        if (appGuardKey != null) {
            RSAKeyStore.getInstance().updateKey(appGuardKey);
        }
    }

    private static String text(Object value) {
        if (value instanceof ByteBuffer) {
            ByteBuffer buffer = ((ByteBuffer) value).duplicate();
            value = new byte[buffer.remaining()];
            buffer.get((byte[]) value);
        }
        return new String((byte[]) value, StandardCharsets.UTF_8);
    }

    private final class UnitHandler extends SimpleChannelInboundHandler<WZPUnit> {
        UnitHandler() {
            super(WZPUnit.class);
        }

        @Override
        public void exceptionCaught(ChannelHandlerContext ctx, Throwable cause) {
            // A unit sent under a key that this server did not take does not decode: it is dropped.
            ctx.pipeline().get(DefaultWZPUnitCodecHandler.class).resetAllDecodeTempVars();
        }

        @Override
        public void channelRead0(ChannelHandlerContext ctx, WZPUnit unit) throws Exception {
            WZPUnit answer = new WZPUnit();
            answer.setAppId(unit.getAppId()).setServiceId(unit.getServiceId()).setSerialId(unit.getSerialId());
            if (unit.hasExtraHeader(WZPCommEHCode.RSA_PUBKEY_MD5.getCode())) {
                // The handshake: its body is the client's AES key under the public key it names by its digest.
                byte[] md5 = (byte[]) unit.getExtraHeader(WZPCommEHCode.RSA_PUBKEY_MD5).getValue(0);
                if (guardKeyPair != null && !Arrays.equals(md5, key.getRsaPubKeyMd5())) {
                    byte[] publicKey = key.getRsaPubKeyBytes();
                    answer.setResponseCode(496);
                    answer.setBody(RSAUtils.encrypt(guardKeyPair.getPrivate(), publicKey, 0, publicKey.length));
                } else {
                    answer.setResponseCode(handshakeCode);
                }
                ctx.writeAndFlush(answer);
                if (answer.getResponseCode() == 100) {
                    byte[] aesKey = RSAUtils.decrypt(keyPair.getPrivate(), (ByteBuffer) unit.getBody());
                    ctx.pipeline().get(DefaultWZPUnitCodecHandler.class).switchToEncryptMode(aesKey);
                }
                return;
            }
            if (unit.hasExtraHeader(256)) {
                Request request = new Request(unit);
                synchronized (requests) {
                    requests.add(request);
                    requests.notifyAll();
                }
                Answer found = answerFor(request.url);
                answer.setResponseCode(200);
                answer.addExtraHeader(new WZPExtraHeader(261, "status").addValue(ByteUtils.intToBytes(found.status)));
                if (found.headers != null) {
                    answer.addExtraHeader(new WZPExtraHeader(259, "http-head")
                            .addValue(JSON.toJSONString(found.headers).getBytes(StandardCharsets.UTF_8)));
                }
                answer.setBody(found.body.getBytes(StandardCharsets.UTF_8));
                answer.setNeedCompressType(CompressType.LZ4);
            } else if (unit.getServiceId() == 1) {
                // The locate request: every service is here.
                answer.setResponseCode(200);
                answer.setBody(("{\"srvs\":{\"" + unit.getAppId() + "\":[\"127.0.0.1:" + port + "\"]}}")
                        .getBytes(StandardCharsets.UTF_8));
            } else {
                // Units of the app's other WZP services (log and feedback uploads) have no handler here.
                answer.setResponseCode(404);
            }
            ctx.writeAndFlush(answer);
        }
    }
}
