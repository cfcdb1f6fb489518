/*
 * BasePopupWindow subclass that hosts caller-supplied views in a FrameLayout over a full-screen
 * mask and slides in with an animation style. A mask tap acts only when the last base show allowed
 * outside touches, which is true by default: it runs the ClickCallback if one is set and dismisses
 * the popup otherwise. Dismissal goes through dismissDispatcher, which calls the user listener and
 * fades the host window back to full alpha.
 */
package ui.popup;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import androidx.annotation.StyleRes;

import com.netease.yanxuan.R;

public class SlideViewPopup extends BasePopupWindow {

    public FrameLayout contentLayout;
    public ClickCallback clickCallback;

    public SlideViewPopup(Context context, int gravity) {
        this(context, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, gravity);
    }

    public SlideViewPopup(Context context, int width, int height, int gravity) {
        // Uses the translate-up animation by default.
        this(context, width, height, gravity, R.style.popWindowAnimTranslateUp);
    }

    public SlideViewPopup(Context context, int width, int height, int gravity,
                          @StyleRes int popwindowAnimationStyle) {
        // Stores the context in the base class field.
        this.context = context;
        LinearLayout contentView = (LinearLayout) LayoutInflater.from(context)
                .inflate(R.layout.popupwindow_view_center, null);
        contentView.setGravity(gravity);
        contentLayout = (FrameLayout) contentView.findViewById(R.id.content_view);
        LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) contentLayout.getLayoutParams();
        lp.width = width;
        lp.height = height;
        lp.gravity = gravity;
        contentLayout.setLayoutParams(lp);

        contentView.findViewById(R.id.ll_mask).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The base class sets outsideTouchable from the last show call.
                if (outsideTouchable) {
                        if (clickCallback != null) {
                            clickCallback.onClick();
                            return;
                        }
                        dismiss();
                }
            }
        });
        popupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        popupWindow.setClippingEnabled(false);
        popupWindow.setAnimationStyle(popwindowAnimationStyle);
        // The dispatcher is what restores the window alpha that the base show methods lowered.
        popupWindow.setOnDismissListener(dismissDispatcher);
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
}
