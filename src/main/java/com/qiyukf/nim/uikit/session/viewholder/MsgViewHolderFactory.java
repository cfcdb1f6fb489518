/*
 * Chooses which view holder class renders a chat message and keeps the registries that choice
 * reads. The static block fills the default attachment registry when the class loads, and register
 * calls add or replace entries after that. getViewHolderByType first settles text and tips
 * messages by message type alone. For other messages it walks the attachment's type hierarchy
 * through getSuperClass, checking the status registry before the default one at each level, and
 * falls back to MsgViewHolderUnknown. getMsgHandlerByType separately delegates to a handler
 * factory that must first be set through setMessageHandlerFactory.
 */
package com.qiyukf.nim.uikit.session.viewholder;

import com.qiyukf.nimlib.sdk.msg.attachment.NotificationAttachment;
import com.qiyukf.nimlib.sdk.msg.attachment.VideoAttachment;
import com.qiyukf.nimlib.sdk.msg.model.IMMessage;
import com.qiyukf.unicorn.api.customization.msg_list.MessageHandlerFactory;
import com.qiyukf.unicorn.api.customization.msg_list.UnicornMessageHandler;
import com.qiyukf.unicorn.api.msg.MsgTypeEnum;
import com.qiyukf.unicorn.api.msg.attachment.AudioAttachment;
import com.qiyukf.unicorn.api.msg.attachment.FileAttachment;
import com.qiyukf.unicorn.api.msg.attachment.ImageAttachment;
import com.qiyukf.unicorn.api.msg.attachment.MsgAttachment;
import com.qiyukf.unicorn.api2.attachment.ButtonAttachment;
import com.qiyukf.unicorn.api2.attachment.CommonCardAttachment;
import com.qiyukf.unicorn.api2.attachment.NewRobotAnswerAttachment;
import com.qiyukf.unicorn.api2.attachment.SelfServiceCardAttachment;
import com.qiyukf.unicorn.protocol.attach.bot.notification.ActionListTemplate;
import com.qiyukf.unicorn.protocol.attach.bot.notification.ActivityTemplate;
import com.qiyukf.unicorn.protocol.attach.bot.notification.CardTemplate;
import com.qiyukf.unicorn.protocol.attach.bot.notification.LogisticTemplate;
import com.qiyukf.unicorn.protocol.attach.bot.notification.MixReplyTemplate;
import com.qiyukf.unicorn.protocol.attach.bot.notification.MixTemplate;
import com.qiyukf.unicorn.protocol.attach.bot.notification.OrderDetailTemplate;
import com.qiyukf.unicorn.protocol.attach.bot.notification.OrderListTemplate;
import com.qiyukf.unicorn.protocol.attach.bot.notification.OrderStatusTemplate;
import com.qiyukf.unicorn.ui.viewholder.MsgViewHolderButton;
import com.qiyukf.unicorn.ui.viewholder.MsgViewHolderCommonCard;
import com.qiyukf.unicorn.ui.viewholder.MsgViewHolderRobotAnswer;
import com.qiyukf.unicorn.ui.viewholder.MsgViewHolderSelfServiceCard;
import com.qiyukf.unicorn.ui.viewholder.bot.TemplateHolderActionList;
import com.qiyukf.unicorn.ui.viewholder.bot.TemplateHolderActivity;
import com.qiyukf.unicorn.ui.viewholder.bot.TemplateHolderCard;
import com.qiyukf.unicorn.ui.viewholder.bot.TemplateHolderLogistic;
import com.qiyukf.unicorn.ui.viewholder.bot.TemplateHolderMix;
import com.qiyukf.unicorn.ui.viewholder.bot.TemplateHolderMixReply;
import com.qiyukf.unicorn.ui.viewholder.bot.TemplateHolderOrderDetail;
import com.qiyukf.unicorn.ui.viewholder.bot.TemplateHolderOrderList;
import com.qiyukf.unicorn.ui.viewholder.bot.TemplateHolderOrderStatus;

import java.util.HashMap;

public class MsgViewHolderFactory {
    /**
     * Default attachment-to-holder registry, filled by the static block and by register with
     * showStatus false; its size drives getViewTypeCount.
     */
    public static HashMap<Class<? extends MsgAttachment>, Class<? extends MsgViewHolderBase>> viewHolders = new HashMap();
    /**
     * Registry for holders registered with showStatus true; getViewHolderByType checks it before
     * viewHolders at each class level, so an entry here overrides a default for the same
     * attachment class.
     */
    public static HashMap<Class<? extends MsgAttachment>, Class<? extends MsgViewHolderBase>> customViewholder = new HashMap();
    /**
     * Per-type overrides; getViewHolderByType reads only the text and tips entries, so holders
     * stored here for other types are never consulted there.
     */
    public static HashMap<MsgTypeEnum, Class<? extends MsgViewHolderBase>> customeTypeViewHolders = new HashMap();
    /**
     * Null until setMessageHandlerFactory is called; while null, getMsgHandlerByType returns null
     * for every message.
     */
    public static MessageHandlerFactory messageHandlerFactory;

    public static UnicornMessageHandler getMsgHandlerByType(IMMessage message) {
        // Both an attachment and a factory are required; a message without an attachment gets null
        // without the factory being asked.
        if (!(message.getAttachment() == null || MsgViewHolderFactory.messageHandlerFactory == null)) {
            return MsgViewHolderFactory.messageHandlerFactory.handlerOf(message);
        }
        return null;
    }

