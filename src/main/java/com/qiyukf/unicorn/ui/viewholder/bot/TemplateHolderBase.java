/*
 * Binds a bot template message cell and routes card actions to the holder. Subclasses implement
 * bindContent, and the list's bindContentView calls it. ActionClick picks one of four holder
 * methods by the action's type. onActionFloat and onActionPopup do nothing here unless a subclass
 * overrides them. sendCustomTextMessage builds a custom message in the same session as the message
 * this cell shows.
 */
package com.qiyukf.unicorn.ui.viewholder.bot;

import android.text.TextUtils;

import com.qiyukf.nim.uikit.session.viewholder.MsgViewHolderBase;
import com.qiyukf.nimlib.sdk.msg.MessageBuilder;
import com.qiyukf.nimlib.sdk.msg.model.IMMessage;
import com.qiyukf.unicorn.UnicornImpl;
import com.qiyukf.unicorn.api.OnMessageItemClickListener;
import com.qiyukf.unicorn.api2.msg.attachment.bot.BotRequestAttachment;
import com.qiyukf.unicorn.protocol.attach.bot.notification.CardTemplate;
import com.qiyukf.unicorn.protocol.attach.bot.request.TextRequestTemplate;

/**
 * A cell showing a bot template; its actions open a link, show a popup or send the bot a
 * request.
 */
public abstract class TemplateHolderBase extends MsgViewHolderBase {

    /**
     * Runs a card action by its type: a link, a floating list, a popup, or a request ("block").
     */
    public static final class ActionClick {

        private ActionClick() {
        }

        /**
         * A null action, or a type that matches none of the four constants, does nothing. The
         * holder is used as soon as the action is non-null.
         */
        public static void onClick(CardTemplate.Action action, TemplateHolderBase holder) {
            if (action == null) {
                return;
            }
            String type = action.getType();
            if (TextUtils.equals(type, CardTemplate.Action.TYPE_URL)) {
                holder.onClickUrl(action.getTarget());
            } else if (TextUtils.equals(type, CardTemplate.Action.TYPE_FLOAT)) {
                holder.onActionFloat();
            } else if (TextUtils.equals(type, CardTemplate.Action.TYPE_POPUP)) {
                holder.onActionPopup(action.getLabel(), action.getTarget());
            } else if (TextUtils.equals(type, CardTemplate.Action.TYPE_MSG)) {
                // The action's target, params and label are passed in the order
                // sendCustomTextMessage takes them.
                holder.sendCustomTextMessage(action.getTarget(), action.getParams(), action.getLabel());
            }
        }
    }

    public abstract void bindContent();

    @Override
    public void bindContentView() {
        bindContent();
    }

    @Override
    public boolean showAvatar() {
        // The avatar is shown only on received messages, never on the user's own.
        return isReceivedMessage();
    }

    public void onClickUrl(String url) {
        OnMessageItemClickListener listener = UnicornImpl.getOptions().onMessageItemClickListener;
        // The tap is ignored unless the app has set a listener in the SDK options and the url is
        // non-empty.
        if (listener != null && !TextUtils.isEmpty(url)) {
            listener.onURLClicked(context, url);
        }
    }

    public void onActionFloat() {
    }

    public void onActionPopup(String label, String target) {
    }

    /**
     * Sends the bot a request for target with params, shown in the list as the user's label.
     */
    public void sendCustomTextMessage(String target, String params, String label) {
        // When the adapter's event listener forbids sending, nothing is built or sent.
        if (!getAdapter().getEventListener().isAllowSendMessage()) {
            return;
        }
        TextRequestTemplate template = new TextRequestTemplate();
        template.setLabel(label);
        BotRequestAttachment attachment = new BotRequestAttachment();
        attachment.setTarget(target);
        attachment.setParams(params);
        // The attachment takes its template value from the request template, and the next line
        // links the attachment back into that template.
        attachment.setTemplate(template.getTemplate());
        template.setAttachment(attachment);
        // The message goes to the same session id and session type as the message this cell shows.
        IMMessage request = MessageBuilder.createCustomMessage(message.getSessionId(), message.getSessionType(), template);
        getAdapter().getEventListener().sendMessage(request);
    }
}
