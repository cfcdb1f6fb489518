/*
 * Coupon activation panel with a code input and an exchange button, both wired to
 * CouponActivePresenter, which receives input changes and button clicks. The view exposes the
 * typed code, lets the host pass a result callback through to the presenter, and toggles the
 * button's enabled state.
 */
package com.netease.yanxuan.module.coupon.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;

import com.netease.yanxuan.R;
import com.netease.yanxuan.common.view.clearedittext.AutoSegEditText;
import com.netease.yanxuan.module.base.view.BaseFrameLayout;
import com.netease.yanxuan.module.coupon.presenter.CouponActivePresenter;

import coupon.ActiveCouponCallback;

public class CouponActiveView extends BaseFrameLayout<CouponActivePresenter> {
    public Context context;
    public AutoSegEditText codeInput;
    public Button exchangeButton;

    public CouponActiveView(Context context) {
        this(context, null);
    }

    public CouponActiveView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        // initView registers presenter as a listener, so createPresenter must already have run by
        // this point.
        initView();
    }

    @Override
    public void createPresenter() {
        presenter = new CouponActivePresenter(this);
    }

    public final void initView() {
        // The view is inflated without a parent and then added with MATCH_PARENT params, so these
        // params replace the root's own layout size.
        View root = LayoutInflater.from(context).inflate(R.layout.view_coupon_active, null);
        codeInput = root.findViewById(R.id.coupon_active_code);
        exchangeButton = root.findViewById(R.id.coupon_active_exchange);
        // The button starts disabled until setBtnExchangeEnable(true) is called.
        setBtnExchangeEnable(false);

        codeInput.addListener(presenter);

        exchangeButton.setOnClickListener(presenter);

        addView(root, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
    }

    public String getActiveCode() {
        return codeInput.getText().toString();
    }

    /**
     * The presenter, not this view, keeps the callback.
     */
    public void setActiveCodeListener(ActiveCouponCallback callback) {
        presenter.setListener(callback);
    }

    /**
     * Text stays white in both states; only the enabled flag changes.
     */
    public void setBtnExchangeEnable(boolean enabled) {
        exchangeButton.setEnabled(enabled);
        exchangeButton.setTextColor(getResources().getColor(R.color.white));
    }

}
