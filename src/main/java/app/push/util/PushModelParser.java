/*
 * Turns a push message string into a PushModel with fastjson, giving null for a null or empty
 * message and for any parse failure.
 */
package app.push.util;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.parser.Feature;
import com.netease.talnolor.push.model.PushModel;

public class PushModelParser {

    public static PushModel parsePushModel(String message) {
        PushModel pushModel = null;
        try {
            if (!TextUtils.isEmpty(message)) {
                // IgnoreNotMatch tells fastjson to skip JSON fields that have no matching
                // PushModel property.
                pushModel = JSON.parseObject(message, PushModel.class, Feature.IgnoreNotMatch);
            }
        } catch (Exception e) {
            // 解析失败时返回 null
        }
        return pushModel;
    }
}
