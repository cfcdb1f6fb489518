/*
 * Resizes an activity's content view to the visible window area when the soft keyboard opens or
 * closes. On every global layout pass of the content frame's first child, the listener records
 * that child's height once, then compares the visible display frame height with the last value
 * seen. On a change it sets the child's layout height and requests a layout. A separate static
 * helper reports whether the device shows an on-screen navigation bar.
 */
package com.qiyukf.unicorn.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;

import java.lang.reflect.Method;

public class AndroidBug5497Workaround {

    public FrameLayout.LayoutParams frameLayoutParams;

    public Activity activity;

    public View mChildOfContent;

    public int usableHeightPrevious;

    public boolean isfirst = true;

    public int contentHeight;

    public int statusBarHeight;

    public static void assistActivity(Activity activity) {
        // The instance is not stored anywhere; the anonymous listener keeps a reference to it, so
        // it stays alive as long as the listener is registered.
        new AndroidBug5497Workaround(activity);
    }

    public AndroidBug5497Workaround(Activity activity) {
        FrameLayout content = activity.findViewById(android.R.id.content);
        mChildOfContent = content.getChildAt(0);
        mChildOfContent.getViewTreeObserver().addOnGlobalLayoutListener(
                new ViewTreeObserver.OnGlobalLayoutListener() {
                    public void onGlobalLayout() {

                        // The first pass records the child's full height so it can be restored
                        // when the keyboard hides.
                        if (isfirst) {
                            contentHeight = mChildOfContent.getHeight();
                            usableHeightPrevious = contentHeight;
                            isfirst = false;
                        }

                        possiblyResizeChildOfContent();
                    }
                });
        frameLayoutParams = (FrameLayout.LayoutParams) mChildOfContent.getLayoutParams();
    }

    private void possiblyResizeChildOfContent() {
        int usableHeightNow = computeUsableHeight();
        if (usableHeightNow != usableHeightPrevious) {
            int displayHeight = mChildOfContent.getRootView().getHeight();
            int heightDifference = displayHeight - usableHeightNow;
            // If more than a quarter of the root view is hidden, the keyboard is treated as open.
            // For example, with a root of 2000 and a visible height of 1100, the difference is
            // 900, which is more than 500, so the height becomes 1100. With a visible height of
            // 1900, the difference is 100, so the recorded height is restored.
            if (heightDifference > (displayHeight / 4)) {
                //键盘打开状态
                frameLayoutParams.height = displayHeight - heightDifference;
            } else {
                //键盘隐藏状态
                frameLayoutParams.height = contentHeight;
            }
            mChildOfContent.requestLayout();
            usableHeightPrevious = usableHeightNow;
        }
    }


    private int computeUsableHeight() {
        Rect r = new Rect();
        mChildOfContent.getWindowVisibleDisplayFrame(r);
        // This is the height of the window area not covered by system windows such as the
        // keyboard.
        return (r.bottom - r.top);
    }

    /**
     * 检查是否存在虚拟按键栏
     */
    public static boolean checkDeviceHasNavigationBar(Context context) {
        boolean hasNavigationBar = false;
        boolean showNavigationBar = false;
        Resources rs = context.getResources();
        int id = rs.getIdentifier("config_showNavigationBar", "bool", "android");
        if (id > 0) {
            showNavigationBar = rs.getBoolean(id);
        }
        // Any reflection failure leaves the result false, even when the resource flag is true.
        try {
            Class systemPropertiesClass = Class.forName("android.os.SystemProperties");
            Method m = systemPropertiesClass.getMethod("get", String.class);
            String navBarOverride = (String) m.invoke(systemPropertiesClass, "qemu.hw.mainkeys");
            // The property value "1" means the device has hardware keys, so there is no bar. The
            // value "0" forces a bar. Any other value, including null, falls back to the resource
            // flag.
            if ("1".equals(navBarOverride)) {
                hasNavigationBar = false;
            } else if ("0".equals(navBarOverride)) {
                hasNavigationBar = true;
            } else {
                hasNavigationBar = showNavigationBar;
            }
        } catch (Exception e) {

        }
        return hasNavigationBar;
    }

}
