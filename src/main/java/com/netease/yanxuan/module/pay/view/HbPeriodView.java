/*
 * A row for one payment period, showing a period description and a service fee, inflated into this
 * view. Enabled and selected state go to the container and both texts together, so their
 * state-dependent styling stays in step. Clicks first go to this view's own onClick, which
 * forwards them to interceptClickListener if one is set. setInterceptClickListener then installs
 * the given listener directly as the view's click listener.
 */
package com.netease.yanxuan.module.pay.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.netease.yanxuan.R;

public class HbPeriodView extends FrameLayout implements View.OnClickListener {

    public View container;

    public TextView periodDescView;
    public TextView serviceFeeView;

    public View.OnClickListener interceptClickListener;

    public HbPeriodView(@NonNull Context context) {
        this(context, null);
    }

    public HbPeriodView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HbPeriodView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater inflater = LayoutInflater.from(context);
        inflater.inflate(R.layout.item_order_commodities_pay_method_hb_item, this, true);

        container = findViewById(R.id.hb_container);
        periodDescView = findViewById(R.id.hb_period_desc);
        serviceFeeView = findViewById(R.id.hb_period_service_fee);
        // Until an intercept listener is set, clicks reach onClick, which does nothing while the
        // field is null.
        this.setOnClickListener(this);
    }

    public View getContainer() {
        return container;
    }

    /**
     * Enabled state is applied to all three parts at once so their state-based drawables and
     * colours match.
     */
    public void setPartsEnabled(boolean enabled) {
        container.setEnabled(enabled);
        periodDescView.setEnabled(enabled);
        serviceFeeView.setEnabled(enabled);
    }

    public void setPartsSelected(boolean selected) {
        container.setSelected(selected);
        periodDescView.setSelected(selected);
        serviceFeeView.setSelected(selected);
    }

    public void setPeriodTexts(String periodDesc, String serviceText) {
        periodDescView.setText(periodDesc);
        serviceFeeView.setText(serviceText);
    }

    @Override
    public void onClick(View v) {
        if (interceptClickListener != null) {
            interceptClickListener.onClick(v);
        }
    }

    public void setInterceptClickListener(View.OnClickListener listener) {
        interceptClickListener = listener;
        // This replaces this view's own listener, so onClick here no longer runs. Clicks go
        // straight to the given listener.
        setOnClickListener(interceptClickListener);
    }
}
