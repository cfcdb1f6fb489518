/*
 * Weex refresh header that drives a BoxRefreshView animation from the pull distance and starts
 * refreshing once a full pull is released. onPullingDown turns pull distance into an upward offset
 * and a 0-to-1 progress value. When the host is attached, the code walks up the view tree to the
 * nearest ObservableLayout and listens to its touches, so lifting a finger calls onTouchActionUp.
 * Starting a refresh sets mRefreshing and blocks touches on that layout. Setting display to "hide"
 * clears both and resets progress.
 */
package com.netease.yanxuan.weex.component.refresh;

import android.content.Context;
import androidx.annotation.NonNull;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.netease.yanxuan.R;
import com.netease.yanxuan.common.util.o;
import com.netease.yanxuan.common.util.s;
import com.netease.talnolor.common.view.boxrefresh.BoxRefreshView;
import com.netease.yanxuan.weex.base.ObservableLayout;
import com.taobao.weex.WXSDKInstance;
import com.taobao.weex.dom.WXDomObject;
import com.taobao.weex.ui.component.WXRefresh;
import com.taobao.weex.ui.component.WXVContainer;
import com.taobao.weex.ui.view.WXFrameLayout;

public class NERefresh extends WXRefresh implements View.OnTouchListener {

    private ObservableLayout mLayout;
    private BoxRefreshView mRefreshView;

    /**
     * Largest upward offset of the animation view, in pixels, reached when pulledToBottom equals
     * refreshHeight.
     */
    private int mMaxTranslationY = s.aK(R.dimen.size_11dp);

    private float mProgress;
    /**
     * Fraction of refreshHeight the pull must pass before progress rises above 0.
     */
    private float mStartScale = 0.354f;

    private boolean mRefreshing = false;

    public NERefresh(WXSDKInstance instance, WXDomObject dom, WXVContainer parent, boolean isLazy) {
        super(instance, dom, parent, isLazy);
    }

    @Override
    protected WXFrameLayout initComponentHostView(@NonNull Context context) {
        final WXFrameLayout frameLayout = new WXFrameLayout(context);
        View layout = LayoutInflater.from(context).inflate(R.layout.view_box_refresh, null);
        layout.setBackgroundColor(s.getColor(R.color.yx_background));
        mRefreshView = (BoxRefreshView) layout.findViewById(R.id.refresh_view);
        FrameLayout.LayoutParams layoutParams =
                new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, s.aK(R.dimen.size_105dp));
        // The 105dp animation layout sits at the bottom of the host frame and spans its full
        // width.
        layoutParams.gravity = Gravity.BOTTOM;
        frameLayout.addView(layout, layoutParams);
        frameLayout.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View view) {
                // Walks from the host's parent upward until it finds an ObservableLayout or
                // reaches a parent that is not a View. The listener removes itself only on
                // success, so a failed search is retried on the next attach.
                View parent = (View) getHostView().getParent();
                if (parent == null) {
                    return;
                }
                do {
                    if (!(parent.getParent() instanceof View)) {
                        return;
                    }
                    parent = (View) parent.getParent();
                    if (parent instanceof ObservableLayout) {
                        mLayout = (ObservableLayout) parent;
                        mLayout.setOnTouchListener(NERefresh.this);
                        frameLayout.removeOnAttachStateChangeListener(this);
                        return;
                    }
                } while (parent instanceof ViewGroup);
            }

            @Override
            public void onViewDetachedFromWindow(View view) {

            }
        });
        return frameLayout;
    }

    private void onTouchActionUp() {
        if (mRefreshing) {
            return;
        }
        // mProgress is clamped to 1 in onPullingDown, so any pull at or past full height starts
        // the refresh on release. A shorter pull does nothing.
        if (o.equals(mProgress, 1.0f)) {
            mRefreshing = true;
            // Touches on the observed layout stay blocked until display is set to "hide".
            setBlockTouch(true);
            mRefreshView.mW();
        }
    }

    @Override
    public void onPullingDown(float dy, int pulledToBottom, float refreshHeight) {
        super.onPullingDown(dy, pulledToBottom, refreshHeight);
        if (mRefreshView == null) {
            return;
        }
        // Example: with refreshHeight 100 and pulledToBottom 50, percent is 0.5, and the view
        // moves up by half of mMaxTranslationY. Then p = (0.5 - 0.354) / 0.646, about 0.226. At
        // percent 1.2, p is about 1.31; the view receives that, but mProgress is clamped to 1.
        float percent = pulledToBottom / (float)refreshHeight;

        // The offset is negative, so the animation moves up as the pull grows.
        mRefreshView.setTranslationY(-(mMaxTranslationY * percent));

        if (percent >= mStartScale) {
            float p = (percent - mStartScale) / (1 - mStartScale);
            mRefreshView.setProgress(p);
            mProgress = Math.min(p, 1.0f);
        } else {
            mRefreshView.setProgress(0.0f);
            // Dropping below the start fraction unblocks touches and zeroes progress, so a release
            // here cannot start a refresh.
            setBlockTouch(false);
            mProgress = 0.0f;
        }
    }

    @Override
    public void setDisplay(String value) {
        super.setDisplay(value);
        // "hide" ends a refresh: it resets the animation view, clears mRefreshing, unblocks
        // touches and zeroes progress, so the next pull starts fresh.
        if (TextUtils.equals(value, "hide")) {
            if (mRefreshView != null) {
                mRefreshView.mY();
                mRefreshView.mZ();
            }
            mRefreshing = false;
            setBlockTouch(false);
            mProgress = 0.0f;
        }
    }

    private void setBlockTouch(boolean blockTouch) {
        if (mLayout != null) {
            mLayout.setBlockTouch(blockTouch);
        }
    }

    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
            onTouchActionUp();
        }
        // Returns false, so the layout still handles the event itself; this listener only observes
        // ACTION_UP.
        return false;
    }
}
