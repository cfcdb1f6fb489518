/*
 * A tap shows a dialog with the phone number when the code goes by SMS, then always passes the
 * click on to the page's own listener.
 */
package com.netease.epay.sdk.base.view;

import android.app.AlertDialog;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

/**
 * "No code received?": a tap tells why a code may not arrive at the phone, and tells the page.
 */
public class SmsErrorTextView extends TextView implements View.OnClickListener {
    /**
     * Defaults to 0, so until type 1 is set, a tap only reaches the outer listener.
     */
    private int noSmsType;
    private String phoneNum;
    private OnClickListener outerOnClickListener;

    public SmsErrorTextView(Context context) {
        this(context, null);
    }

    public SmsErrorTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setText("收不到验证码？");
        setOnClickListener(this);
    }

    /**
     * 1: the code goes by SMS.
     */
    public void setNoSmsType(int noSmsType) {
        this.noSmsType = noSmsType;
    }

    public void setPhoneNum(String phoneNum) {
        this.phoneNum = phoneNum;
    }

    public void setOuterOnClickListener(OnClickListener listener) {
        outerOnClickListener = listener;
    }

    @Override
    public void onClick(View v) {
        if (noSmsType == 1) {
            // A null phone number is shown as empty text.
            new AlertDialog.Builder(getContext())
                    .setMessage("验证码已发送至 " + (phoneNum == null ? "" : phoneNum) + "，请检查手机号是否可用、短信是否被拦截，或稍后重新获取。")
                    .setPositiveButton(android.R.string.ok, null)
                    .show();
        }
        // Runs for every type after any dialog is shown, and is passed this view.
        if (outerOnClickListener != null) {
            outerOnClickListener.onClick(this);
        }
    }
}
