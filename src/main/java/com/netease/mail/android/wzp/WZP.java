/*
 * Singleton client entry point that locates a server for a user and returns a WZPChannel over a
 * ready Netty channel. initLocate must run before connect, and initKeyStore must succeed before an
 * HTTP connect; otherwise connect throws IllegalStateException. connect goes through connect0x00,
 * which asks Locate for an address and reuses the channel saved on it while that channel is
 * active. Otherwise connect0x01 opens a new channel, sending the WZP protocol through
 * traceConnect0x01's AddressConnectTracer and other types through the shared bootstrap. Each new
 * channel has its pipeline rebuilt by channelInitiator, is saved on the address and is linked back
 * to it.
 */
package com.netease.mail.android.wzp;

import com.alibaba.fastjson.JSON;
import com.netease.mail.android.wzp.handler.BigPackWriter;
import com.netease.mail.android.wzp.handler.TransferProtocol;
import com.netease.mail.android.wzp.handler.WZPOneShotHandler;
import com.netease.mail.android.wzp.handler.WZPResponseTimeoutHandler;
import com.netease.mail.android.wzp.internel.OutworldBootstrap;
import com.netease.mail.android.wzp.internel.WZPIoChannel;
import com.netease.mail.android.wzp.json.JSONAdaptor;
import com.netease.mail.android.wzp.json.JSONHelper;
import com.netease.mail.android.wzp.jsonlocal.FastJsonImpl;
import com.netease.mail.android.wzp.locate.AddressUnit;
import com.netease.mail.android.wzp.locate.Locate;
import com.netease.mail.android.wzp.locate.LocateCacheStore;
import com.netease.mail.android.wzp.locate.LocateServers;
import com.netease.mail.android.wzp.locate.NetworkIdGenerator;
import com.netease.mail.android.wzp.locate.WZPAddress;
import com.netease.mail.android.wzp.locate.trace.AddressConnectTracer;
import com.netease.mail.android.wzp.util.WZPUtil;
import com.netease.mail.backend.utils.config.JSONInputStreamConfiguration;
import com.netease.mail.log.SdkLogger;
import com.netease.mail.profiler.handler.HandlerManager;
import com.netease.mail.wzp.encrypt.EncryptHandshakeRequestEvent;
import com.netease.mail.wzp.encrypt.RSAKeyStore;
import com.netease.mail.wzp.service.netty.DefaultWZPUnitCodecHandler;
import com.netease.mail.wzp.service.netty.WZPUnitBigPackHander;
import com.netease.mobimail.log.Logger2;

import io.netty.channel.Channel;
import io.netty.channel.ChannelFuture;
import io.netty.channel.ChannelPipeline;
import io.netty.channel.socket.SocketChannel;
import io.netty.handler.timeout.IdleStateHandler;

import java.io.IOException;
import java.io.InputStream;
import java.io.InterruptedIOException;
import java.net.InetSocketAddress;
import java.util.concurrent.TimeoutException;

public final class WZP {

	private static final SdkLogger LOG = new SdkLogger(WZP.class);

    static{
        try {
            // touch fastjson so a missing library is detected here
            String typeKey = JSON.DEFAULT_TYPE_KEY;
            // Any failure to load or create the fastjson adaptor surfaces as a Throwable caught
            // below, so loading the WZP class does not fail.
            JSONAdaptor adaptor = FastJsonImpl.class.newInstance();
            JSONHelper.init(adaptor);
        } catch (Throwable e) {
            // The failure is only logged; registerJsonImpl can then supply another adaptor.
            Logger2.debug("missing fastjson", e.getLocalizedMessage());
        }
    }

    /**
     * Static initializers run in textual order, so the JSON adaptor setup above has already run
     * when INSTANCE is built.
     */
    private static WZP INSTANCE = new WZP();

    private Locate locate;

    /**
     * whether rsa init successfully
     */
    private boolean rsaInited;

    /**
     * Read by channelInitiator each time a WZP pipeline is built, so changing it affects only
     * channels created afterwards.
     */
    private boolean supportBigPack;

    /**
     * max attempts for connection trace
     */
    private int traceLimit = 4;
    
    /**
     * int value for total timeout when send wzp request
     */
    private int maxTimeoutInSeconds = 0;

	/**
	 * Private, so INSTANCE() is the only way to reach the client.
	 */
	private WZP() { }
	
