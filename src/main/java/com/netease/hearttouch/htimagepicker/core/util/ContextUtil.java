/*
 * Enum singleton that keeps one Context and offers string, dimension, color, formatting and toast
 * helpers built on it. setContext must run before any other method, since each one dereferences
 * context and would otherwise throw NullPointerException.
 */
package com.netease.hearttouch.htimagepicker.core.util;

import android.content.Context;
import android.os.Looper;
import android.widget.Toast;

import androidx.annotation.ColorRes;
import androidx.annotation.StringRes;

public enum ContextUtil {

    INSTANCE;

    public Context context ;

    public void setContext(Context context) {
        this.context = context;
    }

    public String getString(@StringRes int sId) {
        return context.getString(sId);
    }

    public Context getContext() {
        return context;
    }

    /**
     * Rounds to the nearest pixel by adding 0.5 before truncating: 10.3 dp at density 2.0 gives
     * 20.6 + 0.5 = 21.1, which becomes 21.
     */
    public int dpToPx(float dp) {
        final float scale = context.getResources().getDisplayMetrics().density;
        int result = (int) (dp * scale + 0.5f);
        return result;
    }

    public int getScreenWidth() {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public float getDimension2(int id) {
        return context.getResources().getDimension(id);
    }


    public int getColor2(@ColorRes int id) {
        return context.getResources().getColor(id);
    }

    public void showToast(@StringRes int sId) {
        showToastMessage(context.getString(sId));
    }

    public void showFormattedToast(@StringRes int sId, Object... params) {
        showToastMessage(String.format(context.getString(sId), params));
    }

    /**
     * Shows the toast only on the main thread. Called from any other thread, the message is
     * dropped without an error.
     */
    public void showToastMessage(final String msg) {
        if (Looper.getMainLooper() == Looper.myLooper()) {
            Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
        }
    }

    public String formatString(@StringRes int strId, Object... params) {
        return String.format(context.getString(strId), params);
    }
}
