package app.util;

import android.widget.Toast;

import toast.Toaster;

/**
 * Every method shows a short styled toast; the id variants resolve the text through ResourceUtil
 * first.
 */
public class ToastUtils {
    public static void showToastByResId(int resId) {
        Toaster.showTextStyled(ResourceUtil.getString2(resId), Toast.LENGTH_SHORT);
    }

    public static void showToastText(String msg) {
        Toaster.showTextStyled(msg, Toast.LENGTH_SHORT);
    }

    public static void showToast(String msg) {
        Toaster.showTextStyled(msg, Toast.LENGTH_SHORT);
    }

    public static void showToastById(int id) {
        Toaster.showTextStyled(ResourceUtil.getString2(id), Toast.LENGTH_SHORT);
    }
}
