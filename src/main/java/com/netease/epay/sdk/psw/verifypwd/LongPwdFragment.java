/*
 * A long-password entry screen. The done button hashes the typed text and passes the digest to the
 * validator the parent class chose, and the tips link routes to the resetPwd flow. A text watcher
 * shows a cleanup icon at the input's right edge whenever the input holds text. The done button is
 * tied to the input through EditBindButtonUtil, and an optional caller-supplied tips string
 * replaces the text of the tip view.
 */
package com.netease.epay.sdk.psw.verifypwd;

import android.os.Bundle;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.netease.epay.sdk.base.simpleimpl.SimpleTextWatcher;
import com.netease.epay.sdk.base.util.EditBindButtonUtil;
import com.netease.epay.sdk.controller.ControllerJsonBuilder;
import com.netease.epay.sdk.controller.ControllerRouter;
import com.netease.epay.sdk.psw.R;
import com.netease.epay.verifysdk.util.HashUtil;

public class LongPwdFragment extends PwdVerifyFragment implements View.OnClickListener {
    public EditText pwdInput;
    public TextView forgotPwdView;
    public TextView tipTextView;
    /**
     * Clearing all compound drawables hides the icon when the input is empty; once there is text,
     * the icon goes in the right slot at its intrinsic size.
     */
    public TextWatcher pwdWatcher = new SimpleTextWatcher() {

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            if (s == null || s.length() == 0) {
                pwdInput.setCompoundDrawables(null, null, null, null);
            } else {
                pwdInput.setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(R.drawable.epaysdk_icon_cleanup), null);
            }
        }
    };

    @Override
    public int getLayoutId() {
        return R.layout.epaysdk_frag_wlaat_check_longpwd;
    }


    @Override
    public void clearInput() {
        pwdInput.setText("");
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.btn_done) {
            // The raw text is hashed here before validate is called, so the validator only ever
            // receives the digest.
            validate(HashUtil.md5Hex(pwdInput.getText().toString()));
        } else if (v.getId() == R.id.tvTips) {
            // The host is cast to VerifyPwdActivity, so this fragment must live in that activity;
            // the reset flow reports back through that activity's reset callback.
            ControllerRouter.route("resetPwd", getActivity(), ControllerJsonBuilder.getResetPwdJson(false, 1),((VerifyPwdActivity) getActivity()).getResetPwdCallback());
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // The base class inflates the layout named by getLayoutId and picks the validator, so the
        // views looked up below must exist in that layout.
        View view = super.onCreateView(inflater, container, savedInstanceState);
        Button doneButton = (Button) view.findViewById(R.id.btn_done);
        tipTextView = (TextView) view.findViewById(R.id.tv);

        forgotPwdView = (TextView) view.findViewById(R.id.tvTips);
        doneButton.setText("确 定");
        doneButton.setOnClickListener(this);
        pwdInput = (EditText) view.findViewById(R.id.et_paypwd_input_pwd);
        pwdInput.addTextChangedListener(pwdWatcher);

        new EditBindButtonUtil(doneButton).addEditText(pwdInput);

        forgotPwdView.setOnClickListener(this);

        // 如果调用者传了tips占位
        if (getArguments().containsKey("tips")) {
            // A tips entry that is null or empty leaves the tip view's layout text unchanged.
            String tips = getArguments().getString("tips");
            if (!TextUtils.isEmpty(tips)) {
                tipTextView.setText(tips);
            }
        }


        return view;
    }
}
