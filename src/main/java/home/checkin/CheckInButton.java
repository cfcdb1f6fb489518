/*
 * Drives the home-screen check-in button: it binds an icon and a target link, slides the button
 * sideways in or out of view, and opens the link on tap. bindData stores targetUrl and loads the
 * icon through ImageLoader, restoring the default sign placeholder on failure and starting
 * animated images once set. show and hide flip isShown and share one currentAnimator, cancelling
 * any running animation before starting a new 300 ms translationX animation from the current
 * position. A tap does nothing until targetUrl is set, and a logged-out user is sent to login with
 * a listener that opens the link afterwards.
 */
package home.checkin;

import android.animation.ObjectAnimator;
import android.graphics.drawable.Animatable;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.facebook.drawee.controller.BaseControllerListener;
import com.facebook.drawee.generic.GenericDraweeHierarchy;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.image.ImageInfo;
import com.netease.yanxuan.R;
import com.netease.yanxuan.module.login.activity.LoginActivity;
import com.netease.yanxuan.module.login.presenter.LoginResultListenerDispatcher;

import app.login.task.QueryExecutor;
import app.prefs.accessors.UserSession2;
import router.SchemeRouter;
import app.statistics.StatEvents;
import app.util3.ResourceUtil;
import core.image.ImageLoader;

/**
 * 首页签到按钮
 */

public class CheckInButton implements View.OnClickListener {
    /**
     * Horizontal distance the hide animation moves the button to, read once from the dimension
     * resource when the object is built.
     */
    public final int checkInWidth = ResourceUtil.getDimensionPixelSize2(R.dimen.suggest_checkin_width);
    public View button;
    public SimpleDraweeView iconView;
    public String targetUrl;
    /**
     * Starts true because the button begins on screen; show and hide use it to ignore repeated
     * calls in the same direction.
     */
    public boolean isShown = true;
    /**
     * Last animator started by show or hide, kept so the next call can cancel it and two animators
     * never drive translationX at once.
     */
    public ObjectAnimator currentAnimator;

    public CheckInButton(View layout) {
        button = layout.findViewById(R.id.btn_checkin);
        button.setOnClickListener(this);
        iconView = button.findViewById(R.id.sdv_icon);
        ((GenericDraweeHierarchy) iconView.getHierarchy()).setPlaceholderImage(R.mipmap.home_home_ic_sign);
        TextView textView = layout.findViewById(R.id.tv_checkin);
        textView.getPaint().setFakeBoldText(true);
    }

    public final ObjectAnimator createShowAnimator() {
        // Starting from the current translationX rather than a fixed end lets a show that
        // interrupts a hide continue from where the button stopped, e.g. from 40 px back to 0.
        ObjectAnimator animator = ObjectAnimator.ofFloat(button, View.TRANSLATION_X, button.getTranslationX(), 0f);
        animator.setDuration(300);
        return animator;
    }

    public final ObjectAnimator createHideAnimator() {
        // Mirror of createShowAnimator, moving from the current offset out to checkInWidth.
        ObjectAnimator animator = ObjectAnimator.ofFloat(button, View.TRANSLATION_X, button.getTranslationX(), checkInWidth);
        animator.setDuration(300);
        return animator;
    }

    public final void loadIcon(final SimpleDraweeView imageView, String iconUrl, final int size) {
        // A null or empty URL skips the request and leaves the placeholder showing.
        if (TextUtils.isEmpty(iconUrl)) {
            return;
        }
        ImageLoader.loadTransparent(imageView, iconUrl, size, size, new BaseControllerListener<ImageInfo>() {
            @Override
            public void onFailure(String id, Throwable throwable) {
                super.onFailure(id, throwable);
                // On load failure the default sign image is set again as placeholder.
                iconView.getHierarchy().setPlaceholderImage(R.mipmap.home_home_ic_sign);
            }

            @Override
            public void onFinalImageSet(String id, ImageInfo imageInfo, Animatable animatable) {
                super.onFinalImageSet(id, imageInfo, animatable);
                // Only animated images supply an Animatable; starting it here plays the animation
                // as soon as the final image is displayed.
                if (animatable != null) {
                    animatable.start();
                }
            }

        });
    }

    public void bindData(String icon, String targetUrl) {
        this.targetUrl = targetUrl;
        // The icon is requested square, using the icon-size dimension for both width and height.
        loadIcon(iconView, icon, ResourceUtil.getDimensionPixelSize2(R.dimen.suggest_checkin_icon_size));
    }

    public void setVerticalOffset(float v) {
        // The vertical offset is separate from the horizontal show/hide animation, so both can
        // apply together.
        button.setTranslationY(v);
    }

    public void show() {
        if (isShown) {
            return;
        }
        isShown = true;
        // Cancelling leaves translationX where the old animation stopped, and the new animator
        // then takes that value as its start.
        if (currentAnimator != null && currentAnimator.isRunning()) {
            currentAnimator.cancel();
        }
        currentAnimator = createShowAnimator();
        currentAnimator.start();
    }

    public void hide() {
        if (!isShown) {
            return;
        }
        isShown = false;
        if (currentAnimator != null && currentAnimator.isRunning()) {
            currentAnimator.cancel();
        }
        currentAnimator = createHideAnimator();
        currentAnimator.start();
    }

    @Override
    public void onClick(View v) {
        // Taps are ignored until bindData has supplied a non-empty link.
        if (TextUtils.isEmpty(targetUrl)) {
            return;
        }
        if (!UserSession2.isLoggedIn()) {
            // Registers a callback that opens the link after a successful login, so the user need
            // not tap again; the error callback does nothing.
            LoginResultListenerDispatcher.getInstance().addListener(new QueryExecutor() {
                @Override
                public void execute() {
                    SchemeRouter.open(button.getContext(), targetUrl, 1001);
                }

                @Override
                public void notifyError() {

                }
            });
            LoginActivity.start(button.getContext());
        } else {
            SchemeRouter.open(button.getContext(), targetUrl, 1001);
        }
        // The click statistic is reported for every tap that has a link, whether or not the user
        // was logged in.
        StatEvents.reportIndexCheckInClick(true);
    }
}
