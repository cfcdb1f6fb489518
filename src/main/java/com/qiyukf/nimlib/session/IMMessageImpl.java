/*
 * Holds one chat message in the form MsgDBHelper saves and loads. Its attachment is kept two ways:
 * as stored JSON text, and as an object parsed from that text on the first getAttachment call.
 * Setting either form resets the other. A new instance is an outgoing text message of the Ysf
 * session type with status sending.
 */
package com.qiyukf.nimlib.session;

import android.text.TextUtils;

import com.qiyukf.basesdk.utils.JSONHelper;
import com.qiyukf.nimlib.sdk.msg.constant.AttachStatusEnum;
import com.qiyukf.nimlib.sdk.msg.constant.MsgDirectionEnum;
import com.qiyukf.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.qiyukf.nimlib.sdk.msg.model.IMMessage;
import com.qiyukf.unicorn.api.msg.MsgStatusEnum;
import com.qiyukf.unicorn.api.msg.MsgTypeEnum;
import com.qiyukf.unicorn.api.msg.attachment.MsgAttachment;

import org.json.JSONObject;

/**
 * 消息的实现; a custom message keeps its attachment as JSON text and parses it on first use.
 */
public class IMMessageImpl implements IMMessage {

    /**
     * Local row id; it is 0 until MsgDBHelper.saveMessage gets an id back from the table and
     * writes it here.
     */
    private long messageId;
    private long serverId;
    /**
     * Identity of the message: isTheSame compares only this, and saveMessage looks up an existing
     * row by it while messageId is still 0.
     */
    private String uuid;
    private String sessionId;
    private SessionTypeEnum sessionType = SessionTypeEnum.Ysf;
    private String fromAccount;
    /**
     * Kept as the raw int, so a value with no matching type still goes back to the database
     * unchanged; getMsgType maps it on each call.
     */
    private int msgType = MsgTypeEnum.text.getValue();
    private MsgStatusEnum status = MsgStatusEnum.sending;
    private MsgDirectionEnum direct = MsgDirectionEnum.Out;
    private AttachStatusEnum attachStatus = AttachStatusEnum.def;
    private String content;
    private long time;
    private String attachStr;
    /**
     * Not serialized; a deserialized copy rebuilds it from attachStr the next time getAttachment
     * is called.
     */
    private transient MsgAttachment attachment;
    private String ext;

    public long getMessageId() {
        return messageId;
    }

    public void setMessageId(long messageId) {
        this.messageId = messageId;
    }

    public long getServerId() {
        return serverId;
    }

    public void setServerId(long serverId) {
        this.serverId = serverId;
    }

    @Override
    public String getUuid() {
        return uuid;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    @Override
    public String getSessionId() {
        return sessionId;
    }

    public void setSessionId(String sessionId) {
        this.sessionId = sessionId;
    }

    @Override
    public SessionTypeEnum getSessionType() {
        return sessionType;
    }

    public void setSessionType(SessionTypeEnum sessionType) {
        this.sessionType = sessionType;
    }

    @Override
    public String getFromAccount() {
        return fromAccount;
    }

    public void setFromAccount(String fromAccount) {
        this.fromAccount = fromAccount;
    }

    @Override
    public MsgTypeEnum getMsgType() {
        return MsgHelper.typeOfValue(msgType);
    }

    public int getMsgTypeInner() {
        return msgType;
    }

    public void setMsgType(int msgType) {
        this.msgType = msgType;
    }

    @Override
    public MsgStatusEnum getStatus() {
        return status;
    }

    @Override
    public void setStatus(MsgStatusEnum status) {
        this.status = status;
    }

    @Override
    public MsgDirectionEnum getDirect() {
        return direct;
    }

    public void setDirect(MsgDirectionEnum direct) {
        this.direct = direct;
    }

    @Override
    public AttachStatusEnum getAttachStatus() {
        return attachStatus;
    }

    @Override
    public void setAttachStatus(AttachStatusEnum attachStatus) {
        this.attachStatus = attachStatus;
    }

    @Override
    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    @Override
    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }

    @Override
    public MsgAttachment getAttachment() {
        // Parses only when nothing is cached and the text is not empty, using MessageManager's
        // creator and the current type. With no text the result stays null, and a null from the
        // creator means the parse is tried again on the next call.
        if (attachment == null && !TextUtils.isEmpty(attachStr)) {
            attachment = MessageManager.getInstance().getAttachmentCreator().create(getMsgType(), attachStr);
        }
        return attachment;
    }

    @Override
    public void setAttachment(MsgAttachment attachment) {
        this.attachment = attachment;
        // toJson(false) gives the full local form, the same one saveMessage stores, so the text
        // matches the object just set.
        this.attachStr = attachment == null ? null : attachment.toJson(false);
    }

    /**
     * The attachment's JSON: the full local copy, or (send) the copy that goes on the wire.
     */
    public String getAttachStr(boolean send) {
        // The live object wins over the stored text, so changes made to it after setAttachment
        // show up here.
        if (attachment != null) {
            return attachment.toJson(send);
        }
        return attachStr;
    }

    public void setAttachStr(String attachStr) {
        this.attachStr = attachStr;
        // Drops the parsed object so the next getAttachment parses this new text instead of
        // returning the old one.
        this.attachment = null;
    }

    public String getExt() {
        return ext;
    }

    public void setExt(String ext) {
        this.ext = ext;
    }

    @Override
    public JSONObject getExtension() {
        return JSONHelper.parse(ext);
    }

    @Override
    public boolean isTheSame(IMMessage message) {
        // Equal by uuid alone; two messages that both have a null uuid count as the same.
        return message != null && TextUtils.equals(uuid, message.getUuid());
    }
}
