/*
 * An entrance tile that inflates an icon, a title and a description into itself and lets callers
 * fill them through setters. A tap anywhere on the tile becomes a call on the RefundClickListener
 * set by setRefundClickListener.
 */
package com.netease.yanxuan.module.refund.record.view;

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

public class RefundEntranceItemView extends FrameLayout implements View.OnClickListener {

    public ImageView refundImage;
    public TextView titleView;
    public TextView descView;
    public RefundClickListener listener;

    /**
     * The callback takes no arguments and gets no view or position, so the owner must capture its
     * own data in the listener.
     */
    public interface RefundClickListener {
        void onClick();
    }

    public RefundEntranceItemView(Context context) {
        this(context, null);
    }

    @Override
    public void onClick(View view) {
        // Forwards the tile's own click without a check, so the listener must be set before the
        // first tap.
        listener.onClick();
    }

    public RefundEntranceItemView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RefundEntranceItemView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // attachToRoot is true, so the layout's views become children of this FrameLayout and the
        // findViewById calls below can find them.
        LayoutInflater.from(context).inflate(R.layout.refund_entrance_view, this, true);

        refundImage = findViewById(R.id.refund_image);
        titleView = findViewById(R.id.refund_title);
        descView = findViewById(R.id.refund_desc);
        setSelfClickListener();
    }

    /**
     * Because this method is final, the constructor's call to it cannot be redirected to a
     * subclass override.
     */
    public final void setSelfClickListener() {
        setOnClickListener(this);
    }

    public void setRefundClickListener(RefundClickListener listener) {
        this.listener = listener;
    }

    public void setRefundDesc(String refundDesc) {
        // Null or empty text is shown as an empty string, and setRefundTitle does the same.
        if (TextUtils.isEmpty(refundDesc)) {
            refundDesc = "";
        }
        descView.setText(refundDesc);
    }

    public void setRefundImg(int refundImgId) {
        refundImage.setImageResource(refundImgId);
    }

    public void setRefundTitle(String refundTitle) {
        if (TextUtils.isEmpty(refundTitle)) {
            refundTitle = "";
        }
        titleView.setText(refundTitle);
    }
}
