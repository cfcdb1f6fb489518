/*
 * Shows a bottom popup data picker that the page configures over the bridge and sends the user's
 * choice back to the page. handle stores the activity and web view, parses the params into
 * pickModel, then shows the picker. The popup and picker view are built once and reused.
 * Confirming calls onPickResult, which notifies the web view and closes the popup.
 */
package com.netease.yanxuan.common.talnolor.view.yxwebview.handler;

import android.app.Activity;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import jsbridge2.JsBridgeAction;
import com.alibaba.fastjson.JSON;
import com.netease.jsbridge.JSMessage;
import com.netease.talnolor.common.util.LogUtil;
import com.netease.yanxuan.common.view.datapickview.DataPickResultModel;
import com.netease.yanxuan.common.view.datapickview.DataPickerView;
import com.netease.yanxuan.common.talnolor.util.webView.ExecuteJsUtil;
import com.netease.yanxuan.common.talnolor.view.yxwebview.YXWebView;
import com.netease.yanxuan.module.userpage.member.model.StudentDataPickModel;
import com.netease.yanxuan.module.userpage.member.model.StudentStartPickModel;

import app.jsbridge.JsBridge;
import app.util.JsonUtil;
import datapick.DataPickCallback;
import popup3.CenterPopupWindow;

import java.util.List;

/**
 * 通用数据选择器
 */
public class StudentPickHandler extends JsBridgeAction implements DataPickCallback {
    /**
     * Built lazily in showPicker together with popup and reused for later calls.
     */
    public DataPickerView pickerView;
    public CenterPopupWindow popup;
    /**
     * Set on each handle call, and must be non-null before showPicker runs.
     */
    public Activity activity;
    public WebView webView;
    /**
     * The last successfully parsed request, which feeds the data source and default tabs.
     */
    public StudentStartPickModel pickModel;

    @Override
    public void handle(JSMessage msg, Activity activity, YXWebView webView, JsBridge bridge) {
        // Both fields must be set before showPicker, which uses activity to build and anchor the
        // popup.
        this.webView = webView;
        this.activity = activity;
        parseModel(msg);
        showPicker();
    }

    @Override
    public String getActionName() {
        return "startPicker";
    }

    @Override
    public void onPickResult(List<DataPickResultModel> results) {
        if (webView != null) {
            StudentDataPickModel model = new StudentDataPickModel();
            model.result = results;
            // Results go back to the page only when a web view was stored, but the popup closes
            // either way.
            ExecuteJsUtil.notifyPickerResult(webView, model);
        }
        dismissPicker();
    }

    public final boolean isPopupShowing() {
        // False before the first showPicker, because popup is still null.
        return popup != null && popup.isShowing2();
    }

    public final void dismissPicker() {
        if (isPopupShowing()) {
            popup.dismissPopup();
        }
    }

    /**
     * 获取展示数据源
     */
    public final String getPickerData() {
        if (pickModel != null) {
            // The raw data string is handed to the picker view unparsed.
            return pickModel.data;
        }
        return "";
    }

    /**
     * 获取用户选择的index数组
     */
    public final String[] getDefaultValues() {
        // Returns the defaults' val fields in list order, and getDefaultNames below uses the same
        // order, so index i in both arrays is the same default.
        if (pickModel != null && pickModel.defaults != null) {
            String[] result = new String[pickModel.defaults.size()];
            for (int i = 0; i < pickModel.defaults.size(); i++) {
                result[i] = pickModel.defaults.get(i).val;
            }
            return result;
        }
        // An empty array means the picker gets no preset tabs.
        return new String[0];
    }

    /**
     * 获取每一个选择器需要展示的文字
     */
    public final String[] getDefaultNames() {
        if (pickModel != null && pickModel.defaults != null) {
            String[] result = new String[pickModel.defaults.size()];
            for (int i = 0; i < pickModel.defaults.size(); i++) {
                // Names are taken in the same order as the values in getDefaultValues.
                result[i] = pickModel.defaults.get(i).name;
            }
            return result;
        }
        return new String[0];
    }

    public final void parseModel(JSMessage msg) {
        String params = msg.params;
        // On empty params or a parse failure, pickModel keeps its value from an earlier call.
        if (!TextUtils.isEmpty(params)) {
            try {
                pickModel = JSON.parseObject(params, StudentStartPickModel.class);
            } catch (Throwable e) {
                LogUtil.reportError("parseObject StudentStartPickModel error :" + e);
                // The failure is both reported and logged against the web view, tagged with the
                // action name.
                JsonUtil.logWebViewError("startPicker", params, webView, e);
            }
        }
    }

    public final void showPicker() {
        // Calling this while the popup is open only closes it, so the new request's data is not
        // shown on that call.
        if (isPopupShowing()) {
            dismissPicker();
            return;
        }
        // The first call builds the view and popup, and later calls only refresh their data.
        if (popup == null) {
            pickerView = new DataPickerView(activity);
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            pickerView.setLayoutParams(layoutParams);
            pickerView.setOnConfirmClickListener(this);
            popup = new CenterPopupWindow(activity, Gravity.BOTTOM);
            FrameLayout.LayoutParams pickerLayoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            popup.addContentView(pickerView, pickerLayoutParams);
        }
        pickerView.setDataSource(getPickerData());
        // Names and values are passed as parallel arrays, one entry per default.
        pickerView.setTabData(getDefaultNames(), getDefaultValues());
        // Anchored to the decor view at the bottom with no offset, so the popup spans the window.
        popup.showAtLocationFull(activity.getWindow().getDecorView(), Gravity.BOTTOM, 0, 0, true, true);
    }
}
