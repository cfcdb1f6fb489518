/*
 * Measures the soft keyboard height with a transparent popup that is zero pixels wide and full
 * height, and resizes along with the input method. On each global layout of the popup's view, it
 * compares the display height with the bottom of the visible frame. It stores the height for the
 * current orientation and reports it to the listener. start or show must be called after the
 * activity content is attached; release or close clears the listener and dismisses the popup.
 */
package app.keyboard;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.PopupWindow;

import com.netease.yxabstract.R;

/**
 * 键盘高度检测工具类
 */
public class KeyboardHeightPopup extends PopupWindow {
    public Activity activity;
    public View popupView;
    /* 竖屏键盘高度 */
    public int portraitKeyboardHeight;
    /* 横屏键盘高度 */
    public int landscapeKeyboardHeight;
    public KeyboardListener listener;
    public View anchorView;

    public KeyboardHeightPopup(Activity activity) {
        super(activity);
        this.activity = activity;
        LayoutInflater inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        popupView = inflater.inflate(R.layout.keyboard_popup_window, null, false);
        setContentView(popupView);

        // 监听全局Layout变化
        popupView.getViewTreeObserver().addOnGlobalLayoutListener(() -> onGlobalLayout());

        // ADJUST_RESIZE together with INPUT_METHOD_NEEDED lets this popup's window shrink when the
        // keyboard opens, which moves the visible frame bottom that checkKeyboardHeight measures.
        setSoftInputMode(
                WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE
                        | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        setInputMethodMode(PopupWindow.INPUT_METHOD_NEEDED);
        // Activity布局根节点
        anchorView = activity.findViewById(android.R.id.content);

        // 宽度
        setWidth(0);

        // 高度设置为全屏
        setHeight(WindowManager.LayoutParams.MATCH_PARENT);
    }

    /**
     * Runs on every layout pass with no change check, so the same height can be reported many
     * times.
     */
    private void onGlobalLayout() {
        if (popupView != null) {
            checkKeyboardHeight();
        }
    }

    /**
     * The listener is cleared first so that no further callbacks are delivered.
     */
    public void release() {
        listener = null;
        dismiss();
    }

    public void close() {
        release();
    }

    /**
     * Example: a display height of 1920 and a visible bottom of 1200 give 720, which is stored for
     * the current orientation and reported. A bottom of 1920 reports 0, meaning hidden. A bottom
     * of 2000 gives -80, which is reported as a virtual bar of 80 and, being nonzero, is also
     * stored and reported as the keyboard height.
     */
    public final void checkKeyboardHeight() {
        // 获取屏幕高度
        Point size = new Point();
        WindowManager wm = activity.getWindowManager();
        wm.getDefaultDisplay().getSize(size);

        Rect rect = new Rect();
        popupView.getWindowVisibleDisplayFrame(rect);
        int orientation = getOrientation();

        // 键盘或虚拟键盘高度
        int imeHeight = size.y - rect.bottom;
        if (imeHeight < 0) {
            if (listener != null) {
                // 虚拟键盘栏高度
                listener.onVirtualBottomHeight(-imeHeight);
            }
        }

        if (imeHeight == 0) {
            notifyKeyboardHeightChanged(0, orientation);
        } else {
            // 根据横竖屏方向，保存相应方向的键盘高度
            if (orientation == Configuration.ORIENTATION_PORTRAIT) {
                portraitKeyboardHeight = imeHeight;
                notifyKeyboardHeightChanged(imeHeight, orientation);
            } else {
                landscapeKeyboardHeight = imeHeight;
                notifyKeyboardHeightChanged(imeHeight, orientation);
            }
        }
    }

    public final void notifyKeyboardHeightChanged(int height, int orientation) {
        if (listener != null) {
            listener.onKeyboardHeightChanged(height, orientation);
        }
    }

    public void show() {
        // showAtLocation needs the anchor's window token, so nothing is shown before the content
        // view is attached; calling again while showing does nothing.
        if (!isShowing() && anchorView.getWindowToken() != null) {
            // 设置背景透明
            setBackgroundDrawable(new ColorDrawable(0));
            // 在anchorView所在窗口的左上角显示
            showAtLocation(anchorView, Gravity.NO_GRAVITY, 0, 0);
        }
    }

    public void start() {
        show();
    }

    public final int getOrientation() {
        return activity.getResources().getConfiguration().orientation;
    }

    public void setListener(KeyboardListener listener) {
        this.listener = listener;
    }
}
