/*
 * Posts the face check's two WeBank requests through HttpClient: each takes the face flow's JSON,
 * adds bizType, its own fields and faceChannel "webank", and hands the typed answer to the
 * caller's callback.
 */
package com.netease.epay.sdk.face.net;

import androidx.fragment.app.FragmentActivity;

import com.netease.epay.sdk.NetCallback;
import com.netease.epay.sdk.base.network.HttpClient;
import com.netease.epay.sdk.base.util.LogicUtil;
import com.netease.epay.sdk.face.model.FetchFaceResultResp;
import com.netease.epay.sdk.face.model.UploadIndifityResp;

import org.json.JSONObject;

/**
 * The WeBank face check's two server calls: the identity upload that yields the SDK's login data,
 * and the result query after the SDK finishes. Both post the face flow's data
 * (FaceController.getJsonForFace) with their own fields.
 */
public final class WebankBiz {
    public static final String PATH_UPLOAD_IDENTITY = "webank_upload_identity.htm";
    public static final String PATH_FETCH_RESULT = "webank_fetch_face_result.htm";

    private WebankBiz() {
    }

    public static void uploadIdentity(FragmentActivity activity, JSONObject faceJson, String bizType,
                                      String secToken, NetCallback<UploadIndifityResp> callback) {
        // A non-null faceJson gets these fields put into the caller's own object; only null starts
        // an empty one.
        JSONObject params = faceJson == null ? new JSONObject() : faceJson;
        LogicUtil.jsonPut(params, "bizType", bizType);
        LogicUtil.jsonPut(params, "securityToken", secToken);
        LogicUtil.jsonPut(params, "faceChannel", "webank");
        // Both requests use the same HttpClient flag and activity; only the path, params and
        // callback type differ.
        HttpClient.startRequest(PATH_UPLOAD_IDENTITY, params, false, activity, callback);
    }

    public static void fetchFaceResult(FragmentActivity activity, JSONObject faceJson, String bizType,
                                       String uuid, String orderNo, NetCallback<FetchFaceResultResp> callback) {
        // If one faceJson serves both calls, the upload's securityToken is still in it and goes
        // with this query too.
        JSONObject params = faceJson == null ? new JSONObject() : faceJson;
        LogicUtil.jsonPut(params, "bizType", bizType);
        LogicUtil.jsonPut(params, "uuid", uuid);
        LogicUtil.jsonPut(params, "orderNo", orderNo);
        LogicUtil.jsonPut(params, "faceChannel", "webank");
        HttpClient.startRequest(PATH_FETCH_RESULT, params, false, activity, callback);
    }
}
