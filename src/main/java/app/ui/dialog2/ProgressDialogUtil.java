/*
 * Caches one progress dialog and one loading dialog per Activity, and shows or dismisses them on
 * the UI thread. Each show method looks up the Activity's cached LoadingDialog. It builds a
 * replacement when none is cached, the cached one was collected, or its cancelable flag differs
 * from the request. It then sets or clears the message on the calling thread and hands a
 * ShowDismissTask to runOnUiThread. The public show overloads funnel into three builders:
 * showProgressDialogInternal, showCancellableProgressDialog and showLoadingDialogInternal.
 * Dismissing uses the same task with show false and leaves the cache entry in place, so a later
 * show reuses the dialog.
 */
package app.ui.dialog2;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;

import androidx.annotation.NonNull;
import androidx.annotation.StringRes;

import com.netease.yanxuan.R;

import app.loading.LoadingDialog;
import app.util3.LogUtils2;
import app.util3.ResourceUtil;
import app.util3.ScreenUtil;

import java.lang.ref.WeakReference;
import java.util.WeakHashMap;

/**
 * LoadingDialog工具类
 */
public class ProgressDialogUtil {
    /**
     * Progress dialogs cached per Activity. WeakHashMap holds its keys weakly, and the value is a
     * WeakReference too: a strongly held dialog that referenced its Activity would keep the key
     * reachable, so the entry could never be cleared.
     */
    public static WeakHashMap<Context, WeakReference<LoadingDialog>> progressDialogs = new WeakHashMap<>();
    /**
     * A separate cache for loading dialogs, so a progress dialog and a loading dialog for the same
     * Activity are created, shown and dismissed independently of each other.
     */
    public static WeakHashMap<Context, WeakReference<LoadingDialog>> loadingDialogs = new WeakHashMap<>();

    /**
     * Does nothing when no progress dialog is cached or it was collected; otherwise it queues a
     * dismiss and keeps the map entry.
     */
    public static void dismissProgressDialog(@NonNull final Activity activity) {
        WeakReference<LoadingDialog> reference = progressDialogs.get(activity);
        if (reference != null && reference.get() != null) {
            activity.runOnUiThread(new ShowDismissTask(reference.get(), false));
        }
    }

    public static void dismissLoadingDialog(@NonNull final Activity activity) {
        WeakReference<LoadingDialog> reference = loadingDialogs.get(activity);
        if (reference != null && reference.get() != null) {
            activity.runOnUiThread(new ShowDismissTask(reference.get(), false));
        }
    }

    /**
     * Reads isShowing directly on the calling thread; returns false when no loading dialog is
     * cached or it has been collected.
     */
    public static boolean isLoadingShowing(@NonNull final Activity activity) {
        WeakReference<LoadingDialog> reference = loadingDialogs.get(activity);
        if (reference != null && reference.get() != null) {
            return reference.get().isShowing();
        }
        return false;
    }

    /**
     * An id of -1 makes the builder clear the message, so the dialog shows without text,
     * non-cancelable, with zero padding.
     */
    public static void showDefaultProgressDialog(@NonNull final Activity activity) {
        showProgressDialogWithText(activity, -1);
    }

    public static void showProgressDialogWithText(@NonNull final Activity activity, @StringRes int msgResId) {
        showPositionedProgressDialog(activity, msgResId, false, 0, 0, 0, 0);
    }

    /**
     * Never requests the timeout hint; the four padding values are applied through setDecorPadding
     * on every call, including on a reused dialog.
     */
    public static void showPositionedProgressDialog(@NonNull final Activity activity,
                                                    @StringRes
                                                    final int msgResId,
                                                    @NonNull
                                                    final boolean cancel,
                                                    final int leftPadding,
                                                    final int topPadding,
                                                    final int rightPadding,
                                                    final int bottomPadding) {
        showProgressDialogInternal(activity, msgResId, cancel, false, leftPadding, topPadding, rightPadding, bottomPadding);
    }

