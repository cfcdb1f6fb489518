/*
 * Parses licence info: a download URL and a licence time for face detection and for OCR, each from
 * its own nested object. A missing nested object leaves that pair null. A missing key inside one
 * reads as "".
 */
package com.netease.epay.verifysdk.response;

import org.json.JSONObject;

public class LicenceResponse extends BaseResponse {

    public String faceLicenceUrl;

    public String faceLicenceTime;

    public String ocrLicenceUrl;

    public String ocrLicenceTime;

    public LicenceResponse(JSONObject json) {
        super(json);
        if (json != null) {
            JSONObject jo = json.optJSONObject("faceDetectLicenceInfo");
            if (jo != null) {
                faceLicenceUrl = jo.optString("licenceDownloadUrl");
                faceLicenceTime = jo.optString("licenceTime");
            }
            jo = json.optJSONObject("ocrScanLicenceInfo");
            if (jo != null) {
                ocrLicenceUrl = jo.optString("licenceDownloadUrl");
                ocrLicenceTime = jo.optString("licenceTime");
            }
        }
    }
}