	/**
	 * Replaces whatever handlers the channel has with the stack for the given protocol, for both
	 * direct and traced connections. The handshake event carries the key info RSAKeyStore matches
	 * for 1, app id 1, service id 0 and a serial id taken from this channel's transfer id counter.
	 */
	private void channelInitiator(WZPIoChannel ch, TransferProtocol type, boolean security) {
        EncryptHandshakeRequestEvent event = new EncryptHandshakeRequestEvent(RSAKeyStore.getInstance().getMatchedInfo(1));

        event.setAppId(1);
        event.setServiceId(0);
        event.setSerialId(ch.allocTransferId());
        
        ChannelPipeline pipeline = ch.pipeline();

        // Clearing first guarantees the codec is the first handler, whatever was installed during
        // connect.
        WZPUtil.removeAllHandlers(pipeline);

        // The null checks below let a channel be built without profiler head and tail handlers
        // when no manager is returned.
        HandlerManager manager = HandlerManager.newInstance(ch,"wzp");

        pipeline.addLast(new DefaultWZPUnitCodecHandler());

        if (manager != null) {
            pipeline.addLast(manager.headHandler());
        }

        // Protocol types other than WZP and PUSH, such as HTTP, match no case and keep only the
        // codec and any head handler.
        switch (type) {
        case WZP:
        	if (WZP.INSTANCE().isSupportBigPack()) {
        		pipeline.addLast(new WZPUnitBigPackHander());
			}
            // This constructor takes reader, writer and all-idle times in seconds, so 5 * 60
            // raises an all-idle event after 300 s with no reads or writes.
            pipeline.addLast(new IdleStateHandler(0, 0, 5 * 60));
            pipeline.addLast(new WZPResponseTimeoutHandler(60000));
            pipeline.addLast(new WZPOneShotHandler());
            if (manager != null) {
                pipeline.addLast(manager.tailHandler());
            }

            // For WZP the encrypt handshake starts only when security is requested, and only after
            // the whole pipeline, tail handler included, is in place.
            if (security) {
                pipeline.fireUserEventTriggered(event);
            }

            break;
        case PUSH:

            // 30 * 60 gives an all-idle event after 1800 s; the handler is also registered under a
            // name so it can be found by that name.
            pipeline.addLast("idle_triger", new IdleStateHandler(0, 0, 30 * 60));
            // PUSH channels start the handshake whatever the security flag is. They fire it before
            // the tail handler is added, so that handler is not in this event's path.
            pipeline.fireUserEventTriggered(event);
            if (manager != null) {
                pipeline.addLast(manager.tailHandler());
            }

            break;
        }

    }

    /**
     * Asks Locate for this user's address within connectTimeMillis. The address keeps the last
     * channel saved on it, so repeated connects that resolve to the same address share one live
     * channel.
     */
    private WZPIoChannel connect0x00(int appId, int serviceId, String user,
                                     long connectTimeMillis, TransferProtocol type, boolean security)
            throws IOException, TimeoutException {
        WZPAddress addr = locate.locateByUser(appId, serviceId, user, connectTimeMillis);

        Channel ch = addr.getConnectedChannel();
        // A missing or inactive channel leads to a new connection, which connect0x01 then saves on
        // addr.
        if (ch != null && ch.isActive()) {
            LOG.trace("Use available channel directly");
            return (WZPIoChannel) ch;
        } else {
            return connect0x01( addr, connectTimeMillis, type, security);
        }

    }

    /**
     * clear locate caches
     */
    public void clearLocateCaches() {
        // Does nothing while initLocate has not run; the same holds for clearLocateServerCaches
        // below.
        if (locate != null) {
            locate.clearLocateCaches();
        }
    }

    public void clearLocateServerCaches() {
        if (locate != null) {
            locate.clearLocateServerCaches();
        }
    }

    /**
     * Connect to WZP Server with benefit of Locate service
     *
     * @param appId
     * @param serviceId
     * @param user
     * @param connectTimeMillis
     * @return A WZP.Client wrapped channel
     * @throws IOException
     * @throws TimeoutException
     */
    public WZPChannel connect(int appId, int serviceId, String user, long connectTimeMillis, TransferProtocol type)
            throws IOException, TimeoutException {
        // Defaults security to true, so WZP and PUSH channels opened through this overload start
        // the encrypt handshake.
        return connect(appId, serviceId, user, connectTimeMillis, type, true);
    }

