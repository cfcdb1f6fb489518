/*
 * Shows a data picker in a bottom sheet for a page and sends the picked values back into the web
 * view. handle stores the web view and activity, parses the params into startPickModel and calls
 * showPicker. showPicker builds the popup and DataPickerView once, loads the model's data and
 * default tabs and shows the sheet; if the popup is already up, it dismisses it instead. On
 * confirm, onPickResult wraps the results in a StudentDataPickModel, passes them to
 * ExecuteJsUtil.notifyPickerResult and closes the popup.
 */
package app.jsbridge.handler;

import android.app.Activity;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.WindowManager;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.alibaba.fastjson.JSON;
import com.netease.jsbridge.JSMessage;
import com.netease.yanxuan.common.view.datapickview.DataPickResultModel;
import com.netease.yanxuan.common.view.datapickview.DataPickerView;
import com.netease.yanxuan.common.talnolor.util.webView.ExecuteJsUtil;
import com.netease.yanxuan.common.talnolor.view.yxwebview.YXWebView;
import com.netease.yanxuan.module.userpage.member.model.StudentDataPickModel;
import com.netease.yanxuan.module.userpage.member.model.StudentDefaultModel;
import com.netease.yanxuan.module.userpage.member.model.StudentStartPickModel;

import app.jsbridge.JsBridge;
import datapick.DataPickCallback;
import app.util3.JsonUtil;
import app.util3.LogUtils2;
import ui.popup.SlideViewPopup;
import webview.jsbridge.handler.JsApiHandler;

import java.util.List;

public class StartPickerJsHandler extends JsApiHandler implements DataPickCallback {

    /**
     * These fields hold the web view, activity and model from the latest call, and each handle
     * call overwrites them. The popup and picker view are reused across calls.
     */
    public WebView webView;
    public SlideViewPopup pickerPopup;
    public DataPickerView dataPickerView;
    public Activity hostActivity;
    public StudentStartPickModel startPickModel;

    @Override
    public String getHandlerName() {
        return "startPicker";
    }

    @Override
    public void onPickResult(List<DataPickResultModel> resultModels) {
        // Without a stored web view the results are dropped, but the popup still closes.
        if (webView != null) {
            StudentDataPickModel pickedModel = new StudentDataPickModel();
            pickedModel.result = resultModels;
            ExecuteJsUtil.notifyPickerResult(webView, pickedModel);
        }
        dismissPicker();
    }

    @Override
    public void handle(JSMessage message, Activity activity, YXWebView webView, JsBridge jsBridge) {
        // The web view is stored before parsing so that a parse failure can be logged against it.
        this.webView = webView;
        this.hostActivity = activity;
        parseParams(message);
        this.showPicker();
    }

    public final void dismissPicker() {
        if (pickerPopup != null && pickerPopup.isShowing()) {
            pickerPopup.dismiss();
        }
    }

    public final String getPickData() {
        // This returns an empty string when no model has been parsed yet.
        return startPickModel != null ? startPickModel.data : "";
    }

    /**
     * Values and names come from the same defaults list in the same order, so index i of both
     * arrays describes one default. For example, defaults [{name:A,val:1},{name:B,val:2}] give
     * names [A,B] and values [1,2].
     */
    public final String[] getDefaultValues() {
        if (startPickModel != null && startPickModel.defaults != null) {
            String[] ss = new String[startPickModel.defaults.size()];
            for (int i = 0; i < startPickModel.defaults.size(); i++) {
                StudentDefaultModel defaultModel = startPickModel.defaults.get(i);
                ss[i] = defaultModel.val;
            }
            return ss;
        }
        return new String[0];
    }

    public final String[] getDefaultNames() {
        if (startPickModel != null && startPickModel.defaults != null) {
            String[] ss = new String[startPickModel.defaults.size()];
            for (int i = 0; i < startPickModel.defaults.size(); i++) {
                StudentDefaultModel defaultModel = startPickModel.defaults.get(i);
                ss[i] = defaultModel.name;
            }
            return ss;
        }
        return new String[0];
    }

    public final void parseParams(JSMessage message) {
        String params = message.params;
        // With empty params or a parse error, startPickModel keeps any value from an earlier call.
        // The error is reported and logged, not thrown.
        if (!TextUtils.isEmpty(params)) {
            try {
                startPickModel = JSON.parseObject(params, StudentStartPickModel.class);
            } catch (Throwable t) {
                LogUtils2.reportError("parseObject StudentStartPickModel error :" + t);
                JsonUtil.logParseFailure("startPicker", params, webView, t);
            }
        }
    }

    public final boolean isPickerShowing() {
        return pickerPopup != null && pickerPopup.isShowing();
    }

    public final void showPicker() {
        // This works as a toggle: a second request while the picker is showing closes it without
        // loading new data.
        if (isPickerShowing()) {
            dismissPicker();
        } else {
            // The view and popup are created only on the first show and are bound to the activity
            // stored at that time.
            if (pickerPopup == null) {
                dataPickerView = new DataPickerView(hostActivity);
                dataPickerView.setLayoutParams(new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.MATCH_PARENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT));
                dataPickerView.setOnConfirmClickListener(this);
                pickerPopup = new SlideViewPopup(hostActivity, Gravity.BOTTOM);
                pickerPopup.addContentView(dataPickerView,
                        new FrameLayout.LayoutParams(
                                WindowManager.LayoutParams.MATCH_PARENT,
                                WindowManager.LayoutParams.WRAP_CONTENT
                        ));
            }

            // Data and defaults are loaded again on every show, so the reused view shows the
            // latest model.
            dataPickerView.setDataSource(getPickData());
            dataPickerView.setTabData(getDefaultNames(), getDefaultValues());


            pickerPopup.showWithOptions(hostActivity.getWindow().getDecorView(), Gravity.BOTTOM,
                    0, 0, true,
                    true);
        }
    }
}
