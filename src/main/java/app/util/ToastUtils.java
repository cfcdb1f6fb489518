/*
 * Shows short styled toasts through Toaster, either from literal text or from a string resource
 * looked up with ResourceUtil.getString2. Only the four methods before the aliases call Toaster
 * directly. Every alias delegates to showToastByResId or showToastText, so changes to those two
 * reach all aliases.
 */
package app.util;

import android.widget.Toast;

import toast.Toaster;

public class ToastUtils {
    public static void showToastByResId(int resId) {
        // Resolves the resource text at call time and always uses Toast.LENGTH_SHORT.
        Toaster.showTextStyled(ResourceUtil.getString2(resId), Toast.LENGTH_SHORT);
    }

    public static void showToastText(String msg) {
        Toaster.showTextStyled(msg, Toast.LENGTH_SHORT);
    }

    /**
     * Has the same effect as showToastText(String) but calls Toaster itself, so a change made only
     * in showToastText does not reach this method.
     */
    public static void showToast(String msg) {
        Toaster.showTextStyled(msg, Toast.LENGTH_SHORT);
    }

    public static void showToastById(int id) {
        // Duplicates showToastByResId instead of delegating to it.
        Toaster.showTextStyled(ResourceUtil.getString2(id), Toast.LENGTH_SHORT);
    }

    // The names the pages call: a string resource id or the text itself.

    public static void show(int resId) {
        showToastByResId(resId);
    }

    /**
     * The compiler picks an overload by argument type: an int argument is resolved as a string
     * resource id, and a String argument is shown as it is.
     */
    public static void show(String msg) {
        showToastText(msg);
    }

    public static void showToast(int resId) {
        showToastByResId(resId);
    }

    public static void showText(String msg) {
        showToastText(msg);
    }

    public static void showText(int resId) {
        showToastByResId(resId);
    }

    public static void showToastText(int resId) {
        showToastByResId(resId);
    }

    public static void showMessage(String msg) {
        showToastText(msg);
    }

    public static void showTextToast(String msg) {
        showToastText(msg);
    }

    public static void showToastMessage(String msg) {
        showToastText(msg);
    }

    public static void showErrorToast(String msg) {
        showToastText(msg);
    }

    public static void showError(String msg) {
        showToastText(msg);
    }

    public static void showRes(int resId) {
        showToastByResId(resId);
    }

    public static void showTextRes(int resId) {
        showToastByResId(resId);
    }

    public static void showStringRes(int resId) {
        showToastByResId(resId);
    }

    public static void showToastRes(int resId) {
        showToastByResId(resId);
    }

    public static void showResToast(int resId) {
        showToastByResId(resId);
    }

    public static void showErrorRes(int resId) {
        showToastByResId(resId);
    }

    public static void showTip(int resId) {
        showToastByResId(resId);
    }

    public static void showResource(int resId) {
        showToastByResId(resId);
    }

    public static void showResId(int resId) {
        showToastByResId(resId);
    }

    public static void showMessageRes(int resId) {
        showToastByResId(resId);
    }
}
