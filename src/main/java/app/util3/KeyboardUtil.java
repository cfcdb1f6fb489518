package app.util3;

import android.app.Activity;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

public class KeyboardUtil {
    /**
     * Makes the view focusable first so requestFocus can succeed. showSoftInput only requests the
     * keyboard, so a keyboard that is already shown stays shown.
     */
    public static void requestFocusAndToggleKeyboard(View view, boolean z) {
        view.setFocusable(true);
        view.setFocusableInTouchMode(true);
        view.requestFocus();
        if (z) {
            ((InputMethodManager) view.getContext().getSystemService("input_method")).showSoftInput(view, 0);
        }
    }

    /**
     * Posts on a Handler of the calling thread, which therefore needs a looper.
     */
    public static void requestFocusDelayed(final View view, final boolean z, long j) {
        ThreadUtil.postDelayedOnNewHandler(new Runnable() {
            @Override
            public void run() {
                KeyboardUtil.requestFocusAndToggleKeyboard(view, z);
            }
        }, j);
    }

    /**
     * Does nothing without a focused view, since the window token comes from it.
     */
    public static void hideActivityKeyboard(Activity activity) {
        if (activity == null || activity.getCurrentFocus() == null) {
            return;
        }
        ((InputMethodManager) activity.getSystemService("input_method")).hideSoftInputFromWindow(activity.getCurrentFocus().getWindowToken(), 0);
    }

    public static void hideViewKeyboard(View view) {
        if (view == null) {
            return;
        }
        ((InputMethodManager) view.getContext().getSystemService("input_method")).hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    /**
     * z requests a forced show (flag 2, SHOW_FORCED), otherwise flag 0. A positive delay defers
     * the call and catches its errors; zero or less runs at once with no catch.
     */
    public static void showKeyboard(final View view, boolean z, int i) {
        final int i2 = z ? 2 : 0;
        if (i > 0) {
            ThreadUtil.postDelayedOnNewHandler(new Runnable() {
                @Override
                public void run() {
                    try {
                        view.requestFocus();
                        ((InputMethodManager) view.getContext().getSystemService("input_method")).showSoftInput(view, i2);
                    } catch (Exception e) {
                        LogUtils2.reportException(e);
                    }
                }
            }, i);
            return;
        }
        view.requestFocus();
        ((InputMethodManager) view.getContext().getSystemService("input_method")).showSoftInput(view, i2);
    }
}
