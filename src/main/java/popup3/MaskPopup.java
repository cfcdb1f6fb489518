/*
 * Full-screen popup whose inflated layout is a mask holding a FrameLayout container, sized and
 * placed by the constructor's width, height and gravity. The constructor makes the host activity
 * the container's lifecycle, ViewModel-store and saved-state owner, so views that look those up
 * from the view tree work inside the popup window. A mask click either calls the adapter or
 * dismisses, and only while maskClickable is true. Content added through addContentView consumes
 * its own touches so they do not reach the mask.
 */
package popup3;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import androidx.activity.ComponentActivity;
import androidx.annotation.ColorInt;
import androidx.lifecycle.ViewTreeLifecycleOwner;
import androidx.lifecycle.ViewTreeViewModelStoreOwner;
import androidx.savedstate.ViewTreeSavedStateRegistryOwner;

import com.netease.yxabstract.R;

import app.util.ActivityUtils;

public class MaskPopup {
    public Context context;

    //内容
    public PopupWindow popupWindow;
    /**
     * This is android.R.id.content inside the inflated layout. Its LayoutParams are cast to
     * LinearLayout.LayoutParams, so its parent in the layout must be a LinearLayout.
     */
    public FrameLayout container;

    /**
     * When set, a mask click calls its onDismiss instead of dismiss2, leaving the dismissal to it.
     */
    public OnPopupDismissListener adapter;

    //遮罩是否可点击
    public boolean maskClickable = true;
    /**
     * Defaults to full width and content height.
     */
    public MaskPopup(Context context, int gravity) {
        this(context, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, gravity);
    }

    /**
     * 添加内容视图，内容视图消费自身的触摸事件
     */
    public void addContentView(View view, FrameLayout.LayoutParams params) {
        container.addView(view, params);
        // Returning true consumes every touch on the content, so taps inside it do not fall
        // through to the mask's click handler. This replaces any touch listener the view already
        // had.
        view.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return true;
            }
        });
    }

    /**
     * @param viewWidth  布局宽度
     * @param viewHeight 布局高度
     * @param gravity    布局位置
     */
    public MaskPopup(Context context, int viewWidth, int viewHeight, int gravity) {
        this.context = context;
        LinearLayout layout = (LinearLayout) LayoutInflater.from(this.context).inflate(R.layout.popupwindow_view_center, null);
        layout.setBackgroundResource(R.color.popupwindow_mask);
        layout.setGravity(gravity);

        container = layout.findViewById(android.R.id.content);

        // ActivityUtils.getActivity must yield a ComponentActivity; any other type fails the cast.
        ComponentActivity activity = (ComponentActivity) ActivityUtils.getActivity(this.context);
        ViewTreeLifecycleOwner.set(container, activity);
        ViewTreeViewModelStoreOwner.set(container, activity);
        ViewTreeSavedStateRegistryOwner.set(container, activity);

        // The gravity on these params places the container inside the mask layout, alongside the
        // layout's own gravity set above.
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) container.getLayoutParams();
        params.width = viewWidth;
        params.height = viewHeight;
        params.gravity = gravity;
        container.setLayoutParams(params);

        // 窗口的背景，点击窗口外部区域，窗口消失
        layout.findViewById(R.id.ll_mask).setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (!maskClickable) {
                    return;
                }
                if (adapter != null) {
                    adapter.onDismiss();
                } else {
                    // Also used when no adapter is set; it dismisses only while showing.
                    dismiss2();
                }
            }
        });

        // createPopupWindow is public and runs from the constructor, so an override in a subclass
        // runs before that subclass's field initialisers.
        popupWindow = createPopupWindow(layout);
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        // Clipping is off so the full-screen mask may extend beyond the screen bounds.
        popupWindow.setClippingEnabled(false);
        popupWindow.setAnimationStyle(R.style.popWindowAnimBottom);
    }

    public PopupWindow createPopupWindow(View content) {
        return new PopupWindow(content, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
    }

    public ViewGroup getContainer() {
        return container;
    }

    public void dismiss2() {
        if (!isShowing()) {
            return;
        }
        popupWindow.dismiss();
    }

    public boolean isShowing() {
        return popupWindow.isShowing();
    }

    public void setAnimationStyle(int resId) {
        popupWindow.setAnimationStyle(resId);
    }

    public void setHeight(int height) {
        popupWindow.setHeight(height);
    }

    /**
     * @param parent  相对父布局
     * @param gravity 位置
     * @param x       修正位置X
     * @param y       修正位置Y
     */
    public void showAtLocation2(View parent, int gravity, int x, int y, final boolean maskClickable) {
        showAtLocationFull(parent, gravity, x, y, maskClickable, false);
    }
    /**
     * 显示的全参数
     */
    public void showAtLocationFull(View parent, int gravity, int x, int y, boolean maskClickable, boolean shouldHandleSoftInput) {
        // Clipping is turned back on and resize mode is set. Both persist on the PopupWindow for
        // later shows.
        if (shouldHandleSoftInput) {
            popupWindow.setClippingEnabled(true);
            //软键盘弹出时调整内容大小
            popupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        }
        popupWindow.setFocusable(true);
        // One flag drives both the window's outside-touch setting and the mask click handler.
        popupWindow.setOutsideTouchable(maskClickable);
        this.maskClickable = maskClickable;
        popupWindow.update();
        popupWindow.showAtLocation(parent, gravity, x, y);
    }

    public void setMaskColor(@ColorInt int color) {
        if (null != popupWindow) {
            View contentView = popupWindow.getContentView();
            // Does nothing when there is no popup or the layout has no ll_mask view.
            if (contentView.findViewById(R.id.ll_mask) != null) {
                popupWindow.getContentView().findViewById(R.id.ll_mask).setBackgroundColor(color);
            }
        }
    }

    public void setFocusable(boolean focusable) {
        popupWindow.setFocusable(focusable);

        // Focus and outside touch are always toggled together here.
        popupWindow.setOutsideTouchable(focusable);
        popupWindow.update();
    }

    public void setAdapter(OnPopupDismissListener adapter) {
        this.adapter = adapter;
    }

    public void showAsDropDown2(View anchor, int offsetX, int offsetY) {
        // The flags are changed after showing, which is why update() is called to apply them to
        // the visible window.
        popupWindow.showAsDropDown(anchor, offsetX, offsetY);
        //获取焦点
        popupWindow.setFocusable(true);
        //设置允许在外点击消失
        popupWindow.setOutsideTouchable(true);
        // 刷新状态
        popupWindow.update();
    }
}
