/*
 * Uploads one local file to an object-storage bucket and signals a CountDownLatch when the upload
 * ends. upload() names the object as the MD5 of the file name plus the path's extension. It builds
 * an upload token on the device from two decrypted credentials, records the target URL, then
 * passes a GetNosTokenModel to startUpload(). startUpload() resumes from an upload context saved
 * under the file's absolute path. Its callbacks keep that saved context current, clear uploadTask
 * and count the latch down when the upload fails, is canceled or succeeds.
 */
package app.init;

import android.app.Application;
import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.NonNull;

import app.file.FileUtils;
import app.util.CryptoUtil;

import com.netease.caesarapm.android.apm.metrics.Field;
import com.netease.caesarapm.android.apm.metrics.MetricRecorder;
import com.netease.urs.sm.common.Md5Util;
import com.netease.talnolor.httptask.media.GetNosTokenModel;

import nosclient.NosUploadCallback;
import nosclient.NosUploadManager;
import nosclient.NosUploadParams;
import nosclient.NosUploadResult;
import nosclient.NosUploadTask;

import java.io.File;
import java.security.GeneralSecurityException;
import java.util.concurrent.CountDownLatch;

import network.NetworkUtil2;

public class NosUploader {
    /**
     * Counted down in each of onFailure, onCanceled and onSuccess, so a caller awaiting it resumes
     * once the upload reaches an end state.
     */
    public final CountDownLatch latch;
    public final Context context;
    public final String filePath;
    /**
     * Set by upload() and read by startUpload() and its callbacks, so upload() has to run before
     * startUpload().
     */
    public File file;
    /**
     * Holds the running task; each terminal callback sets it back to null.
     */
    public NosUploadTask uploadTask;
    /**
     * Set before the upload starts, so a non-null value does not by itself mean the upload
     * succeeded.
     */
    public String resultUrl = null;

    public NosUploader(@NonNull Context app, String filePath, CountDownLatch latch) {
        // A non-Application context is replaced by its application context, so the uploader does
        // not hold on to a shorter-lived context such as an Activity.
        this.context = !(app instanceof Application) ? app.getApplicationContext() : app;
        this.filePath = filePath;
        this.latch = latch;
    }

