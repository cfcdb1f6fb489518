package com.netease.yanxuan.module.login.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.netease.yanxuan.databinding.ViewMailVerifyBarBinding;

/**
 * The bar that asks a mail account to be verified: its verify button (view_mail_verify_bar). The
 * screens that hold it show it and set its click listener.
 */
public class MailAccountVerifyBar extends FrameLayout {
    public ViewMailVerifyBarBinding binding;

    public MailAccountVerifyBar(@NonNull Context context) {
        this(context, null);
    }

    public MailAccountVerifyBar(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MailAccountVerifyBar(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        binding = ViewMailVerifyBarBinding.inflate(LayoutInflater.from(context), this, true);
    }
}
