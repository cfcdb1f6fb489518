/*
 * Shows a red-envelope entry with an image and an open button whose text counts down in mm:ss and
 * then falls back to placeholder text. showEntry loads the image and hands the duration to
 * setRemainingTime, which registers this view with CountDownManager while time remains. Each
 * onIntercept subtracts the elapsed interval from remainingTime, redraws the text and, on reaching
 * zero, notifies both listeners. Clicks report whether the countdown has finished. reset and hide
 * unregister from CountDownManager and drop both listeners, so the listeners must be set again
 * after either call.
 */
package com.netease.yanxuan.module.live.widget;

import android.content.Context;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.facebook.drawee.view.SimpleDraweeView;
import com.netease.yanxuan.R;

import app.imagepipeline.ImageLoader2;
import app.util.CountDownManager;
import app.util.ResourceUtil;

import java.util.Locale;

/**
 * 直播红包入口View
 */
public class MeldeBexWidgetEntryView extends FrameLayout implements View.OnClickListener, CountDownManager.CountDownListener {
    public TextView openButton;

    /**
     * Milliseconds left, kept at zero or above: setRemainingTime stores 0 for non-positive input
     * and onIntercept clamps at 0.
     */
    public long remainingTime;

    public String placeholderText;

    public SimpleDraweeView redEnvelopeImage;

    public ActionListener actionListener;

    public CountdownListener countdownListener;

    public MeldeBexWidgetEntryView(@NonNull Context context) {
        this(context, null);
    }

    public MeldeBexWidgetEntryView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MeldeBexWidgetEntryView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        initView(context);
    }

    public void hide() {
        reset();
        setVisibility(View.GONE);
    }

    public void reset() {
        CountDownManager.unregister(this);
        actionListener = null;
        countdownListener = null;
    }

    public final void initView(Context context) {
        LayoutInflater layoutInflater = LayoutInflater.from(context);
        // Inflating with this view as root attaches the layout to it and returns this view itself,
        // so the params and gravity below are set on this entry.
        final View rootView = layoutInflater.inflate(R.layout.view_red_envelope_live_entry, this);
        LayoutParams params = (LayoutParams) rootView.getLayoutParams();
        if (params == null) {
            params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        }
        params.gravity = Gravity.CENTER_HORIZONTAL;
        rootView.setLayoutParams(params);
        openButton = rootView.findViewById(R.id.tv_open_btn);
        redEnvelopeImage = rootView.findViewById(R.id.sdv_red_envelope_entry);
        setOnClickListener(this);
    }

    /**
     * Non-positive input stops the countdown, and the text is redrawn from the raw argument, so
     * any value of zero or below shows placeholderText.
     */
    public void setRemainingTime(long millionSeconds) {
        if (millionSeconds > 0) {
            remainingTime = millionSeconds;
            CountDownManager.register(this);
        } else {
            remainingTime = 0;
            CountDownManager.unregister(this);
        }
        updateCountdownText(millionSeconds);
    }

    public void showEntry(Object imageUrl,
                          long millionSeconds,
                          String placeholderText) {
        if (imageUrl != null) {
            // The image is loaded as a square sized by the live_like_red_envelope_entry_size
            // dimension.
            int size = ResourceUtil.getDimensionPixelSize2(R.dimen.live_like_red_envelope_entry_size);
            ImageLoader2 imgLoader = ImageLoader2.with(getContext());
            if (imageUrl instanceof String) {
                imgLoader = imgLoader.load((String) imageUrl);
            } else if (imageUrl instanceof Uri) {
                imgLoader = imgLoader.load((Uri) imageUrl);
            }
            imgLoader.resize(size, size)
                    .into(redEnvelopeImage);
        }
        // placeholderText must be stored before setRemainingTime, because a zero duration redraws
        // the button from it straight away.
        this.placeholderText = placeholderText;
        setRemainingTime(millionSeconds);
    }

    public final void updateCountdownText(long millionSeconds) {
        if (millionSeconds > 0) {
            // Example: 125000 ms gives 125 s, which is 2 minutes and 5 seconds, shown as "02:05";
            // minutes are not wrapped into hours, so 3600000 ms shows "60:00".
            long second = millionSeconds / 1000;
            long minutes = second / 60;
            long seconds = second % 60;
            String countdownText = String.format(Locale.CHINA, "%02d:%02d", minutes, seconds);
            if (countdownListener != null) {
                countdownListener.onCountdownTick(countdownText);
            }
            openButton.setText(countdownText);
        } else {
            openButton.setText(placeholderText);
            // Unregisters here as well, so the countdown stops whichever path reaches zero.
            CountDownManager.unregister(this);
        }
    }

    @Override
    public void onClick(View v) {
        if (actionListener != null) {
            // Passes true once the countdown has run out or when it never started.
            actionListener.onEntryClick(remainingTime <= 0);
        }
    }

    @Override
    public void onIntercept(long interval) {
        // interval is the elapsed time passed in through the CountDownManager listener; clamping
        // keeps an overshooting final tick from going negative.
        remainingTime -= interval;
        if (remainingTime < 0) {
            remainingTime = 0;
        }
        updateCountdownText(remainingTime);
        // Both end callbacks run after the text is redrawn, by which point updateCountdownText has
        // already unregistered this view.
        if (countdownListener != null && remainingTime == 0) {
            countdownListener.onCountdownEnd();
        }
        if (actionListener != null && remainingTime == 0) {
            actionListener.onTimeout();
        }
    }

    public void setActionListener(ActionListener actionListener) {
        this.actionListener = actionListener;
    }

    public void setCountdownListener(CountdownListener countdownListener) {
        this.countdownListener = countdownListener;
    }

    public void clearCountdownListener() {
        this.countdownListener = null;
    }

    public void setOpenBtnMargin(int l, int t, int r, int b) {
        // Expects openButton's params to be FrameLayout params; the margins are changed in place
        // and apply on the next layout pass.
        FrameLayout.LayoutParams lp = (LayoutParams) openButton.getLayoutParams();
        lp.setMargins(l, t, r, b);
    }

    public void setOpenButtonVisibility(int visibility) {
        openButton.setVisibility(visibility);
    }

    public interface CountdownListener {
        void onCountdownTick(String countdownText);

        void onCountdownEnd();
    }

    public interface ActionListener {
        void onEntryClick(boolean isTimeout);

        void onTimeout();
    }
}
