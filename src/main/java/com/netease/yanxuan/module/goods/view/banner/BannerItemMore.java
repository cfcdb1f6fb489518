/*
 * A LinearLayout row with a title and an arrow that switches between a collapsed and an expanded
 * look. setState flips the expanded flag, rotates the arrow when the flag changes, and shows the
 * matching string resource. setText replaces both resources. Both methods read titleView, so they
 * must run after onFinishInflate has found the child views.
 */
package com.netease.yanxuan.module.goods.view.banner;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.annotation.StringRes;

import com.netease.yanxuan.R;

public class BannerItemMore extends LinearLayout {
    public TextView titleView;
    public ImageView arrowView;
    @StringRes
    public int viewMoreTextRes = R.string.detail_view_more;
    @StringRes
    public int viewMoreActiveTextRes = R.string.detail_view_more_active;

    public boolean expanded = false;
    public ObjectAnimator arrowAnimator = null;

    public BannerItemMore(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();

        titleView = findViewById(R.id.tv_view_more);
        arrowView = findViewById(R.id.iv_view_arrow);
    }

    /**
     * The title is refreshed even when the state is unchanged; only a real change starts the arrow
     * animation.
     */
    public void setState(boolean expanded) {
        if (this.expanded != expanded) {
            this.expanded = expanded;
            animateArrow(expanded);
        }
        titleView.setText(this.expanded ? viewMoreActiveTextRes : viewMoreTextRes);
    }

    public final void animateArrow(boolean triggered) {
        // A running rotation is cancelled so that two animators never drive the arrow at once; the
        // new one then starts from a fixed angle.
        if (arrowAnimator != null && arrowAnimator.isRunning()) {
            arrowAnimator.cancel();
        }
        // Expanding turns the arrow from 180 to 0 degrees over 300 ms, and collapsing turns it
        // from 0 to 180.
        arrowAnimator = ObjectAnimator.ofFloat(arrowView,
                "rotation", triggered ? 180 : 0, triggered ? 0 : 180);
        arrowAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                arrowAnimator = null;
            }
        });
        arrowAnimator.setDuration(300).start();
    }

    public void setText(@StringRes int viewMoreTextRes, @StringRes int viewMoreActiveRes) {
        this.viewMoreTextRes = viewMoreTextRes;
        this.viewMoreActiveTextRes = viewMoreActiveRes;
        // Shows whichever of the two new resources matches the current expanded flag, without
        // animating.
        titleView.setText(expanded ? viewMoreActiveRes : viewMoreTextRes);
    }
}
