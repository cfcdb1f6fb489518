/*
 * Weex module that lazily adds a floating comment button to the bottom-right of the Weex render
 * container. Script can set its text and slide it out of view or back. A hint bubble appears above
 * it once the button is fully on screen. setData must run first because it creates mCommentBtn,
 * which show and hide read without a null check. A VisibilityWatcher listening to attach and
 * scroll events calls showHintView when the button's right edge sits at its expected place. The
 * hint fades in, fades out after HINT_DURATION, and while present moves together with the button
 * in show/hide animations.
 */
package com.netease.yanxuan.weex.module;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.netease.yanxuan.R;
import com.netease.yanxuan.common.util.s;
import com.netease.yanxuan.common.util.w;
import com.netease.talnolor.db.talnolor.GlobalInfo;
import com.netease.yanxuan.module.orderform.activity.MyOrderFormsActivity;
import com.netease.yanxuan.module.specialtopic.a;
import com.taobao.weex.RenderContainer;
import com.taobao.weex.annotation.JSMethod;
import com.taobao.weex.common.WXModule;

/**
 * description: 发现页右下角的评价按钮，由weex设置文案并控制显示/隐藏。
 * 按钮完整出现在屏幕右下角时，显示一次评价提示框。
 */
public class NECommentModule extends WXModule implements View.OnClickListener {

    /**
     * Milliseconds the hint stays before its fade-out starts.
     */
    private static final int HINT_DURATION = 4000;

    private View mCommentBtn;
    /**
     * Non-null only from showHintView until its fade-out ends or is cancelled. hide uses its
     * height to choose the slide distance, and both animations move it with the button.
     */
    private View mHintView;
    private String mHintText;
    /**
     * Animation currently moving the button, kept so that a new show or hide can cancel it before
     * starting its own.
     */
    private ValueAnimator mLastAnim;

    /**
     * 评论图标消失后，距离屏幕底部的大概距离（是个预估值）。
     * 这里抽取两份布局高度用作偏移高度的预估，不用太准确
     */
    private static final int ANIMATION_Y_DISTANCE =
        s.aK(R.dimen.discovery_comment_button_height) + s.aK(R.dimen.size_40dp);

