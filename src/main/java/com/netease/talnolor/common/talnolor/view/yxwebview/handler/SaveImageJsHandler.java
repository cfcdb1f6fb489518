/*
 * Saves an image from a web page to the device gallery and replies with a numeric code. The image
 * comes either from base64 text or from a URL downloaded through Fresco. handle parses the
 * request, makes sure storage permission is in place, and prefers the base64 path when both fields
 * are set. saveBitmap writes the file and inserts it into the gallery, and sendResult posts the
 * code as a string. The codes are: 0 for missing input or a permission prompt, 1 saved, 2 failed
 * without permission, 3 download failed or cancelled, 4 undecodable base64, and 5 failed while
 * permission is held.
 */
package com.netease.talnolor.common.talnolor.view.yxwebview.handler;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.text.TextUtils;

import androidx.fragment.app.FragmentActivity;

import com.alibaba.fastjson.JSONObject;
import com.netease.jsbridge.JSMessage;
import com.netease.libs.neimodel.BaseModel;
import com.netease.libs.yxsecurity.encrypt.CryptoUtil;
import com.netease.libs.yxstorage.storage.StorageType;
import com.netease.yanxuan.common.talnolor.view.yxwebview.YXWebView;

import com.netease.yanxuan.application.AppContext;
import app.image.fresco.DownloadCallback;
import app.image.fresco.FrescoUtil;
import app.image.gallery.ImageUtil;
import app.jsbridge.JsBridge;
import app.permission.StoragePermission;
import app.util3.JsonUtil;
import permission.EmptyPermissionCallback;
import app.image5.BitmapUtils;
import picker.storage.ImagePickerFiles;
import app.task.BackgroundExecutor2;
import webview.jsbridge.handler.JsApiHandler;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

/**
 * h5保存图片到本地
 */

public class SaveImageJsHandler extends JsApiHandler {
    @Override
    public void handle(final JSMessage message, final Activity activity, final YXWebView webView, final JsBridge bridge) {
        final SaveImageModel saveImageModel = JsonUtil.parseObject(message.params, SaveImageModel.class);

        // A parse that yields null replies 0 at once.
        if (saveImageModel == null) {
            sendResult(bridge, message.id, 0);
            return;
        }

        // The prompt is shown only when the top activity is a FragmentActivity. Without permission
        // and without such an activity, the code goes on to save anyway, and a failed save then
        // returns 2.
        if (!StoragePermission.getInstance().hasPermission() && AppContext.getTopActivity() instanceof FragmentActivity) {
            StoragePermission.getInstance().requestPermission((FragmentActivity) AppContext.getTopActivity(), new EmptyPermissionCallback() {
                @Override
                public void onAlreadyGranted(int requestCode, String[] permissions) {
                    // Calling handle again with the same arguments repeats every check, and this
                    // time it gets past the permission branch.
                    handle(message, activity, webView, bridge);
                }

                @Override
                public void onGranted(int requestCode, Map<String, Integer> resultMap) {
                    // A fresh grant replies 0 and saves nothing in this call.
                    sendResult(bridge, message.id, 0);
                }

                @Override
                public void onDenied(int requestCode, Map<String, Integer> resultMap) {
                    sendResult(bridge, message.id, 0);
                }
            });
            return;
        }

        if (!TextUtils.isEmpty(saveImageModel.base64)) {
            Bitmap bitmap = BitmapUtils.decodeBase64(saveImageModel.base64);
            int code;
            if (bitmap != null) {
                // The file name is the digest of the base64 text followed by ".jpg".
                String fileName = String.format("%s.jpg", CryptoUtil.getInstance().digest(saveImageModel.base64));
                code = saveBitmap(AppContext.getContext(), bitmap, fileName);
            } else {
                code = 4;
            }
            sendResult(bridge, message.id, code);
        } else if (!TextUtils.isEmpty(saveImageModel.url)) {
            // The image is first fetched into Fresco's disk cache, and onSuccess then reads the
            // bitmap back from the cache.
            FrescoUtil.prefetchToDiskWithListener(saveImageModel.url,
                    new DownloadCallback() {
                        @Override
                        public void onFailure(Uri imageUri, String id, Throwable throwable) {
                            sendResult(bridge, message.id, 3);
                        }

                        @Override
                        public void onSuccess(Uri imageUri, String id) {
                            Bitmap bitmap = FrescoUtil.getBitmapFromAnyCache(imageUri);
                            // Here the name is built from the digest of the callback's URI string.
                            String fileName = String.format("%s.jpg", CryptoUtil.getInstance().digest(imageUri.toString()));
                            int code = saveBitmap(AppContext.getContext(), bitmap, fileName);
                            sendResult(bridge, message.id, code);
                        }

                        @Override
                        public void onCancel(Uri imageUri, String id) {
                            sendResult(bridge, message.id, 3);
                        }

                        @Override
                        public void onProgress(Uri imageUri, String id) {

                        }
                    });
        } else {
            // Neither base64 nor url is set, so the reply is 0.
            sendResult(bridge, message.id, 0);
        }
    }

    /**
     * The reply is sent from a background task, not on the caller's thread, for both direct and
     * download-callback results.
     */
    public final void sendResult(final JsBridge bridge, final int id, final int result) {
        BackgroundExecutor2.execute(new Runnable() {
            @Override
            public void run() {
                Map<String, Object> map = new HashMap<>();
                // For example, result 5 is sent as {"result":"5"}.
                map.put("result", Integer.toString(result));
                bridge.respond(new JSONObject(map), id);
            }
        });
    }

    public final int saveBitmap(Context context, Bitmap bitmap, String file) {
        String filePath = ImagePickerFiles.getStorageDir(StorageType.TYPE_IMAGE) + File.separator + file;
        // The && short-circuits, so the gallery insert runs only after the file write succeeds.
        boolean saveSuccess = BitmapUtils.saveToFile(bitmap, filePath)
                && ImageUtil.saveImageToGallery(filePath, context);
        if (saveSuccess) {
            return 1;
        } else if (StoragePermission.getInstance().hasPermission()) {
            return 5;
        } else {
            return 2;
        }
    }

    @Override
    public String getHandlerName() {
        return "nejSaveImage";
    }

    public static class SaveImageModel extends BaseModel {
        public String base64;
        public String url;
    }
}
