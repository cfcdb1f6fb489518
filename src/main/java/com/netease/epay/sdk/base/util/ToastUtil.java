/*
 * Shows short toasts through the application context. A null context or an empty message shows
 * nothing.
 */
package com.netease.epay.sdk.base.util;

import android.content.Context;
import android.text.TextUtils;
import android.widget.Toast;

public class ToastUtil {

    public static void show(Context context, String msg) {
        if (context != null && !TextUtils.isEmpty(msg)) {
            Toast.makeText(context.getApplicationContext(), msg, Toast.LENGTH_SHORT).show();
        }
    }

    public static void show(Context context, int resId) {
        if (context != null) {
            // Goes through show(String), so an empty string resource also shows nothing.
            show(context, context.getString(resId));
        }
    }
}