    /**
     * Returns the next MsgAttachment type above clazz: its superclass when that is a
     * MsgAttachment, else the first directly declared interface that extends MsgAttachment, else
     * null, which ends the lookup walk. For example, an unregistered class that extends Object and
     * declares MsgAttachment among its interfaces fails the superclass check, so MsgAttachment
     * itself is returned and looked up next.
     */
    public static Class<? extends MsgAttachment> getSuperClass(Class<? extends MsgAttachment> clazz) {
        Class<?> superClass = clazz.getSuperclass();
        if (superClass != null && MsgAttachment.class.isAssignableFrom(superClass)) {
            return superClass.asSubclass(MsgAttachment.class);
        }
        Class<?>[] Interface = clazz.getInterfaces();
        int length = Interface.length;
        int i = 0;
        while (i < length) {
            if (MsgAttachment.class.isAssignableFrom(Interface[i])) {
                return Interface[i].asSubclass(MsgAttachment.class);
            }
            i++;
        }
        return null;
    }

    static {
        // Every built-in entry uses showStatus false, so all of them land in viewHolders and count
        // toward getViewTypeCount; the 18 registrations here give 21 view types before any further
        // register calls.
        register(ImageAttachment.class, MsgViewHolderPicture.class, false);
        register(AudioAttachment.class, MsgViewHolderAudio.class, false);
        register(NotificationAttachment.class, MsgViewHolderNotification.class, false);
        register(FileAttachment.class, MsgViewHolderFile.class, false);
        register(VideoAttachment.class, MsgViewHolderVideo.class, false);
        // The customer service's own messages: its cards, buttons, robot answers and bot templates.
        register(SelfServiceCardAttachment.class, MsgViewHolderSelfServiceCard.class, false);
        register(ButtonAttachment.class, MsgViewHolderButton.class, false);
        register(CommonCardAttachment.class, MsgViewHolderCommonCard.class, false);
        register(NewRobotAnswerAttachment.class, MsgViewHolderRobotAnswer.class, false);
        register(ActionListTemplate.class, TemplateHolderActionList.class, false);
        register(ActivityTemplate.class, TemplateHolderActivity.class, false);
        register(CardTemplate.class, TemplateHolderCard.class, false);
        register(LogisticTemplate.class, TemplateHolderLogistic.class, false);
        register(MixTemplate.class, TemplateHolderMix.class, false);
        register(MixReplyTemplate.class, TemplateHolderMixReply.class, false);
        register(OrderDetailTemplate.class, TemplateHolderOrderDetail.class, false);
        register(OrderListTemplate.class, TemplateHolderOrderList.class, false);
        register(OrderStatusTemplate.class, TemplateHolderOrderStatus.class, false);
    }

    public static void setMessageHandlerFactory(MessageHandlerFactory messageHandlerFactory) {
        MsgViewHolderFactory.messageHandlerFactory = messageHandlerFactory;
    }

    /**
     * Same as the three-argument form with showStatus false.
     */
    @Deprecated
    public static void register(Class<? extends MsgAttachment> attach, Class<? extends MsgViewHolderBase> viewHolder) {
        register(attach, viewHolder, false);
    }

    /**
     * showStatus only selects the map. A repeated attachment class replaces its earlier holder in
     * that map, so the view type count does not grow. The same class can still sit in both maps,
     * and then the customViewholder entry wins.
     */
    public static void register(Class<? extends MsgAttachment> attach, Class<? extends MsgViewHolderBase> viewHolder, boolean showStatus) {
        if (showStatus) {
            customViewholder.put(attach, viewHolder);
        } else {
            viewHolders.put(attach, viewHolder);
        }
    }

    /**
     * A second register for the same type replaces the first.
     */
    public static void register(MsgTypeEnum typeEnum, Class<? extends MsgViewHolderBase> viewHolder) {
        customeTypeViewHolders.put(typeEnum, viewHolder);
    }

    /**
     * Text and tips messages are decided by type alone, even if they carry an attachment, and a
     * registered type override replaces the built-in holder.
     */
    public static Class<? extends MsgViewHolderBase> getViewHolderByType(IMMessage message) {
        Class<? extends MsgViewHolderBase> viewHolder = null;
        if (message.getMsgType() == MsgTypeEnum.text) {
            if (customeTypeViewHolders.get(MsgTypeEnum.text) == null) {
                return MsgViewHolderText.class;
            }
            return (Class) customeTypeViewHolders.get(MsgTypeEnum.text);
        } else if (message.getMsgType() == MsgTypeEnum.tips) {
            if (customeTypeViewHolders.get(MsgTypeEnum.tips) == null) {
                return MsgViewHolderTips.class;
            } else {
                return (Class) customeTypeViewHolders.get(MsgTypeEnum.tips);
            }
        }
        // A message with no attachment skips the walk and ends at MsgViewHolderUnknown.
        if (!(message.getAttachment() == null)) {
            Class<? extends MsgAttachment> attachmentClass = message.getAttachment().getClass();
            // walk up the attachment's class hierarchy until a registered view holder is found
            while (viewHolder == null && attachmentClass != null) {
                // The status registry is checked first at each level; a match at a nearer level
                // beats any match further up, whichever map holds it.
                viewHolder = (Class) customViewholder.get(attachmentClass);
                if (viewHolder == null) {
                    viewHolder = (Class) viewHolders.get(attachmentClass);
                }
                if (viewHolder == null) {
                    attachmentClass = getSuperClass(attachmentClass);
                }
            }
        }
        // Reached when the walk runs out of types, for example for an attachment class whose whole
        // hierarchy has no registered entry.
        if (viewHolder == null) {
            return MsgViewHolderUnknown.class;
        }
        return viewHolder;
    }

    /**
     * Counts only viewHolders entries plus three; entries added to customViewholder or
     * customeTypeViewHolders do not raise it.
     */
    public static int getViewTypeCount() {
        return viewHolders.size() + 3;
    }
}
