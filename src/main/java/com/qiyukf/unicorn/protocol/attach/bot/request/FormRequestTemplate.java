/*
 * Serializes a bot form request into JSON: getTemplate writes the template id under Tags.ID and a
 * "forms" array holding the label, type and value of each form item, in list order. The item list
 * must be set, through the field or setFormItemList, before getTemplate runs, because the loop
 * reads it directly.
 */
package com.qiyukf.unicorn.protocol.attach.bot.request;

import com.qiyukf.basesdk.utils.JSONHelper;
import com.qiyukf.unicorn.api2.msg.attachment.bot.request.BotRequestTemplateBase;
import com.qiyukf.unicorn.protocol.attach.bot.notification.FormNotifyTemplate;
import com.qiyukf.unicorn.protocol.attach.constant.AttachTag;
import com.qiyukf.unicorn.protocol.attach.constant.Tags;
import com.qiyukf.unicorn.protocol.attach.constant.TmpId;
import com.qiyukf.unicorn.protocol.attach.constant.TmpIds;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Binds this class to the QIYU_TEMPLATE_FORM id in TmpIds.
 */
@TmpId(TmpIds.QIYU_TEMPLATE_FORM)
public class FormRequestTemplate extends BotRequestTemplateBase {

    @AttachTag("forms")
    public List<FormNotifyTemplate.FormItem> formItemList;

    @Override
    public JSONObject getTemplate() {
        JSONObject template = new JSONObject();
        JSONHelper.put(template, Tags.ID, getTmpId());
        JSONArray items = new JSONArray();
        // An empty list still produces the "forms" key, with an empty array.
        for (FormNotifyTemplate.FormItem formItem : formItemList) {
            JSONObject itemNode = new JSONObject();
            JSONHelper.put(itemNode, "label", formItem.getLabel());
            JSONHelper.put(itemNode, Tags.TYPE, formItem.getType());
            JSONHelper.put(itemNode, "value", formItem.getValue());
            JSONHelper.put(items, itemNode);
        }
        JSONHelper.put(template, "forms", items);

        return template;
    }

    public List<FormNotifyTemplate.FormItem> getFormItemList() {
        return formItemList;
    }

    public void setFormItemList(List<FormNotifyTemplate.FormItem> formItemList) {
        this.formItemList = formItemList;
    }

}
