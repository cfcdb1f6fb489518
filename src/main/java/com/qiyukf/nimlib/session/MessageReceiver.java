/*
 * Turns incoming message properties into IMMessageImpl objects and delivers them. toMessage drops
 * duplicates through checkMsgId, derives the session with sessionIdOfMsg and the direction with
 * determineDirection, and can save the message. notify then preloads attachments, counts unread
 * messages, tells observers, shows a notification and updates the recent contact. download fetches
 * an attachment file or its thumbnail, and notifyAttachStatusChange keeps the message, the
 * MessageManager download set and the database in step with each status change. Results go back to
 * an optional Transaction through reply, as codes 200, 414 or 500.
 */
package com.qiyukf.nimlib.session;

import android.text.TextUtils;

import com.qiyukf.basesdk.net.http.download.HttpDownloadInfo;
import com.qiyukf.basesdk.net.http.download.HttpDownloadListener;
import com.qiyukf.basesdk.net.http.download.HttpDownloadManager;
import com.qiyukf.basesdk.net.http.util.NosUtil;
import com.qiyukf.basesdk.utils.string.StringUtil;
import com.qiyukf.nimlib.SDKCache;
import com.qiyukf.nimlib.SDKState;
import com.qiyukf.nimlib.invocation.InvocationManager;
import com.qiyukf.nimlib.invocation.NotificationCenter;
import com.qiyukf.nimlib.invocation.Transaction;
import com.qiyukf.nimlib.notifier.MessageNotifier;
import com.qiyukf.nimlib.push.packet.marshal.Property;
import com.qiyukf.nimlib.sdk.msg.constant.AttachStatusEnum;
import com.qiyukf.nimlib.sdk.msg.constant.MsgDirectionEnum;
import com.qiyukf.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.qiyukf.unicorn.api.msg.MsgStatusEnum;
import com.qiyukf.unicorn.api.msg.MsgTypeEnum;
import com.qiyukf.unicorn.api.msg.attachment.FileAttachment;
import com.qiyukf.unicorn.api.msg.attachment.ImageAttachment;
import com.qiyukf.unicorn.api2.config.Servers;

import java.io.File;
import java.util.ArrayList;

public class MessageReceiver {

    /**
     * 检查消息在数据库中是否是重复的<br>
     * 属性13为1且数据库中已存在该uuid的消息时，忽略该消息
     *
     * @param p 消息属性
     * @return 返回可继续使用的uuid（uuid为空时生成新的） 如果返回null则表示消息不可继续使用
     */
    private static String checkMsgId(Property p) {
        // Returns null only for a duplicate, which needs property 13 equal to 1 and a stored
        // message with the same uuid. toMessage uses a non-empty result as the message uuid, so a
        // generated uuid replaces an empty property 11.
        String uuid = p.get(11);
        if (p.getInteger(13) == 1 && !TextUtils.isEmpty(uuid) && MsgDBHelper.queryMessageIdByUuid(uuid) != 0) {
            return null;
        }
        return TextUtils.isEmpty(uuid) ? StringUtil.get32UUID() : uuid;
    }

    /**
     * 是否计入未读<br>
     * 1.如果是out 不计算在内 2.有附件的消息由附件决定 3.通知消息不计入未读
     */
    private static boolean countToUnread(IMMessageImpl msg) {
        if (msg.getDirect() == MsgDirectionEnum.Out) {  // 如果是我发出去的消息
            return false;
        }
        if (msg.getAttachment() != null) {
            return msg.getAttachment().countToUnread();
        }
        return msg.getMsgType() != MsgTypeEnum.notification;
    }

    /**
     * type is property 4 of the message, passed in from toMessage; fromAccount and sessionId must
     * already be set on msg.
     */
    private static void determineDirection(IMMessageImpl msg, int type) {
        boolean r = SDKCache.getAccount().equals(msg.getFromAccount());
        // 自己发给自己的会话中，只有类型1、2、8算作发出
        if (SDKCache.getAccount().equals(msg.getFromAccount())
                && SDKCache.getAccount().equals(msg.getSessionId())) {
            r = type == 1 || type == 2 || type == 8;
        }
        msg.setDirect(r ? MsgDirectionEnum.Out : MsgDirectionEnum.In);
    }

