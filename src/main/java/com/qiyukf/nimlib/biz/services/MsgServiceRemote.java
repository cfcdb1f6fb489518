/*
 * Sends, stores and updates messages for the message service. sendMessage marks a message as
 * sending, saves it and updates its recent contact. A file attachment with a local path but no url
 * is uploaded first, and the message goes out as a TalkRequest only once the upload succeeds;
 * otherwise it goes out at once. The call's transaction rides on the request, so the response
 * handler can answer the caller later. The methods returning InvocationFuture return null and
 * answer through that transaction.
 */
package com.qiyukf.nimlib.biz.services;

import android.text.TextUtils;

import com.qiyukf.basesdk.net.http.upload.NosUploadManager;
import com.qiyukf.basesdk.net.http.upload.UploadCallback;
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
import com.qiyukf.unicorn.api.msg.attachment.FileAttachment;
import com.qiyukf.unicorn.api.msg.attachment.MsgAttachment;

/**
 * The message service: a sent message is stored as sending and goes to the server as a
 * TalkRequest; its answer (TalkResponseHandler) settles the status and the call.
 */
public class MsgServiceRemote extends ServiceRemoteImpl implements MsgService {

    @Override
    public InvocationFuture<Void> sendMessage(IMMessage message, boolean resend) {
        // The cast requires an IMMessageImpl; any other implementation throws ClassCastException.
        IMMessageImpl msg = (IMMessageImpl) message;
        msg.setStatus(MsgStatusEnum.sending);
        // A new send always gets the current time. A resend keeps its old time unless that time is
        // 0.
        if (msg.getTime() == 0 || !resend) {
            msg.setTime(System.currentTimeMillis());
        }
        MsgDBHelper.saveMessage(msg);
        NotificationCenter.notifyRecentContact(MsgHelper.updateRecentForSend(msg));
        // Keyed by uuid, the same key TalkResponseHandler passes to afterSend.
        MessageManager.getInstance().beforeSend(msg.getUuid());

        // A picture or file not uploaded yet goes to the storage server first; the talk request
        // carries its url once the upload has succeeded.
        MsgAttachment attachment = msg.getAttachment();
        if (attachment instanceof FileAttachment) {
            final FileAttachment file = (FileAttachment) attachment;
            // A set url means the file is already uploaded, and an empty path leaves nothing to
            // upload; in both cases the message is sent as it is.
            if (TextUtils.isEmpty(file.getUrl()) && !TextUtils.isEmpty(file.getPath())) {
                uploadThenSend(msg, file);
                // The caller gets null here too; the answer comes through the transaction once the
                // send after the upload is answered.
                return null;
            }
        }
        sendTalk(msg);
        return null;
    }

    private void uploadThenSend(final IMMessageImpl msg, final FileAttachment file) {
        // The transaction is taken before the upload starts and kept for the success callback, so
        // the later answer reaches this call.
        final Transaction transaction = transactionCache();
        // The message uuid is the upload key, and progress is reported under the same uuid.
        NosUploadManager.getInstance().upload(file.getPath(), file.getMd5(), msg.getUuid(), new UploadCallback() {
            @Override
            public void onProgress(Object key, long uploaded, long total) {
                NotificationCenter.notifyAttachmentProgress(msg.getUuid(), uploaded, total);
            }

            @Override
            public void onSuccess(Object key, String url) {
                // The url is saved with the message before sending, so the check in sendMessage
                // skips the upload on a resend.
                file.setUrl(url);
                msg.setAttachment(file);
                MsgDBHelper.saveMessage(msg);
                sendTalk(msg, transaction);
            }

            @Override
            public void onFailure(Object key, int code, String message) {
                markFailed(msg);
            }

            @Override
            public void onCanceled(Object key) {
                markFailed(msg);
            }
        });
    }

    /**
     * Used for both upload failure and cancel: the message is marked failed, saved and announced
     * to the status observers.
     */
    private static void markFailed(IMMessageImpl msg) {
        msg.setStatus(MsgStatusEnum.fail);
        MsgDBHelper.saveMessage(msg);
        NotificationCenter.notifyMsgStatus(msg);
    }

    /**
     * Takes the transaction of the current call; this path is used when no upload comes first.
     */
    private void sendTalk(IMMessageImpl msg) {
        sendTalk(msg, transactionCache());
    }

    private void sendTalk(IMMessageImpl msg, Transaction transaction) {
        // Keys used: 0 session kind, 1 session id, 2 sender account, 7 time, 8 type, 9 content, 10
        // attachment, 11 uuid, 15 extension. TalkResponseHandler reads key 11 back from the
        // request.
        Property p = new Property();
        p.put(0, MsgHelper.talkToType(msg.getSessionType()));
        p.put(1, msg.getSessionId());
        p.put(2, SDKCache.getAccount());
        p.put(7, msg.getTime());
        p.put(8, msg.getMsgTypeInner());
        // Optional fields are left out of the map rather than put as null.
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
        // The transaction travels on the request so that the reply in TalkResponseHandler reaches
        // this call.
        request.setAttachment(transaction);
        // The request is queued, not sent here. SendTaskManager waits for its answer by serial id
        // and times it out or sends it again after a login.
        UICore.sharedInstance().addSendTask(new SendRequestTask(request, RetryPolicy.MESSAGE));
    }

    @Override
    public InvocationFuture<Void> sendCustomNotification(CustomNotification notification) {
        Property p = new Property();
        // Uses the same keys as a message for session, sender and time, but carries no type or
        // uuid. The time is the moment of sending.
        p.put(0, notification.getSessionType().getValue());
        p.put(1, notification.getSessionId());
        p.put(2, SDKCache.getAccount());
        p.put(7, System.currentTimeMillis());
        p.put(9, notification.getContent());
        CommandRequest request = new CommandRequest();
        request.setMsg(p);
        final Transaction transaction = transactionCache();
        // The task overrides onResult to answer the call itself with the server's result code.
        UICore.sharedInstance().addSendTask(new SendRequestTask(request, RetryPolicy.DEFAULT) {
            @Override
            public void onResult(Response result) {
                // With no transaction there is no call to answer, and the result is dropped.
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
        // The message is always saved, but the recent contact is updated and announced only when
        // notify is true.
        if (notify) {
            NotificationCenter.notifyRecentContact(MsgHelper.updateRecentContact(msg));
        }
        Transaction transaction = transactionCache();
        // The call is answered at once as a success, with no server round trip.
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
        // Same as updateMessage: the message is saved and its status is announced when notify is
        // true.
        updateMessage(message, notify);
    }

    @Override
    public IMMessage queryLastMessage(String account, SessionTypeEnum sessionType) {
        // Reads from the local database only.
        return MsgDBHelper.queryLastMessage(account, sessionType);
    }
}
