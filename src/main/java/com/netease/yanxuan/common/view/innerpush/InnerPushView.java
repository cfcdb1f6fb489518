/*
 * Shows an in-app push banner with a title, text and optional picture, and slides it in from above
 * the top edge with a short bounce. It hides itself after keepDuration, and the user can drag it
 * upward to dismiss it or tap it to open its link. The show animation, the delayed auto-dismiss
 * and the touch handling share the hidePending and touching flags, so a timeout that fires
 * mid-drag waits for the finger to lift. Every dismissal slides the view up by pushViewHeight,
 * then hides it and detaches it from its parent, so each instance is shown once.
 */
package com.netease.yanxuan.common.view.innerpush;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.Keyframe;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.content.Context;
import android.os.Handler;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.netease.yanxuan.R;
import com.netease.yanxuan.module.base.view.BaseFrameLayout;

import app.ui.innerpush.InnerPushPresenter;
import app.util3.ResourceUtil;
import app.statistics.ClickHookAspect;

import router.SchemeRouter;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * 应用内推送视图
 */
public class InnerPushView extends BaseFrameLayout<InnerPushPresenter> implements View.OnClickListener {
    /**
     * Pixel sizes read from dimension resources once, when the class loads: the upward drag needed
     * to dismiss, the slide distance used by both animations, and the overshoot of the entry
     * bounce.
     */
    public static final int dismissThreshold = ResourceUtil.getDimensionPixelSize(R.dimen.size_4dp);
    public static final float pushViewHeight = ResourceUtil.getDimensionPixelSize(R.dimen.size_96dp);
    public static final float animOffset = ResourceUtil.getDimensionPixelSize(R.dimen.size_10dp);

    public TextView titleView;
    public TextView contentView;
    public Context context;
    public View.OnClickListener clickListener;
    public String jumpUrl;
    /**
     * Bound to the looper of the thread that builds the view, so the auto-dismiss runnable runs
     * there.
     */
    public Handler handler = new Handler();
    /**
     * Set when the timeout fires while a finger is down; the touch-up then finishes the dismissal.
     */
    public boolean hidePending = false;
    public boolean touching = false;
    public float downRawX = 0;
    public float downRawY = 0;
    public float lastRawY;
    /**
     * Holds getY() at touch-down, meaning top plus translation, not the raw translation.
     */
    public float startTranslationY;
    /**
     * Platform minimum distance, in pixels, before a move counts as a drag.
     */
    public int touchSlop;
    public Runnable autoDismissRunnable;
    /**
     * How long the push stays before it hides itself, in ms.
     */
    public long keepDuration = 5000;

    public InnerPushView(Context context) {
        this(context, null);
    }

