/*
 * Full-screen popup that hosts caller-supplied views in a FrameLayout over a coloured mask. A mask
 * tap does nothing unless dismissable is true; when it is, the tap runs the ClickCallback if one
 * is set and dismisses the popup otherwise. showAt sets dismissable from its outsideTouchable
 * argument. Unlike BasePopupWindow it does not check the anchor and does not dim the host window.
 * The constructor gets its PopupWindow from createPopupWindow and then sets the background,
 * clipping and a bottom animation on it.
 */
package ui.popup;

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

import androidx.annotation.ColorInt;

import com.netease.yanxuan.R;

public class CenterViewPopup {

    public PopupWindow popupWindow;
    public boolean dismissable = true;
    public Context context;
    public FrameLayout contentLayout;

    public ClickCallback clickCallback;

    public CenterViewPopup(Context context, int gravity) {
        // Defaults to full width and wrap-content height.
        this(context, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, gravity);
    }


    /**
     * @param context 上下文
     * @param width   菜单宽度
     * @param height  菜单高度
     * @param gravity 菜单显示位置,例如{@link Gravity#CENTER}
     */
    public CenterViewPopup(Context context, int width, int height, int gravity) {
        this.context = context;
        LinearLayout contentView = (LinearLayout) LayoutInflater.from(context).inflate(R.layout.popupwindow_view_center, null);
        // The root gets the mask colour, and setMaskColor can later paint ll_mask itself.
        contentView.setBackgroundResource(R.color.popupwindow_mask);
        contentView.setGravity(gravity);
        contentLayout = (FrameLayout) contentView.findViewById(R.id.content_view);
        LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) contentLayout.getLayoutParams();
        lp.width = width;
        lp.height = height;
        // Gravity is applied both to the root's children and to the content frame's own layout
        // params.
        lp.gravity = gravity;
        contentLayout.setLayoutParams(lp);

        contentView.findViewById(R.id.ll_mask).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // dismissable starts as true, so before any showAt call a mask tap dismisses the
                // popup.
                if (dismissable) {
                        // A set callback replaces dismissal entirely; closing the popup is then up
                        // to the callback.
                        if (clickCallback != null) {
                            clickCallback.onClick();
                            return;
                        }
                        dismiss();
                }
            }
        });
        // createPopupWindow is public and not final, so a subclass can return another window, but
        // it runs during this constructor, before any subclass fields are set.
        popupWindow = createPopupWindow(contentView);
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        popupWindow.setClippingEnabled(false);
        popupWindow.setAnimationStyle(R.style.popWindowAnimBottom);
    }

    public PopupWindow createPopupWindow(View contentView) {
        return new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
    }

    public void addContentView(View contentView, FrameLayout.LayoutParams params) {
        contentLayout.addView(contentView, params);
        // Returning true takes every touch on the added view, so taps on it do not pass to the
        // containers behind it; this replaces any touch listener the view already had.
        contentView.setOnTouchListener(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return true;
            }
        });
    }

    public ViewGroup getContentLayout() {
        return contentLayout;
    }

    public void dismiss() {
        // Dismissing a hidden popup is skipped.
        if (isShowing()) {
            popupWindow.dismiss();
        }
    }

    public boolean isShowing() {
        return popupWindow.isShowing();
    }

    public void setAnimationStyle(int animationStyle) {
        popupWindow.setAnimationStyle(animationStyle);
    }

    public void setMaskColor(@ColorInt int color) {
        // Does nothing when the content view has no ll_mask.
        if (popupWindow != null && popupWindow.getContentView().findViewById(R.id.ll_mask) != null) {
            popupWindow.getContentView().findViewById(R.id.ll_mask).setBackgroundColor(color);
        }
    }

    public void setTouchable(boolean touchable) {
        // The same flag drives both focus and outside touch, and update applies them to a window
        // already showing.
        popupWindow.setFocusable(touchable);
        popupWindow.setOutsideTouchable(touchable);
        popupWindow.update();
    }

    public void setHeight(int height) {
        popupWindow.setHeight(height);
    }

    public void setClickCallback(ClickCallback clickCallback) {
        this.clickCallback = clickCallback;
    }

    /**
     * 显示PopupWindow
     *
     * @param view 锚点View
     */
    public void showAsDropDown(View view, int x, int y) {
        // This path leaves dismissable as it is.
        popupWindow.showAsDropDown(view, x, y);
        //设置弹出窗体可获取焦点
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(true);
        popupWindow.update();
    }

    public void showAt(View anchor, int gravity, int x, int y, boolean outsideTouchable) {
        showAt(anchor, gravity, x, y, outsideTouchable, false);
    }

    /**
     * 进行popupWindow的显示
     *
     * @param isFit            是否因为键盘的位置而改变显示的位置(遮盖，位置上移等操作)
     */
    public void showAt(View anchor, int gravity, int x, int y, boolean outsideTouchable, boolean isFit) {
        // Like the base class, isFit only turns clipping and resize mode on.
        if (isFit) {
            popupWindow.setClippingEnabled(true);
            //键盘弹出时调整窗口大小
            popupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        }
        //设置弹出窗体可获取焦点
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(outsideTouchable);
        // Whether outside taps are allowed also decides whether mask taps act at all.
        this.dismissable = outsideTouchable;
        popupWindow.update();
        popupWindow.showAtLocation(anchor, gravity, x, y);
    }
}