    // 用解密后的密钥在本地生成上传token
    public String requestUploadToken(String fileName) {
        String accessKey = decrypt("T9uAtO2fMiMV6lQ4qa0NgA6vA2nTtpU3nr2M0FKc00HTxEOWhpSGzn6nPaS6Syh9");
        String accessSecret = decrypt("bS1dufum7gJJ26NInRRhhAnfax7isPXzIARjD4gZregr86rkZJpsj20Z0Dc7f6rv");
        // A failed key decryption is recorded as metric type 1 and a failed secret as type 2;
        // either one returns null before any token is built.
        if (TextUtils.isEmpty(accessKey)) {
            Field field = Field.createSized(1);
            field.addInt("type", 1);
            MetricRecorder.recordAsync("AESDecryptError", null, field);
            return null;
        }
        if (TextUtils.isEmpty(accessSecret)) {
            Field field = Field.createSized(1);
            field.addInt("type", 2);
            MetricRecorder.recordAsync("AESDecryptError", null, field);
            return null;
        }
        // Expiry in Unix seconds, 30 days ahead: 30 * 24 * 60 * 60 = 2,592,000 seconds added to
        // the current time.
        long expiration = System.currentTimeMillis() / 1000 + 30 * 24 * 60 * 60;
        try {
            // Bucket and object name here must match what upload() puts into the upload params.
            // For example, "/logs/a.txt" gives md5("a.txt") + ".txt". Any exception, including
            // from a path with no dot, ends in null.
            return NetworkUtil2.createUploadToken("talnolor-appcrash", Md5Util.md5(fileName) + filePath.substring(filePath.lastIndexOf(".")), expiration, accessKey, accessSecret, null, null, "JD");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Returns null for empty input or when decryption throws GeneralSecurityException; other
     * exceptions reach the caller.
     */
    public final String decrypt(String cipherText) {
        if (TextUtils.isEmpty(cipherText)) {
            return null;
        }
        try {
            return CryptoUtil.decrypt("AES_KEY_PLACEHOLDER", cipherText);
        } catch (GeneralSecurityException e) {
            e.printStackTrace();
        }
        return null;
    }

    public String getResultUrl() {
        Log.i("CoronaUpload", "getResultUrl: " + resultUrl);
        return resultUrl;
    }

    public void upload() {
        // An empty path ends the call without starting an upload or changing resultUrl.
        if (TextUtils.isEmpty(filePath)) {
            return;
        }
        file = new File(filePath);
        String fileName = file.getName();
        String suffix = null;
        try {
            // "/logs/a.txt" gives ".txt". With no dot, lastIndexOf returns -1 and substring
            // throws; that is caught, suffix stays null and the check below returns.
            suffix = filePath.substring(filePath.lastIndexOf("."));
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (TextUtils.isEmpty(fileName) || TextUtils.isEmpty(suffix)) {
            return;
        }
        String objectName = Md5Util.md5(fileName) + suffix;
        String token = requestUploadToken(fileName);
        // When no token could be built nothing is uploaded and resultUrl keeps its previous value.
        if (!TextUtils.isEmpty(token)) {
            // The URL ends with the same object name the token was created for.
            String url = "https://crash-upload.example/" + objectName;
            setResultUrl(url);
            GetNosTokenModel tokenModel = new GetNosTokenModel();
            tokenModel.token = token;
            tokenModel.url = url;
            tokenModel.object = objectName;
            tokenModel.bucket = "talnolor-appcrash";
            startUpload(tokenModel);
        }
    }

    /**
     * 开始上传
     */
    public final void startUpload(GetNosTokenModel result) {
        String uploadContext = null;
        // A stored value that is null or empty means there is nothing to resume, so both cases
        // start with a null context.
        if (netutil.NetworkUtil2.getString(context, file.getAbsolutePath()) != null) {
            if (!netutil.NetworkUtil2.getString(context, file.getAbsolutePath()).equals("")) {
                //断点续传(// 如要不使用断点续传上下文，传null即可。)
                uploadContext = netutil.NetworkUtil2.getString(context, file.getAbsolutePath());
            } else {
                uploadContext = null;
            }
        } else {
            uploadContext = null;
        }
        NosUploadParams uploadParams = new NosUploadParams();
        uploadParams.setBucket(result.bucket);   //bucket
        uploadParams.setToken(result.token);   // 上传 token。
        uploadParams.setObject(result.object);  //Nos object
        //设置文件类型
        uploadParams.setMimeType(FileUtils.getMimeType(file));
        //context 从上一次上传中获取。如果没有，请设置为 null。
        //uploadParams context 需要传文件路径，便于判断要使用哪个context。
        try {
            // Exceptions thrown while starting the upload are printed and swallowed here, leaving
            // uploadTask at its previous value.
            uploadTask = NosUploadManager.upload(context, file, file.getAbsolutePath(), uploadContext,
                    uploadParams, new NosUploadCallback() {

                        @Override
                        public void onFailure(NosUploadResult uploadResult) {
                            Log.i("CoronaUpload", "on failure code: " + uploadResult.getCode() + ", msg:" + uploadResult.getMessage() + ", context:" + uploadResult.getUploadContext() + ", param:" + uploadResult.getParam());
                            uploadTask = null;
                            // Failure leaves the stored upload context in place, so a later upload
                            // of the same path resumes from it.
                            latch.countDown();
                        }

                        @Override
                        public void onCanceled(NosUploadResult uploadResult) {
                            Log.i("CoronaUpload", "on calceled code: " + uploadResult.getCode() + ", msg:" + uploadResult.getMessage() + ", context:" + uploadResult.getUploadContext() + ", param:" + uploadResult.getParam() + ", mExecutor.isUpCancelled():" + uploadTask.isCanceled());
                            uploadTask = null;
                            latch.countDown();
                        }

                        @Override
                        public void onSuccess(NosUploadResult uploadResult) {
                            Log.i("CoronaUpload", "on success: " + uploadResult.getCode() + ", msg:" + uploadResult.getMessage() + ", context:" + uploadResult.getUploadContext() + ", param:" + uploadResult.getParam());
                            // Writing an empty string clears the saved context for this path, and
                            // startUpload() treats empty like absent, so the next upload of this
                            // file starts fresh.
                            netutil.NetworkUtil2.putString(context, file.getAbsolutePath(), "");
                            uploadTask = null;
                            latch.countDown();
                        }

                        @Override
                        public void onUploadContextCreate(Object fileParam, String oldUploadContext, String newUploadContext) {
                            Log.i("CoronaUpload", "context create: " + fileParam + ", newUploadContext: " + newUploadContext);
                            // Stored under fileParam.toString(), which must equal the absolute path
                            // passed to upload for the resume lookup to find it.
                            netutil.NetworkUtil2.putString(context, fileParam.toString(), newUploadContext);
                        }

                        @Override
                        public void onProcess(Object fileParam, long current, long total) {
                            Log.i("CoronaUpload", "on process: " + current + ", total: " + total);
                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void setResultUrl(String resultUrl) {
        this.resultUrl = resultUrl;
    }
}
