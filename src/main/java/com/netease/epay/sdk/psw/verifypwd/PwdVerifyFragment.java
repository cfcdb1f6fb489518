/*
 * An abstract base for password-check screens. Subclasses supply a layout and a way to clear their
 * input. This class inflates the layout, wires the title bar's close button, and picks a
 * PwdValidator from the host activity's verifyType. Subclasses call validate with a password
 * digest, which is forwarded to that validator.
 */
package com.netease.epay.sdk.psw.verifypwd;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.netease.epay.sdk.base.event.BaseEvent;
import com.netease.epay.sdk.base.ui.SdkFragment;
import com.netease.epay.sdk.base.util.ErrorCode;
import com.netease.epay.sdk.base.view.FragmentTitleBar;
import com.netease.epay.sdk.controller.ControllerRouter;
import com.netease.epay.sdk.datac.DATrackUtil;
import com.netease.epay.sdk.psw.R;
import com.netease.epay.sdk.psw.VerifyPwdController;

/**
 * 密码验证页面的父类
 */

public abstract class PwdVerifyFragment extends SdkFragment {

    public PwdValidator validator;

    public abstract int getLayoutId();

    /**
     * Does nothing when no validator has been set, which is the case before onCreateView runs or
     * when verifyType is not 1, 2 or 3.
     */
    public void validate(String pwdMd5) {
        if (validator != null) {
            validator.validate(pwdMd5);
        }
    }

    public abstract void clearInput();


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(getLayoutId(), null);

        FragmentTitleBar ftb = (FragmentTitleBar) view.findViewById(R.id.ftb);
        ftb.setCloseListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only short-password screens log a tracking event on close.
                if (PwdVerifyFragment.this instanceof ShortPwdVerifyFragment) {
                    DATrackUtil.trackEvent("closeButtonClicked", "validateShortPassword", "validateShortPassword", null);
                }
                // The fragment is dismissed first; after that, the verify-pwd controller, if it is
                // registered, receives a user-abort event.
                dismissAllowingStateLoss();
                VerifyPwdController controller = (VerifyPwdController) ControllerRouter.getController("verifyPwd");
                if (controller != null) {
                    controller.deal(new BaseEvent(ErrorCode.CUSTOM_CODE.USER_ABORT, (VerifyPwdActivity) getActivity()));
                }
            }
        });

        // 按验证类型选择校验方式
        int type = ((VerifyPwdActivity) getActivity()).verifyType;
        // verifyType 2 selects short-password checking, 1 the base validator and 3 the dynamic
        // one; any other value leaves validator untouched, which is null on a new fragment.
        if (type == 2) {
            validator = new ShortPwdValidator(this);
        } else if (type == 1) {
            validator = new BasePwdValidator(this);
        } else if (type == 3) {
            validator = new DynamicPwdValidator(this);
        }

        return view;
    }

    public interface PwdValidator {
        void validate(String pwd);
    }


}
