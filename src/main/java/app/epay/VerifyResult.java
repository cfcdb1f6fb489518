/*
 * Holds one verification outcome and turns it into the JSON sent back to the web page: code, msg,
 * a boolean status, and verifyId only when it is non-empty.
 */
package app.epay;

import android.text.TextUtils;

import com.netease.epay.sdk.base.util.ExceptionUtil;

import org.json.JSONException;
import org.json.JSONObject;

public class VerifyResult {

    public String code;
    public String msg;
    public boolean success;
    public String verifyId;

    public VerifyResult(String code, String msg, boolean success) {
        this.code = code;
        this.msg = msg;
        this.success = success;
    }

    public JSONObject toJson() {
        JSONObject json = new JSONObject();
        try {
            json.put("code", code);
            json.put("msg", msg);
            json.put("status", success);
            if (!TextUtils.isEmpty(verifyId)) {
                json.put("verifyId", verifyId);
            }
        } catch (JSONException e) {
            // A failed put is only logged, and the partly filled object is still returned.
            ExceptionUtil.printException(e, null);
        }
        return json;
    }
}
