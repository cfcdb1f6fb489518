/*
 * Parses a face detection reply: the base fields, a liveness id and an optional nested
 * faceDetectResult object. The nested result keeps its raw JSON text, plus the suggested result
 * and two confidence values, all as strings.
 */
package com.netease.epay.verifysdk.response;

import org.json.JSONException;
import org.json.JSONObject;

public class FaceDetectResponse extends BaseResponse{

    public String livenessId;
    public FaceDetectResult faceDetectResult;

    public FaceDetectResponse(JSONObject json) {
        super(json);
        if (json != null) {
            try {
                livenessId = json.optString("livenessId");
                // If the key holds something other than an object, getJSONObject throws. The
                // exception is caught, so faceDetectResult stays null while livenessId has already
                // been set.
                if (json.has("faceDetectResult")) {
                    faceDetectResult = new FaceDetectResult(json.getJSONObject("faceDetectResult"));
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    public static class FaceDetectResult {
        public String suggestedResult;
        public String hackPassConfidence;
        public String passConfidence;
        /**
         * Stays null only when the constructor receives null JSON.
         */
        public String rawJson = null;
        public FaceDetectResult(JSONObject json) {
            if (json != null) {
                rawJson = json.toString();
                suggestedResult = json.optString("suggestedResult");
                // The JSON keys differ from the field names. livenessHackPassConfidence goes to
                // hackPassConfidence, and livenessPassConfidence to passConfidence.
                hackPassConfidence = json.optString("livenessHackPassConfidence");
                passConfidence = json.optString("livenessPassConfidence");
            }
        }

        public String getRawJson() {
            return rawJson;
        }
    }
}
