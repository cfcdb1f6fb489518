/*
 * Back-press callback, created disabled, that lets interceptCheck veto back navigation. When the
 * check returns false, it disables itself, sends the press again through the activity's dispatcher
 * so that the next handler runs, and then turns itself back on.
 */
package com.netease.yanxuan.module.community;

import androidx.activity.ComponentActivity;
import androidx.activity.OnBackPressedCallback;

import functions.Function0;

public final class TestJsonsKt$backPressedCallback$1 extends OnBackPressedCallback {
    public Function0<Boolean> interceptCheck;
    public ComponentActivity activity;

    protected TestJsonsKt$backPressedCallback$1() {
        super(false);
    }

    @Override
    public void handleOnBackPressed() {
        if (!interceptCheck.invoke().booleanValue()) {
            this.setEnabled(false);
            activity.getOnBackPressedDispatcher().onBackPressed();
            this.setEnabled(true);
        }
    }
}
