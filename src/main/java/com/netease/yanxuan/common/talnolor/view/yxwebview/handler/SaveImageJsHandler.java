/*
 * Saves an image sent by a web page to app storage and the system gallery, and answers the page
 * with a numeric result code. handle parses the params, then checks storage permission. If
 * permission is missing and the top activity can request it, the request runs first and a grant
 * re-enters handle with the same message. A base64 image is decoded and saved at once. A url is
 * first fetched into the disk cache and saved in the fetch callback. Every outcome goes through
 * respond, which posts the answer to the main thread.
 */
package com.netease.yanxuan.common.talnolor.view.yxwebview.handler;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.text.TextUtils;

import androidx.fragment.app.FragmentActivity;

import jsbridge2.JsBridgeAction;
import app.image5.BitmapUtils;
import app.image.gallery.ImageUtil;
import app.gallery.ImageHelper;
import app.gallery.ImageUriListener;
import app.jsbridge.JsBridge;
import app.permission.StoragePermission;
import app.task.MainThreadUtils;
import app.util.JsonUtil;
import com.netease.jsbridge.JSMessage;
import com.netease.libs.neimodel.BaseModel;
import com.netease.libs.yxsecurity.encrypt.CryptoUtil;
import com.netease.libs.yxstorage.storage.StorageType;
import com.netease.yanxuan.application.AppContext;
import com.netease.yanxuan.common.talnolor.view.yxwebview.YXWebView;
import permission.EmptyPermissionCallback;
import com.netease.libs.yxstorage.storage.StorageUtils;
import java.io.File;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class SaveImageJsHandler extends JsBridgeAction {
    @Override
    public String getActionName() {
        return "nejSaveImage";
    }
    @Override
    public void handle(final JSMessage message, Activity activity, YXWebView webView, final JsBridge jsBridge) {
        final SaveImageModel model = JsonUtil.parseObject(message.params, SaveImageModel.class);

        if (model == null) {
            // Unparsable or missing params answer 0 straight away, with no permission request.
            respond(jsBridge, message.id, 0);
        } else {
            // The save also goes ahead without permission when the top activity is not a
            // FragmentActivity, because the request below needs one; saveBitmap then returns 2 if
            // writing fails.
            if (StoragePermission.getInstance().hasPermission() || !(AppContext.getTopActivity() instanceof FragmentActivity)) {
                // base64 takes priority over url when both are set.
                if (!TextUtils.isEmpty(model.base64)) {
                    final Bitmap origin = BitmapUtils.decodeBase64(model.base64);
                    // 4 is the answer when the base64 text does not decode to a bitmap.
                    int result = 4;
                    if (origin != null) {
                        // The file name is the MD5 of the base64 text, so saving the same image
                        // twice reuses one name.
                        String name = String.format("%s.jpg", CryptoUtil.getInstance().md5String(model.base64));
                        result = saveBitmap(AppContext.getContext(), origin, name);
                    }
                    respond(jsBridge, message.id, result);
                } else if (!TextUtils.isEmpty(model.url)) {
                    // The answer is sent asynchronously from the listener; a cancelled or failed
                    // fetch answers 3.
                    ImageHelper.prefetchToDiskCache(model.url, new ImageUriListener() {

                        @Override
                        public void onFetchCancellation(Uri uri, String s) {
                            finishSave(jsBridge, message.id, 3);
                        }

                        @Override
                        public void onFetchFailure(Uri uri, String s, Throwable throwable) {
                            finishSave(jsBridge, message.id, 3);
                        }

                        @Override
                        public void onFetchStart(Uri uri, String s) {

                        }

                        @Override
                        public void onFetchSuccess(Uri uri, String s) {
                            Bitmap bmp = ImageHelper.getCachedBitmap(uri);
                            // Here the name is the MD5 of the fetched uri string, so one url
                            // always maps to one file name.
                            String name = String.format("%s.jpg", CryptoUtil.getInstance().md5String(uri.toString()));

                            int result = saveBitmap(AppContext.getContext(), bmp, name);
                            finishSave(jsBridge, message.id, result);
                        }
                    });
                } else {
                    // Params with neither base64 nor url answer 0.
                    respond(jsBridge, message.id, 0);
                }
            } else {
                StoragePermission.getInstance().requestPermission(
                        (FragmentActivity) AppContext.getTopActivity(), new EmptyPermissionCallback() {
                            @Override
                            public void onDenied(int requestCode, Map<String, Integer> grantPermissionResults) {
                                // Both a denial and a never-ask result answer 0, the same code as
                                // empty params.
                                finishSave(jsBridge, message.id, 0);
                            }

                            @Override
                            public void onGranted(int requestCode, String[] permissionStrList) {
                                // After a grant the whole flow reruns, and the permission check
                                // now passes.
                                SaveImageJsHandler.this.handle(message, activity, webView, jsBridge);
                            }

                            @Override
                            public void onNeverAsk(int requestCode, Map<String, Integer> neverAskPermissionResults) {
                                finishSave(jsBridge, message.id, 0);
                            }
                        });
            }
        }
    }

    /**
     * 保存bitmap
     */
    public final int saveBitmap(Context context, Bitmap bitmap, String name) {
        // Result codes: 1 when the file is written and added to the gallery; otherwise 5 if
        // storage permission is held and 2 if it is not. The gallery step is skipped when the file
        // write fails.
        int ret = 2;
        String dir = StorageUtils.getStorageDir(StorageType.TYPE_IMAGE);
        String path = dir + File.separator + name;
        boolean saved = BitmapUtils.saveToFile(bitmap, path);
        if (saved && ImageUtil.saveImageToGallery(path, context)) {
            ret = 1;
        } else if (StoragePermission.getInstance().hasPermission()) {
            ret = 5;
        }
        return ret;
    }

    /**
     * Bridge params; base64 and url are alternatives, read in that order by handle.
     */
    public static class SaveImageModel extends BaseModel {
        public String url;
        public String base64;

        private SaveImageModel() {}
    }

    /**
     * Sends {"result": "<code>"} with the code as a string, e.g. 1 becomes "1". The send is posted
     * to the main thread, so answers from fetch and permission callbacks also reach the bridge
     * there.
     */
    public final void respond(final JsBridge jsBridge, final int id, final int result) {
        MainThreadUtils.runOnMainThread(new Runnable() {
            @Override
            public void run() {
                Map<String, Object> map = new HashMap<>();
                map.put("result", Integer.toString(result));
                JSONObject info = new JSONObject(map);
                jsBridge.respond(info, id);
            }
        });
    }

    /**
     * Only forwards to respond.
     */
    private void finishSave(JsBridge jsBridge, int id, int result) {
        respond(jsBridge, id, result);
    }
}
