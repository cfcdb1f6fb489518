/*
 * Builds an image button sized and placed from dimension resources at the bottom-right of a
 * FrameLayout parent, hidden at first, and shows or hides it with fade animations loaded once.
 * Callers shift it vertically through setBottomMargin and can get back the margin the constructor
 * used through getDefaultBottomMargin.
 */
package com.netease.yanxuan.common.view.floatbutton;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageView;

import com.netease.yanxuan.R;

import app.util.ResourceUtil;

public class FloatButton extends AppCompatImageView {

    public Animation fadeInAnimation;
    public Animation fadeOutAnimation;

    public FloatButton(Context context) {
        super(context);
        int size = (int) ResourceUtil.getDimension2(R.dimen.floatbtn_size);
        // Width and height both use the same dimension, so the button is square; the gravity only
        // takes effect when the parent is a FrameLayout.
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(
                size,
                size,
                Gravity.BOTTOM | Gravity.RIGHT);
        lp.setMargins(0, 0, (int) ResourceUtil.getDimension2(R.dimen.floatbtn_margin_right),
                (int) ResourceUtil.getDimension2(R.dimen.floatbtn_margin_bottom));
        setLayoutParams(lp);
        setClickable(true);
        setFocusable(true);
        setBackgroundResource(R.drawable.selector_float_btn);
        // Starts INVISIBLE, which keeps its layout space, so the first setVisibleAnimated(true)
        // finds a state change and fades in.
        setVisibility(INVISIBLE);
        // Both animations are created here and reused on every toggle.
        fadeInAnimation = AnimationUtils.loadAnimation(context, R.anim.anim_float_button_fade_in);
        fadeOutAnimation = AnimationUtils.loadAnimation(context, R.anim.anim_float_button_fade_out);
    }

    public void setBottomMargin(int bottomMargin) {
        // Edits the existing params object in place; if the params are not margin params the call
        // does nothing.
        if (getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
            ((ViewGroup.MarginLayoutParams) getLayoutParams()).bottomMargin = bottomMargin;
        }
    }

    public synchronized void setVisibleAnimated(boolean visible) {
        if (visible) {
            // The visibility checks turn a repeated call with the same value into a no-op, so a
            // duplicate request does not restart the fade.
            if (getVisibility() != View.VISIBLE) {
                startAnimation(fadeInAnimation);
                setVisibility(View.VISIBLE);
            }
        } else {
            if (getVisibility() != View.INVISIBLE) {
                startAnimation(fadeOutAnimation);
                setVisibility(View.INVISIBLE);
            }
        }
    }

    public int getDefaultBottomMargin() {
        return (int) ResourceUtil.getDimension2(R.dimen.floatbtn_margin_bottom);
    }
}
