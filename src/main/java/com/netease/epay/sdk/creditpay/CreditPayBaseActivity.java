/*
 * Base activity for the credit-pay pages. It skips the stack registration and reports lost data
 * only when platformId is empty and activityType still holds the reset value -2. On API 23 and
 * above, except on Flyme, it paints a white status bar with dark icons, and on MIUI it also sets
 * MIUI's own dark-mode flag.
 */
package com.netease.epay.sdk.creditpay;

import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.netease.epay.sdk.base.ui.FragmentLayoutActivity;

/***
 * 父Activity，提供初始化状态栏的能力
 */
abstract public class CreditPayBaseActivity extends FragmentLayoutActivity {


    /**
     * Overridden with an empty body, so whatever the base class does here is not run for these
     * pages.
     */
    @Override
    public void add2ActivityStack() {

    }

    @Override
    public boolean checkBasicDataLost() {
        // Both conditions must hold: a set platformId or any assigned activityType counts as data
        // still present.
        return TextUtils.isEmpty(CreditPayState.platformId) && CreditPayState.activityType == -2;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // SYSTEM_UI_FLAG_LIGHT_STATUS_BAR needs API 23, and the white bar is only readable with
        // the dark icons it gives.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && !CreditPayUtils.isFlyme()) {
            Window window = getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(Color.WHITE);
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
            if (CreditPayUtils.isMiui()) {
                CreditPayUtils.setStatusBarDarkMode(window, true);
            }
        }

    }


}
