package app.epay;

import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;

import com.netease.epay.sdk.base.util.LogUtil;
import com.netease.epay.sdk.base.util.SdkGson;
import com.netease.epay.sdk.datac.SWBuilder;
import com.netease.epay.sdk.datac.soldier.PacManHelper;
import com.netease.epay.sdk.scheme.SchemeInfo;

import org.json.JSONException;
import org.json.JSONObject;

public class SchemeParser {

    /**
     * Set only on a successful parse and never cleared, so after a failed parse it still holds the
     * JSON of the last route that succeeded.
     */
    public String schemeJson;

    public SchemeInfo parseScheme(String route) {
        if (parseRawScheme(route)) {
            return SdkGson.toObject(schemeJson, SchemeInfo.class);
        }
        return null;
    }

    public final void reportEvent(String action, String des, int level) {
        SWBuilder builder = new SWBuilder();
        builder.action(action).errorDes(des).errorCode("FC1812");
        builder.setLevel(level);
        PacManHelper.eat(builder.build());
    }

    public final boolean parseRawScheme(String scheme) {
        reportEvent("EPayUEPayScheme", "RawScheme : " + scheme, 1);
        LogUtil.d("RawScheme : " + scheme);

        try {
            scheme = Uri.decode(scheme);
        } catch (Exception e) {
            e.printStackTrace();
        }
        String des = "";
        if (!TextUtils.isEmpty(scheme) && scheme.startsWith("epaysdk://?")) {
            String transScheme = scheme.replace("epaysdk://?", "");
            if (!TextUtils.isEmpty(transScheme)) {
                try {
                    // The parsed object is thrown away; parsing only serves to reject text that is
                    // not a JSON object.
                    JSONObject json = new JSONObject(transScheme);
                    schemeJson = transScheme;
                    return true;
                } catch (JSONException e) {
                    e.printStackTrace();
                    des = Log.getStackTraceString(e);
                }
            } else {
                des = "schema parmas is empty";
            }
        } else {
            des = "schema is not start with epaysdk://?";
        }
        reportEvent("EPayUEPaySchemeException", des, 3);
        return false;
    }
}
