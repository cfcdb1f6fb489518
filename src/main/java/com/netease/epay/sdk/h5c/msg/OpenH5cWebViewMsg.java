package com.netease.epay.sdk.h5c.msg;

import com.netease.epay.sdk.base.util.SdkGson;
import com.netease.epay.sdk.h5c.model.PageInitDataModel;

import org.json.JSONObject;

/**
 * A page's request to open another H5C page (HybridMsgDataMapper.from turns it into the new
 * page's H5cPageConfig): its url or inline html, the title bar ("visible", "showBack",
 * "showClose", "title"), the js callback to answer and the new page's init data ("data").
 */
public class OpenH5cWebViewMsg extends H5CBaseMsg {
    public String url;
    public String html;
    public String title;
    public boolean visible;
    public boolean showBack;
    public boolean showClose;
    public String callback;
    public JSONObject data;

    public OpenH5cWebViewMsg(JSONObject json) {
        super(json);
        if (json != null) {
            url = json.optString("url", null);
            html = json.optString("html", null);
            title = json.optString("title", null);
            visible = json.optBoolean("visible", true);
            showBack = json.optBoolean("showBack", true);
            showClose = json.optBoolean("showClose", false);
            callback = json.optString("callback", null);
            data = json.optJSONObject("data");
        }
    }

    /**
     * The init data read into its model, or null when the message has none or it does not parse.
     */
    public PageInitDataModel getData() {
        if (data == null) {
            return null;
        }
        try {
            return SdkGson.getGson().fromJson(data.toString(), PageInitDataModel.class);
        } catch (Exception e) {
            return null;
        }
    }
}
