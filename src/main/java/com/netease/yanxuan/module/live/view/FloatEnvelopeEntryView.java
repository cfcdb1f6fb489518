/*
 * A floating red-envelope entry for the live room that shows an icon plus either an mm:ss
 * countdown or a "get now" label, and reports clicks and the end of the countdown to an
 * ActionListener. showEnvelope loads the icon, stores a positive countdown and registers with
 * CountdownManager, whose ticks arrive in onIntercept to subtract the elapsed time and redraw the
 * label. The remaining time in countdownMillis is shared between tick handling and onClick, which
 * reports whether it has reached zero. dismiss and close stop the ticks and drop the listener, and
 * close also hides the view.
 */
package com.netease.yanxuan.module.live.view;

import android.content.Context;
import android.graphics.drawable.Animatable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.facebook.drawee.controller.BaseControllerListener;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.image.ImageInfo;
import com.netease.yanxuan.R;
import com.netease.yanxuan.common.util.CountdownManager;
import app.util3.ResourceUtil;
import com.netease.yanxuan.common.yanxuan.util.image.ImageLoader;

import java.util.Locale;

/**
 * 直播间的红包入口
 */
public class FloatEnvelopeEntryView extends FrameLayout implements View.OnClickListener, CountdownManager.TickListener {

    private SimpleDraweeView mSdvIcon;
    private TextView openButton;
    private ActionListener actionListener;
    /**
     * Remaining countdown in milliseconds; zero means the envelope can be opened, and onIntercept
     * clamps it so it never goes negative.
     */
    private long countdownMillis = 0;

    public FloatEnvelopeEntryView(@NonNull Context context) {
        this(context, null);
    }

    public FloatEnvelopeEntryView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FloatEnvelopeEntryView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        // Because a root is passed, inflate attaches the layout to this view and returns this view
        // itself, so the params below are this view's own params in its parent.
        View view = LayoutInflater.from(context).inflate(R.layout.view_red_envelope_live_entry, this);
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) view.getLayoutParams();
        if (layoutParams == null) {
            layoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        layoutParams.gravity = Gravity.CENTER_HORIZONTAL;
        view.setLayoutParams(layoutParams);

        openButton = (TextView) view.findViewById(R.id.tv_open_btn);
        mSdvIcon = (SimpleDraweeView) view.findViewById(R.id.sdv_red_envelope_entry);
        // The whole entry is the click target, not only the open button.
        setOnClickListener(this);
    }

    public void setActionListener(ActionListener actionListener) {
        this.actionListener = actionListener;
    }

    public void showEnvelope(String icon, long countdownMilliseconds) {
        if (!TextUtils.isEmpty(icon)) {
            int sizeDp = ResourceUtil.getDimen(R.dimen.live_like_red_envelope_entry_size);
            // A GIF icon gets a listener that starts its animation once the final image is set;
            // other URLs load plainly, and a null or empty icon leaves the previous image in
            // place.
            if (icon.endsWith(".gif")) {
                BaseControllerListener listener = new BaseControllerListener<ImageInfo>() {
                    @Override
                    public void onFinalImageSet(String id, ImageInfo imageInfo, Animatable animatable) {
                        if (animatable != null) {
                            animatable.start();
                        }
                    }
                };
                ImageLoader.loadImageWithListener(mSdvIcon, icon, sizeDp, sizeDp, listener);
            } else {
                ImageLoader.loadImage(mSdvIcon, icon, sizeDp, sizeDp);
            }
        }
        // A positive countdown starts receiving ticks; zero or negative stops them and marks the
        // envelope as openable at once.
        if (countdownMilliseconds > 0) {
            this.countdownMillis = countdownMilliseconds;
            CountdownManager.register(this);
        } else {
            this.countdownMillis = 0;
            CountdownManager.unregister(this);
        }
        // The label is drawn immediately rather than waiting for the first tick.
        updateCountdownText(countdownMilliseconds);
    }

    private void updateCountdownText(long countdownMilliseconds) {
        if (countdownMilliseconds > 0) {
            // Example: 125,900 ms becomes 125 s, then 2 min 5 s, shown as "02:05"; minutes are not
            // capped, so 3,600,000 ms shows "60:00", and anything under one second shows "00:00".
            long countdownLeft = countdownMilliseconds / 1000;
            long leftMinute = countdownLeft / 60;
            long leftSecond = countdownLeft % 60;
            openButton.setText(String.format(Locale.CHINA, "%02d:%02d", leftMinute, leftSecond));
        } else {
            openButton.setText(R.string.gda_get_right_now);
            // Reaching zero swaps in the "get now" text and stops further ticks.
            CountdownManager.unregister(this);
        }
    }

    /**
     * Leaves the view visible but stops ticks and detaches the listener, so later clicks and
     * countdown completion report nothing.
     */
    public void dismiss() {
        CountdownManager.unregister(this);
        actionListener = null;
    }

    public void close() {
        dismiss();
        setVisibility(GONE);
    }

    @Override
    public void onClick(View v) {
        if (actionListener != null) {
            // canOpen is true only once the countdown has run down to zero.
            actionListener.onViewClicked(countdownMillis <= 0);
        }
    }

    @Override
    public void onIntercept(long elapsedMilliseconds) {
        // Example: 1,500 ms left and a 2,000 ms tick gives -500, clamped to 0, which switches the
        // label and unregisters before the listener is told the countdown finished.
        countdownMillis -= elapsedMilliseconds;
        countdownMillis = countdownMillis >= 0 ? countdownMillis : 0;
        updateCountdownText(countdownMillis);
        if (actionListener != null && countdownMillis == 0) {
            actionListener.onCountdownFinished();
        }
    }

    public interface ActionListener {
        void onViewClicked(boolean canOpen);

        void onCountdownFinished();
    }
}
