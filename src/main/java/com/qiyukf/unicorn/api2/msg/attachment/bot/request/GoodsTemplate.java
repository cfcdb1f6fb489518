/*
 * Holds the fields of a goods card and turns them back into template JSON for sending. The
 * @AttachTag fields are filled under their p_ keys. getTemplate writes the template id and then
 * every field under the same key its tag names, so a card read with these keys is sent back with
 * the same keys.
 */
package com.qiyukf.unicorn.api2.msg.attachment.bot.request;

import com.qiyukf.basesdk.utils.JSONHelper;
import com.qiyukf.unicorn.protocol.attach.constant.AttachTag;
import com.qiyukf.unicorn.protocol.attach.constant.Tags;
import com.qiyukf.unicorn.protocol.attach.constant.TmpId;
import com.qiyukf.unicorn.protocol.attach.constant.TmpIds;

import org.json.JSONObject;

/**
 * Bound to template id "qiyu_template_goods": a goods card the user sends back to the bot.
 */
@TmpId(TmpIds.QIYU_TEMPLATE_GOODS)
public class GoodsTemplate extends BotRequestTemplateBase {

    @AttachTag("p_status")
    private String p_status;

    @AttachTag("p_img")
    private String p_img;

    @AttachTag("p_name")
    private String p_name;

    @AttachTag("p_price")
    private String p_price;

    @AttachTag("p_count")
    private String p_count;

    @AttachTag("p_stock")
    private String p_stock;

    @AttachTag("p_url")
    private String p_url;

    @Override
    public JSONObject getTemplate() {
        JSONObject json = new JSONObject();
        // The id comes first, so a receiver can tell which template class the rest of the keys
        // belong to.
        JSONHelper.put(json, Tags.ID, getTmpId());
        // Each key here matches the field's @AttachTag value. If a tag is renamed, its key here
        // must change with it.
        JSONHelper.put(json, "p_status", p_status);
        JSONHelper.put(json, "p_img", p_img);
        JSONHelper.put(json, "p_name", p_name);
        JSONHelper.put(json, "p_price", p_price);
        JSONHelper.put(json, "p_count", p_count);
        JSONHelper.put(json, "p_stock", p_stock);
        JSONHelper.put(json, "p_url", p_url);
        return json;
    }
}
