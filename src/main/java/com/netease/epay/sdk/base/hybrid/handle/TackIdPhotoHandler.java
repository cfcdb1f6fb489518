/*
 * Lets a web page take an ID or face photo and receive it as Base64. handleRequest starts the
 * picker with a face flag taken from photoType and saves the JS callback. The picker's result path
 * flows into path, which decodes, shrinks and encodes the image on a background thread, deletes
 * the photo file and confirms on the UI thread. A null path or any exception during processing
 * yields code 7 with an empty message.
 */
package com.netease.epay.sdk.base.hybrid.handle;

import android.content.Context;
import android.graphics.Bitmap;
import android.webkit.WebView;

import com.netease.epay.brick.picpick.PPHelper;
import com.netease.epay.sdk.base.image.ImageUtil;
import com.netease.epay.sdk.base.hybrid.JsCallback;
import com.netease.epay.sdk.base.hybrid.common.BaseMsg;
import com.netease.epay.sdk.base.hybrid.common.FinanceHandler;
import com.netease.epay.sdk.base.hybrid.common.FinanceRep;
import com.netease.epay.sdk.base.util.BackgroundDispatcher;
import com.netease.epay.sdk.base.util.LogUtil;
import com.netease.epay.sdk.base.util.UIDispatcher;

import java.io.File;

import org.json.JSONObject;

public class TackIdPhotoHandler extends FinanceHandler<BaseMsg> {
    /**
     * Filled from the request JSON; optString yields "" when the key is absent.
     */
    public String photoType;

    /**
     * Maximum width and height in pixels for decoding the photo.
     */
    public static final int MAX_PIC_SIZE = 1000;
    /**
     * Size limit in kilobytes for the Base64-encoded image.
     */
    public static final int MAX_FILE_SIZE_KB = 100;

    /**
     * Kept so the asynchronous path method can answer the request after the picker returns.
     */
    public JsCallback jsCallback;

    @Override
    public BaseMsg buildMsgFromJson(JSONObject json) {
        if (json != null) {
            photoType = json.optString("photoType");
        }
        return null;
    }

    @Override
    public void handleRequest(WebView webView, Context context, BaseMsg msg, JsCallback jsCallback) {
        // Only photoType "face" selects face mode; any other value, including empty, does not.
        PPHelper.take(context, "face".equals(photoType),
                new PPHelper.PPResult() {
                    @Override
                    public void get(String path) {
                        path(path);
                    }
                });

        this.jsCallback = jsCallback;
    }

    /**
     * Receives the picker's file path; null means no photo was produced and code 7 is returned at
     * once.
     */
    public void path(final String path) {

        if (path != null) {
            BackgroundDispatcher.getInstance().execute(new Runnable() {
                @Override
                public void run() {
                    try {

                        final FinanceRep financeRep = FinanceRep.createRep(0, "", command);
                        JSONObject jsonObject = new JSONObject();

                        // Decoded to fit within 1000x1000 pixels before encoding, so a large
                        // camera photo is downscaled first.
                        Bitmap bitmap = ImageUtil.decodeScaled(path, MAX_PIC_SIZE, MAX_PIC_SIZE);
                        String bitmapBase64 = ImageUtil.toBase64WithLimit(bitmap, MAX_FILE_SIZE_KB);

                        // Recycled right after encoding, since only the Base64 string is kept.
                        if (bitmap != null && !bitmap.isRecycled()) {
                            bitmap.recycle();
                        }

                        // A null Base64 string throws here, which the catch below turns into a
                        // code 7 reply.
                        LogUtil.d("TackIdPhotoHandler : bitmap base64 length:" + bitmapBase64.length());

                        jsonObject.put("idCardPhoto", bitmapBase64);
                        financeRep.result = jsonObject;

                        // The photo file is removed after encoding, and the catch branch deletes
                        // it too, so the captured image is not left on disk either way.
                        File file = new File(path);
                        if (file.exists()) {
                            file.delete();
                        }

                        // Moves the reply back to the UI thread, since decoding ran on a
                        // background thread.
                        UIDispatcher.runOnUiThread(null, new Runnable() {
                            @Override
                            public void run() {
                                // 回调压缩后的
                                jsCallback.confirm(financeRep);
                            }
                        });

                    } catch (Exception e) {
                        // Any failure in decoding, encoding or building the JSON deletes the file
                        // and replies with code 7 on the UI thread.
                        e.printStackTrace();
                        new File(path).delete();
                        UIDispatcher.runOnUiThread(null, new Runnable() {
                            @Override
                            public void run() {
                                jsCallback.confirm(FinanceRep.createRep(7, "", command));
                            }
                        });
                    }

                }
            });
        } else {
            jsCallback.confirm(FinanceRep.createRep(7, "", command));
        }
    }

}