    @JSMethod
    public void setData(String commentText, String hintText) {
        // The button is built only on the first call that has a usable UI context. Later calls
        // just update the text and hint, so repeated setData calls never add a second button.
        if (mCommentBtn == null && mWXSDKInstance != null && mWXSDKInstance.getUIContext() != null) {
            mCommentBtn = LayoutInflater.from(mWXSDKInstance.getUIContext())
                .inflate(R.layout.view_discovery_comment_button, null);
            mTextView = mCommentBtn.findViewById(R.id.tv_text);
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, s.aK(R.dimen.discovery_comment_button_height));
            // The container view is cast to RenderContainer, so this assumes the instance renders
            // into one.
            RenderContainer container = (RenderContainer) mWXSDKInstance.getContainerView();
            params.gravity = Gravity.BOTTOM | Gravity.RIGHT;
            params.rightMargin = s.aK(R.dimen.size_10dp);
            params.bottomMargin = s.aK(R.dimen.size_40dp);
            container.addView(mCommentBtn, params);
            mCommentBtn.setOnClickListener(this);
            // One watcher serves both listeners: the attach callback gives an initial check, and
            // scroll changes re-check until the hint has been shown.
            VisibilityWatcher watcher = new VisibilityWatcher();
            mCommentBtn.addOnAttachStateChangeListener(watcher);
            mCommentBtn.getViewTreeObserver().addOnScrollChangedListener(watcher);
        }
        if (mTextView != null) {
            mTextView.setText(commentText);
        }
        // Stored for showHintView; a null or empty value suppresses the hint.
        mHintText = hintText;
    }

    /**
     * Only a running animation is cancelled and cleared; a finished one stays in mLastAnim until
     * the caller replaces it.
     */
    private void cancelAnimation() {
        if (mLastAnim == null) {
            return;
        }
        if (mLastAnim.isRunning()) {
            mLastAnim.cancel();
            mLastAnim = null;
        }
    }

    /**
     * True while the button is hidden or sliding out. show and hide use it to ignore repeated
     * calls in the same direction.
     */
    private boolean mFallingDown = false;
    private TextView mTextView;

    @JSMethod
    public void show() {
        if (!mFallingDown) {
            return;
        }
        mFallingDown = false;
        cancelAnimation();
        // Starts from the current translation, so a hide interrupted midway reverses from where it
        // stopped instead of jumping.
        ValueAnimator anim = ValueAnimator.ofFloat(mCommentBtn.getTranslationY(), 0);
        anim.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float y = (float) animation.getAnimatedValue();
                mCommentBtn.setTranslationY(y);
                if (mHintView != null) {
                    mHintView.setTranslationY(y);
                }
            }
        });
        anim.start();
        mLastAnim = anim;
    }

    @JSMethod
    public void hide() {
        if (mFallingDown) {
            return;
        }
        mFallingDown = true;
        cancelAnimation();
        // Slide distance. With a hint present it is the hint's measured height plus its bottom
        // margin, which pushes the hint past the bottom edge; otherwise it is
        // ANIMATION_Y_DISTANCE. For example, a 120 px hint with a 40 px margin slides both views
        // 160 px.
        int height = mHintView != null ? mHintView.getMeasuredHeight() +
            s.aK(R.dimen.discovery_comment_hint_bottom_margin) : ANIMATION_Y_DISTANCE;
        ValueAnimator anim = ValueAnimator.ofFloat(mCommentBtn.getTranslationY(), height);
        anim.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float y = (float) animation.getAnimatedValue();
                mCommentBtn.setTranslationY(y);
                if (mHintView != null) {
                    mHintView.setTranslationY(y);
                }
            }
        });
        anim.start();
        mLastAnim = anim;
    }

    @Override
    public void onClick(View v) {
        // The UI context is cast to Activity, so this requires an Activity-backed instance.
        MyOrderFormsActivity.start((Activity) mWXSDKInstance.getUIContext(), 5);
        a.KQ();
    }

    /**
     * Watches for the moment the button is fully visible at its resting place on screen, then
     * triggers the hint and unregisters itself.
     */
    private class VisibilityWatcher implements View.OnAttachStateChangeListener,
        ViewTreeObserver.OnScrollChangedListener {

        private Rect mVisibleRect;

        public VisibilityWatcher() {
            mVisibleRect = new Rect();
        }

        @Override
        public void onViewAttachedToWindow(View v) {
            // Runs one check on attach, then drops the attach listener, since later position
            // changes arrive through onScrollChanged.
            checkVisibility();
            mCommentBtn.removeOnAttachStateChangeListener(this);
        }

        @Override
        public void onViewDetachedFromWindow(View v) {

        }

        @Override
        public void onScrollChanged() {
            checkVisibility();
        }

        private void checkVisibility() {
            // The global visible rect covers only the on-screen part of the button, so a clipped
            // or partly scrolled-off button gives a rect narrower than its measured width.
            mCommentBtn.getGlobalVisibleRect(mVisibleRect);
            // 还没完全显示
            if (mVisibleRect.right - mVisibleRect.left < mCommentBtn.getMeasuredWidth()) {
                return;
            }
            // The right edge must be within 10 px of w.kK() minus the same size_10dp value used as
            // the button's rightMargin. If those give 1080 and 30, any right edge from 1040 to
            // 1060 passes. The scroll listener is removed only on success, so checks keep running
            // until then.
            if (Math.abs(mVisibleRect.right - (w.kK() - s.aK(R.dimen.size_10dp))) <= 10) {
                showHintView();
                mCommentBtn.getViewTreeObserver().removeOnScrollChangedListener(this);
            }
        }
    }

    private void showHintView() {
        // The hint is skipped when GlobalInfo.tE() is true, and bk(true) is called just before the
        // hint is built, so together the two calls decide whether it appears again.
        if (GlobalInfo.tE()) {
            return;
        }
        if (TextUtils.isEmpty(mHintText)) {
            return;
        }
        GlobalInfo.bk(true);
        mHintView = LayoutInflater.from(mWXSDKInstance.getUIContext())
            .inflate(R.layout.view_discovery_comment_hint, null);
        mHintView.setBackground(new BubbleDrawable());
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
            s.aK(R.dimen.discovery_comment_hint_width), ViewGroup.LayoutParams.WRAP_CONTENT);
        TextView tv = mHintView.findViewById(R.id.tv_text);
        tv.setText(mHintText);

        params.rightMargin = s.aK(R.dimen.discovery_comment_hint_right_margin);
        params.gravity = Gravity.BOTTOM | Gravity.RIGHT;
        params.bottomMargin = s.aK(R.dimen.discovery_comment_hint_bottom_margin);

        RenderContainer container = (RenderContainer) mWXSDKInstance.getContainerView();
        container.addView(mHintView, params);

        // The hint starts invisible. The fade-in is posted so that it starts on a later
        // message-loop turn, after the view has been added to the container.
        mHintView.setAlpha(0);
        mHintView.post(new Runnable() {
            @Override
            public void run() {
                ObjectAnimator animator = ObjectAnimator.ofFloat(mHintView, View.ALPHA, 0, 1);
                animator.start();
            }
        });
        // After HINT_DURATION the hint fades out. Both end and cancel set it GONE and clear
        // mHintView, so later show/hide calls stop moving it and hide falls back to
        // ANIMATION_Y_DISTANCE. The view itself stays in the container.
        mHintView.postDelayed(new Runnable() {
            @Override
            public void run() {
                ObjectAnimator animator = ObjectAnimator.ofFloat(mHintView, View.ALPHA, 1, 0);
                animator.addListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationCancel(Animator animation) {
                        mHintView.setVisibility(View.GONE);
                        mHintView = null;
                    }

                    @Override
                    public void onAnimationEnd(Animator animation) {
                        mHintView.setVisibility(View.GONE);
                        mHintView = null;
                    }
                });
                animator.start();
            }
        }, HINT_DURATION);
    }

    /**
     * Background for the hint: a rounded rectangle with a small downward-pointing triangle under
     * its right side, filled with dark grey at alpha 230 of 255.
     */
    private static class BubbleDrawable extends Drawable {

        private Paint mPaint;
        private RectF mRect;
        private Path mPath;

        public BubbleDrawable() {
            mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
            mRect = new RectF();
            mPath = new Path();
            mPaint.setColor(Color.argb(230, 0x33, 0x33, 0x33));
        }

        @Override
        public void draw(@NonNull Canvas canvas) {
            final int width = getBounds().width();
            final int height = getBounds().height();
            int triangleWidth = s.aK(R.dimen.discovery_comment_hint_triangle_width);
            int triangleHeight = s.aK(R.dimen.discovery_comment_hint_triangle_height);
            int triangleMarginRight = s.aK(R.dimen.discovery_comment_hint_triangle_margin_right);
            // The body leaves triangleHeight free at the bottom for the pointer. With width 200,
            // height 60, a 20x8 triangle and right margin 16, the body is 0,0 to 200,52, and the
            // triangle runs from x 164 to 184 at y 52 down to its tip at 174,60.
            mRect.set(0, 0, width, height - triangleHeight);
            float radius = s.aK(R.dimen.radius_4dp);
            canvas.drawRoundRect(mRect, radius, radius, mPaint);
            mPath.reset();
            mPath.moveTo(width - triangleMarginRight - triangleWidth, height - triangleHeight);
            mPath.lineTo(width - triangleMarginRight, height - triangleHeight);
            mPath.lineTo(width - triangleMarginRight - triangleWidth / 2, height);
            mPath.close();
            canvas.drawPath(mPath, mPaint);
        }

        @Override
        protected void onBoundsChange(Rect bounds) {
            super.onBoundsChange(bounds);
        }

        /**
         * No-op: the paint's alpha stays fixed, and the hint fades through the view's ALPHA
         * property instead.
         */
        @Override
        public void setAlpha(int alpha) {

        }

        @Override
        public void setColorFilter(@Nullable ColorFilter colorFilter) {
        }

        @Override
        public int getOpacity() {
            return PixelFormat.TRANSPARENT;
        }
    }
}
