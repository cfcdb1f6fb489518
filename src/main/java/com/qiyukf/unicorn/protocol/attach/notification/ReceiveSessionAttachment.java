/*
 * Turns a notification whose result field holds JSON array text into a map from shop id to session
 * status code. afterParse lets the base class finish before reading result, so the map is built
 * only during parsing; if parseArray gives null or an empty array, the map stays null rather than
 * empty.
 */
package com.qiyukf.unicorn.protocol.attach.notification;

import com.qiyukf.basesdk.utils.JSONHelper;
import com.qiyukf.unicorn.protocol.attach.YsfAttachmentBase;
import com.qiyukf.unicorn.protocol.attach.constant.AttachTag;
import com.qiyukf.unicorn.protocol.attach.constant.CmdId;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

@CmdId(value = 502, offline = false)
public class ReceiveSessionAttachment extends YsfAttachmentBase {

    @AttachTag("result")
    public String result;

    public Map<String, Integer> sessionStatusMap;

    @Override
    public void afterParse(JSONObject data) {
        // Runs first so that the tagged result string is filled in before it is parsed below.
        super.afterParse(data);
        JSONArray array = JSONHelper.parseArray(result);
        if (array != null && array.length() > 0) {
            // Sized to the array length; a repeated shop id keeps only its last status, e.g. items
            // for shop 7 with status 1 then 0 leave 7 mapped to 0.
            sessionStatusMap = new HashMap<String, Integer>(array.length());
            for (int i = 0; i < array.length(); i++) {
                JSONObject item = JSONHelper.getJSONObject(array, i);
                JSONObject shopObject = JSONHelper.getJSONObject(item, "shop");
                String shopId = JSONHelper.getString(shopObject, "id");
                JSONObject sessionStatus = JSONHelper.getJSONObject(item, "sessionStatus");
                int status = JSONHelper.getInt(sessionStatus, "status");
                sessionStatusMap.put(shopId, status);
            }
        }
    }

    public Map<String, Integer> getSessionStatusMap() {
        return sessionStatusMap;
    }

}
