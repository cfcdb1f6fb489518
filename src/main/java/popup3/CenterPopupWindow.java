/*
 * Shows a popup over a full-screen mask, with its content in a frame placed by gravity. The
 * constructors chain down to the five-argument one. That constructor inflates the layout, sizes
 * the frame, wires mask clicks to close or notify, and creates a PopupWindow that covers the
 * screen. Callers then add views through addContentView or getContentFrame.
 */
package popup3;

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

import com.netease.yxabstract.R;

public class CenterPopupWindow extends BasePopupWindow {

    public FrameLayout contentFrame;
    public OnPopupDismissListener closeCallback;

    /**
     * The frame fills the width and wraps its height.
     */
    public CenterPopupWindow(Context context, int gravity) {
        this(context, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, gravity);
    }

    /**
     * Only views added here get the touch guard; views added straight to getContentFrame can let
     * taps fall through to the mask.
     */
    public void addContentView(View view, FrameLayout.LayoutParams params) {
        contentFrame.addView(view, params);
        view.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                //捕获弹窗View的触摸事件,防止其落至蒙层上，引发关闭弹窗事件
                return true;
            }
        });
    }

    public CenterPopupWindow(Context context, int width, int height, int gravity) {
        // Uses the slide-up animation style by default.
        this(context, width, height, gravity, R.style.popWindowAnimTranslateUp);
    }

    public CenterPopupWindow(Context context, int width, int height, int gravity, @StyleRes int animateStyle) {
        this.context = context;
        LinearLayout content = (LinearLayout) LayoutInflater.from(context).inflate(R.layout.popupwindow_view_center, null);
        content.setGravity(gravity);

        contentFrame = content.findViewById(android.R.id.content);
        // Reuses the frame's layout params from the inflated layout, so the frame must be a
        // LinearLayout child or this cast throws.
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) contentFrame.getLayoutParams();
        params.width = width;
        params.height = height;
        params.gravity = gravity;
        contentFrame.setLayoutParams(params);

        // Mask clicks do nothing unless outsideTouchable is set. When closeCallback is present,
        // the callback decides what happens and the popup is not dismissed here.
        content.findViewById(R.id.ll_mask).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (outsideTouchable) {
                    if (closeCallback != null) {
                        closeCallback.onOutsideClick();
                    } else {
                        dismissPopup();
                    }
                }
            }
        });

        // The window itself covers the whole screen so the mask can catch taps outside the
        // content; the requested width and height apply only to the frame.
        popupWindow = new PopupWindow(content, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        popupWindow.setClippingEnabled(false);
        popupWindow.setAnimationStyle(animateStyle);
        // Dismissal is reported through the dismissListener inherited from BasePopupWindow.
        popupWindow.setOnDismissListener(dismissListener);
    }

    public ViewGroup getContentFrame() {
        return contentFrame;
    }
}
