/*
 * Registers the device, then fetches the face and OCR licence files and caches them on disk,
 * ending with one result passed to onSuccess or onFailure. The constructor reads request fields
 * from a Bundle and from the appParam JSON, writing some of them into SessionData. registerDevice
 * posts those fields, stores the returned session and account ids, and then asks for licence info.
 * Each licence entry is either reused from disk or downloaded. Every outcome goes through
 * onResult, and the licence paths skip it once isResultReceived is set.
 */
package com.netease.epay.verifysdk.flow;

import android.os.Bundle;
import android.text.TextUtils;

import androidx.fragment.app.FragmentActivity;

import com.netease.epay.verifysdk.net.AbstractResponseCallback;
import com.netease.epay.verifysdk.net.FileDownloader;
import com.netease.epay.verifysdk.net.HttpApi;
import com.netease.epay.verifysdk.net.RequestParams;
import com.netease.epay.verifysdk.open.UserCredentials;
import com.netease.epay.verifysdk.response.BaseResponse;
import com.netease.epay.verifysdk.response.LicenceResponse;
import com.netease.epay.verifysdk.session.SessionData;
import com.netease.epay.verifysdk.util.DigestUtil2;
import com.netease.epay.verifysdk.util.LogUtil2;

import com.netease.epay.brick.stface.util.FaceSdkInitializer;
import com.netease.epay.brick.stface.util.SharedPreferenceUtil;

