/*
 * Contract for a host that shows or hides an error view with an image and message, takes a reload
 * click listener, and sets margins. The margin order is bottom, left, right, top.
 */
package ui.callback2;

import android.view.View;

import androidx.annotation.DrawableRes;

/**
 * 错误页面主体
 */
public interface ErrorViewHost {
    void setReloadClickListener(View.OnClickListener reloadClickListener);

    void initErrorView(@DrawableRes int imageResId, String msg);

    void showErrorView(boolean show);
    
    void setErrorViewMargin(int bottom, int left, int right, int top);
}