    public WZPIoChannel connect0x01(WZPAddress addr, long connectTimeMillis, TransferProtocol type, boolean security)
            throws TimeoutException, IOException {
        if (addr == null) {
            LOG.warn("addr is null");
            return null;
        }

        // Every WZP connection goes through the tracer; only other protocol types reach the direct
        // bootstrap path below.
        if (type == TransferProtocol.WZP) {
            return traceConnect0x01(addr, connectTimeMillis, type, security);
        }

        LOG.trace("Start to create new connection");

        InetSocketAddress socketAddress = addr.getAddressUnit().getAddress();
        try {
            LOG.trace("Connecting to " + socketAddress);
            ChannelFuture f = null;
            f = OutworldBootstrap.INSTANCE().bootstrap().connect(socketAddress);
            // await returns false if the connect has not completed within connectTimeMillis; a
            // connect that completed but failed returns true with isSuccess false.
            boolean b = f.await(connectTimeMillis);
            // A connected channel is initialized and saved on addr here, before the timeout and
            // failure checks below run.
            if (f.isSuccess()) {
                LOG.trace("Connection created to " + socketAddress);
                LOG.trace("Start init channel");
                channelInitiator((WZPIoChannel) f.channel(), type, security);
                addr.saveChannel(f.channel());
                LOG.trace("Init channel finish");
            }
            f.isSuccess();

            // Both exceptions thrown in these checks are caught by the catch-all below. It removes
            // addr from Locate and rethrows them wrapped in an IOException, so callers see a
            // TimeoutException only as the cause.
            if (!b) {
                LOG.trace("Connect timeout");
                f.channel().close();
                throw new TimeoutException("connect timed out, addr = " + socketAddress.toString());
            }

            if (!f.isSuccess()) {
                LOG.trace("Connect failed");
                throw new IOException("connection failed", f.cause());
            }

            // Marks the address as linked and records it on the channel so the channel can reach
            // its address later.
            addr.setLinked(true);
            ((WZPIoChannel) f.channel()).setLinkedAddress(addr);

            return (WZPIoChannel) f.channel();
        } catch (InterruptedException e1) {
            LOG.trace("Interrupted");
            // Sets the interrupt flag again before turning the interruption into an
            // InterruptedIOException, which the catch-all below does not intercept.
            Thread.currentThread().interrupt();
            throw new InterruptedIOException("Interrupted");
        } catch (Exception e1) {
            // Any other failure, including errors while building the pipeline, removes the address
            // from Locate before being rethrown as an IOException.
            locate.removeAddress(addr);
            throw new IOException("fail to inited channel class", e1);
        }
    }

    /**
     * The stream is closed whether or not loading succeeds. rsaInited becomes true only if
     * initalizeNoReload returns normally, and that flag is what lets connect accept HTTP.
     */
    public void initKeyStore(InputStream is) throws Exception {
        try {
            RSAKeyStore.getInstance().initalizeNoReload(new JSONInputStreamConfiguration(is).getJSONObject());
            rsaInited = true;
        } finally {
            is.close();
        }

        LOG.trace("Init keystore success");
    }

    public void initLocate(LocateServers servers) {

       // Uses no network id generator and no server or user cache stores.
       this.initLocate(servers,null,null, null);
    }


    /**
     * manually support big pack feature
     */
    public void supportBigPack(){
    	// The flag is set before BigPackWriter.load runs, and WZP channels built afterwards get a
    	// WZPUnitBigPackHander.
    	this.supportBigPack = true;
    	BigPackWriter.load();
    }

