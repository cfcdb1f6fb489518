/*
 * Client side of the push service over a WZP connection with service id 15. open connects, adds
 * the optional handler to the Netty pipeline and stores this object under pushChannelKey so the
 * handler can reach it. Every outgoing request (bind, unbind, ack, sync or plain heartbeat) is a
 * unit built by heartbeatObject and sent through write, which stamps the app id. Bound users sit
 * in a static map keyed by lowercase uid. The token from server replies gates heartBeat() and
 * sync(), and the time of the last bind or unbind spaces out syncs.
 */
package com.netease.mail.android.wzp.push;

import com.netease.mail.android.wzp.WZP;
import com.netease.mail.android.wzp.WZPChannel;
import com.netease.mail.android.wzp.WZPRuntime;
import com.netease.mail.android.wzp.handler.TransferProtocol;
import com.netease.mail.android.wzp.internel.WZPIoChannel;
import com.netease.mail.android.wzp.json.JSONHelper;
import com.netease.mail.backend.utils.StringUtils;
import com.netease.mail.wzp.entity.WZPCommEHCode;
import com.netease.mail.wzp.entity.WZPExtraHeader;
import com.netease.mail.wzp.entity.WZPUnit;
import com.netease.mobimail.log.Logger2;

import io.netty.util.AttributeKey;
import io.netty.util.HashedWheelTimer;
import io.netty.util.Timeout;
import io.netty.util.TimerTask;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;
import java.util.concurrent.atomic.AtomicLong;

public class PushChannel {

    public static AttributeKey<PushChannel> pushChannelKey = AttributeKey
            .valueOf("PushChannel");
    /**
     * Static, so users bound through one PushChannel count for isUserBind on every other; keys are
     * lowercase uids.
     */
    private static Map<String, Bind> bindUser = new ConcurrentHashMap<String,Bind>();
    AbstractPushChannelHandler handler;
    private WZPChannel channel;
    private int appid = 0;

    /**
     * Counts heartbeats sent while a token is held; a beat whose count mod 3 is 2 may become a
     * sync.
     */
    private AtomicLong hbCounter = new AtomicLong(0);
    /**
     * Milliseconds of the last bind or unbind; 0 means neither has happened yet, which blocks
     * syncs.
     */
    private AtomicLong lastBindUbind = new AtomicLong(0);

    private boolean shouldRaiseException = true;
    private String token = null;

    private PushChannel() {

    }

    /**
     * Builds one request unit. A SYSTEM_INFO header carries device data as JSON, and when a device
     * id exists, header 120 carries it as UTF-8 bytes. The body gets only the parts that are
     * present: token, deviceType, pushToken, acked, bind or unbind (chosen by the unbind flag) and
     * sync. If none are present, no body is set. Example: token "t" and one Bind with unbind false
     * give {"token":"t","bind":[{...}]} plus any runtime fields.
     */
    public static WZPUnit heartbeatObject(String token, boolean unbind,
                                          List<Object> ackList, Map<PushSource, List<String>> source2UserMap, Bind... bindObjs) {
        List<Object> bindObj = new ArrayList<Object>();
        if (bindObjs != null) {
            for (Bind bo : bindObjs) {
                bindObj.add(bo.toMapObject());
            }
        }

        WZPUnit unit = new WZPUnit();
        WZPExtraHeader systemInfo = new WZPExtraHeader(WZPCommEHCode.SYSTEM_INFO);
        Map<String, Object> systemInfoMap = new HashMap<String, Object>();

        // m is added only when the manufacturer is non-empty; d, av and ov are put even when null.
        if (StringUtils.isNotEmpty(WZPRuntime.instance().getManufacturer())) {
            systemInfoMap.put("m", WZPRuntime.instance().getManufacturer());
        }
        systemInfoMap.put("d", WZPRuntime.instance().getDeviceId());
        systemInfoMap.put("av", WZPRuntime.instance().getAppVersion());
        systemInfoMap.put("ov", WZPRuntime.instance().getOsVersion());
        systemInfo.addValue(JSONHelper.toJSONString(systemInfoMap));
        unit.addExtraHeader(systemInfo);

        if (WZPRuntime.instance().getDeviceId() != null) {
            WZPExtraHeader deviceIdHeader = new WZPExtraHeader(120, "DEVICE_ID");
            deviceIdHeader.addValue(WZPRuntime.instance().getDeviceId().getBytes(StringUtils.CHARSET_UTF8));
            unit.addExtraHeader(deviceIdHeader);
        }

        unit.setForcePlainText(false);
        unit.setServiceId(15);

        Map<String, Object> content = new HashMap<String, Object>();
        if (!StringUtils.isEmpty(token)) {
            content.put("token", token);
        }
        if (!StringUtils.isEmpty(WZPRuntime.instance().getDeviceType())) {
            content.put("deviceType", WZPRuntime.instance().getDeviceType());
        }

        if (!StringUtils.isEmpty(WZPRuntime.instance().getPermanentPushToken())) {
            content.put("pushToken", WZPRuntime.instance().getPermanentPushToken());
        }
        if (ackList != null && !ackList.isEmpty()) {
            content.put("acked", ackList);
        }

        // A null array or zero Binds adds neither key, so ack and sync requests carry no bind
        // list.
        if (bindObjs != null && bindObjs.length > 0) {
            content.put(unbind ? "unbind" : "bind", bindObj);
        }

        if (source2UserMap != null && source2UserMap.size() > 0) {
            content.put("sync", source2UserMap);
        }

        if (!content.isEmpty()) {
            unit.setBody(JSONHelper.toJSONString(content)
                    .getBytes(StringUtils.CHARSET_UTF8));
        }

        return unit;
    }

