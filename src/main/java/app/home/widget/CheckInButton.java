/*
 * Drives a floating check-in button inside a root view. The constructor finds the views, sets a
 * placeholder icon and schedules a top-margin adjustment; bindData stores the target scheme and
 * loads the remote icon. showButton and hideButton slide the button horizontally between
 * translation 0 and its width. They share the expanded flag and a single animator, so each
 * reversal cancels the previous slide. A click is first reported through the click hook, then
 * either routes to the scheme or, when the user is not logged in, opens login and routes once
 * login succeeds.
 */
package app.home.widget;

import android.animation.ObjectAnimator;
import android.graphics.drawable.Animatable;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.facebook.drawee.controller.BaseControllerListener;
import com.facebook.drawee.view.SimpleDraweeView;
import com.netease.yanxuan.R;
import com.netease.yanxuan.module.login.activity.LoginActivity;
import com.netease.yanxuan.tangram.templates.customviews.guesslike.GuessLikeDimens;

import app.util.ResourceUtil;
import util.ScreenUtils2;

import ui.image.ImageLoadHelper;

import account.login.LoginCallback;
import login.callback.LoginCallbackManager;
import router.SchemeRouter;
import app.track.ClickHookAspect;
import app.track.TrackEvents;
import app.account.UserSession;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * 浮窗签到按钮
 *
 */
public class CheckInButton implements View.OnClickListener {
    /**
     * Length in milliseconds of each slide; a reversal mid-slide still takes the full 300 ms, even
     * though it covers a shorter distance.
     */
    public final int animDuration = 300;

    /**
     * Horizontal distance in pixels of the hide slide, so the hidden button sits that far to the
     * right of its resting position.
     */
    public final int checkinWidth = ResourceUtil.getDimensionPixelSize(R.dimen.suggest_checkin_width);
    public View btCheckin;
    public SimpleDraweeView ivIcon;
    /**
     * Target of the click; while it is null or empty, a click is only reported to the hook and
     * does nothing else.
     */
    public String schemeUrl;
    /**
     * Target state of the slide, not whether an animation has finished; it starts true because the
     * button begins at translation 0.
     */
    public boolean expanded = true;

    /**
     * Latest slide animator, kept so the next state change can cancel it before starting its own.
     */
    public ObjectAnimator animator;


    public CheckInButton(View rootView) {
        btCheckin = rootView.findViewById(R.id.btn_checkin);
        // Must follow the lookup above, because the posted task reads btCheckin.
        adjustTopMargin();
        btCheckin.setOnClickListener(this);
        ivIcon = btCheckin.findViewById(R.id.sdv_icon);
        ivIcon.getHierarchy().setPlaceholderImage(R.mipmap.home_home_ic_sign);
        TextView tvText = rootView.findViewById(R.id.tv_checkin);
        // The label is looked up on the root view rather than inside the button.
        TextView.class.cast(tvText).getPaint().setFakeBoldText(true);
    }

    public final ObjectAnimator createShowAnimator() {
        // Starts from the current translation rather than from the width, so a show that
        // interrupts a hide continues from where the button stopped, e.g. from 60 px when the
        // width is 120 px.
        ObjectAnimator alphaIn = ObjectAnimator.ofFloat(btCheckin, View.TRANSLATION_X, btCheckin.getTranslationX(), 0.0f);
        alphaIn.setDuration(animDuration);
        return alphaIn;
    }

    public final ObjectAnimator createHideAnimator() {
        ObjectAnimator alphaIn = ObjectAnimator.ofFloat(btCheckin, View.TRANSLATION_X, btCheckin.getTranslationX(), checkinWidth);
        alphaIn.setDuration(animDuration);
        return alphaIn;
    }

