/*
 * Carries a staff or group selection prompt, command 90. The entries tag holds a JSON array that
 * afterParse turns into ConsultCategory objects, and the shop tag holds a JSON string that
 * afterParse turns into a ShopInfoImpl. getCopyText joins the message with one label per line, and
 * getContent wraps that text in brackets on a single line. The clickable and isShown flags are
 * local state that is written into the JSON only for the body form, not the header form.
 */
package com.qiyukf.unicorn.protocol.attach.notification;

import android.content.Context;
import android.text.TextUtils;

import com.qiyukf.basesdk.utils.JSONHelper;
import com.qiyukf.nim.uikit.session.emoji.MoonUtil;
import com.qiyukf.unicorn.model.ConsultCategory;
import com.qiyukf.unicorn.model.ShopInfoImpl;
import com.qiyukf.unicorn.protocol.attach.CopyableAttachment;
import com.qiyukf.unicorn.protocol.attach.YsfAttachmentBase;
import com.qiyukf.unicorn.protocol.attach.constant.AttachTag;
import com.qiyukf.unicorn.protocol.attach.constant.CmdId;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

@CmdId(90)
public class StaffGroupAttachment extends YsfAttachmentBase implements CopyableAttachment {
    @AttachTag("isShown")
    private boolean isShown;

    @AttachTag("entries")
    private String entries;

    @AttachTag("iconurl")
    private String staffIcon;

    @AttachTag("message")
    private String message;

    @AttachTag("shop")
    private String shopString;

    /**
     * Built in afterParse from entries. It stays null when entries does not parse as an array, so
     * callers must handle null.
     */
    private List<ConsultCategory> categoryList;

    private ShopInfoImpl shopInfo;

    private boolean clickable;

    @Override
    public void afterParse(JSONObject content) {
        // A null parse result builds no list, and categoryList keeps its previous value, which is
        // null on a fresh object.
        JSONArray array = JSONHelper.parseArray(entries);
        if (array != null) {
            categoryList = new ArrayList<>(array.length());
            for (int i = 0; i < array.length(); i++) {
                ConsultCategory category = new ConsultCategory();
                JSONObject entry = JSONHelper.getJSONObject(array, i);
                category.type = JSONHelper.getInt(entry, "type");
                category.id = JSONHelper.getLong(entry, "id");
                // The entry id goes to setGroupId for type 1 and to setStaffId for type 2. Any
                // other type sets neither and keeps only the raw id.
                if (category.type == 1) {
                    category.setGroupId(category.id);
                } else if (category.type == 2) {
                    category.setStaffId(category.id);
                }
                category.label = JSONHelper.getString(entry, "label");
                category.entryId = JSONHelper.getLong(entry, "entryid");
                category.selectorType = JSONHelper.getInt(entry, "selectorType");
                categoryList.add(category);
            }
        }

        if (!TextUtils.isEmpty(shopString)) {
            shopInfo = new ShopInfoImpl();
            shopInfo.fromJson(shopString);
        }

        // A missing clickable key defaults to true, so older messages without the flag stay
        // tappable, while an explicit false is kept.
        if (content.has("clickable")) {
            clickable = JSONHelper.getBoolean(content, "clickable");
        } else {
            clickable = true;
        }
    }

    @Override
    public String getContent(Context context) {
        // Example: message "Choose" with labels A and B gives the copy text "Choose\r\nA\r\nB". It
        // is shown as "[Choose\r A\r B]" because only \n is replaced.
        return "[" + getCopyText(context).replace("\n", " ") + "]";
    }

    @Override
    public String getCopyText(Context context) {
        StringBuilder builder = new StringBuilder();

        // 文本
        if (!TextUtils.isEmpty(message)) {
            builder.append(message);
        }

        // 列表
        if (categoryList != null) {
            for (ConsultCategory category : categoryList) {
                // Each label goes on its own CRLF line even when message is empty, so the text can
                // begin with a line break.
                builder.append("\r\n").append(category.label);
            }
        }

        return MoonUtil.replaceATags(context, builder.toString(), null).toString();
    }

    public List<ConsultCategory> getCategoryList() {
        return categoryList;
    }

    public String getMessage() {
        return message;
    }

    public ShopInfoImpl getShopInfo() {
        return shopInfo;
    }

    public String getStaffIcon() {
        return staffIcon;
    }

    public boolean isClickable() {
        return clickable;
    }

    public boolean isShown() {
        return isShown;
    }

    @Override
    public JSONObject toJsonObject(boolean header) {
        JSONObject object = super.toJsonObject(header);
        // Only the body form carries the local flags. Header serialization keeps exactly what the
        // base class writes.
        if (!header) {
            JSONHelper.put(object, "clickable", clickable);
            JSONHelper.put(object, "isShown", isShown);
        }
        return object;
    }

    public void setClickable(boolean clickable) {
        this.clickable = clickable;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setShown(boolean shown) {
        isShown = shown;
    }
}
