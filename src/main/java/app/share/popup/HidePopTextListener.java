/*
 * Animator listener that hides the pop_text_container inside the given view when the fade-out ends
 * or is cancelled, so the text area becomes INVISIBLE either way rather than merely transparent.
 */
package app.share.popup;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

import com.netease.yanxuan.R;

/**
 * 隐藏提示文字区域
 */
public class HidePopTextListener extends AnimatorListenerAdapter {
    public final SharePopupHelper helper;
    public final View view;

    public HidePopTextListener(SharePopupHelper helper, View view) {
        this.helper = helper;
        this.view = view;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        view.findViewById(R.id.pop_text_container).setVisibility(View.INVISIBLE);
    }

    @Override
    public void onAnimationCancel(Animator animation) {
        view.findViewById(R.id.pop_text_container).setVisibility(View.INVISIBLE);
    }
}
