/*
 * Turns notification message JSON into typed attachments by looking up its integer "cmd" field in
 * a table. The table is built once, in the constructor, from the CmdId annotations of a fixed list
 * of attachment classes. parse creates an instance of the matching class by reflection and fills
 * it from the JSON. The two bot attachment kinds are then passed to BotTemplateParser, which
 * returns their template-specific form. The parser is a lazily created singleton shared by every
 * caller, and an unregistered cmd, or an exception while parsing, creating or filling, yields
 * null.
 */
package com.qiyukf.unicorn.api2.msg.parse;

import android.util.SparseArray;

import com.qiyukf.basesdk.utils.JSONHelper;
import com.qiyukf.nimlib.sdk.msg.attachment.MsgAttachmentParser;
import com.qiyukf.unicorn.api.msg.attachment.ProductAttachment;
import com.qiyukf.unicorn.api2.attachment.ButtonAttachment;
import com.qiyukf.unicorn.api2.attachment.CommonCardAttachment;
import com.qiyukf.unicorn.api2.attachment.NewRequestStaffAttachment;
import com.qiyukf.unicorn.api2.attachment.NewRobotAnswerAttachment;
import com.qiyukf.unicorn.api2.attachment.NewRobotQuestionAttachment;
import com.qiyukf.unicorn.api2.attachment.SelfServiceCardAttachment;
import com.qiyukf.unicorn.api2.msg.attachment.bot.BotNotifyAttachment;
import com.qiyukf.unicorn.api2.msg.attachment.bot.BotRequestAttachment;
import com.qiyukf.unicorn.protocol.attach.YsfAttachment;
import com.qiyukf.unicorn.protocol.attach.YsfAttachmentBase;
import com.qiyukf.unicorn.protocol.attach.bot.BotTemplateParser;
import com.qiyukf.unicorn.protocol.attach.bot.NotifyNotificationAttachment;
import com.qiyukf.unicorn.protocol.attach.bot.RequestNotificationAttachment;
import com.qiyukf.unicorn.protocol.attach.constant.CmdId;
import com.qiyukf.unicorn.protocol.attach.notification.AssignStaffAttachment;
import com.qiyukf.unicorn.protocol.attach.notification.AuthTokenResultAttachment;
import com.qiyukf.unicorn.protocol.attach.notification.EvaluationCallbackAttachment;
import com.qiyukf.unicorn.protocol.attach.notification.EvaluationInvitationAttachment;
import com.qiyukf.unicorn.protocol.attach.notification.FaqResponseAttachment;
import com.qiyukf.unicorn.protocol.attach.notification.NotifiMessageStateAttachment;
import com.qiyukf.unicorn.protocol.attach.notification.NotifyMsgWithdrawalAttachment;
import com.qiyukf.unicorn.protocol.attach.notification.QueueStatusAttachment;
import com.qiyukf.unicorn.protocol.attach.notification.ReceiveSessionAttachment;
import com.qiyukf.unicorn.protocol.attach.notification.RichTextAttachment;
import com.qiyukf.unicorn.protocol.attach.notification.ServiceProphetAttachment;
import com.qiyukf.unicorn.protocol.attach.notification.SessionCloseAttachment;
import com.qiyukf.unicorn.protocol.attach.notification.SessionConfigAttachment;
import com.qiyukf.unicorn.protocol.attach.notification.SessionTimeoutAttachment;
import com.qiyukf.unicorn.protocol.attach.notification.SplitMessageAttachment;
import com.qiyukf.unicorn.protocol.attach.notification.StaffGroupAttachment;
import com.qiyukf.unicorn.protocol.attach.notification.TrashMsgAttachment;
import com.qiyukf.unicorn.protocol.attach.notification.TrashWordsAttachment;
import com.qiyukf.unicorn.protocol.attach.notification.TypingConfigAttachment;
import com.qiyukf.unicorn.protocol.attach.notification.UnReadMessageResponseAttachment;
import com.qiyukf.unicorn.protocol.attach.notification.UploadLogAttachment;
import com.qiyukf.unicorn.protocol.attach.request.CloseSessionAttachment;
import com.qiyukf.unicorn.protocol.attach.request.EvaluationAttachment;
import com.qiyukf.unicorn.protocol.attach.request.FaqRequestAttachment;
import com.qiyukf.unicorn.protocol.attach.request.LeaveSessionAttachment;
import com.qiyukf.unicorn.protocol.attach.request.ReportPushTokenAttachment;
import com.qiyukf.unicorn.protocol.attach.request.RequestUnReadTokenAttachment;
import com.qiyukf.unicorn.protocol.attach.request.SendMessageStateAttachment;
import com.qiyukf.unicorn.protocol.attach.request.TogglePushAttachment;
import com.qiyukf.unicorn.protocol.attach.request.TypingAttachment;

import org.json.JSONObject;

/**
 * IM通知消息解析器
 */
public class YsfNotificationParser implements MsgAttachmentParser {

    /**
     * Once getInstance has created it, this instance is kept for the life of the process.
     */
    private static YsfNotificationParser instance;
    /**
     * Maps a cmd value to the attachment class registered for it; SparseArray keeps int keys
     * without boxing them.
     */
    private final SparseArray<Class<? extends YsfAttachment>> classes = new SparseArray<>();

