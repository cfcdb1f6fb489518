package com.qiyukf.nimlib.biz.services;

import com.qiyukf.nimlib.SDKCache;
import com.qiyukf.nimlib.biz.UICore;
import com.qiyukf.nimlib.biz.request.talk.CommandRequest;
import com.qiyukf.nimlib.biz.request.talk.TalkRequest;
import com.qiyukf.nimlib.biz.response.Response;
import com.qiyukf.nimlib.biz.task.RetryPolicy;
import com.qiyukf.nimlib.biz.task.SendRequestTask;
import com.qiyukf.nimlib.invocation.InvocationManager;
import com.qiyukf.nimlib.invocation.NotificationCenter;
import com.qiyukf.nimlib.invocation.ServiceRemoteImpl;
import com.qiyukf.nimlib.invocation.Transaction;
import com.qiyukf.nimlib.push.packet.marshal.Property;
import com.qiyukf.nimlib.sdk.InvocationFuture;
import com.qiyukf.nimlib.sdk.msg.MsgService;
import com.qiyukf.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.qiyukf.nimlib.sdk.msg.model.CustomNotification;
import com.qiyukf.nimlib.sdk.msg.model.IMMessage;
import com.qiyukf.nimlib.session.IMMessageImpl;
import com.qiyukf.nimlib.session.MessageManager;
import com.qiyukf.nimlib.session.MsgDBHelper;
import com.qiyukf.nimlib.session.MsgHelper;
import com.qiyukf.unicorn.api.msg.MsgStatusEnum;

/**
 * The message service: a sent message is stored as sending and goes to the server as a
 * TalkRequest; its answer (TalkResponseHandler) settles the status and the call.
 */
public class MsgServiceRemote extends ServiceRemoteImpl implements MsgService {

    @Override
    public InvocationFuture<Void> sendMessage(IMMessage message, boolean resend) {
        IMMessageImpl msg = (IMMessageImpl) message;
        msg.setStatus(MsgStatusEnum.sending);
        if (msg.getTime() == 0 || !resend) {
            msg.setTime(System.currentTimeMillis());
        }
        MsgDBHelper.saveMessage(msg);
        NotificationCenter.notifyRecentContact(MsgHelper.updateRecentForSend(msg));
        MessageManager.getInstance().beforeSend(msg.getUuid());

        Property p = new Property();
        p.put(0, MsgHelper.talkToType(msg.getSessionType()));
        p.put(1, msg.getSessionId());
        p.put(2, SDKCache.getAccount());
        p.put(7, msg.getTime());
        p.put(8, msg.getMsgTypeInner());
        if (msg.getContent() != null) {
            p.put(9, msg.getContent());
        }
        String attach = msg.getAttachStr(true);
        if (attach != null) {
            p.put(10, attach);
        }
        p.put(11, msg.getUuid());
        if (msg.getExt() != null) {
            p.put(15, msg.getExt());
        }
        TalkRequest request = new TalkRequest();
        request.setMsg(p);
        request.setAttachment(transactionCache());
        UICore.sharedInstance().addSendTask(new SendRequestTask(request, RetryPolicy.MESSAGE));
        return null;
    }

    @Override
    public InvocationFuture<Void> sendCustomNotification(CustomNotification notification) {
        Property p = new Property();
        p.put(0, notification.getSessionType().getValue());
        p.put(1, notification.getSessionId());
        p.put(2, SDKCache.getAccount());
        p.put(7, System.currentTimeMillis());
        p.put(9, notification.getContent());
        CommandRequest request = new CommandRequest();
        request.setMsg(p);
        final Transaction transaction = transactionCache();
        UICore.sharedInstance().addSendTask(new SendRequestTask(request, RetryPolicy.DEFAULT) {
            @Override
            public void onResult(Response result) {
                if (transaction != null) {
                    transaction.setResult(result.getResCode());
                    InvocationManager.reply(transaction);
                }
            }
        });
        return null;
    }

    @Override
    public InvocationFuture<Void> saveMessageToLocal(IMMessage message, boolean notify) {
        IMMessageImpl msg = (IMMessageImpl) message;
        MsgDBHelper.saveMessage(msg);
        if (notify) {
            NotificationCenter.notifyRecentContact(MsgHelper.updateRecentContact(msg));
        }
        Transaction transaction = transactionCache();
        transaction.setSuccess(null);
        InvocationManager.reply(transaction);
        return null;
    }

    @Override
    public void updateMessage(IMMessage message, boolean notify) {
        IMMessageImpl msg = (IMMessageImpl) message;
        MsgDBHelper.saveMessage(msg);
        if (notify) {
            NotificationCenter.notifyMsgStatus(msg);
        }
    }

    @Override
    public void updateIMMessageStatus(IMMessage message, boolean notify) {
        updateMessage(message, notify);
    }

    @Override
    public IMMessage queryLastMessage(String account, SessionTypeEnum sessionType) {
        return MsgDBHelper.queryLastMessage(account, sessionType);
    }
}
