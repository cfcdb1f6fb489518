/*
 * Netty handler for the push connection. channelRead decodes each WZPUnit body as UTF-8 JSON and
 * handles its parts in a fixed order: token change, pushed messages, then bind success or failure.
 * Per-request state comes from the WZPIoChannel, keyed by the unit's serial id: the waiting
 * BindMessageListener and the bind-timeout timer, which is stopped when the reply arrives. Shared
 * state is the PushChannel stored under pushChannelKey, so PushChannel.open must set it before any
 * traffic arrives. Subclasses get filtered messages through pushMessage and revoked tokens through
 * invalidToken; anything that is not a WZPUnit passes down the pipeline unchanged.
 */
package com.netease.mail.android.wzp.push;

import com.netease.mail.android.wzp.WZPRuntime;
import com.netease.mail.android.wzp.internel.WZPIoChannel;
import com.netease.mail.android.wzp.json.JSONHelper;
import com.netease.mail.backend.utils.StringUtils;
import com.netease.mail.wzp.entity.WZPUnit;
import com.netease.mobimail.log.Logger2;

import io.netty.channel.ChannelDuplexHandler;
import io.netty.channel.ChannelHandlerContext;
import io.netty.handler.timeout.IdleState;
import io.netty.handler.timeout.IdleStateEvent;
import io.netty.util.HashedWheelTimer;