    public final void loadIcon(SimpleDraweeView image, String url, int size) {
        // Without a URL, the placeholder set in the constructor stays in place.
        if (TextUtils.isEmpty(url)) {
            return;
        }
        // The same size is used for width and height, so the requested image is square.
        ImageLoadHelper.loadWithListenerDefault(image, url, size, size, new BaseControllerListener() {
            @Override
            public void onFailure(String id, Throwable throwable) {
                super.onFailure(id, throwable);
                // Restores the default icon after a failed load.
                ivIcon.getHierarchy().setPlaceholderImage(R.mipmap.home_home_ic_sign);

            }

            @Override
            public void onFinalImageSet(String id, Object imageInfo, Animatable animatable) {
                super.onFinalImageSet(id, imageInfo, animatable);
                // Non-null for animated images, whose playback has to be started explicitly.
                if (animatable != null) {
                    animatable.start();
                }
            }
        });
    }

    public void bindData(String iconUrl, String scheme) {
        this.schemeUrl = scheme;
        loadIcon(ivIcon, iconUrl, ResourceUtil.getDimensionPixelSize(R.dimen.suggest_checkin_icon_size));
    }

    public void setButtonVisible(boolean visible) {
        // Forces the state without animating: expanded follows visibility, so a later showButton
        // on a visible button returns early.
        btCheckin.setVisibility(visible ? View.VISIBLE : View.GONE);
        if (animator != null && animator.isRunning()) {
            animator.cancel();
        }
        this.expanded = visible;
    }

    public void showButton() {
        // Repeated calls while already shown return here, so the slide is not restarted.
        if (expanded) {
            return;
        }
        expanded = true;
        if (animator != null && animator.isRunning()) {
            animator.cancel();
        }
        // A new animator is built on each change because it captures the current translation as
        // its start value.
        animator = createShowAnimator();
        animator.start();
    }

    public void hideButton() {
        if (!expanded) {
            return;
        }
        expanded = false;
        if (animator != null && animator.isRunning()) {
            animator.cancel();
        }
        animator = createHideAnimator();
        animator.start();
    }

    public static JoinPoint.StaticPart clickJoinPoint;

    public static void initJoinPoints() {
        Factory factory = new Factory("CheckInButton.java", CheckInButton.class);
        // Builds the static description of onClick once at class load; the static block below runs
        // this before any instance exists.
        clickJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.netease.yanxuan.module.home.view.CheckInButton", "android.view.View", "v", "", "void"), 110);
    }

    static {
        initJoinPoints();
    }

    @Override
    public void onClick(View v) {
        JoinPoint joinPoint = Factory.makeJP(clickJoinPoint, this, this, v);
        // The hook runs first, so every click is reported even when no scheme is bound.
        ClickHookAspect.getInstance().onClick(joinPoint);
        if (TextUtils.isEmpty(schemeUrl)) {
            return;
        }
        if (!UserSession.isLogin()) {
            // The listener routes to the same scheme once login succeeds; a failed login does
            // nothing.
            LoginCallbackManager.getInstance().addListener(new LoginCallback() {
                @Override
                public void onLoginSuccess() {
                    SchemeRouter.route(btCheckin.getContext(), schemeUrl, 1001);
                }

                @Override
                public void onLoginFailed() {
                }
            });
            LoginActivity.start(btCheckin.getContext());
        } else {
            SchemeRouter.route(btCheckin.getContext(), schemeUrl, 1001);
        }
        // Reached in both branches, so the check-in click is tracked even when routing waits for
        // login.
        TrackEvents.clickIndexCheckIn(true);
    }


    public final void adjustTopMargin() {
        // Posted so the change runs later on the view's message queue rather than during
        // construction; the parent must use FrameLayout.LayoutParams, or the cast fails.
        this.btCheckin.post(new Runnable() {
            @Override
            public void run() {
                FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) btCheckin.getLayoutParams();
                int dp23 = ScreenUtils2.dpToPx(23.0f);
                // Places the button 23 dp below the offset read at run time; e.g. an offset of 100
                // px at density 3 gives 100 + 69 = 169 px.
                layoutParams.topMargin = GuessLikeDimens.bottomOffset + dp23;
                btCheckin.setLayoutParams(layoutParams);
            }
        });
    }


    public void setButtonTranslationY(float y) {
        // Vertical offset, independent of the horizontal show and hide slide.
        btCheckin.setTranslationY(y);
    }
}