    public InnerPushView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        initViews(context);
        initListeners();
    }

    @Override
    public void createPresenter() {
        presenter = new InnerPushPresenter(this);
    }

    /**
     * 初始化控件
     *
     * @param context 上下文
     */
    public final void initViews(Context context) {
        inflate(context, R.layout.view_inner_push, this);
        titleView = findViewById(R.id.inner_push_title);
        contentView = findViewById(R.id.inner_push_content);
    }

    /**
     * 初始化监听
     */
    public final void initListeners() {
        findViewById(R.id.inner_push_ll).setOnClickListener(this);
        // Posted by showWithAnimation; it does nothing if the view is already hidden, and it
        // defers to touch-up while a finger is down.
        autoDismissRunnable = () -> {
            if (getPushViewVisible()) {
                hidePending = true;
                if (!touching) {
                    animateDismiss(0);
                }
            }
        };
    }

    public boolean getPushViewVisible() {
        return getVisibility() == View.VISIBLE;
    }

    public void setWholeViewVisible(int visible) {
        setVisibility(visible);
    }

    public void removeFromParent() {
        ViewGroup parent = (ViewGroup) getParent();
        if (parent != null) {
            parent.removeView(this);
        }
    }

    public void showWithAnimation() {
            // keepDuration is read here, so setViewKeepDuration only affects later calls to show.
            handler.postDelayed(autoDismissRunnable, keepDuration);
            // Phase one, 140 ms: fades from 0.2 to full alpha while moving from one banner height
            // above to animOffset below its resting place.
            ObjectAnimator alphaAnim = ObjectAnimator.ofPropertyValuesHolder(this,
                    PropertyValuesHolder.ofFloat(ALPHA, 0.2f, 1.0f),
                    PropertyValuesHolder.ofFloat(TRANSLATION_Y, -pushViewHeight, animOffset));
            alphaAnim.setDuration(140);
            Keyframe keyFrame0 = Keyframe.ofFloat(0.0f, animOffset); //从animOffset上移
            Keyframe keyFrame1 = Keyframe.ofFloat(0.5f, -animOffset);//上移到-animOffset
            Keyframe keyFrame2 = Keyframe.ofFloat(1.0f, 0.0f);//下移到0
            // Phase two, 140 ms: starts where phase one stopped, springs up to -animOffset at the
            // midpoint and settles at 0, giving the bounce.
            ObjectAnimator translateAnim = ObjectAnimator.ofPropertyValuesHolder(this,
                    PropertyValuesHolder.ofKeyframe(TRANSLATION_Y, keyFrame0, keyFrame1, keyFrame2));
            translateAnim.setDuration(140);
            AnimatorSet set = new AnimatorSet();
            set.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    setWholeViewVisible(View.VISIBLE);
                }
            });
            // Played back to back, so the whole entry takes 280 ms.
            set.playSequentially(alphaAnim, translateAnim);
            set.start();
    }

    /**
     * A null duration keeps the default 5000 ms.
     */
    public void setViewKeepDuration(Long keepMillis) {
        if (keepMillis != null) {
            keepDuration = keepMillis;
        }
    }

    public void show() {
        showWithAnimation();
    }

    public void setListener(OnClickListener listener) {
        this.clickListener = listener;
    }

    /**
     * 数据填充
     *
     * @param model   数据model
     * @param jumpUrl 点击跳转的uri
     */
    public void setData(InnerPushModel model) {
        // Uses the model's own schemeUrl as the tap target.
        setData(model, model.schemeUrl);
    }

    public void setData(InnerPushModel model, String jumpUrl) {
        titleView.setText(model.title);
        contentView.setText(model.content);
        SimpleDraweeView picView = findViewById(R.id.inner_push_pic);
        // An empty or null picUrl collapses the picture with GONE, so the text takes its space.
        if (TextUtils.isEmpty(model.picUrl)) {
            picView.setVisibility(View.GONE);
        } else {
            picView.setVisibility(View.VISIBLE);
            picView.setImageURI(model.picUrl);
        }
        this.jumpUrl = jumpUrl;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downRawX = ev.getRawX();
                downRawY = ev.getRawY();
                break;

            case MotionEvent.ACTION_MOVE:
                // The gesture is taken once either axis passes the slop; the children then get a
                // cancel, so a drag never ends as a click.
                if (Math.abs(ev.getRawX() - downRawX) > touchSlop
                        || Math.abs(ev.getRawY() - downRawY) > touchSlop) {
                    return true;
                }
                break;

            case MotionEvent.ACTION_UP:
            default:
                break;
        }
        return false;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Passing the event on first keeps child clicks and onInterceptTouchEvent working; the
        // drag tracking below runs on top of that.
        super.dispatchTouchEvent(ev);
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                startTranslationY = getY();
                lastRawY = ev.getRawY();
                touching = true;
                break;

            case MotionEvent.ACTION_MOVE:
                // Moves the view by the finger's vertical step since the last event. It applies
                // the step only while the result stays above the touch-down position, so the
                // banner can't be pulled downward.
                float newY = getY() + (ev.getRawY() - lastRawY);
                if (newY < startTranslationY) {
                    setY(newY);
                }
                lastRawY = ev.getRawY();
                break;

            case MotionEvent.ACTION_UP:
                float diff = getY() - startTranslationY;
                // Example: with a 4dp threshold, a 10dp upward drag gives diff = -10dp and
                // dismisses. A 3dp drag snaps back, and only dismisses if the timeout already
                // passed during the touch.
                if (diff < -dismissThreshold) {
                    dismiss(diff);
                } else {
                    setY(startTranslationY);
                    if (hidePending) {
                        animateDismiss(0);
                    }
                }
                touching = false;
                break;

            default:
                break;
        }
        // Returning true keeps this view receiving the rest of the gesture even when no child
        // takes the down event.
        return true;
    }

    public void dismiss(float startY) {
        if (getPushViewVisible()) {
            animateDismiss(startY);
        }
        // Cancels the pending timeout so it can't start a second dismissal.
        handler.removeCallbacks(autoDismissRunnable);
    }

    public void animateDismiss(float startY) {
        if (!getPushViewVisible()) {
            return;
        }
        // Clamped so the animation never starts farther up than its end point.
        startY = startY < -pushViewHeight ? -pushViewHeight : startY;
        AnimatorListenerAdapter animationEndAction = new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                setWholeViewVisible(View.GONE);
                removeFromParent();
            }
        };

        ObjectAnimator animator = ObjectAnimator.ofFloat(InnerPushView.this,
                View.TRANSLATION_Y, startY, -pushViewHeight);
        // Scales 300 ms by the distance still left. With startY 0 it takes 300 ms; with half the
        // height already dragged it takes (1 - 0.5) * 300 = 150 ms; at the clamp it takes 0 ms.
        animator.setDuration((long) ((1 - startY / -pushViewHeight) * 300));
        animator.addListener(animationEndAction);
        animator.start();
    }

    @Override
    public void onClick(View view) {
        // Reports the click to the statistics hook before any handling, whether or not a link is
        // set.
        ClickHookAspect.getInstance().onViewClick(Factory.makeJP(clickJoinPoint, this, this, view));
        // Taps do nothing without a link. Otherwise the banner starts hiding before the route
        // opens, and the external listener is called last.
        if (view.getId() == R.id.inner_push_ll && !TextUtils.isEmpty(jumpUrl)) {
            dismiss(0);
            SchemeRouter.open(context, jumpUrl);
            if (clickListener != null) {
                clickListener.onClick(view);
            }
        }
    }
    public static JoinPoint.StaticPart clickJoinPoint = null;

    static {
        initTracing();
    }

    /**
     * Builds the static join point that each onClick passes to ClickHookAspect.
     */
    public static void initTracing() {
        Factory factory = new Factory("InnerPushView.java", InnerPushView.class);
        clickJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.netease.yanxuan.common.view.innerpush.InnerPushView", "android.view.View", "v", "", "void"), 246);
    }
}
