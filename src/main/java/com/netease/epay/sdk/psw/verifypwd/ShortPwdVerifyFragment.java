/*
 * Verifies the user's short numeric password entered in a grid view, then hands a digest of it to
 * the inherited validate step. onCreateView builds the content through the superclass. It wires
 * the grid listener, pops the keyboard in portrait only, applies an optional "tips" argument and
 * hooks up the forget-password link, which routes to "resetPwd" with the host activity's callback.
 * Entering, finishing input and tapping that link each send a tracking event under
 * "validateShortPassword".
 */
package com.netease.epay.sdk.psw.verifypwd;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.netease.epay.sdk.base.core.CoreData;
import com.netease.epay.sdk.base.ui.IFullScreenDialogFragment;
import com.netease.epay.sdk.base.ui.MockDialogFragmentLayout;
import com.netease.epay.sdk.base.util.DigestUtil;
import com.netease.epay.sdk.base.util.UiUtil;
import com.netease.epay.sdk.base.view.gridpwd.EpaySdkPasswordChangedListener;
import com.netease.epay.sdk.base.view.gridpwd.GridPasswordView;
import com.netease.epay.sdk.controller.ControllerJsonBuilder;
import com.netease.epay.sdk.controller.ControllerRouter;
import com.netease.epay.sdk.datac.DATrackUtil;
import com.netease.epay.sdk.psw.R;

import java.util.HashMap;
import java.util.Map;

/**
 * description: 短密码验证
 */
public class ShortPwdVerifyFragment extends PwdVerifyFragment implements View.OnClickListener, IFullScreenDialogFragment {

    public GridPasswordView passwordView;
    public TextView tipsView;

    /**
     * Fires on every change, but only a complete entry is tracked and validated, and the raw
     * digits are encoded with the top bus before leaving this listener, so validate sees only the
     * digest.
     */
    public EpaySdkPasswordChangedListener pwdChangedListener = new EpaySdkPasswordChangedListener() {
        @Override
        public void onPwdChanged(boolean isPwdComplete, String pwd) {
            if (isPwdComplete) {
                trackEvent("inputFinished");
                validate(DigestUtil.encode(pwd, ControllerRouter.getTopBus()));
            }
        }
    };

    /**
     * Every event carries the business type from CoreData.biz and uses "validateShortPassword" for
     * both labels.
     */
    private void trackEvent(String event) {
        Map<String, String> payload = new HashMap<>();
        payload.put("bizType", CoreData.biz.getEpayNetReqVal(false));
        DATrackUtil.trackEvent(event, "validateShortPassword", "validateShortPassword", payload);
    }

    @Override
    public void onClick(View v) {
        // Only the forget-password view is given this listener, so other ids are ignored; the host
        // must be a VerifyPwdActivity, since its reset callback is fetched by cast.
        if (v.getId() == R.id.tvForgetPwd) {
            trackEvent("findPasswordButtonClicked");
            ControllerRouter.route("resetPwd", getActivity(), ControllerJsonBuilder.getResetPwdJson(false, 1),
                    ((VerifyPwdActivity) getActivity()).getResetPwdCallback());
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        trackEvent("enter");
    }

    @Override
    public int getLayoutId() {
        return R.layout.epaysdk_frag_wallet_check_shorty;
    }

    @Override
    public MockDialogFragmentLayout onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View contentView = super.onCreateView(inflater, container, savedInstanceState);
        passwordView = contentView.findViewById(R.id.et_payshorty_pwd);
        tipsView = contentView.findViewById(R.id.tv);
        passwordView.setOnPasswordChangedListener(pwdChangedListener);

        // On a landscape screen the keyboard is not opened here.
        if(!UiUtil.isLandScape(getResources())){
            passwordView.showKeyBoard();
        }

        // Requires arguments to be set; a missing, null or empty "tips" leaves the layout's own
        // text in place.
        if (getArguments().containsKey("tips")) {
            String tips = getArguments().getString("tips");

            if (!TextUtils.isEmpty(tips)) {
                tipsView.setText(tips);
            }
        }

        TextView tv = contentView.findViewById(R.id.tvForgetPwd);
        tv.setOnClickListener(this);

        // The inflated content is wrapped so it can act as the full-screen dialog layout.
        return new MockDialogFragmentLayout(getActivity(), contentView);
    }

    @Override
    public void clearInput() {
        // Empties the grid so the user can type the digits again.
        passwordView.clearPassword();
    }
}
