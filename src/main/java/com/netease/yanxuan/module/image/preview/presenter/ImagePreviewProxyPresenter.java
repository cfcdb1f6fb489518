/*
 * Stands in for image preview activities that are not BaseActivity instances. setRealTarget
 * attaches the real preview screen and registers this presenter on the event bus, so a finish-all
 * event closes that screen. onDestroy, also reached through finish, unregisters it. animateThumb
 * plays a 300 ms scale-and-move between a thumbnail view and the content view, keeping one
 * animator at a time in mAnimator; zooming out ends by closing the real target without a
 * transition.
 */
package com.netease.yanxuan.module.image.preview.presenter;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.view.View;

import com.netease.hearttouch.hteventbus.EventBusManager;
import com.netease.hearttouch.hteventbus.HTEventBusException;
import com.netease.hearttouch.htimagepicker.core.imagepreview.activity.HTBaseImagePreviewActivity;
import com.netease.libs.uibase.event.EventFinishAllActivities;
import com.netease.yanxuan.module.base.activity.BaseActivity;
import com.netease.yanxuan.module.base.presenter.BaseActivityPresenter;

import app.logging.LogFacade;

/**
 * 拦截大图预览的EventBus
 */
public class ImagePreviewProxyPresenter extends BaseActivityPresenter {

    /**
     * The preview screen this presenter finishes; until setRealTarget sets it, finish events and
     * finishTarget do nothing.
     */
    public HTBaseImagePreviewActivity mRealTarget;

    public ImagePreviewProxyPresenter(BaseActivity target) {
        super(target);
    }

    public void finish() {
        // Only releases the bus registration and presenter state; it does not close mRealTarget.
        onDestroy();
    }

    public void onEventMainThread(EventFinishAllActivities event) {
        if (mRealTarget != null) {
            mRealTarget.finish();
        }
    }

    /**
     * The preview screens are no BaseActivity, so this presenter hears the bus for them until
     * onDestroy.
     */
    public void setRealTarget(HTBaseImagePreviewActivity target) {
        mRealTarget = target;
        try {
            EventBusManager.getInstance().register(this);
        } catch (HTEventBusException e) {
            // A registration failure is only logged, and the screen then misses finish-all events.
            LogFacade.exception("Storefront", e);
        }
    }

    @Override
    public void onDestroy() {
        EventBusManager.getInstance().unregister(this);
        super.onDestroy();
    }

    /**
     * The running zoom animation, or null before the first.
     */
    public Animator mAnimator;

    public Animator getAnimator() {
        return mAnimator;
    }

    /**
     * Zooms content between the rectangle of thumb (its translation and size in the same parent)
     * and its own place: in from the thumbnail, or out into it, then closes the screen.
     */
    public void animateThumb(View thumb, View content, boolean in) {
        // A view that is not laid out gives no size to scale by, so a zoom-out still closes the
        // screen and a zoom-in is just skipped.
        if (content.getWidth() == 0 || content.getHeight() == 0 || thumb.getWidth() == 0 || thumb.getHeight() == 0) {
            if (!in) {
                finishTarget();
            }
            return;
        }
        if (mAnimator != null) {
            // Cancelling leaves the content at its current scale and offset, which the zoom-out
            // starts from. Android calls onAnimationEnd after a cancel too, so a cancelled
            // zoom-out still closes the screen.
            mAnimator.cancel();
        }
        // Example: a 100x100 thumb at left 20 over 400x800 content at left 0 gives scaleX 0.25,
        // scaleY 0.125 and dx 20.
        float scaleX = thumb.getWidth() / (float) content.getWidth();
        float scaleY = thumb.getHeight() / (float) content.getHeight();
        float dx = thumb.getLeft() + thumb.getTranslationX() - content.getLeft();
        float dy = thumb.getTop() + thumb.getTranslationY() - content.getTop();
        // The pivot sits at the top-left corner so the scaled content's corner lands exactly at
        // dx, dy.
        content.setPivotX(0);
        content.setPivotY(0);
        AnimatorSet set = new AnimatorSet();
        set.playTogether(
                ObjectAnimator.ofFloat(content, View.SCALE_X, in ? scaleX : content.getScaleX(), in ? 1f : scaleX),
                ObjectAnimator.ofFloat(content, View.SCALE_Y, in ? scaleY : content.getScaleY(), in ? 1f : scaleY),
                ObjectAnimator.ofFloat(content, View.TRANSLATION_X, in ? dx : content.getTranslationX(), in ? 0f : dx),
                ObjectAnimator.ofFloat(content, View.TRANSLATION_Y, in ? dy : content.getTranslationY(), in ? 0f : dy));
        set.setDuration(300L);
        if (!in) {
            set.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    finishTarget();
                }
            });
        }
        mAnimator = set;
        set.start();
    }

    public void finishTarget() {
        if (mRealTarget != null) {
            mRealTarget.finish();
            // Zero resources turn off the default close transition, so the zoom-out is the last
            // motion seen.
            mRealTarget.overridePendingTransition(0, 0);
        }
    }
}
