/*
 * Builds an updated APK from an incremental patch off the main thread and reports the outcome.
 * onPreExecute tells the listener that patching has begun. doInBackground finds this app's
 * installed APK, applies the stored patch to write the new APK, compares the new file's signature
 * with the installed one, and returns a status code. onPostExecute turns that code into listener
 * callbacks and, on success, starts full-APK installation. The codes are 202 for success, 603 for
 * a signature mismatch, 604 for a patch failure and 605 for a missing input.
 */
package apkupdate;

import android.content.Context;
import android.os.AsyncTask;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.netease.yanxuan.R;
import com.netease.yanxuan.common.util.install.ApkPatchUtil;
import com.netease.yanxuan.common.util.install.InstallUtil;

import app.util3.LogUtils2;
import app.util3.ResourceUtil;
import app.feedback.log.FeedbackUtil;

/**
 * @description 用于差分包合成的异步任务
 */
public class ApkPatchTask extends AsyncTask<String, Void, Integer> {


    public Context context = null;
    /**
     * Optional; every callback is behind a null check, so a null listener only loses
     * notifications.
     */
    public InstallCallback listener;


    public ApkPatchTask(@NonNull Context context, @Nullable InstallCallback listener) {
        this.context = context;
        this.listener = listener;
    }


    @Override
    public Integer doInBackground(String... params) {

        StringBuilder text = new StringBuilder();

        // oldApkPath holds this app's package name, so this resolves the running app's own
        // installed APK; it is null when the lookup fails.
        String oldApkSource = ApkUtil.getSourceDirByPackage(context, StoragePaths.oldApkPath);
        String patchPath = StoragePaths.getPatchPath();
        String newApkPath = StoragePaths.getNewApkPath();

        // The installed path is checked with isEmpty, so an empty string also fails, while the two
        // storage paths are only null-checked.
        if (TextUtils.isEmpty(oldApkSource) || patchPath == null || newApkPath == null) {
            text.append("PATCH_APK_WHAT_FAIL_GET_SOURCE:\n");
            text.append("PATCH_APK_WHAT_FAIL_GET_SOURCE:\noldApkSource is ").append(oldApkSource == null ? "null" : oldApkSource);
            text.append("\npatchPath is ").append(patchPath == null ? "null" : patchPath);
            text.append("\nnewApkPath is ").append(newApkPath == null ? "null" : newApkPath);
            LogUtils2.logWithCaller(text.toString());

            // 此处记录异常信息，反馈到日志中心
            FeedbackUtil.logAndSave("Apk incremental patch failed: " + text.toString());
            return 605;
        }
        // Arguments go old, new, patch; only a zero result is treated as a written new APK.
        int errCode = ApkPatchUtil.patch(oldApkSource, newApkPath, patchPath);
        // 前面是补丁合成的处理，后面是对合成包数字签名的校验。
        if (errCode == 0) {
            String signatureNew = SignatureUtil.getApkSignature(StoragePaths.getNewApkPath());
            String signatureSource = SignatureUtil.getInstalledSignature(context, StoragePaths.oldApkPath);
            // A null or empty signature on either side counts as a mismatch, so a new APK that
            // cannot be parsed ends as 603.
            if (!TextUtils.isEmpty(signatureNew) && !TextUtils.isEmpty(signatureSource) && signatureNew.equals(signatureSource)) {
                FeedbackUtil.logAndSave("Apk incremental patch: 补丁合成成功!");
                return 202;
            } else {
                text.append("数字签名验证失败");
                text.append("\nsignatureNew is ").append(signatureNew == null ? "null" : signatureNew);
                text.append("\nsignatureSource is ").append(signatureSource == null ? "null" : signatureSource);
                LogUtils2.logWithCaller(text.toString());
                FeedbackUtil.logAndSave("Apk incremental patch failed: " + text.toString());
                return 603;
            }
        } else {
            // 生成新的apk失败，记录异常信息
            text.append("差分包合成失败");
            LogUtils2.logWithCaller(text.toString());
            FeedbackUtil.logAndSave("Apk incremental patch failed: " + text.toString());
            return 604;
        }

    }

    @Override
    public void onPostExecute(Integer integer) {
        super.onPostExecute(integer);
        // Unknown codes are reported as 604 with the generic message; 605 carries no text.
        switch (integer) {
            case 603:
                if (listener != null) {
                    listener.onInstallFailed(603,
                            ResourceUtil.getString(R.string.new_apk_patch_failed_as_different_asigning));
                }
                break;
            case 604:
                if (listener != null) {
                    listener.onInstallFailed(604,
                            ResourceUtil.getString(R.string.new_apk_patch_failed_as_default_error));
                }
                break;
            case 605:
                if (listener != null) {
                    listener.onInstallFailed(605, null);
                }
                break;
            case 202:
                if (listener != null) {
                    listener.onInstallSuccess(202, null);
                }
                // Installation starts even with a null listener, and only after onInstallSuccess
                // has returned.
                InstallUtil.INSTANCE.installFullApk(context, null);
                break;
            default:
                if (listener != null) {
                    listener.onInstallFailed(604,
                            ResourceUtil.getString(R.string.new_apk_patch_failed_as_default_error));
                }
                break;
        }
    }

    @Override
    public void onPreExecute() {
        super.onPreExecute();
        if (listener != null) {
            listener.onPatchBegin();
        }
    }
}
