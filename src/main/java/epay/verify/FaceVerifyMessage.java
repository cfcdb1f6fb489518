/*
 * Parses a face verification message from JSON on top of BaseMsg by copying five string fields.
 * optString turns a missing key into an empty string, while a null JSON leaves all five fields
 * null.
 */
package epay.verify;

import android.text.TextUtils;

import com.netease.epay.sdk.base.hybrid.common.BaseMsg;

import org.json.JSONObject;

public class FaceVerifyMessage extends BaseMsg {

    public String verifyMode;
    public String uuid;
    public String faceVerifyType;
    public String targetQuickPayId;
    public String targetMaskMobile;

    public FaceVerifyMessage(JSONObject json) {
        super(json);
        if (json != null) {
            verifyMode = json.optString("verifyMode");
            uuid = json.optString("uuid");
            faceVerifyType = json.optString("faceVerifyType");
            targetQuickPayId = json.optString("targetQuickPayId");
            targetMaskMobile = json.optString("targetMaskMobile");
        }
    }

    /**
     * True only when both verifyMode and uuid are non-empty. TextUtils.isEmpty treats null and
     * empty alike, and the other three fields are not checked.
     */
    public boolean hasVerifyInfo() {
        return !TextUtils.isEmpty(verifyMode) && !TextUtils.isEmpty(uuid);
    }
}