    public static HttpDownloadInfo download(final IMMessageImpl message, boolean thumb,
                                            final Transaction transaction) {
        final FileAttachment attachment = (FileAttachment) message.getAttachment();
        // Without a URL nothing is fetched; the transaction gets 414 and the caller gets null.
        if (TextUtils.isEmpty(attachment.getUrl())) {
            reply(transaction, 414);
            return null;
        }

        String path = attachment.getPathForSave();
        // The URL host is swapped for the configured NOS access host before any thumbnail
        // parameters are added.
        String nosUrl = NosUtil.replaceHost(attachment.getUrl(), Servers.getNosAccess());
        // A thumbnail request changes path and URL only for image and video messages; other types
        // fall back to the full file.
        if (thumb) {
            if (message.getMsgType() == MsgTypeEnum.image) {
                path = attachment.getThumbPathForSave();
                ImageAttachment rawAttachment = (ImageAttachment) attachment;
                nosUrl = NosUtil.makeImageThumbUrl(nosUrl, rawAttachment.getWidth(), rawAttachment.getHeight());
            } else if (message.getMsgType() == MsgTypeEnum.video) {
                path = attachment.getThumbPathForSave();
                nosUrl = NosUtil.makeVideoThumbUrl(nosUrl);
            }
        }

        File f = new File(path);
        // An existing file ends the call with null. If the message is already marked transferred,
        // the reply is 414. Otherwise the status is corrected to transferred and the reply is 200.
        if (f.exists()) {
            if (message.getAttachStatus() == AttachStatusEnum.transferred) {
                reply(transaction, 414); // Exists
            } else {
                notifyAttachStatusChange(message, AttachStatusEnum.transferred);
                reply(transaction, 200);
            }
            return null;
        } else {
            // Marking transferring adds the uuid to MessageManager's download set but does not
            // write the database.
            notifyAttachStatusChange(message, AttachStatusEnum.transferring);
        }

        HttpDownloadListener listener = new HttpDownloadListener() {
            // Starts from the attachment's recorded size and is replaced by the length reported in
            // onGetLength, so progress uses the download's own total once known.
            private long size = attachment.getSize();

            @Override
            public void onStart(HttpDownloadInfo info) {
            }

            @Override
            public void onFail(HttpDownloadInfo info, String error) {
                notifyAttachStatusChange(message, AttachStatusEnum.fail);
                reply(transaction, 500);
            }

            @Override
            public void onOK(HttpDownloadInfo info) {
                notifyAttachStatusChange(message, AttachStatusEnum.transferred);
                reply(transaction, 200);
            }

            @Override
            public void onCancel(HttpDownloadInfo info) {
                // A cancel marks the attachment failed and removes it from the download set,
                // without replying to the transaction.
                notifyAttachStatusChange(message, AttachStatusEnum.fail);
            }

            @Override
            public void onProgress(HttpDownloadInfo info, long bytes) {
                // 当前进度
                NotificationCenter.notifyAttachmentProgress(message.getUuid(), bytes, size);
            }

            @Override
            public void onGetLength(HttpDownloadInfo info, long size) {
                this.size = size;
            }
        };

        HttpDownloadInfo info = new HttpDownloadInfo(nosUrl, path, listener);
        HttpDownloadManager.getInstance().download(info);
        return info;
    }

    public static void downloadAttachments(ArrayList<IMMessageImpl> messages) {
        for (IMMessageImpl m : messages) {
            // 是否开启预加载附件
            if (SDKCache.getOptions().preloadAttach) {
                if (m.getMsgType() != MsgTypeEnum.custom && m.getAttachment() != null) {
                    // Only attachments whose direct superclass is FileAttachment qualify, and
                    // deeper subclasses are skipped. Each gets a thumbnail download with no
                    // transaction, so no reply is sent.
                    Class<?> directChild = m.getAttachment().getClass().getSuperclass();
                    if (directChild.equals(FileAttachment.class)) {
                        download(m, true, null);
                    }
                }
            }
        }
    }

    public static RecentContactImpl notify(ArrayList<IMMessageImpl> messages, String content) {
        // messages must be non-empty. The last message alone decides whether the user is viewing
        // this session, and it is also the one used for the recent contact.
        IMMessageImpl lastMsg = messages.get(messages.size() - 1);    // 将最后一条消息做参照基础
        boolean isChattingPeer = MsgHelper.makeChattingAccount(lastMsg.getSessionId(), lastMsg.getSessionType()
                .getValue()).equals(SDKState.getChattingAccount());
        downloadAttachments(messages);

        // bell counts messages that go toward unread and stays 0 while the session is being
        // viewed. For three incoming messages in a session not being viewed, where one is a
        // notification without an attachment, bell is 2.
        int bell = 0;
        for (IMMessageImpl msg : messages) {
            if (!isChattingPeer && countToUnread(msg)) {
                bell++;
            }
        }
        // 通知观察者
        NotificationCenter.notifyReceiveMessage(messages);
        // 通知用户
        notifyUser(messages, content, bell);
        // 更新最近联系人列表
        return MsgHelper.updateRecentContact(lastMsg, bell);
    }

    private static void notifyAttachStatusChange(IMMessageImpl message, AttachStatusEnum status) {
        // The status is set on the object first, so observers notified at the end see the new
        // value.
        message.setAttachStatus(status);
        // Transferring is tracked only in memory; every other status leaves the download set and
        // is written to the database by message id.
        if (status == AttachStatusEnum.transferring) {
            MessageManager.getInstance().addAttachToDownload(message.getUuid());
        } else {
            MessageManager.getInstance().removeDownloadingAttach(message.getUuid());
            MsgDBHelper.updateAttachStatus(message.getMessageId(), status.getValue());
        }
        NotificationCenter.notifyMsgStatus(message);
    }

