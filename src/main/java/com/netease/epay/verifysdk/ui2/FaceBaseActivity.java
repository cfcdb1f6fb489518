/*
 * Base screen for the face-verification start page. onCreate reads an optional "maskName" extra,
 * inflates the start layout and sends next-button clicks to the subclass's onClick. It also shows
 * maskName inside the confirm hint, logs entry events and registers with ActivityStack, and
 * onDestroy removes it again. A back press ends the flow with "-100" and a camera-permission
 * denial ends it with "-201", both through ActivityStack.finishWithResult; the denial is also
 * reported as a VerifyFaceError watch. Tracking goes from trackIdenVerify into trackFaceEvent,
 * which stamps each event before handing it to DATrackUtil.
 */
package com.netease.epay.verifysdk.ui2;

import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.TextView;

import com.netease.epay.sdk.datac.DATrackUtil;
import com.netease.epay.sdk.datac.soldier.PacManHelper;
import com.netease.epay.sdk.datac.soldier.Watch;
import com.netease.epay.verifysdk.R;
import com.netease.epay.verifysdk.collect.WatchBuilder;
import com.netease.epay.verifysdk.util.ActivityStack;
import com.netease.epay.verifysdk.util.LogUtil2;

import java.util.HashMap;
import java.util.Map;

public abstract class FaceBaseActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Assigned in onCreate and null before then, which is why setNextEnabled checks it before use.
     */
    public View nextButton;

    @Override
    public boolean shouldApplyStatusBar() {
        return false;
    }

    @Override
    public void back(View v) {
        super.back(v);
        // 记录点击回退按钮
        trackIdenVerify("backButtonClicked",null);
        ActivityStack.finishWithResult(this, "-100", "用户手动退出该业务");
    }

    @Override
    public void onPermissionDenied(int requestCode, String perm) {
        super.onPermissionDenied(requestCode, perm);
        // The denial is reported as a VerifyFaceError watch with the same "-201" code and text
        // that are then returned as the flow result.
        Watch.Builder watch = new WatchBuilder(this);
        watch.action("VerifyFaceError").errorCode("-201").errorDes("未赋予权限");
        PacManHelper.eat(watch.build());
        ActivityStack.finishWithResult(this, "-201", "未赋予权限");
    }

    @Override
    public String getPermissionWarning() {
        return getString(R.string.epayverify_permission_open_camera_warming);
    }

    public void trackFaceEvent(String pageTag, String action, Map<String, String> params) {
        // A null map is replaced with a new one. A caller's map is changed in place, and any
        // isNewUser or bizType keys it already held are overwritten.
        if (params == null) {
            params = new HashMap<String, String>();
        }

        // "3" marks the ST start page and "1" every other subclass. This version's pages have no
        // ST start page of their own (ui.FaceBeginStActivity extends the other FaceBaseActivity),
        // so the page is told by its simple name.
        params.put("isNewUser", "FaceBeginStActivity".equals(getClass().getSimpleName()) ? "3" : "1");
        params.put("bizType", "商户单独接入");
        DATrackUtil.trackEvent(action, "faceDetect", pageTag, params);
        LogUtil2.verbose("data track : " + params.toString());
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent extra = getIntent();
        // Defaults to an empty string so the hint below is never formatted with null when the
        // intent or the extra is missing.
        String maskName = "";
        if (extra != null) {
            String m = getIntent().getStringExtra("maskName");
            if (m != null) {
                maskName = m;
            }
        }
        setContentView(R.layout.epayverify_actv_facebegin);
        nextButton = this.findViewById(R.id.btnNext);
        nextButton.setOnClickListener(this);

        TextView confirmHint = this.findViewById(R.id.tvConfirmHint);
        // The string resource is formatted with maskName first and then parsed as HTML, so markup
        // inside the resource renders as styled text.
        confirmHint.setText(Html.fromHtml(getString(R.string.epayverify_face_begin_confirm_hint, maskName)));

        // 记录进入页面
        trackIdenVerify("enter", null);
        // A second event, "bizType", follows the "enter" event and carries state "platform".
        Map<String, String> params = new HashMap<String, String>();
        params.put("state", "platform");
        trackIdenVerify("bizType", params);
        // Pushed only after the layout is set; onDestroy removes it again.
        ActivityStack.push(this);
    }

    public void trackIdenVerify(String action, Map<String, String> params) {
        // Every event from these pages is filed under the page tag "idenVerify".
        trackFaceEvent("idenVerify",action,params);
    }

    public void setNextEnabled(boolean enabled) {
        if (this.nextButton != null) {
            this.nextButton.setEnabled(enabled);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        ActivityStack.removeActivity(this);
    }
}
