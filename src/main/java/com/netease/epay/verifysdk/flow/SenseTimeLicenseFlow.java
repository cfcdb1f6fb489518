/*
 * Registers the device, then prepares the SenseTime face and ocr license files, reporting one
 * outcome through the subclass's onSuccess or onError. registerDevice sends credentials and
 * signing values, stores the returned session and account ids in SessionData and requests license
 * info; each license type is then skipped, downloaded or reused from storage. handleResult acts
 * only when its command argument equals the cmd read from the Bundle, and it sets finished, which
 * the asynchronous callbacks check to drop later results. License request and download failures
 * are still reported as 000000.
 */
package com.netease.epay.verifysdk.flow;

import android.os.Bundle;
import android.text.TextUtils;

import androidx.fragment.app.FragmentActivity;

import com.netease.epay.brick.stface.util.FaceLicenseUtil;
import com.netease.epay.brick.stface.util.SharedPreferenceUtil;
import com.netease.epay.verifysdk.model.BaseResult;
import com.netease.epay.verifysdk.model.LicenseResult;
import com.netease.epay.verifysdk.net.ApiClient;
import com.netease.epay.verifysdk.net.RequestParams;
import com.netease.epay.verifysdk.net.FileDownloader;
import com.netease.epay.verifysdk.net.ResultCallback;
import com.netease.epay.verifysdk.open.UserCredentials;
import com.netease.epay.verifysdk.session.SessionData;
import com.netease.epay.verifysdk.util.HashUtil;
import com.netease.epay.verifysdk.util.LogUtil2;

import java.io.File;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 设备注册，并准备 face / ocr 所需的 SenseTime lic 文件。
 */
public abstract class SenseTimeLicenseFlow {
    private String command;
    private String appParam;
    private FragmentActivity activity;
    private String clientTimeStamp;
    private String platformSign;
    private String platformSignExpireTime;
    private UserCredentials credentials;
    private String outerAccountId;
    private String accountType;
    /**
     * Cleared by registerDevice and set by handleResult; the async callbacks read it so that only
     * the first accepted result is reported.
     */
    private boolean finished = false;

    /**
     * A null bundle leaves cmd, the signing values, appParam and credentials null, so handleResult
     * then ignores every result.
     */
    public SenseTimeLicenseFlow(FragmentActivity activity, Bundle bundle) {
        if (bundle != null) {
            command = bundle.getString("cmd");
            clientTimeStamp = bundle.getString("clientTimeStamp");
            platformSign = bundle.getString("platformSign");
            platformSignExpireTime = bundle.getString("platformSignExpireTime");
            appParam = bundle.getString("appParam");
            credentials = bundle.getParcelable("userCredentials");
        }
        // SessionData takes the bundle's timestamp before parseAppParam can replace
        // clientTimeStamp, so with a parsed appParam the registration sends appPlatformTime (empty
        // if absent) while SessionData keeps the bundle value.
        SessionData.timeStamp = clientTimeStamp;
        parseAppParam();
        this.activity = activity;
    }

    /**
     * The anonymous callbacks below reach this flow's private members through these static
     * helpers.
     */
    public static void requestLicense(SenseTimeLicenseFlow flow) {
        flow.sendLicenseRequest();
    }

    public static void downloadLicenseFor(SenseTimeLicenseFlow flow, String type, String hashSource, String remoteUrl) {
        flow.downloadLicenseFile(type, hashSource, remoteUrl);
    }

    public static String getCommand(SenseTimeLicenseFlow flow) {
        return flow.command;
    }

    public static boolean isFinished(SenseTimeLicenseFlow flow) {
        return flow.finished;
    }

    public static FragmentActivity getActivity(SenseTimeLicenseFlow flow) {
        return flow.activity;
    }

    /**
     * 请求License
     */
    private void sendLicenseRequest() {
        // On success both types are handled in turn, with the server's license id as hash source;
        // because handleResult compares its first argument with cmd, only the type equal to cmd
        // can finish the flow.
        ApiClient.request("get_sensetime_license.data", RequestParams.buildBaseParams(), activity, new ResultCallback<LicenseResult>() {
            @Override
            public void onSuccess(FragmentActivity activity, LicenseResult result) {
                downloadLicenseFor(SenseTimeLicenseFlow.this, "face", result.faceLicenseId, result.faceLicenseUrl);
                downloadLicenseFor(SenseTimeLicenseFlow.this, "ocr", result.ocrLicenseId, result.ocrLicenseUrl);
            }

            @Override
            public void onFailure(FragmentActivity activity, BaseResult result) {
                if (result != null) {
                    LogUtil2.error(result.code + ":" + result.message);
                }
                // A failed license request is reported under cmd as 000000, so the flow goes on
                // without fresh license files.
                if (!isFinished(SenseTimeLicenseFlow.this)) {
                    handleResult(SenseTimeLicenseFlow.getCommand(SenseTimeLicenseFlow.this), "000000", null);
                }
            }

        }, false);
    }

