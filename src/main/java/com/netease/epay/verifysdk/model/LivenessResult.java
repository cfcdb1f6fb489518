/*
 * Parses a liveness response: BaseResult takes the shared fields, then livenessId and an optional
 * faceDetectResult object are read. optString yields empty strings for absent keys, and a
 * faceDetectResult that is present but not an object throws JSONException, which is printed and
 * leaves faceDetectResult null.
 */
package com.netease.epay.verifysdk.model;

import org.json.JSONException;
import org.json.JSONObject;

public class LivenessResult extends BaseResult {
    public String livenessId;
    public FaceDetectResult faceDetectResult;

    public LivenessResult(JSONObject jo) {
        super(jo);
        try {
            if (jo != null) {
                this.livenessId = jo.optString("livenessId");
                if (jo.has("faceDetectResult")) {
                    this.faceDetectResult = new FaceDetectResult(jo.getJSONObject("faceDetectResult"));
                }
            }
        } catch (JSONException je) {
            je.printStackTrace();
        }
    }

    public static class FaceDetectResult {
        private String rawJson = null;
        public String suggestedResult;
        public String livenessHackPassConfidence;
        public String livenessPassConfidence;

        /**
         * rawJson keeps the whole object as text, so fields not mapped here stay available through
         * getRawJson; with null input every field stays null.
         */
        public FaceDetectResult(JSONObject monitor) {
            if (monitor != null) {
                rawJson = monitor.toString();
                suggestedResult = monitor.optString("suggestedResult");
                livenessHackPassConfidence = monitor.optString("livenessHackPassConfidence");
                livenessPassConfidence = monitor.optString("livenessPassConfidence");
            }
        }

        public String getRawJson() {
            return this.rawJson;
        }
    }
}