import java.net.SocketException;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public abstract class AbstractPushChannelHandler extends ChannelDuplexHandler {
    /**
     * Receives the filtered batch from handlePushMessage; the list can be empty when every message
     * was a duplicate or belonged to an unbound user.
     */
    public abstract void pushMessage(List<Object> data);

    /**
     * Called after the channel's token has been cleared because a reply carried a token with code
     * 8.
     */
    public abstract void invalidToken(String token);

    /**
     * Splits the batch into acks and new messages. Every message with a mid is acked, even when it
     * is dropped. It is delivered only if its mid is not in the runtime's received-mid cache and
     * its lowercased uid is bound. Example: mids A (bound user, unseen), A again and B (unbound
     * user) give acks [A, A, B] and delivery of the first A only.
     */
    private void handlePushMessage(ChannelHandlerContext ctx, int code, List<Object> list) throws Exception {
        if (list == null || list.size() == 0) {
            return;
        }
        PushChannel pushChannel = ctx.channel().attr(PushChannel.pushChannelKey).get();

        List<Object> acks = new ArrayList<Object>();
        List<Object> newMessages = new ArrayList<Object>();

        for (Object message : list) {
            Map messageMap = (Map) message;

            Object mid = messageMap.get("mid");
            Object uidObject = messageMap.get("uid");

            String lowerCaseUid = null;
            // A uid that is not a String leaves lowerCaseUid null, which isUserBind treats as
            // unbound, so such a message is acked but never delivered.
            if (uidObject != null && uidObject instanceof String) {
                lowerCaseUid = uidObject.toString().toLowerCase();
            }

            if (mid != null) {
                acks.add(mid);

                if (!WZPRuntime.instance().getReceivedMids().isContains(mid.toString())
                        && pushChannel.isUserBind(lowerCaseUid)) {
                    newMessages.add(message);

                    // The mid is recorded right after the check, so a repeat later in this batch,
                    // or in a later batch while the mid stays cached, counts as a duplicate.
                    WZPRuntime.instance().getReceivedMids().put(mid.toString());
                }
            } else {
                // Messages without a mid are neither acked nor deduplicated; they skip the
                // bound-user check and are delivered only when the runtime app id is 3 or 4.
                if (WZPRuntime.instance().getAppid() == 3
                        || WZPRuntime.instance().getAppid() == 4) {
                    newMessages.add(message);
                }
            }
        }
        // Delivery comes before the ack, so if pushMessage throws, no ack is sent for this batch.
        pushMessage(newMessages);

        if (!acks.isEmpty()) {
            pushChannel.ack(acks);
        }
    }

    /**
     * Code 8 clears the channel's token and reports the old value through invalidToken; any other
     * code stores a non-empty token. With no stored token, heartBeat() and sync() send nothing.
     */
    private void handleToken(ChannelHandlerContext ctx, BindMessageListener bindMessageListener, int code,
                             String token) {
        if (token == null) {
            return;
        }

        PushChannel pushChannel = ctx.channel().attr(PushChannel.pushChannelKey).get();
        if (code == 8) {
            pushChannel.setToken(null);
            invalidToken(token);
        } else {
            if (StringUtils.isEmpty(token)) {
                return;
            } else {
                newToken(pushChannel, token);
            }
        }
    }

    private void newToken(PushChannel pushChannel, String tokenStr) {
        Logger2.debug("WZPSDK", "new token " + tokenStr);
        pushChannel.setToken(tokenStr);
    }

    /**
     * The listener lookup and timer removal run before the body is parsed, so the bind timeout is
     * cancelled and runWorker runs even when the body is empty, too large or not JSON.
     */
    @Override
    public void channelRead(ChannelHandlerContext ctx, Object msg) throws Exception {
        if (msg instanceof WZPUnit) {
            WZPIoChannel channel = (WZPIoChannel) ctx.channel();
            WZPUnit unit = (WZPUnit) msg;

            int serialId = unit.getSerialId();

            BindMessageListener bindMessageListener = (BindMessageListener) channel.getListener(serialId);

            HashedWheelTimer hashedWheelTimer = channel.removeTimer(serialId);

            if (hashedWheelTimer != null) {
                hashedWheelTimer.stop();
            }

            if (bindMessageListener != null) {
                bindMessageListener.runWorker(channel.getWZPChannel(serialId), unit);

            }
            Object bodyObject = unit.getBody();
            if (bodyObject == null) {
                return;
            } else {
                if (bodyObject instanceof ByteBuffer) {
                    ByteBuffer body = (ByteBuffer) bodyObject;
                    // Only the bytes between position and limit are counted; body.get then
                    // advances the position, so the buffer is consumed.
                    int messageLength = body.limit() - body.position();

                    // Bodies over 1,048,576 bytes are dropped unread, so no token, message or bind
                    // result is handled for that unit.
                    if (messageLength > 1024 * 1024) {//max 1mb

                        return;
                    }
                    byte[] unWrapType = new byte[messageLength];
                    body.get(unWrapType);
                    String valueStr = new String(unWrapType,
                            StringUtils.CHARSET_UTF8);
                    Object valueObject = JSONHelper.parse(valueStr);
                    if (!(valueObject instanceof Map)) {
                        return;
                    } else {
                        Map bodyMap = (Map) valueObject;

                        // A reply with no code is ignored entirely, because the code decides both
                        // the token action and the bind outcome.
                        Integer code = (Integer) bodyMap.get("code");
                        if (code == null) {
                            return;
                        }
                        Object tokenObject = bodyMap.get("wzpToken");
                        if (tokenObject != null) {
                            String token = (String) tokenObject;
                            handleToken(ctx, bindMessageListener, code, token);
                        }

                        // msg holds a JSON string, which is parsed a second time to get the
                        // message list.
                        String messageListObject = (String) bodyMap.get("msg");
                        Object messageList = null;
                        if (messageListObject != null) {
                            messageList = JSONHelper.parse(messageListObject);
                        }
                        if (messageList != null) {
                            List messages = (List) messageList;
                            if (!messages.isEmpty()) {
                                handlePushMessage(ctx, code, (List<Object>) messages);
                            }
                        }
                        // Any non-zero code counts as a bind failure, 8 included, and failList may
                        // be null; the listener hears about it only if one was registered for this
                        // serial id.
                        if (code != 0) {
                            List bindFailedList = (List) bodyMap.get("failList");
                            handleBindFailed(ctx, bindMessageListener, code, bindFailedList);
                        } else {
                            handleBindSuccess(ctx, bindMessageListener);
                        }
                    }
                }
            }
        } else {
            ctx.fireChannelRead(msg);
        }
    }


    /**
     * Every pipeline error goes to WZPIoChannel.raiseException and is not passed to the next
     * handler.
     */
    @Override
    public void exceptionCaught(ChannelHandlerContext ctx, Throwable cause) throws Exception {
        WZPIoChannel channel = (WZPIoChannel) ctx.channel();
        channel.raiseException(cause);
    }

    /**
     * Delegates to PushChannel.heartBeat(), which sends only while a token is held.
     */
    public void heartbeat(ChannelHandlerContext ctx) throws Exception {
        PushChannel pushChannel = ctx.channel().attr(PushChannel.pushChannelKey).get();
        pushChannel.heartBeat();
    }

    /**
     * Idle events go to channelIdle; all other user events continue along the pipeline.
     */
    @Override
    public void userEventTriggered(ChannelHandlerContext ctx, Object evt) throws Exception {
        if (evt instanceof IdleStateEvent) {
            channelIdle(ctx, (IdleStateEvent) evt);
        } else {
            super.userEventTriggered(ctx, evt);
        }
    }

    private void handleBindFailed(ChannelHandlerContext ctx, BindMessageListener bindMessageListener, int code,
                                  List<Map> list) {
        if (bindMessageListener != null) {
            bindMessageListener.bindFailed(list);
        }
    }

    private void handleBindSuccess(ChannelHandlerContext ctx, BindMessageListener bindMessageListener) {
        if (bindMessageListener != null) {
            bindMessageListener.bindSucc();
        }
    }


    public void channelIdle(ChannelHandlerContext ctx, IdleStateEvent evt) throws Exception {
        if (evt.state() == IdleState.READER_IDLE) {
        }
    }

    /**
     * A closed connection is reported as a SocketException through the same path as pipeline
     * errors.
     */
    @Override
    public void channelInactive(ChannelHandlerContext ctx) throws Exception {
        exceptionCaught(ctx, new SocketException("socket closed"));
    }
}
