/*
 * Moves focus to a view and shows or hides the soft keyboard through InputMethodManager, either
 * immediately or after a delay. The delayed variants post through HandlerUtil.postDelayed2, so
 * they run on the calling thread's Looper and must be called from a thread that has one.
 */
package app.util;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.netease.talnolor.common.util.LogUtil;

public class KeyboardUtil {

    /**
     * 显示或隐藏输入法键盘
     */
    public static void focusView(View view, boolean isOpenKeyboard) {
        // The view is made focusable, including in touch mode, before requestFocus, because
        // requestFocus does nothing for a view that cannot take focus.
        view.setFocusable(true);
        view.setFocusableInTouchMode(true);
        view.requestFocus();
        if (isOpenKeyboard) {
            InputMethodManager inputManager = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            // showSoftInput only requests the keyboard, so a keyboard that is already visible
            // stays visible after this call.
            inputManager.showSoftInput(view, 0);
        }
    }

    /**
     * 隐藏软键盘，相同窗体应用
     */
    public static void hideKeyboard(Activity activity) {
        // Uses the window token of the currently focused view; without a focused view nothing is
        // hidden.
        if (activity != null && activity.getCurrentFocus() != null) {
            InputMethodManager inputManager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
            inputManager.hideSoftInputFromWindow(activity.getCurrentFocus().getWindowToken(), 0);
        }
    }

    /**
     * 隐藏view所在窗口的软键盘
     */
    public static void hideKeyboardForView(View focus) {
        // Hides the keyboard of the window holding this view, whether or not the view itself has
        // focus.
        if (focus == null) {
            return;
        }
        Context context = focus.getContext();
        InputMethodManager inputManager = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        inputManager.hideSoftInputFromWindow(focus.getWindowToken(), 0);
    }

    /**
     * 显示软件盘
     */
    public static void showKeyboard(View focus, boolean enforced, int delay) {
        // SHOW_FORCED keeps the keyboard open until it is hidden explicitly, while 0 is a plain
        // request.
        int showFlags = enforced ? InputMethodManager.SHOW_FORCED : 0;
        if (delay > 0) {
            // The delayed task catches and reports any exception, while the immediate branch below
            // lets exceptions reach the caller.
            HandlerUtil.postDelayed2(new Runnable() {
                @Override
                public void run() {
                    try {
                        focus.requestFocus();
                        InputMethodManager manager = (InputMethodManager) focus.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                        manager.showSoftInput(focus, showFlags);
                    } catch (Exception e) {
                        LogUtil.reportException(e);
                    }
                }
            }, delay);
        } else {
            focus.requestFocus();
            InputMethodManager manager = (InputMethodManager) focus.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            manager.showSoftInput(focus, showFlags);
        }
    }

    /**
     * 延迟展示软件盘
     */
    public static void focusViewDelayed(final View view, final boolean isOpenKeyboard, long delayTime) {
        // Runs focusView after delayTime milliseconds; a delay of 0 still defers it to a later
        // message.
        HandlerUtil.postDelayed2(new Runnable() {
            @Override
            public void run() {
                KeyboardUtil.focusView(view, isOpenKeyboard);
            }
        }, delayTime);
    }
}
