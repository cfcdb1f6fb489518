package com.netease.epay.sdk.base.ui;

import android.content.Context;
import android.widget.Toast;

/**
 * The toast that tells a business ended well or not.
 */
public class ToastResult {

    public static Toast makeToast(Context context, boolean success, int resId) {
        return Toast.makeText(context.getApplicationContext(), resId, Toast.LENGTH_SHORT);
    }
}
