package com.qiyukf.basesdk.utils.system;

import android.widget.Toast;

import com.qiyukf.basesdk.BaseSdk;

/**
 * Toasts on the SDK's application context.
 */
public final class ToastUtil {

    private ToastUtil() {
    }

    public static void showToast(String text) {
        show(text, Toast.LENGTH_SHORT);
    }

    public static void showToast(int resId) {
        show(BaseSdk.getContext().getString(resId), Toast.LENGTH_SHORT);
    }

    public static void showLongToast(String text) {
        show(text, Toast.LENGTH_LONG);
    }

    public static void showLongToast(int resId) {
        show(BaseSdk.getContext().getString(resId), Toast.LENGTH_LONG);
    }

    private static void show(String text, int duration) {
        if (BaseSdk.getContext() != null && text != null) {
            Toast.makeText(BaseSdk.getContext(), text, duration).show();
        }
    }
}