    /**
     * 私有化构造函数
     */
    private YsfNotificationParser() {
        // The table is filled once here, and parse only reads it afterward.
        registerClasses();
    }

    /**
     * 获取单例
     */
    public static YsfNotificationParser getInstance() {
        // Creation is lazy, so the registration work happens on the first call rather than when
        // the class loads.
        if (instance == null) {
            instance = new YsfNotificationParser();
        }
        return instance;
    }

    /**
     * 注册附件
     */
    private void registerClass(Class<? extends YsfAttachment> cls) {
        // Classes without a CmdId annotation are skipped silently, so parse can never produce
        // them.
        CmdId annotation = cls.getAnnotation(CmdId.class);
        if (annotation != null) {
            // put replaces any earlier entry, so if two classes carry the same cmd value, the one
            // registered later in registerClasses wins.
            classes.put(annotation.value(), cls);
        }
    }

    /**
     * 注册所有附件类型
     */
    private void registerClasses() {
        // Call order matters only when cmd values repeat. To support a new attachment type, give
        // it a CmdId annotation and add a registerClass call here.
        registerClass(CommonCardAttachment.class);
        registerClass(ButtonAttachment.class);
        registerClass(SelfServiceCardAttachment.class);
        registerClass(AssignStaffAttachment.class);
        registerClass(NewRequestStaffAttachment.class);
        registerClass(LeaveSessionAttachment.class);
        registerClass(SessionCloseAttachment.class);
        registerClass(QueueStatusAttachment.class);
        registerClass(EvaluationAttachment.class);
        registerClass(NewRobotAnswerAttachment.class);
        registerClass(NewRobotQuestionAttachment.class);
        registerClass(StaffGroupAttachment.class);
        registerClass(ReportPushTokenAttachment.class);
        registerClass(TogglePushAttachment.class);
        registerClass(ProductAttachment.class);
        registerClass(ReceiveSessionAttachment.class);
        registerClass(UploadLogAttachment.class);
        registerClass(CloseSessionAttachment.class);
        registerClass(AuthTokenResultAttachment.class);
        registerClass(RichTextAttachment.class);
        registerClass(EvaluationInvitationAttachment.class);
        registerClass(SessionTimeoutAttachment.class);
        registerClass(TypingAttachment.class);
        registerClass(TypingConfigAttachment.class);
        registerClass(SplitMessageAttachment.class);
        registerClass(TrashWordsAttachment.class);
        registerClass(TrashMsgAttachment.class);
        registerClass(EvaluationCallbackAttachment.class);
        registerClass(BotNotifyAttachment.class);
        registerClass(BotRequestAttachment.class);
        registerClass(RequestNotificationAttachment.class);
        registerClass(NotifyNotificationAttachment.class);
        registerClass(FaqRequestAttachment.class);
        registerClass(FaqResponseAttachment.class);
        registerClass(SessionConfigAttachment.class);
        registerClass(UnReadMessageResponseAttachment.class);
        registerClass(RequestUnReadTokenAttachment.class);
        registerClass(ServiceProphetAttachment.class);
        registerClass(SendMessageStateAttachment.class);
        registerClass(NotifiMessageStateAttachment.class);
        registerClass(NotifyMsgWithdrawalAttachment.class);
    }

    /**
     * 解析通知消息自定义附件
     *
     * @param json 消息内容JSON串
     * @return 自定义附件
     */
    @Override
    public YsfAttachment parse(String json) {
        try {
            JSONObject jsonObject = JSONHelper.parse(json);
            // The cmd value selects the class; for example, a value equal to some class's CmdId
            // maps straight to that class.
            int cmd = JSONHelper.getInt(jsonObject, "cmd");
            // SparseArray.get returns null for an unregistered cmd, which skips the block and
            // reaches the final return null.
            Class<? extends YsfAttachment> cls = classes.get(cmd);
            if (cls != null) {
                // newInstance needs an accessible no-argument constructor. The cast requires each
                // registered class to be a YsfAttachmentBase; if one is not, the resulting
                // ClassCastException is caught below.
                YsfAttachment attachment = (YsfAttachmentBase) cls.newInstance();
                // fromJson receives the whole object, including the cmd field, not a nested part
                // of it.
                attachment.fromJson(jsonObject);

                // 解析BOT模板
                if (attachment instanceof BotNotifyAttachment) {
                    BotNotifyAttachment botAttachment = (BotNotifyAttachment) attachment;
                    return BotTemplateParser.getInstance().parseNotify(botAttachment);
                } else if (attachment instanceof BotRequestAttachment) {
                    BotRequestAttachment botAttachment = (BotRequestAttachment) attachment;
                    return BotTemplateParser.getInstance().parseRequest(botAttachment);
                }
                // Every other registered type is returned exactly as fromJson filled it.
                return attachment;
            }
        } catch (Exception ex) {
            // Failures are only printed, so the caller receives the same null as for an unknown
            // cmd.
            ex.printStackTrace();
        }
        return null;
    }
}
