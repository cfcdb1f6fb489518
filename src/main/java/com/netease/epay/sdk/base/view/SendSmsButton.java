package com.netease.epay.sdk.base.view;

import android.content.Context;
import android.os.CountDownTimer;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

/**
 * "Get code": sends the SMS code through its listener, then counts 60 seconds down before it can
 * send again.
 */
public class SendSmsButton extends TextView implements View.OnClickListener {
    private static final long COUNT_DOWN_MS = 60000L;

    public interface ISendSmsListener {
        void sendSms();
    }

    /**
     * True once a code was asked for, so a typed code can be submitted.
     */
    public boolean isClick;
    private ISendSmsListener listener;
    private CountDownTimer timer;

    public SendSmsButton(Context context) {
        this(context, null);
    }

    public SendSmsButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        setText("获取验证码");
        setOnClickListener(this);
    }

    public void setListener(ISendSmsListener listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(View v) {
        sendSms(false);
    }

    /**
     * @param auto sent by the page itself, not by a click
     */
    public void sendSms(boolean auto) {
        isClick = true;
        if (listener != null) {
            listener.sendSms();
        }
        setEnabled(false);
        if (timer != null) {
            timer.cancel();
        }
        timer = new CountDownTimer(COUNT_DOWN_MS, 1000L) {
            @Override
            public void onTick(long millisUntilFinished) {
                setText((millisUntilFinished / 1000) + "s");
            }

            @Override
            public void onFinish() {
                setEnabled(true);
                setText("重新获取");
            }
        }.start();
    }

    /**
     * Ends the countdown: a code can be asked for again at once.
     */
    public void resetColdTime() {
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        setEnabled(true);
        setText("重新获取");
    }

    @Override
    protected void onDetachedFromWindow() {
        if (timer != null) {
            timer.cancel();
        }
        super.onDetachedFromWindow();
    }
}
