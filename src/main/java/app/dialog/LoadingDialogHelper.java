/*
 * Shows and dismisses an activity's loading dialog by passing each call to ProgressDialogUtil
 * after checking the context. Every show variant first runs isInvalid, so a context that is not an
 * Activity, or one that is finishing or destroyed, shows nothing. The dismiss method only checks
 * that the context is an Activity, so it still runs for a page that is going away. The many alias
 * methods at the end forward unchanged to the show and dismiss overloads.
 */
package app.dialog;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;

import androidx.annotation.StringRes;

import app.loading.LoadingDialog;
import app.ui.dialog2.ProgressDialogUtil;

import java.lang.ref.WeakReference;

/**
 * The loading dialog of a page: shown while its request runs and dismissed when the answer comes.
 * Each activity keeps one dialog (see ProgressDialogUtil); a context that is no live activity shows
 * nothing.
 */
public class LoadingDialogHelper {

    /**
     * True for anything that is not an Activity, including null because instanceof fails on null,
     * and for an activity that is finishing or already destroyed.
     */
    public static boolean isInvalid(Context context) {
        if (!(context instanceof Activity)) {
            return true;
        }
        Activity activity = (Activity) context;
        return activity.isFinishing() || activity.isDestroyed();
    }

    /**
     * Reports showing if the weakly held progress dialog stored for this activity is still alive
     * and showing, or if ProgressDialogUtil reports its separate loading dialog as showing; an
     * invalid context always gives false.
     */
    public static boolean isShowing(Context context) {
        if (isInvalid(context)) {
            return false;
        }
        // The map is keyed by the context itself, and the weak reference may already be cleared by
        // the collector, so get() is checked for null before isShowing is called.
        WeakReference<LoadingDialog> progress = ProgressDialogUtil.progressDialogs.get(context);
        return (progress != null && progress.get() != null && progress.get().isShowing())
                || ProgressDialogUtil.isLoadingShowing((Activity) context);
    }

    public static void show(Context context) {
        if (!isInvalid(context)) {
            // The cast to Activity relies on isInvalid having ruled out every other kind of
            // context.
            ProgressDialogUtil.showDefaultProgressDialog((Activity) context);
        }
    }

    public static void show(Context context, boolean cancelable) {
        if (!isInvalid(context)) {
            ProgressDialogUtil.showProgressDialogCancelable((Activity) context, cancelable);
        }
    }

    public static void show(Context context, boolean cancelable, boolean showTimeoutHint) {
        if (!isInvalid(context)) {
            ProgressDialogUtil.showProgressDialogWithFlag((Activity) context, cancelable, showTimeoutHint);
        }
    }

    public static void show(Context context, @StringRes int msgResId, boolean cancelable) {
        if (!isInvalid(context)) {
            // Same dialog as the padded showLoading, with all four paddings passed as zero.
            ProgressDialogUtil.showPositionedProgressDialog((Activity) context, msgResId, cancelable, 0, 0, 0, 0);
        }
    }

    public static void show(Context context, boolean cancelable, DialogInterface.OnCancelListener onCancelListener) {
        if (!isInvalid(context)) {
            ProgressDialogUtil.showProgressDialogWithListener((Activity) context, cancelable, onCancelListener);
        }
    }

    public static void showProgress(Context context, @StringRes int msgResId) {
        if (!isInvalid(context)) {
            ProgressDialogUtil.showProgressDialogWithText((Activity) context, msgResId);
        }
    }

    public static void showLoading(Context context, @StringRes int msgResId, boolean cancelable,
                                   int leftPadding, int topPadding, int rightPadding, int bottomPadding) {
        if (!isInvalid(context)) {
            // The four padding values reach ProgressDialogUtil unchanged.
            ProgressDialogUtil.showPositionedProgressDialog((Activity) context, msgResId, cancelable,
                    leftPadding, topPadding, rightPadding, bottomPadding);
        }
    }

    /** The loading dialog with a line of text (the "submitting" kind), kept apart from the progress one. */
    public static void showLoadingText(Context context, @StringRes int msgResId, boolean cancelable) {
        if (!isInvalid(context)) {
            // Goes through ProgressDialogUtil's loading-dialog path, not the progress one, which
            // is why dismiss closes both kinds.
            ProgressDialogUtil.showLoadingDialogWithText((Activity) context, msgResId, cancelable);
        }
    }

    /**
     * Closes both the progress dialog and the text loading dialog, since the caller does not say
     * which was shown; unlike the show methods it does not skip a finishing or destroyed activity,
     * so a dialog can still be closed while the page goes away.
     */
    public static void dismiss(Context context) {
        if (context instanceof Activity) {
            ProgressDialogUtil.dismissProgressDialog((Activity) context);
            ProgressDialogUtil.dismissLoadingDialog((Activity) context);
        }
    }

    // The names the pages call for the same two acts.

    public static void showLoading(Context context) {
        // Each alias below only forwards, so a rule added to an overload applies to all of its
        // aliases as well.
        show(context);
    }

    public static void showDefault(Context context) {
        show(context);
    }

    public static void showDefaultLoading(Context context) {
        show(context);
    }

    public static void startLoading(Context context) {
        show(context);
    }

    public static void showProgress(Context context) {
        show(context);
    }

    public static void showLoading(Context context, boolean cancelable) {
        show(context, cancelable);
    }

    public static void showProgress(Context context, boolean cancelable) {
        show(context, cancelable);
    }

    public static void showLoadingDialog(Context context, boolean cancelable) {
        show(context, cancelable);
    }

    public static void showLoadingWithFlag(Context context, boolean cancelable) {
        show(context, cancelable);
    }

    public static void showDialog(Context context, boolean cancelable) {
        show(context, cancelable);
    }

    public static void showLoading(Context context, boolean cancelable, boolean showTimeoutHint) {
        show(context, cancelable, showTimeoutHint);
    }

    public static void showLoadingDialog(Context context, boolean cancelable, boolean showTimeoutHint) {
        show(context, cancelable, showTimeoutHint);
    }

    public static void showProgress(Context context, @StringRes int msgResId, boolean cancelable) {
        show(context, msgResId, cancelable);
    }

    public static void showLoadingWithTip(Context context, @StringRes int msgResId, boolean cancelable) {
        show(context, msgResId, cancelable);
    }

    public static void showCancelable(Context context, boolean cancelable, DialogInterface.OnCancelListener onCancelListener) {
        show(context, cancelable, onCancelListener);
    }

    public static void showCancelableLoading(Context context, boolean cancelable, DialogInterface.OnCancelListener onCancelListener) {
        show(context, cancelable, onCancelListener);
    }

    /**
     * Every dismiss alias closes both dialog kinds through dismiss.
     */
    public static void dismissLoading(Context context) {
        dismiss(context);
    }

    public static void hideLoading(Context context) {
        dismiss(context);
    }

    public static void hide(Context context) {
        dismiss(context);
    }

    public static void dismissProgress(Context context) {
        dismiss(context);
    }

    public static void hideProgress(Context context) {
        dismiss(context);
    }

    public static void hideLoadingDialog(Context context) {
        dismiss(context);
    }

    public static void cancelLoading(Context context) {
        dismiss(context);
    }
}
