package app.util3;

import android.app.Activity;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

public class KeyboardUtil {
    /**
     * Makes the view focusable first so requestFocus can succeed. showSoftInput only requests the
     * keyboard, so a keyboard that is already shown stays shown.
     */
    public static void requestFocusAndToggleKeyboard(View view, boolean showKeyboard) {
        view.setFocusable(true);
        view.setFocusableInTouchMode(true);
        view.requestFocus();
        if (showKeyboard) {
            ((InputMethodManager) view.getContext().getSystemService("input_method")).showSoftInput(view, 0);
        }
    }

    /**
     * Posts on a Handler of the calling thread, which therefore needs a looper.
     */
    public static void requestFocusDelayed(final View view, final boolean showKeyboard, long delayMillis) {
        ThreadUtil.postDelayedOnNewHandler(new Runnable() {
            @Override
            public void run() {
                KeyboardUtil.requestFocusAndToggleKeyboard(view, showKeyboard);
            }
        }, delayMillis);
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
     * forced requests a forced show (SHOW_FORCED), otherwise flag 0. A positive delay defers
     * the call and catches its errors; zero or less runs at once with no catch.
     */
    public static void showKeyboard(final View view, boolean forced, int delayMillis) {
        final int flags = forced ? InputMethodManager.SHOW_FORCED : 0;
        if (delayMillis > 0) {
            ThreadUtil.postDelayedOnNewHandler(new Runnable() {
                @Override
                public void run() {
                    try {
                        view.requestFocus();
                        ((InputMethodManager) view.getContext().getSystemService("input_method")).showSoftInput(view, flags);
                    } catch (Exception e) {
                        LogUtils2.reportException(e);
                    }
                }
            }, delayMillis);
            return;
        }
        view.requestFocus();
        ((InputMethodManager) view.getContext().getSystemService("input_method")).showSoftInput(view, flags);
    }
}
