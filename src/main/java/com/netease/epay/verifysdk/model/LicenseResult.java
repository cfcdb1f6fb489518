package com.netease.epay.verifysdk.model;

import org.json.JSONObject;

/**
 * Where the face and OCR licence files are, and their ids (their times): a licence whose id is
 * already on the device is not fetched again.
 */
public class LicenseResult extends BaseResult {
    public String faceLicenseId;
    public String faceLicenseUrl;
    public String ocrLicenseId;
    public String ocrLicenseUrl;

    public LicenseResult(JSONObject json) {
        super(json);
        if (json != null) {
            JSONObject face = json.optJSONObject("faceDetectLicenceInfo");
            if (face != null) {
                faceLicenseId = face.optString("licenceTime");
                faceLicenseUrl = face.optString("licenceDownloadUrl");
            }
            JSONObject ocr = json.optJSONObject("ocrScanLicenceInfo");
            if (ocr != null) {
                ocrLicenseId = ocr.optString("licenceTime");
                ocrLicenseUrl = ocr.optString("licenceDownloadUrl");
            }
        }
    }
}