    /**
     * Unlike showProgressDialogInternal, this sets no padding or queue state. It attaches
     * onCancelListener only while building a new dialog, so a reused dialog keeps whatever
     * listener it already had.
     */
    public static void showCancellableProgressDialog(@NonNull final Activity activity, @StringRes final int msgResId, @NonNull final boolean cancelable, final DialogInterface.OnCancelListener onCancelListener) {
        WeakReference<LoadingDialog> reference = progressDialogs.get(activity);
        // Example: the cached dialog is non-cancelable and the call asks for cancelable true;
        // false != true, so the old dialog's dismiss is queued and a fresh cancelable dialog
        // replaces it in the map.
        if (reference == null || reference.get() == null || reference.get().isCancelable() != cancelable) {
            if (reference != null && reference.get() != null && reference.get().isCancelable() != cancelable) {
                final LoadingDialog oldDialog = reference.get();
                activity.runOnUiThread(new ShowDismissTask(oldDialog, false));
            }
            LoadingDialog loadingDialog = new LoadingDialog(activity);
            loadingDialog.setCancelable(cancelable);
            if (onCancelListener != null) {
                loadingDialog.setOnCancelListener(onCancelListener);
            }
            loadingDialog.setCanceledOnTouchOutside(false);
            reference = new WeakReference<>(loadingDialog);
            progressDialogs.put(activity, reference);
        }
        if (reference.get() != null) {
            if (msgResId < 0) {
                reference.get().clearMessage();
            } else {
                reference.get().setMessage(ResourceUtil.getString3(msgResId));
            }
            // The message changes on the calling thread first; the task does nothing for a dialog
            // already on screen, so then only its text changes.
            activity.runOnUiThread(new ShowDismissTask(reference.get(), true));
        }
    }

    public static void showProgressDialogInternal(@NonNull final Activity activity,
                                                  @StringRes
                                                  int msgResId,
                                                  @NonNull
                                                  final boolean cancel,
                                                  final boolean showTimeoutHint,
                                                  final int leftPadding,
                                                  final int topPadding,
                                                  final int rightPadding,
                                                  final int bottomPadding) {
        // A null activity is reported through LogUtils2 and nothing is shown.
        if (activity == null) {
            LogUtils2.reportException(new Exception("YXProgressDialogUtil.showProgressDialog activity is null"));
        } else {
            WeakReference<LoadingDialog> reference = progressDialogs.get(activity);
            if (reference == null || reference.get() == null || reference.get().isCancelable() != cancel) {
                if (reference != null && reference.get() != null && reference.get().isCancelable() != cancel) {
                    final LoadingDialog oldDialog = reference.get();
                    // runOnUiThread runs the task at once on the UI thread and otherwise posts it,
                    // so the old dialog's dismiss is queued ahead of the new dialog's show.
                    activity.runOnUiThread(new ShowDismissTask(oldDialog, false));
                }
                LoadingDialog loadingDialog = new LoadingDialog(activity);
                // showTimeoutHint takes effect only here, on creation; a reused dialog keeps the
                // queue state it was built with.
                loadingDialog.setQueueState(showTimeoutHint, loadingDialog.countdown);
                loadingDialog.setCancelable(cancel);
                loadingDialog.setCanceledOnTouchOutside(false);
                reference = new WeakReference<>(loadingDialog);
                progressDialogs.put(activity, reference);
            }
            if (reference.get() != null) {
                reference.get().setDecorPadding(leftPadding, topPadding, rightPadding, bottomPadding);
                if (msgResId < 0) {
                    reference.get().clearMessage();
                } else {
                    reference.get().setMessage(ResourceUtil.getString3(msgResId));
                }

                activity.runOnUiThread(new ShowDismissTask(reference.get(), true));
            }
        }
    }

    /**
     * No message, zero padding, and cancelability chosen by the caller.
     */
    public static void showProgressDialogCancelable(@NonNull final Activity activity, @NonNull final boolean cancelable) {
        showPositionedProgressDialog(activity, -1, cancelable, 0, 0, 0, 0);
    }

