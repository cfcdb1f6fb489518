/*
 * Entrance button view that holds a model of any type and can show or hide itself, optionally with
 * a delayed bounce. The state and click hooks are empty here.
 */
package com.netease.yanxuan.module.activitydlg;

import android.content.Context;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.RelativeLayout;

import com.netease.yanxuan.R;
import com.netease.yanxuan.common.util.interpolator.EaseElasticOutInterpolator;

public class BaseEntranceButton<T> extends RelativeLayout implements View.OnClickListener {

    public T model;

    public BaseEntranceButton(Context context) {
        super(context);
    }

    public void setModel(T model) {
        this.model = model;
    }

    public void onStateChanged(boolean inSettings, boolean inTriver, boolean inPreloader) {

    }

    public void showWithAnimation(final boolean show, boolean shouldAnimate) {
        // Returns early when already in the requested state; any visibility other than VISIBLE,
        // INVISIBLE included, counts as hidden.
        if (show && getVisibility() == VISIBLE || !show && getVisibility() != VISIBLE) {
            return;
        }
        if (show && shouldAnimate) {
            // Becomes visible and bounces in after 100 ms; a hide, or a show without animation,
            // applies at once, using GONE to hide.
            postDelayed(new Runnable() {
                @Override
                public void run() {
                    setVisibility(VISIBLE);
                    startAnimation(getEnterAnimation());
                }
            }, 100);
        } else {
            setVisibility(show ? VISIBLE : GONE);
        }
    }

    private Animation getEnterAnimation() {
        // A fresh animation is loaded on each call, and setInterpolator replaces any interpolator
        // from the resource.
        Animation animation = AnimationUtils.loadAnimation(getContext(), R.anim.anim_set_bounce);
        animation.setInterpolator(new EaseElasticOutInterpolator(1000));
        return animation;
    }

    @Override
    public void onClick(View view) {

    }
}