    public static PushChannel open(int appid) throws IOException,
            TimeoutException {
        return open(appid, null);
    }

    /**
     * Sends the request first and records each uid only afterwards, so a failed send leaves the
     * users unbound and calls networkError instead of throwing. This path gives no binds to write,
     * so no 12-second timeout is armed. The timestamp is set in finally, even after a failure or
     * an empty request.
     */
    public synchronized void bind(final BindMessageListener listener,
                                  final Bind... bindData) {
        try {
            if (bindData == null || bindData.length == 0) {
                Logger2.info("WZPSDK", "invalid bind request, empty bind user");
                return;
            }
            heartBeat(token, listener, bindData);
            for (Bind bi : bindData) {
                bindUser.put(bi.getUid().toLowerCase(), bi);
            }
        } catch (Exception e) {
            Logger2.logException("WZPSDK", e);
            listener.networkError();
        } finally {
            lastBindUbind.set(System.currentTimeMillis());
        }
    }

    /**
     * Groups every bound uid by its Bind's push sources and lists a Bind with no sources under
     * smart. Example: u1 with sources (X, Y) and u2 with none give {X:[u1], Y:[u1], smart:[u2]}.
     */
    public Map<PushSource, List<String>> bindUserList() {
        BindUserListBuilder.Builder source2UserBuilder = BindUserListBuilder.builder();
        for (Map.Entry<String, Bind> entry : bindUser.entrySet()) {
            String uid = entry.getKey();
            Bind bind = entry.getValue();
            if(StringUtils.isNotEmpty(uid)) {
                List<PushSource> pushSourceList = bind.getPushSources();
                if (pushSourceList == null || pushSourceList.isEmpty()) {
                    source2UserBuilder.addUser(PushSource.smart,uid);
                } else {
                    for (PushSource ps : pushSourceList) {
                        source2UserBuilder.addUser(ps, uid);
                    }
                }
            }
        }
        return  source2UserBuilder.builder();
    }


    /**
     * Clears shouldRaiseException first, so isShouldRaiseException returns false once close has
     * begun.
     */
    public void close() {
        shouldRaiseException = false;
        if (channel != null) {
            channel.close();
        }
    }

    /**
     * Sends the token and any binds, but does not give the binds to write, so no timeout timer is
     * armed.
     */
    public void heartBeat(final String token, final BindMessageListener listener,
                          final Bind... bindData) throws Exception {
        WZPUnit unit = heartbeatObject(token, false, null, null, bindData);
        Logger2.debug("WZPSDK", "token=" + token + " hb");
        write(unit, listener, null);
    }

    /**
     * The lookup is exact, so callers must pass a lowercase uid, as handlePushMessage does; a null
     * or empty uid is never bound.
     */
    public boolean isUserBind(String user) {
        if (StringUtils.isEmpty(user)) {
            return false;
        }
        return bindUser.containsKey(user);
    }

    /**
     * Sends the full bound-user map under "sync", but only when a token is held, the runtime asks
     * for account sync and at least one user is bound. Errors are logged and swallowed, so callers
     * never see a failed sync.
     */
    public synchronized void sync(){
        try {
            if (StringUtils.isEmpty(token)) {
                return;
            }
            if (!WZPRuntime.instance().needSyncPushAccount()) {
                return;
            }
            Map<PushSource, List<String>> source2UserMap = bindUserList();
            if (source2UserMap == null || source2UserMap.isEmpty()) {
                return;
            }
            WZPUnit unit = heartbeatObject(token, false, null, source2UserMap, (Bind[]) null);
            Logger2.debug("WZPSDK", "token=" + token + " sync");
            write(unit, null, null);
        }catch (Exception e){
            Logger2.debug("WZPSDK", "sync failed "+e.getMessage());
        }
    }

