/*
 * A row showing a freight title and value, an optional tip icon and a decoration view, all
 * inflated into itself at construction. The tip text set through setIconVisible controls whether
 * the icon shows. That same text is what a tap on the icon hands to the OnFundClickListener.
 */
package com.netease.yanxuan.module.refund.info.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.netease.yanxuan.R;

/**
 * 商品寄回方式状况
 */
public class RefundFreightView extends FrameLayout implements View.OnClickListener {
    public TextView titleView;
    public TextView valueView;
    public ImageView iconView;
    public View decorationView;
    public OnFundClickListener fundClickListener;
    public String iconText;

    public RefundFreightView(Context context) {
        this(context, null);
    }

    public RefundFreightView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RefundFreightView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Inflating with attachToRoot true makes the layout a child of this FrameLayout, which is
        // why the findViewById calls below can locate its views.
        LayoutInflater.from(context).inflate(R.layout.redund_freight_item_view, this, true);
        titleView = findViewById(R.id.refund_freight_title);
        valueView = findViewById(R.id.refund_freight_value);
        iconView = findViewById(R.id.refund_freight_icon);
        decorationView = findViewById (R.id.decoration);
        bindListeners();
    }

    public final void bindListeners() {
        iconView.setOnClickListener(this);
    }


    public void setTitle(String title) {
        // Null or empty titles are shown as an empty string instead of being passed through.
        titleView.setText(TextUtils.isEmpty(title) ? "" : title);
    }

    public void setValue(String value) {
        valueView.setText(TextUtils.isEmpty(value) ? "" : value);
    }

    public void setDecorationVisible(boolean isVisible) {
        // GONE frees the decoration's space entirely when hidden.
        decorationView.setVisibility(isVisible ? VISIBLE : GONE);
    }

    /**
     * The icon is shown only for non-empty tip text, and the text is stored for onClick. For
     * example, passing null hides the icon and clears any earlier tip.
     */
    public void setIconVisible(String tipText) {
        this.iconText = tipText;
        iconView.setVisibility(!TextUtils.isEmpty(tipText) ? VISIBLE : GONE);
    }

    public void setFundClickListener(OnFundClickListener listener) {
        fundClickListener = listener;
    }

    @Override
    public void onClick(View v) {
        // Passes the stored tip text, not the title, even though the listener parameter is named
        // title.
        fundClickListener.onFundClick(iconText);
    }

    public interface OnFundClickListener {
        void onFundClick(String title);
    }

}