    /**
     * 下载特定文件
     *
     * @param hash
     * @param remoteUrl
     */
    private void downloadLicenseFile(final String type, String hash, final String remoteUrl) {

        // A missing id or url skips this type and reports 000000 under the type name.
        if (TextUtils.isEmpty(hash) || TextUtils.isEmpty(remoteUrl)) {
            if (!finished) {
                handleResult(type, "000000", null);
            }
            return;
        }
        final String suffix;
        String updatetime;
        String shardName;
        // Every type other than face is handled as ocr.
        if ("face".equals(type)) {
            suffix = "#SenseTime_Face.lic";
            shardName = "shared_st_face_lic_file_updatetime";
        } else {
            suffix = "#SenseTime_Ocr.lic";
            shardName = "shared_st_ocr_lic_file_updatetime";
        }
        // The preference stores the MD5 hex of the last downloaded license id, and the file is
        // named by that value plus the suffix; a matching value and an existing file mean the
        // current license is already on disk.
        updatetime = SharedPreferenceUtil.getString(activity, shardName, "");
        File currentFile = new File(FaceLicenseUtil.getExternalFilePath(activity, updatetime + suffix));
        final String imd5 = HashUtil.md5Hex(hash);
        // 本地文件缺失或与服务端版本不一致时重新下载
        if (TextUtils.isEmpty(updatetime) || !currentFile.exists() || !imd5.equals(updatetime)) {
            // The old file is deleted before downloading, so a failed download leaves this type
            // with no file, and the unchanged preference makes the next run download again.
            if (currentFile.exists()) {
                currentFile.delete();
            }
            File targetFile = new File(FaceLicenseUtil.getExternalFilePath(activity, imd5 + suffix));
            FileDownloader downloader = new FileDownloader(1024 * 20);
            final String finalShardName = shardName;
            downloader.download(remoteUrl, targetFile, new FileDownloader.DownloadListener() {
                @Override
                public void onSuccess(File file) {
                    // The preference changes only when the downloader reports success.
                    SharedPreferenceUtil.putString(activity, finalShardName, imd5);
                    if (!isFinished(SenseTimeLicenseFlow.this)) {
                        handleResult(type, "000000", null);
                    }
                }

                @Override
                public void onFailure(String failureReason) {
                    // Download failures are only logged and are still reported as 000000.
                    LogUtil2.error(failureReason);
                    if (!isFinished(SenseTimeLicenseFlow.this)) {
                        handleResult(type, "000000", null);
                    }
                }
            });
        } else {
            // At this point the stored hash equals imd5 and the file exists.
            checkLicenseFile(type);
        }
    }

    /**
     * 检查本地的 lic 文件是否存在
     */
    private void checkLicenseFile(String type) {
        // Rebuilds the file name from the stored hash and suffix the same way downloadLicenseFile
        // does; an empty preference or a missing file reports -103, otherwise 000000, in both
        // cases only while the flow is not finished.
        boolean exists = true;
        String updatetime;
        String suffix;
        if ("face".equals(type)) {
            updatetime = SharedPreferenceUtil.getString(activity, "shared_st_face_lic_file_updatetime", "");
            suffix = "#SenseTime_Face.lic";
        } else {
            updatetime = SharedPreferenceUtil.getString(activity, "shared_st_ocr_lic_file_updatetime", "");
            suffix = "#SenseTime_Ocr.lic";
        }

        if (TextUtils.isEmpty(updatetime) || !new File(FaceLicenseUtil.getExternalFilePath(activity, updatetime + suffix)).exists()) {
            exists = false;
        }

        if (exists) {
            if (!finished) {
                handleResult(type, "000000", null);
            }
        } else {
            if (!finished) {
                handleResult(type, "-103", "无法获取 lic 信息");
            }
        }
    }