    /**
     * Users are removed before sending, so if the write throws they are already unbound locally
     * and the timestamp is not updated.
     */
    public synchronized void unBind(Bind... bindData) throws Exception {
        for (Bind bi : bindData) {
            bindUser.remove(bi.getUid().toLowerCase());
        }
        write(heartbeatObject(token, true, null, null, bindData), null, null);
        lastBindUbind.set(System.currentTimeMillis());
    }

    /**
     * When binds are given, starts a 12-second timer that reports every Bind to the listener with
     * failCode 6. The timer is registered on the socket channel under the unit's serial id, so
     * channelRead can remove and stop it when the reply arrives; it is started before sendRequest.
     */
    final public void write(final WZPUnit unit,
                            final BindMessageListener listener, final Bind[] binds)
            throws Exception {
        unit.setAppId(appid);
        // set timer
        if (binds != null && binds.length > 0) {
            HashedWheelTimer hashedWheelTimer = new HashedWheelTimer();
            hashedWheelTimer.newTimeout(new TimerTask() {
                @Override
                public void run(Timeout arg0) throws Exception {
                    List<Map> failedList = new ArrayList<Map>();
                    for (Bind bind : binds) {
                        Map failedMap = new HashMap();
                        failedMap.put("failCode", 6);
                        failedMap.put("subscribeType", bind.getSubscribeType());
                        failedMap.put("uid", bind.getUid());
                        failedList.add(failedMap);
                    }
                    listener.bindFailed(failedList);
                }
            }, 12, TimeUnit.SECONDS);
            hashedWheelTimer.start();
            WZPIoChannel wzpIoChannel = (WZPIoChannel) channel.getSocketChannel();
            if (wzpIoChannel != null) {
                wzpIoChannel.addTimer(hashedWheelTimer, unit.getSerialId());
            }
        }
        channel.sendRequest(unit, listener);
    }

    /**
     * Connects for this app id with service id 15 and the PUSH protocol. The handler is added and
     * the attribute set before open returns, so the handler finds this PushChannel on the first
     * read.
     */
    public static PushChannel open(int appid,
                                   AbstractPushChannelHandler pushChannelHandler) throws IOException,
            TimeoutException {
        WZPChannel channel = WZP.INSTANCE().connect(appid, 15, null, 10000,
                TransferProtocol.PUSH);

        PushChannel pushChannel = new PushChannel();
        pushChannel.channel = channel;
        pushChannel.handler = pushChannelHandler;
        pushChannel.appid = appid;
        if (pushChannelHandler != null) {
            channel.getSocketChannel().pipeline().addLast(pushChannelHandler);
        }

        channel.getSocketChannel().attr(pushChannelKey).set(pushChannel);

        return pushChannel;
    }

    /**
     * The only heartBeat overload that passes binds to write, so the bind timeout can be armed
     * only through here; ack also uses it, with no binds.
     */
    public void heartBeat(BindMessageListener listener, boolean unbind,
                          List<Object> ackList, Bind... binds) throws Exception {
        WZPUnit unit = heartbeatObject(token, unbind, ackList, null, binds);
        write(unit, listener, binds);
    }

    /**
     * Sends nothing without a token. With one, the counter advances and the beat becomes a sync
     * when sync is enabled, the count mod 3 is 2 (counts 2, 5, 8 and so on), a bind or unbind has
     * happened and it was more than 10000 ms ago. Otherwise a plain heartbeat is sent. sync may
     * still send nothing if no users are bound.
     */
    public void heartBeat() throws Exception {
        if (!StringUtils.isEmpty(token)) {
            hbCounter.incrementAndGet();

            if (WZPRuntime.instance().needSyncPushAccount() &&
                hbCounter.get() % 3 == 2 &&
                lastBindUbind.get() != 0 &&
                System.currentTimeMillis() - lastBindUbind.get() > 10000) {
                sync();
            } else {
                heartBeat(token, null, null);
            }
        }
    }

    /**
     * Sends the mids under acked with the stored token, no listener and no binds, so there is no
     * reply callback and no timer.
     */
    public void ack(List<Object> ackList) throws Exception {
        heartBeat(null, false, ackList, null);
    }

    public String getToken() {
        return token;
    }

    public WZPChannel getWZPChannel() {
        return channel;
    }

    /**
     * Reports whether the underlying Netty channel is active.
     */
    public boolean isConnect() {
        return channel.getSocketChannel().isActive();
    }

    public boolean isShouldRaiseException() {
        return shouldRaiseException;
    }

    public void setToken(String token) {
        this.token = token;
    }
}
