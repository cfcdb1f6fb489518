/*
 * Shows the shared opening screen of the face check flow and records tracking events for it.
 * onCreate builds the screen from the "maskName" extra, logs entry events and registers the
 * activity with ActivityCollector; onDestroy unregisters it. trackIdenVerifyEvent and
 * trackFaceEvent add fixed attributes before reporting. Back presses and camera permission denials
 * both close the flow through ActivityCollector.closeAndNavigate, with codes -100 and -201.
 */
package com.netease.epay.verifysdk.ui;

import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.TextView;

import com.netease.epay.sdk.datac.DATrackUtil;
import com.netease.epay.sdk.datac.soldier.PacManHelper;
import com.netease.epay.sdk.datac.soldier.Watch;
import com.netease.epay.verifysdk.R;
import com.netease.epay.verifysdk.datapoint.SdkWatchBuilder;
import com.netease.epay.verifysdk.util.ActivityCollector;
import com.netease.epay.verifysdk.util.LogUtil2;

import java.util.HashMap;
import java.util.Map;

/**
 * 人脸检测流程的基础页面
 */
public abstract class FaceBaseActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Stays null until onCreate runs findViewById, which is why setNextEnabled checks it first.
     */
    private View nextButton;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        // Defaults to an empty string, so a missing intent or extra puts "" into the hint text
        // instead of the word "null".
        String maskName = "";
        if (intent != null) {
            String tempName = getIntent().getStringExtra("maskName");
            if (tempName != null) {
                maskName = tempName;
            }
        }
        setContentView(R.layout.epayverify_actv_facebegin);

        nextButton = findViewById(R.id.btnNext);
        nextButton.setOnClickListener(this);
        final TextView tvConfirmHint = findViewById(R.id.tvConfirmHint);
        // The name fills the string resource's format argument, and the result is then parsed as
        // HTML so any markup in the resource is rendered.
        String htmlFormatStr = getString(R.string.epayverify_face_begin_confirm_hint, maskName);
        tvConfirmHint.setText(Html.fromHtml(htmlFormatStr));

        // Two events are logged on entry: "enter" with no attributes, then "bizType" with
        // state=platform.
        trackIdenVerifyEvent("enter", null);
        HashMap<String, String> attrs = new HashMap<>();
        attrs.put("state", "platform");
        trackIdenVerifyEvent("bizType", attrs);

        // Paired with ActivityCollector.remove in onDestroy.
        ActivityCollector.push(this);
    }

    /**
     * datac 埋点上报
     */
    public void trackFaceEvent(String label, String eventId, Map<String, String> attrs) {
        if (attrs == null)
            attrs = new HashMap<>();
        // The caller's map is changed in place. isNewUser is "3" when this is a
        // FaceBeginStActivity and "1" for any other subclass.
        attrs.put("isNewUser", (this instanceof FaceBeginStActivity) ? "3" : "1");
        attrs.put("bizType", "商户单独接入");
        DATrackUtil.trackEvent(eventId, "faceDetect", label, attrs);
        LogUtil2.verbose("data track : " + attrs.toString());
    }

    // 面部识别验证
    public void trackIdenVerifyEvent(String eventId, Map<String, String> attrs) {
        trackFaceEvent("idenVerify", eventId, attrs);
    }

    public void setNextEnabled(boolean enabled) {
        if (nextButton != null)
            nextButton.setEnabled(enabled);
    }

    @Override
    public boolean isTitleBarVisible() {
        return false;
    }

    @Override
    public void back(View v) {
        super.back(v);
        // The event is logged after the base back handling and before the flow is closed with code
        // -100.
        trackIdenVerifyEvent("backButtonClicked", null);
        ActivityCollector.closeAndNavigate(this, "-100", "用户手动退出该业务");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        ActivityCollector.remove(this);
    }

    @Override
    public String getPermissionWarning() {
        return getString(R.string.epayverify_permission_open_camera_warming);
    }

    @Override
    public void onPermissionDenied(int permissionRequestCode, String permission) {
        super.onPermissionDenied(permissionRequestCode, permission);
        // The failure is reported with code -201 before the flow is closed with the same code.
        Watch.Builder builder = new SdkWatchBuilder(this);
        builder.action("VerifyFaceError")
                .errorCode("-201")
                .errorDes("未赋予权限");
        PacManHelper.eat(builder.build());
        ActivityCollector.closeAndNavigate(this, "-201", "未赋予权限");
    }
}