    /**
     * start wzp client with trace fix
     * @param addr
     * @param connectTimeMillis
     * @param type
     * @param security
     * @return
     * @throws TimeoutException
     * @throws IOException
     */
    public WZPIoChannel traceConnect0x01(WZPAddress addr, long connectTimeMillis, final TransferProtocol type, final boolean security)
            throws TimeoutException, IOException {
        if (addr == null) {
            LOG.warn("addr is null");
            return null;
        }

        LOG.trace("Start to create new connection");

        try {

            // The tracer works from the address's AddressUnit and is given connectTimeMillis and
            // traceLimit for its attempts.
            AddressConnectTracer tracer = new AddressConnectTracer(addr.getAddressUnit());

            // Both callbacks are empty; channelInitiator builds the pipeline once a channel comes
            // back, removing any handlers already there.
            SocketChannel channel = tracer.getChannel(connectTimeMillis, new AddressConnectTracer.PipelineInitializer(){
				
				@Override
				public void init(ChannelPipeline pipeline, AddressUnit addr)
						throws Exception {
					//do nothing here
				}
				
				@Override
				public void initConnect(ChannelPipeline pipeline) {
					// do nothing here            	
				}
			}, this.traceLimit);
            // A null channel means the tracer produced no connection. The IOException thrown in
            // that case reaches the catch-all below, so the address is removed from Locate.
            if(channel != null){
                LOG.trace("Start init channel");
                channelInitiator((WZPIoChannel) channel, type, security);
                addr.saveChannel(channel);
                LOG.trace("Init channel finish");

                addr.setLinked(true);

                ((WZPIoChannel) channel).setLinkedAddress(addr);

                return (WZPIoChannel) channel;
            }else{
            	LOG.trace("trace connect timed out or failed");
            	throw new IOException("trace connect timed out or failed");
            }

        } catch (TimeoutException e1){
        	LOG.trace("wzp trace timeout");
            // On timeout the locate result cache is refreshed and a new TimeoutException carrying
            // only the message is thrown; the address is not removed on this path.
            locate.refreshLocateResultCacheOnSingleThread();
            throw new TimeoutException(e1.getMessage());
        } catch (InterruptedException e1) {
            LOG.trace("Interrupted");
            Thread.currentThread().interrupt();
            throw new InterruptedIOException("Interrupted");
        } catch (Exception e1) {
        	LOG.trace("WZP",e1.toString());
            locate.removeAddress(addr);
            throw new IOException("fail to inited channel class", e1);
        }
    }

    public WZPChannel connect(int appId, int serviceId, String user, long connectTimeMillis, TransferProtocol type, boolean security)
            throws IOException, TimeoutException {
        if (locate == null) {
            throw new IllegalStateException("the locate service is not inited, call initLocate() before trying any connect()");
        }

        // HTTP is refused until initKeyStore has succeeded; WZP and PUSH can connect without a key
        // store.
        if (!rsaInited && type == TransferProtocol.HTTP) {
            throw new IllegalStateException("http protocol need to enable security support");
        }

        LOG.trace("Start to find connection for appId:{}, serviceId:{}, user:{}, timeout:{}, security: {}", appId, serviceId, user, connectTimeMillis, security);

        WZPIoChannel ic = connect0x00(appId, serviceId, user, connectTimeMillis, type, security);

        // Each call creates a new wrapper, so two WZPChannel objects may share one reused channel.
        return new WZPChannel(ic);
    }

    /**
     * 
     * @param servers
     * @param networkId
     * @param serverCache
     * @param userCache
     */
    public void initLocate(LocateServers servers, NetworkIdGenerator networkId, LocateCacheStore serverCache,
                           LocateCacheStore userCache) {
        // Calling this again replaces the previous Locate instance.
        locate = new Locate(servers.getServers(), networkId, serverCache, userCache);

        LOG.trace("Use locate " + servers.name());
    }
    
    /**
     * 
     * @return a singleton instance
     */
    public static WZP INSTANCE() {
    	return INSTANCE;
    }

    /**
     * manually disable big pack feature
     */
    public void disableBigPack(){
    	this.supportBigPack = false;
    }

    /**
     * @return get default timeout(in seconds) when send wzp request
     */
    public int getMaxTimeoutInSeconds() {
		// Holds 0 until setMaxTimeoutInSeconds is called.
		return maxTimeoutInSeconds;
	}

    /**
     * @return whether the big pack feature is enabled
     */
    public boolean isSupportBigPack() {
		return supportBigPack;
	}
    
    /**
     * WZP will use json implementation you register
     * @param jsonAdaptor
     */
    public void registerJsonImpl(JSONAdaptor jsonAdaptor){
    	// Makes the same call the static block makes with the fastjson adaptor; use it when that
    	// setup failed or another JSON library is wanted.
    	JSONHelper.init(jsonAdaptor);
    }
    
    public void setMaxTimeoutInSeconds(int maxTimeoutInSeconds) {
        this.maxTimeoutInSeconds = maxTimeoutInSeconds;
    }

    /**
     * if traceLimit is <= 0, default limit(which is 4) will be applied
     * @param traceLimit
     */
    public void setTraceLimit(int traceLimit) {
        // For example, 0 or -2 becomes 4, while 7 stays 7.
        this.traceLimit = traceLimit > 0 ? traceLimit : 4;
    }
}