    public static void showProgressDialogWithListener(@NonNull final Activity activity, @NonNull final boolean cancel, final DialogInterface.OnCancelListener onCancelListener) {
        showCancellableProgressDialog(activity, -1, cancel, onCancelListener);
    }

    /**
     * The only overload that can turn on the timeout hint. It applies only when a new dialog is
     * built, e.g. on the first call for the Activity or after a change in cancelability.
     */
    public static void showProgressDialogWithFlag(@NonNull final Activity activity, @NonNull final boolean cancelable, final boolean showTimeoutHint) {
        showProgressDialogInternal(activity, -1, cancelable, showTimeoutHint, 0, 0, 0, 0);
    }

    public static void showLoadingDialogWithText(@NonNull final Activity activity,
                                                 @StringRes
                                                 final int msgResId,
                                                 @NonNull
                                                 final boolean cancel) {
        showLoadingDialogInternal(activity, msgResId, cancel, false);
    }

    /**
     * The choice between the big and small layout is made only when a dialog is built. With an
     * unchanged cancel flag, a later call with a different needBigView reuses the earlier layout.
     */
    public static void showLoadingDialogInternal(@NonNull final Activity activity,
                                                 @StringRes
                                                 final int msgResId,
                                                 @NonNull
                                                 final boolean cancel,
                                                 boolean needBigView) {
        WeakReference<LoadingDialog> reference = loadingDialogs.get(activity);
        if (reference == null || reference.get() == null || reference.get().isCancelable() != cancel) {
            if (reference != null && reference.get() != null && reference.get().isCancelable() != cancel) {
                final LoadingDialog oldDialog = reference.get();
                activity.runOnUiThread(new ShowDismissTask(oldDialog, false));
            }
            LoadingDialog loadingDialog;
            if (needBigView) { // 大的loadingView
                // Both layouts use the same style and are sized to the full screen width and
                // height.
                loadingDialog = new LoadingDialog(activity, R.style.CustomProgressDialog, R.layout.open_light_mem_big_view_loading, ScreenUtil.getScreenWidth(), ScreenUtil.getScreenHeight());
            } else { // 小的loadingView
                loadingDialog = new LoadingDialog(activity, R.style.CustomProgressDialog, R.layout.submit_view_loading, ScreenUtil.getScreenWidth(), ScreenUtil.getScreenHeight());
            }
            loadingDialog.setCancelable(cancel);
            loadingDialog.setCanceledOnTouchOutside(false);
            reference = new WeakReference<>(loadingDialog);
            loadingDialogs.put(activity, reference);
        }
        LoadingDialog loadingDialog = reference.get();
        // A negative id hides the message; the dialog is shown either way.
        if (msgResId < 0) {
            loadingDialog.clearMessage();
        } else {
            loadingDialog.setMessage(ResourceUtil.getString3(msgResId));
        }
        activity.runOnUiThread(new ShowDismissTask(loadingDialog, true));
    }

    /**
     * Runnable run on the UI thread that shows or dismisses one dialog. It checks isShowing first,
     * so repeated shows or dismisses do nothing, and startProgress or stopProgress runs once per
     * real change of visibility.
     */
    public static class ShowDismissTask implements Runnable {
        public LoadingDialog dialog;
        public boolean show;

        public ShowDismissTask(LoadingDialog dialog, boolean show) {
            this.dialog = dialog;
            this.show = show;
        }

        @Override
        public void run() {
            if (dialog != null) {
                if (show && !dialog.isShowing()) {
                    // startProgress follows show and stopProgress follows dismiss, keeping
                    // progress paired with the visible state.
                    dialog.show();
                    dialog.startProgress();
                } else if (!show && dialog.isShowing()) {
                    dialog.dismiss();
                    dialog.stopProgress();
                }
            }
        }
    }
}
