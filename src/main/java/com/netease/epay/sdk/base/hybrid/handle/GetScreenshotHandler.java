/*
 * Returns a screenshot image to the web page as Base64 when the hosting activity was launched with
 * a screenshot file path extra. The image is decoded at reduced size, compressed and encoded on a
 * background thread, and the reply is confirmed back on the UI thread. Without a path, the page
 * gets a success response with no result immediately. picFilePath is reset at each request so it
 * holds only the current call's path.
 */
package com.netease.epay.sdk.base.hybrid.handle;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.webkit.WebView;

import com.netease.epay.sdk.base.image.ImageUtil;
import com.netease.epay.sdk.base.hybrid.JsCallback;
import com.netease.epay.sdk.base.hybrid.common.BaseMsg;
import com.netease.epay.sdk.base.hybrid.common.FinanceHandler;
import com.netease.epay.sdk.base.hybrid.common.FinanceRep;
import com.netease.epay.sdk.base.hybrid.msg.SetClipboardMsg;
import com.netease.epay.sdk.base.util.BackgroundDispatcher;
import com.netease.epay.sdk.base.util.UIDispatcher;

import org.json.JSONException;
import org.json.JSONObject;

public class GetScreenshotHandler extends FinanceHandler<BaseMsg> {

    /**
     * Upper bound in pixels for both width and height passed to decodeScaled.
     */
    public static final int LIMIT_SIZE = 960;
    /**
     * Target size in kilobytes passed to the compression step.
     */
    public static final int LIMIT_KB = 100;
    /**
     * Instance field read by the background task after handleRequest has returned.
     */
    public String picFilePath;

    @Override
    public BaseMsg buildMsgFromJson(JSONObject json) {
        return new SetClipboardMsg(json);
    }

    @Override
    public void handleRequest(WebView webView, Context context, BaseMsg msg, JsCallback jsCallback) {
        // Created up front with code 0 so both branches reply with this object; the background
        // branch fills its result later.
        final FinanceRep financeRep = createRep(0, null);
        picFilePath = null;
        // Only an Activity context carries a launch intent; any other context leaves picFilePath
        // null and takes the empty-reply branch.
        if (context instanceof Activity) {
            Intent intent = ((Activity) context).getIntent();
            if (intent != null) {
                picFilePath = intent.getStringExtra("epay_screenshot_file_path");
            }
        }
        if (picFilePath != null) {
            final JsCallback replaceJs = jsCallback;
            BackgroundDispatcher.getInstance().execute(new Runnable() {
                @Override
                public void run() {
                    // Decode scaled to within 960x960 pixels, compress toward 100 KB, then encode
                    // as Base64.
                    String base64 = ImageUtil.toBase64(ImageUtil.compress(
                            ImageUtil.decodeScaled(picFilePath, LIMIT_SIZE, LIMIT_SIZE), LIMIT_KB));
                    JSONObject jsonObject = new JSONObject();
                    // A put failure is only logged, leaving the result object without imageBase64.
                    try {
                        jsonObject.put("imageBase64", base64);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    financeRep.result = jsonObject;
                    // Moves the reply back to the UI thread, since the image work ran on a
                    // background thread.
                    UIDispatcher.runOnUiThread(null, new Runnable() {
                        @Override
                        public void run() {
                            replaceJs.confirm(financeRep);
                        }
                    });
                }
            });
        } else {
            // No screenshot path: code 0 with no result.
            jsCallback.confirm(financeRep);
        }
    }
}