    /**
     * 解析 appParam 中的平台信息与外部账户信息
     */
    private void parseAppParam() {
        // Without appParam the bundle values stay. Invalid JSON is printed and changes nothing,
        // since only the constructor call can throw; valid JSON overwrites the SessionData
        // platform ids, clientTimeStamp and platformSignExpireTime, with empty strings for absent
        // keys.
        if (appParam != null) {
            try {
                JSONObject jo = new JSONObject(appParam);
                SessionData.platformId = jo.optString("platformId");
                SessionData.appPlatformId = jo.optString("appPlatformId");
                // 设备注册时使用
                clientTimeStamp = jo.optString("appPlatformTime");
                platformSignExpireTime = jo.optString("appPlatformSignExpireTime");
                String outerAccountId = jo.optString("outerAccountId");
                String accountType = jo.optString("accountType");
                // accountType is kept only together with a non-empty outerAccountId.
                if (!TextUtils.isEmpty(outerAccountId)) {
                    this.accountType = accountType;
                    this.outerAccountId = outerAccountId;
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    public void registerDevice() {
        // Reset so that a repeated registration can report a result again.
        finished = false;
        JSONObject params = RequestParams.buildBaseParams();
        params.remove("sessionId");
        params.remove("token");
        try {
            // Credentials are used in priority order: loginId with loginToken, else the cookie
            // with its key as cookieType, else an outer account id; with null credentials no
            // account fields are sent, even if appParam has one.
            if (credentials != null) {
                if (!TextUtils.isEmpty(credentials.getLoginId())) {
                    params.put("loginId", credentials.getLoginId());
                    params.put("loginToken", credentials.getLoginToken());
                } else if (!TextUtils.isEmpty(credentials.getCookie())) {
                    params.put("cookie", credentials.getCookie());
                    params.put("cookieType", credentials.getCookieKey());
                } else {
                    // appParam 中的外部账户优先于 credentials 中的
                    if (!TextUtils.isEmpty(outerAccountId)) {
                        params.put("outerAccountId", outerAccountId);
                        params.put("loginType", accountType);
                    } else if (!TextUtils.isEmpty(credentials.getOuterAccountId())) {
                        params.put("outerAccountId", credentials.getOuterAccountId());
                    }
                }
            }
            params.put("sessionExpiredLevel", "middle");

            // 客户端时间戳
            params.put("appPlatformTime", clientTimeStamp);
            // 客户端签名
            params.put("appPlatformSign", platformSign);
            // 签名过期时间
            params.put("appPlatformSignExpireTime", platformSignExpireTime);
            // 设备id
            params.put("deviceId", SessionData.deviceId);
            params.put("appParam", appParam);

        } catch (JSONException je) {
            je.printStackTrace();
        }
        ApiClient.request("device_regist.htm", params, activity, new ResultCallback<DeviceRegistResult>() {
            @Override
            public void onSuccess(FragmentActivity activity, DeviceRegistResult result) {
                // SessionData now holds the new ids, which SdkDataPoint hashes into later data
                // points.
                SessionData.sessionId = result.sessionId;
                SessionData.accountId = result.accountId;
                requestLicense(SenseTimeLicenseFlow.this);
            }

            @Override
            public void onFailure(FragmentActivity context, BaseResult result) {
                // Failures go out under cmd itself, so they pass the command check whenever cmd is
                // set; a null result becomes -101.
                if (result != null) {
                    handleResult(getCommand(SenseTimeLicenseFlow.this), result.code, result.message);
                } else {
                    handleResult(getCommand(SenseTimeLicenseFlow.this), "-101", "SDK内部出现错误退出");
                }
            }
        }, false);
    }

    public abstract void onSuccess();

    public abstract void onError(String errorCode, String errorMsg);

    /**
     * Drops any result when cmd is null or differs from sdkCommand, without touching finished.
     * Example: with cmd face, handleResult(ocr, 000000, null) returns at once, while
     * handleResult(face, -103, msg) sets finished and calls onError(-103, msg). It does not check
     * finished itself; the callers above do.
     */
    public void handleResult(String sdkCommand, String retCode, String errorMsg) {
        if (this.command == null || !this.command.equals(sdkCommand)) {
            return;
        }
        finished = true;
        if ("000000".equals(retCode)) {
            onSuccess();
        } else {
            onError(retCode, errorMsg);
        }
    }
}