import java.io.File;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class LicenseTask {
    public String cmd;
    public String clientTimeStamp;
    public String platformSign;
    public String platformSignExpireTime;
    public String appParam;
    public UserCredentials credentials;
    public String outerAccountId;
    public String accountType;
    public FragmentActivity activity;

    /**
     * Set by onResult only when the incoming cmd matches this task's cmd, and cleared at the start
     * of registerDevice. Once a result has matched, the licence steps dispatch nothing further.
     */
    public boolean isResultReceived = false;

    public LicenseTask(FragmentActivity ac, Bundle bundle) {
        super();

        if (bundle != null) {
            this.cmd = bundle.getString("cmd");
            this.clientTimeStamp = bundle.getString("clientTimeStamp");
            this.platformSign = bundle.getString("platformSign");
            this.appParam = bundle.getString("appParam");
            this.platformSignExpireTime = bundle.getString("platformSignExpireTime");
            this.credentials = bundle.getParcelable("userCredentials");
        }

        // Taken from the bundle value before parseAppParam runs, so an appPlatformTime in appParam
        // changes the field but not SessionData.timeStamp.
        SessionData.timeStamp = clientTimeStamp;

        parseAppParam();

        activity = ac;

    }

    /**
     * optString yields an empty string for a missing key, so clientTimeStamp and
     * platformSignExpireTime become empty if appParam lacks appPlatformTime or
     * appPlatformSignExpireTime. A malformed string is only logged and leaves the bundle values in
     * place.
     */
    private void parseAppParam() {
        if (appParam != null) {
            try {
                JSONObject json = new JSONObject(appParam);

                SessionData.platformId = json.optString("platformId");

                SessionData.appPlatformId = json.optString("appPlatformId");

                this.clientTimeStamp = json.optString("appPlatformTime");

                this.platformSignExpireTime = json.optString("appPlatformSignExpireTime");

                String outerId = json.optString("outerAccountId");
                String type = json.optString("accountType");
                // The account type is kept only together with a non-empty outer account id;
                // otherwise both fields stay null.
                if (!TextUtils.isEmpty(outerId)) {
                    this.outerAccountId = outerId;
                    this.accountType = type;
                }


            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    public abstract void onSuccess();

    public abstract void onFailure(String operationResp, String detail);

    /**
     * Dispatches only when cmd equals this task's non-null cmd; any other value is ignored and
     * isResultReceived is left unset. 000000 means success, and every other code, including the
     * -101 and -103 used here, goes to onFailure with the detail message.
     */
    public void onResult(String cmd, String operationResp, String detailMsg) {
        if (this.cmd != null && this.cmd.equals(cmd)) {
            isResultReceived = true;
            if ("000000".equals(operationResp)) {
                onSuccess();
            } else {
                onFailure(operationResp, detailMsg);
            }
        }
    }

    /**
     * Sends the base params without sessionId and token, plus one credential set and the platform
     * signature fields. A successful registration does not call onSuccess itself; the result comes
     * from the licence steps.
     */
    public void registerDevice() {
        isResultReceived = false;
        JSONObject jsonObject = RequestParams.buildBaseParams();
        jsonObject.remove("sessionId");
        jsonObject.remove("token");
        try {
            // Credentials are tried in this order: login id with token, then cookie with its key
            // as cookieType, then the outer account id from appParam with its type as loginType,
            // and last the credentials' own outer account id. With null credentials none of them
            // is sent, not even the appParam account.
            if (credentials != null) {
                if (!TextUtils.isEmpty(credentials.getLoginId())) {
                    jsonObject.put("loginId", credentials.getLoginId());
                    jsonObject.put("loginToken", credentials.getLoginToken());
                } else if (!TextUtils.isEmpty(credentials.getCookie())) {
                    jsonObject.put("cookie", credentials.getCookie());
                    jsonObject.put("cookieType", credentials.getCookieKey());
                } else if (!TextUtils.isEmpty(outerAccountId)) {
                    jsonObject.put("outerAccountId", outerAccountId);
                    jsonObject.put("loginType", accountType);
                } else {
                    if (!TextUtils.isEmpty(credentials.getOuterAccountId())) {
                        jsonObject.put("outerAccountId", credentials.getOuterAccountId());
                    }
                }
            }
            jsonObject.put("sessionExpiredLevel", "middle");
            jsonObject.put("appPlatformTime", clientTimeStamp);
            jsonObject.put("appPlatformSign", platformSign);
            jsonObject.put("appPlatformSignExpireTime", platformSignExpireTime);
            jsonObject.put("deviceId", SessionData.deviceId);
            jsonObject.put("appParam", appParam);
        } catch (JSONException e) {
            // Only logged; the request is still posted with whatever entries were put before the
            // error.
            e.printStackTrace();
        }

        HttpApi.post("device_regist.htm", jsonObject, activity, new AbstractResponseCallback<SessionResult>() {
            @Override
            public void onSuccess(FragmentActivity ac, SessionResult sessionResult) {
                SessionData.sessionId = sessionResult.sessionId;
                SessionData.accountId = sessionResult.accountId;
                requestLicense(LicenseTask.this);
            }

            @Override
            public void onError(FragmentActivity ac, BaseResponse resp) {
                if (resp != null) {
                    onResult(cmd, resp.operationResp, resp.detailMsg);
                } else {
                    // A null response still ends the task, with the fixed code -101.
                    onResult(cmd, "-101", "SDK内部出现错误退出");
                }
            }
        }, false);
    }

    /**
     * A failed licence-info request is logged and, if no result has arrived yet, reported with the
     * success code. Missing licence info therefore never fails the task on its own. On success,
     * face is handled before OCR.
     */
    private void fetchSenseTimeLicense() {
        JSONObject jsonObject = RequestParams.buildBaseParams();
        HttpApi.post("get_sensetime_license.data", jsonObject, activity, new AbstractResponseCallback<LicenceResponse>() {
            @Override
            public void onSuccess(FragmentActivity ac, LicenceResponse licenceResponse) {
                downloadLicense(LicenseTask.this, "face", licenceResponse.faceLicenceTime, licenceResponse.faceLicenceUrl);
                downloadLicense(LicenseTask.this, "ocr", licenceResponse.ocrLicenceTime, licenceResponse.ocrLicenceUrl);
            }

            @Override
            public void onError(FragmentActivity ac, BaseResponse resp) {
                if (resp != null)
                    LogUtil2.error(resp.operationResp + ":" + resp.detailMsg);
                if (!isResultReceived) {
                    onResult(cmd, "000000", null);
                }
            }
        }, false);
    }

    /**
     * The preference under key stores md5Hex(updatedTime), and the file is named by that hash plus
     * the type's suffix. For example, if the new time hashes to H and preferences already hold H
     * with H#SenseTime_Face.lic present, the cache check runs. Otherwise the old file is removed
     * and the licence is downloaded to H#SenseTime_Face.lic.
     */
    private void downloadAndCacheLicense(final String type, String updatedTime, String url) {
        // A missing time or URL skips this licence and calls onResult with the type and the
        // success code.
        if (TextUtils.isEmpty(updatedTime) || TextUtils.isEmpty(url)) {
            if (!isResultReceived) {
                onResult(type, "000000", null);
            }
            return;
        }

        final String licTail = "face".equals(type) ? "#SenseTime_Face.lic" : "#SenseTime_Ocr.lic";
        final String key = "face".equals(type) ? "shared_st_face_lic_file_updatetime" : "shared_st_ocr_lic_file_updatetime";
        // An empty stored value gives a path that is just the suffix, and the cache branch is then
        // not taken.
        String d = SharedPreferenceUtil.getString(activity, key, "");
        final File licence = new File(FaceSdkInitializer.getLicensePath(activity, d + licTail));
        final String newFaceTime = DigestUtil2.md5Hex(updatedTime);
        if (!TextUtils.isEmpty(d) && licence != null && licence.exists() && newFaceTime.equals(d)) {
            verifyCachedLicense(type);
        } else {
            if (licence != null && licence.exists()) {
                licence.delete();
            }
            File license = new File(FaceSdkInitializer.getLicensePath(activity, newFaceTime + licTail));
            new FileDownloader(20480).download(url, license, new FileDownloader.DownloadListener() {
                @Override
                public void onSuccess(File file) {
                    // The hash is saved only after a successful download. After a failed one the
                    // old hash stays while its file is already gone, so the next run downloads
                    // again.
                    SharedPreferenceUtil.putString(activity, key, newFaceTime);
                    if (!isResultReceived) {
                        onResult(type, "000000", null);
                    }
                }

                @Override
                public void onFailure(String errMsg) {
                    // A download failure is logged but still passed on with the success code.
                    LogUtil2.error(errMsg);
                    if (!isResultReceived) {
                        onResult(type, "000000", null);
                    }
                }
            });
        }
    }


    /**
     * Re-reads the stored hash and checks that its file exists. It reports the success code if the
     * file exists and -103 otherwise, and skips both once a result has been received.
     */
    private void verifyCachedLicense(String type) {
        final String key = "face".equals(type) ? "shared_st_face_lic_file_updatetime" : "shared_st_ocr_lic_file_updatetime";
        String updateTime = SharedPreferenceUtil.getString(activity, key, "");
        if (!TextUtils.isEmpty(updateTime)) {
            final String licTail = "face".equals(type) ? "#SenseTime_Face.lic" : "#SenseTime_Ocr.lic";
            File licence = new File(FaceSdkInitializer.getLicensePath(activity, updateTime + licTail));
            if (licence != null && licence.exists()) {
                if (!isResultReceived) {
                    onResult(type, "000000", null);
                }
                return;
            }
        }
        if (!isResultReceived) {
            onResult(type, "-103", "无法获取 lic 信息");
        }
    }

    /**
     * Static forwarders to the instance: the registration callback calls requestLicense, and the
     * licence-info callback calls downloadLicense.
     */
    public static void requestLicense(LicenseTask task) {
        task.fetchSenseTimeLicense();
    }

    public static void downloadLicense(LicenseTask task, String type, String updateTime, String url) {
        task.downloadAndCacheLicense(type, updateTime, url);
    }

    public static String getCmd(LicenseTask task) {
        return task.cmd;
    }

    public static boolean isResultReceived(LicenseTask task) {
        return task.isResultReceived;
    }

    public static FragmentActivity getActivity(LicenseTask task) {
        return task.activity;
    }
}
