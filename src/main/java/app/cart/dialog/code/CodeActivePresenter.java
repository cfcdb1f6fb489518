/*
 * Drives an activation-code input view. Text changes toggle the clear icon and the exchange
 * button, and clicks either clear the input or pass the trimmed code to a submit listener. The
 * target view comes from the base presenter, and submitListener must be assigned from outside for
 * submissions to reach anyone.
 */
package app.cart.dialog.code;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import com.netease.yanxuan.R;
import com.netease.yanxuan.common.talnolor.view.codeactiveview.YXCodeActiveView;

import app.base.presenter.BaseFrameLayoutPresenter;

/**
 * 激活码的Presenter
 */
public class CodeActivePresenter extends BaseFrameLayoutPresenter<YXCodeActiveView> implements View.OnClickListener, TextWatcher, View.OnFocusChangeListener {

    /**
     * While this is null, submitCode drops every submission without a call.
     */
    public CodeSubmitListener submitListener;

    public CodeActivePresenter(YXCodeActiveView codeView) {
        super(codeView);
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }

    @Override
    public void afterTextChanged(Editable editable) {
        // TextUtils.isEmpty treats null and zero-length text alike, so both hide the clear icon
        // and disable exchange.
        boolean empty = TextUtils.isEmpty(editable);
        target.setClearVisible(!empty);
        target.setBtnExchangeEnable(!empty);
    }

    public final void submitCode(Context context, String activeCode) {
        if (submitListener != null) {
            if (activeCode != null) {
                // An input of " AB12 " reaches the listener as "AB12"; a null code is passed on as
                // null.
                activeCode = activeCode.trim();
            }
            submitListener.onCodeSubmit(context, activeCode);
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.code_active_clear:
                target.clearInput();
                break;
            case R.id.code_active_exchange:
                submitCode(view.getContext(), target.getActiveCode());
                break;
        }
    }

    @Override
    public void onFocusChange(View view, boolean b) {

    }
}
