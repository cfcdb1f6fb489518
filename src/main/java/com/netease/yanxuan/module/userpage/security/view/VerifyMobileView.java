/*
 * A vertical form for entering and verifying a mobile number, built from the view_bind_mobile
 * layout, with its behaviour handed to a VerifyMobileViewPresenter created in init. Both
 * constructors run init, which looks up the two text fields and two buttons, exposes them through
 * public fields and getters, and only then lets the presenter bind its listeners. Callers can lock
 * in a known number with fillMobileNumber and can set a mode and a callback. The presenter is also
 * told when the view attaches to and detaches from a window.
 */
package com.netease.yanxuan.module.userpage.security.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.netease.yanxuan.R;
import com.netease.yanxuan.module.userpage.security.presenter.VerifyMobileViewPresenter;

import text.StringUtils2;

import app.filter4.InputFilterUtil;

public final class VerifyMobileView extends LinearLayout {

    public VerifyMobileView(Context context) {
        super(context);
        init(context);
    }

    public View rootView;
    public VerifyMobileViewPresenter presenter;
    public EditText mobileEdit;
    public Button verifyCodeButton;
    public EditText verifyCodeEdit;
    public Button confirmButton;

    /**
     * Raw, unformatted number saved by fillMobileNumber; getMobileNumber returns it only while
     * mobileEdit is disabled.
     */
    public String mobile;

    public final void init(Context context) {
        presenter = new VerifyMobileViewPresenter(this);

        setOrientation(LinearLayout.VERTICAL);

        rootView = LayoutInflater.from(context).inflate(R.layout.view_bind_mobile, this, true);
        mobileEdit = rootView.findViewById(R.id.edit_mobile);
        verifyCodeButton = rootView.findViewById(R.id.btn_get_verify_code);
        verifyCodeEdit = rootView.findViewById(R.id.edit_verify_code);
        confirmButton = rootView.findViewById(R.id.btn_verify_code_confirm);

        mobileEdit.setBackground(null);
        verifyCodeEdit.setBackground(null);

        InputFilterUtil.applyMaxLength(mobileEdit, 11);

        // bindListeners runs last, so every view field is already assigned when it is called.
        presenter.bindListeners();
    }

    public VerifyMobileView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    /**
     * Returns false and changes nothing when the number is empty or fails isValidMobile. Otherwise
     * it disables mobileEdit, which switches getMobileNumber over to the stored raw value, and
     * returns true.
     */
    public boolean fillMobileNumber(String mobile) {
        if (TextUtils.isEmpty(mobile)) {
            return false;
        }

        if (!StringUtils2.isValidMobile(mobile)) {
            return false;
        }

        if (mobileEdit.isEnabled()) {
            mobileEdit.setEnabled(false);
        }

        // The field is locked and shows the formatted number; the raw number is kept for getMobileNumber()
        this.mobile = mobile;
        mobileEdit.setText(StringUtils2.formatMobile(mobile));

        return true;
    }

    /**
     * While the field is editable, the typed text is returned trimmed, so " 138 " gives "138".
     * Once fillMobileNumber has locked the field, the raw number is returned instead of the
     * formatted text on screen.
     */
    public String getMobileNumber() {
        if (!mobileEdit.isEnabled()) {
            return mobile;
        }
        return mobileEdit.getText().toString().trim();
    }

    /**
     * Forwards straight to the presenter's confirmVerifyCode with the same flag.
     */
    public void setLoading(boolean isLoading) {
        presenter.confirmVerifyCode(isLoading);
    }

    public Button getBtnConfirm() {
        return confirmButton;
    }

    public Button getBtnGetVerifiedCode() {
        return verifyCodeButton;
    }

    public EditText getEditMobile() {
        return mobileEdit;
    }

    public EditText getEditVerifiedCode() {
        return verifyCodeEdit;
    }

    /**
     * Passes the three values to the presenter's setMode unchanged.
     */
    public void setModel(int mode, boolean pendingUpdate, Object extra) {
        presenter.setMode(mode, pendingUpdate, extra);
    }

    public void setOnVerifyMobileCallback(VerifyMobileCallback cb) {
        presenter.setListener(cb);
    }

    public interface VerifyMobileCallback {
        boolean onStartVerifyMobile(String mobile);

        boolean onVerifyMobileFailure(int resultCode, String mobile, String verifyCode);

        boolean onVerifyMobileSuccess(Object pendingModel, String verifyCode);
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (presenter != null) {
            presenter.onViewAttached();
        }
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // release pairs with onViewAttached; a view that is removed and added to a window again
        // gets onViewAttached again.
        if (presenter != null) {
            presenter.release();
        }
    }
}