    private static void notifyUser(ArrayList<IMMessageImpl> messages, String content, int bell) {
        if (bell <= 0) { // 如果当前没有要跟进的bell这里直接返回
            return;
        }
        IMMessageImpl lastMsg = null;
        // Walks backward to find the newest message that counts toward unread, then shows one
        // notification for it carrying the total bell.
        for (int i = messages.size() - 1; i >= 0; i--) {
            IMMessageImpl msg = messages.get(i);
            if (countToUnread(msg)) {
                lastMsg = msg;
                break;
            }
        }
        if (lastMsg != null) {
            MessageNotifier.showIncomingMsgNotify(lastMsg, content, bell);
        }
    }

    public static IMMessageImpl receive(Property p) {
        // autoSave is true, so a new message is stored before observers hear of it; a duplicate
        // yields null and nothing is notified.
        IMMessageImpl message = toMessage(p, true);
        if (message != null) {
            ArrayList<IMMessageImpl> messages = new ArrayList<>();
            messages.add(message);
            // Property 6 is passed as the notification content.
            NotificationCenter.notifyRecentContact(notify(messages, p.get(6)));
        }
        return message;
    }

    private static void reply(Transaction t, int code) {
        // Preload downloads pass no transaction, so nothing is replied.
        if (t != null) {
            t.setResult(code);
            InvocationManager.reply(t);
        }
    }

    /**
     * For session types 0 and 2 the session is the other party: with from "a" and to "b", account
     * "a" gets "b" and account "b" gets "a". Any other type uses to directly.
     */
    public static String sessionIdOfMsg(Property msgProperty) {

        // 1.获取会话类型
        int sessionType = msgProperty.getInteger(0);

        // 2.获取发送方
        String from = msgProperty.get(2);

        // 3.获取接收方
        String to = msgProperty.get(1);

        // 会话类型为0或2时按发送方判断，其他类型sessionId是to
        if (sessionType == 0 || sessionType == 2) {
            // 如果是我给别人发得消息 session是接收方 否则就是发送方
            return from.equals(SDKCache.getAccount()) ? to : from;
        } else {
            return to;
        }
    }

    public static IMMessageImpl toMessage(Property msgProperty, boolean autoSave) {
        return toMessage(msgProperty, autoSave, true);
    }

    public static IMMessageImpl toMessage(Property msgProperty, boolean autoSave, boolean cft) {
        // 1.检查msgId，用来确定这个消息是否需要存储，有些重复消息不需要再处理
        String checkedUuid = cft ? checkMsgId(msgProperty) : msgProperty.get(11);
        // With cft, checkMsgId returns null only for a duplicate, so an empty value here means
        // skip. Without cft, property 11 is used as it is, even when empty.
        if (cft && TextUtils.isEmpty(checkedUuid)) {
            return null;
        }
        // 2.获取各种消息详情
        // a.发送方
        String from = msgProperty.get(2);

        // c.会话类型
        int sessionType = msgProperty.getInteger(0);

        // b.这条消息属于哪个会话
        String sessionId = sessionIdOfMsg(msgProperty);

        // d.获取消息类型
        int custom = msgProperty.getInteger(8);

        IMMessageImpl message = new IMMessageImpl();
        // 设置uuid
        message.setUuid(checkedUuid);
        // 设置msgServerId
        message.setServerId(msgProperty.getLong(12));
        // 设置发送方account
        message.setFromAccount(from);
        // 设置会话号
        message.setSessionId(sessionId);
        // 设置消息创建时间
        message.setTime(msgProperty.getLong(7));
        // 设置会话类型
        message.setSessionType(SessionTypeEnum.typeOfValue(sessionType));
        // 设置消息类型
        message.setMsgType(custom);
        // 设置消息内容
        message.setContent(msgProperty.get(9));
        // 设置消息附件
        message.setAttachStr(msgProperty.get(10));

        message.setExt(msgProperty.get(15));

        // 设置消息状态
        message.setStatus(MsgStatusEnum.success);
        // 设置消息的附件当前状态
        message.setAttachStatus(AttachStatusEnum.def);
        // Direction is derived last because determineDirection reads the fromAccount and sessionId
        // set above.
        int type = msgProperty.getInteger(4);
        determineDirection(message, type);    // 根据发送方与会话判断是我发的还是别人发的
        // Saving happens only after every field, direction included, is set.
        if (autoSave) {
            MsgDBHelper.saveMessage(message);    // 保存消息
        }
        return message;
    }

    public static void receive(IMMessageImpl message) {

        // A failed save is only printed; the message is still delivered to observers and to the
        // recent contact.
        try {
            MsgDBHelper.saveMessage(message);
        } catch (Exception e) {
            e.printStackTrace();
        }

        ArrayList<IMMessageImpl> messages = new ArrayList<>();
        messages.add(message);
        // Empty content is passed to notify.
        NotificationCenter.notifyRecentContact(notify(messages, ""));
    }
}
