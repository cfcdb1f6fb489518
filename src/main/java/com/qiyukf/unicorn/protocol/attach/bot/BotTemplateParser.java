/*
 * Turns bot message attachments into typed template objects. A single, lazily created instance
 * builds its map once, in its constructor. The map goes from the id in each template class's TmpId
 * annotation to that class. parseNotify and parseRequest read an id from the attachment's template
 * JSON and look up the class. They then create it by reflection, let it fill itself from the JSON
 * and set the source attachment on it. Both methods share the one map, so any registered id
 * resolves in either, and both return null rather than throwing when the id is unknown or parsing
 * fails.
 */
package com.qiyukf.unicorn.protocol.attach.bot;

import android.text.TextUtils;

import com.qiyukf.basesdk.utils.JSONHelper;
import com.qiyukf.unicorn.api2.msg.attachment.bot.BotNotifyAttachment;
import com.qiyukf.unicorn.api2.msg.attachment.bot.BotRequestAttachment;
import com.qiyukf.unicorn.api2.msg.attachment.bot.BotTemplateBase;
import com.qiyukf.unicorn.api2.msg.attachment.bot.notification.CustomActionTemplate;
import com.qiyukf.unicorn.api2.msg.attachment.bot.request.GoodsTemplate;
import com.qiyukf.unicorn.protocol.attach.bot.notification.ActionListTemplate;
import com.qiyukf.unicorn.protocol.attach.bot.notification.ActivityTemplate;
import com.qiyukf.unicorn.protocol.attach.bot.notification.CardDetailTemplate;
import com.qiyukf.unicorn.protocol.attach.bot.notification.CardPopupTemplate;
import com.qiyukf.unicorn.protocol.attach.bot.notification.CardTemplate;
import com.qiyukf.unicorn.protocol.attach.bot.notification.FormNotifyTemplate;
import com.qiyukf.unicorn.protocol.attach.bot.notification.LogisticTemplate;
import com.qiyukf.unicorn.protocol.attach.bot.notification.MixReplyTemplate;
import com.qiyukf.unicorn.protocol.attach.bot.notification.MixTemplate;
import com.qiyukf.unicorn.protocol.attach.bot.notification.OrderDetailTemplate;
import com.qiyukf.unicorn.protocol.attach.bot.notification.OrderListTemplate;
import com.qiyukf.unicorn.protocol.attach.bot.notification.OrderStatusTemplate;
import com.qiyukf.unicorn.protocol.attach.bot.notification.RefundTemplate;
import com.qiyukf.unicorn.protocol.attach.bot.notification.TextNotifyTemplate;
import com.qiyukf.unicorn.protocol.attach.bot.request.FormRequestTemplate;
import com.qiyukf.unicorn.protocol.attach.bot.request.MixReplyRequestTemplate;
import com.qiyukf.unicorn.protocol.attach.bot.request.TextRequestTemplate;
import com.qiyukf.unicorn.protocol.attach.constant.TmpId;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class BotTemplateParser {

    /**
     * Created on the first getInstance call; later calls reuse it, so the template map is built
     * only once.
     */
    private static BotTemplateParser instance;

    /**
     * Keyed by TmpId value; a later registration with the same id replaces the class stored
     * earlier.
     */
    private Map<String, Class<? extends BotTemplateBase>> templateMap = new HashMap<>();

    private BotTemplateParser() {
        registerTemplates();
    }

    public static BotTemplateParser getInstance() {
        if (instance == null) {
            instance = new BotTemplateParser();
        }
        return instance;
    }

    /**
     * Classes without a TmpId annotation are left out silently, so any parse for their id returns
     * null.
     */
    private void registerTemplate(Class<? extends BotTemplateBase> clazz) {
        TmpId annotation = clazz.getAnnotation(TmpId.class);
        if (annotation != null) {
            templateMap.put(annotation.value(), clazz);
        }
    }

    /**
     * Order only matters when two classes declare the same id: the one registered last wins.
     */
    private void registerTemplates() {
        registerTemplate(LogisticTemplate.class);
        registerTemplate(OrderListTemplate.class);
        registerTemplate(OrderDetailTemplate.class);
        registerTemplate(RefundTemplate.class);
        registerTemplate(ActivityTemplate.class);
        registerTemplate(ActionListTemplate.class);
        registerTemplate(OrderStatusTemplate.class);
        registerTemplate(TextNotifyTemplate.class);
        registerTemplate(FormNotifyTemplate.class);
        registerTemplate(MixTemplate.class);
        registerTemplate(CardTemplate.class);
        registerTemplate(CardDetailTemplate.class);
        registerTemplate(CardPopupTemplate.class);
        registerTemplate(CustomActionTemplate.class);
        registerTemplate(MixReplyTemplate.class);
        // 请求消息
        registerTemplate(GoodsTemplate.class);
        registerTemplate(TextRequestTemplate.class);
        registerTemplate(FormRequestTemplate.class);
        registerTemplate(MixReplyRequestTemplate.class);
    }

    public BotTemplateBase parseNotify(BotNotifyAttachment attachment) {
        BotTemplateBase baseTemplate = null;
        try {
            // Type "01" carries plain text rather than JSON: the raw template string becomes the
            // label and no map lookup happens.
            if (TextUtils.equals(attachment.getType(), "01")) {
                TextNotifyTemplate textTemplate = new TextNotifyTemplate();
                textTemplate.setLabel(attachment.getTemplate());
                textTemplate.setAttachment(attachment);
                baseTemplate = textTemplate;
            } else if (TextUtils.equals(attachment.getType(), "11")) {
                JSONObject jsonObject = JSONHelper.parse(attachment.getTemplate());
                String id = JSONHelper.getString(jsonObject, "id");
                Class<? extends BotTemplateBase> templateClass = templateMap.get(id);
                if (templateClass != null) {
                    // newInstance needs an accessible no-argument constructor; if it fails, the
                    // exception is caught below like any other.
                    BotTemplateBase template = templateClass.newInstance();
                    template.fromJson(jsonObject);
                    template.setAttachment(attachment);
                    baseTemplate = template;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return baseTemplate;
    }

    public BotTemplateBase parseRequest(BotRequestAttachment attachment) {
        BotTemplateBase baseTemplate = null;
        try {
            // Unlike parseNotify, the request template is already a JSONObject and no type code is
            // checked before the id lookup.
            JSONObject jsonObject = attachment.getTemplate();
            String id = JSONHelper.getString(jsonObject, "id");
            Class<? extends BotTemplateBase> templateClass = templateMap.get(id);
            if (templateClass != null) {
                BotTemplateBase template = templateClass.newInstance();
                template.fromJson(jsonObject);
                template.setAttachment(attachment);
                baseTemplate = template;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return baseTemplate;
    }
}
