/*
 * Manages a bottom-anchored entrance view that, when tapped, smooth-scrolls a RecyclerView to a
 * bound position and reports the click. The constructor inflates the layout into the container,
 * hides it through reset(), and loads a per-day display counter from default preferences. bindData
 * fills the texts and image only when it gets a floating-layer object and canShowToday() allows
 * it. The instance is itself a Runnable for a main-looper Handler: run() fades the view out, while
 * reset() and onClick() remove any pending post of it. The shared RITranslationVM state is set to
 * 0 when a fade ends or the entrance is clicked.
 */
package com.netease.yanxuan.module.home.newrecommend.view;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.graphics.drawable.Animatable;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.facebook.drawee.controller.BaseControllerListener;
import com.facebook.drawee.generic.GenericDraweeHierarchy;
import com.facebook.drawee.generic.RoundingParams;
import com.facebook.drawee.view.SimpleDraweeView;
import com.netease.yanxuan.R;
import com.netease.talnolor.httptask.home.newrecommend.IndexFloatingLayerVO;
import com.netease.yanxuan.module.activitydlg.getcoupon.UngetCouponsEntranceManager;
import com.netease.yanxuan.module.base.activity.ContentActivity;
import com.netease.yanxuan.module.festival.icon.RITranslationVM;
import com.netease.talnolor.module.home.newrecommend.model.HomeRcmdFrequencyVO;

import app.scm.ScmTracker;
import app.setting.PrefsUtils;
import app.util.date.DateUtils;
import app.util.JsonUtil;
import app.util.ResourceUtil;
import ui.image.ImageLoadHelper;

public class GuessLikeEntranceView implements View.OnClickListener, Runnable {

    public Handler handler;
    public View entranceView;
    public TextView prefixText;
    public TextView nameText;
    public TextView subtitleText;
    public SimpleDraweeView goodsImage;
    public SimpleDraweeView arrowImage;
    public RecyclerView recyclerView;
    public IndexFloatingLayerVO floatingLayer;
    public RITranslationVM translationVM;
    public ClickCallback clickListener;
    public ObjectAnimator fadeOutAnimator;

    public HomeRcmdFrequencyVO frequency;

    /**
     * Downward translation in pixels (the 70dp dimension) that reset() applies, pushing the view
     * below its resting place while hidden.
     */
    public final int hiddenOffset;

    /**
     * Set true only by a bindData call that passes the null and frequency checks; every reset()
     * clears it.
     */
    public boolean visible;
    public boolean dismissed;

    /**
     * Adapter position that onClick scrolls to; it starts at 0 and is overwritten only by a
     * bindData call that gets past both checks.
     */
    public int position;

    public GuessLikeEntranceView(ViewGroup container, RITranslationVM vm, ContentActivity activity) {
        // hiddenOffset and handler must be set before the reset() call below, because reset()
        // reads both.
        hiddenOffset = ResourceUtil.getDimensionPixelSize2(R.dimen.size_70dp);
        handler = new Handler(Looper.getMainLooper());
        // Inflated without attaching so it can be added next with explicit full-width,
        // bottom-gravity FrameLayout params.
        entranceView = LayoutInflater.from(container.getContext()).inflate(R.layout.view_suggest_rcmd_entrance, container, false);

        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.gravity = Gravity.BOTTOM;
        container.addView(entranceView, layoutParams);

        // Runs before the child views are looked up; this is possible because reset() touches only
        // entranceView and the handler.
        reset();

        prefixText = entranceView.findViewById(R.id.tv_prefix);
        nameText = entranceView.findViewById(R.id.tv_name);
        subtitleText = entranceView.findViewById(R.id.tv_subtitle);
        goodsImage = entranceView.findViewById(R.id.sdv_goods);
        arrowImage = entranceView.findViewById(R.id.sdv_arrow);

        loadArrowGif();

        int radius = ResourceUtil.getDimensionPixelSize2(R.dimen.radius_4dp);
        GenericDraweeHierarchy hierarchy = goodsImage.getHierarchy();
        hierarchy.setRoundingParams(new RoundingParams().setCornersRadii(radius, radius, radius, radius));
        entranceView.setOnClickListener(this);

        this.activity = activity;
        // When an activity is given and the coupon manager has a button for it, that button's
        // vertical translation is put back to 0.
        if(activity!=null){
            //新人券逻辑的client
            if(UngetCouponsEntranceManager.getInstance().getButton(activity)!=null){
                UngetCouponsEntranceManager.getInstance().getButton(activity).setTranslationY(0);
            }
        }
        // Falls back to an empty counter when nothing is stored or the stored JSON cannot be
        // parsed.
        frequency = loadFrequency();
        if (frequency == null) {
            frequency = new HomeRcmdFrequencyVO();
        }
        translationVM = vm;
    }

    public ContentActivity activity;

    public static HomeRcmdFrequencyVO loadFrequency() {
        // An empty default means "never stored", which returns null so the caller builds a fresh
        // counter.
        String json = PrefsUtils.getDefaultString("guess_like_frequency", "");
        if (TextUtils.isEmpty(json)) {
            return null;
        }

        // Parse errors are swallowed and reported as null, the same as a missing value.
        try {
            return JSON.parseObject(json, HomeRcmdFrequencyVO.class);
        } catch (Throwable e) {
        }
        return null;
    }

    public static void saveFrequency(HomeRcmdFrequencyVO frequency) {
        if (frequency == null) {
            return;
        }
        try {
            // Any failure while serializing or writing is ignored, so the previously stored value
            // stays in place.
            PrefsUtils.putDefaultString("guess_like_frequency", JsonUtil.toJsonString(frequency, true));
        } catch (Throwable e) {
        }
    }

    /**
     * 限制入口显示频率，同一天内最多显示3次
     */
    public final boolean canShowToday() {
        // Returns false only when the stored date equals today and the count has reached 3.
        // Example: a stored date of yesterday with count 3 is rewritten to today with count 0 and
        // saved, so the result is true. This method reads the count but never increments it.
        boolean result = true;

        String today = DateUtils.getToday();
        if (today.equals(frequency.date)) {
            if (frequency.count >= 3) {
                result = false;
            }
        } else {
            frequency.date = today;
            frequency.count = 0;
            saveFrequency(frequency);
        }
        return result;
    }

    public void bindData(IndexFloatingLayerVO vo, int position) {
        floatingLayer = vo;

        // Resetting first means a null layer or a refused day leaves the entrance hidden, with no
        // fade pending.
        reset();
        if (floatingLayer == null) {
            return;
        }

        /*
         * 限制入口显示频率，同一天内最多显示3次
         */
        if (!canShowToday()) {
            return;
        }

        visible = true;
        this.floatingLayer = vo;
        int goodsImageSize = ResourceUtil.getDimensionPixelSize2(R.dimen.size_52dp);
        // The goods image is requested at a 52dp square to match its slot.
        ImageLoadHelper.loadWithDefaultQuality(goodsImage,vo.picUrl , goodsImageSize, goodsImageSize);
        prefixText.setText(vo.title);
        nameText.setText(vo.itemDesc);
        subtitleText.setText(vo.subtitle);
        this.position = position;
    }

    public void setClickListener(ClickCallback clickListener) {
        this.clickListener = clickListener;
    }

    public void setRecyclerView(RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
    }

    /**
     * Stops the show animator if it is running, then hides the view and drops any pending
     * fade-out.
     */
    public void cancelPendingAnimation() {
        if (showAnimator != null && showAnimator.isRunning()) {
            showAnimator.cancel();
        }

        reset();
    }

    /**
     * Runs when the handler delivers a posted instance of this object; removeCallbacks(this) in
     * reset() and onClick() cancels such a post.
     */
    @Override
    public void run() {
        fadeOut();
    }

    public ObjectAnimator showAnimator;

    /**
     * The animator is built once and reused; it takes alpha from 1 to 0 over 300 ms, and its end
     * listener hides the view through reset(), which also restores alpha to 1 for the next
     * showing.
     */
    public final void fadeOut() {
        if (fadeOutAnimator == null) {
            fadeOutAnimator = ObjectAnimator.ofFloat(entranceView, View.ALPHA, 1, 0);
            fadeOutAnimator.setDuration(300);

            fadeOutAnimator.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    reset();
                    if(translationVM!=null){
                        translationVM.getTranslationState().setValue(0);
                    }
                }
            });
        }
        fadeOutAnimator.start();
    }

    /**
     * Loads the arrow GIF from assets at 20dp and starts its animation once the final image is
     * set; a null animatable, such as a static image, is skipped.
     */
    public final void loadArrowGif() {
        int size = ResourceUtil.getDimensionPixelSize2(R.dimen.size_20dp);

        BaseControllerListener listener = new BaseControllerListener() {
            @Override
            public void onFinalImageSet(String id, Object imageInfo, Animatable animatable) {
                if (animatable != null) {
                    animatable.start();
                }
            }
        };
        ImageLoadHelper.loadTransparentWithListener(arrowImage, "asset:///arrow_animation.gif", size, size, listener);
    }

    @Override
    public void onClick(View v) {
        // Taps are ignored while the fade-out runs, so the end listener's reset is not raced.
        if (fadeOutAnimator != null && fadeOutAnimator.isRunning()) {
            return;
        }

        handler.removeCallbacks(this);
        reset();
        if(translationVM!=null){
            translationVM.getTranslationState().setValue(0);
        }

        // Scrolling, the callback and tracking all need a non-negative position and an attached
        // RecyclerView; otherwise the click only hides the entrance.
        if (position >= 0 && recyclerView != null) {
            // Stopping any fling first keeps it from fighting the smooth scroll that follows.
            recyclerView.stopScroll();
            recyclerView.smoothScrollToPosition(position);
            if (clickListener != null) {
                clickListener.onEntranceClick();
            }
            if (floatingLayer != null) {
                ScmTracker.clickLift(floatingLayer.itemId);
            }
        }
    }

    public final void reset() {
        // Puts the view back into its hidden resting state: pushed down, GONE, fully opaque, with
        // both flags cleared and any pending fade-out removed.
        entranceView.setTranslationY(hiddenOffset);
        entranceView.setVisibility(View.GONE);
        entranceView.setAlpha(1);

        visible = false;
        dismissed = false;

        handler.removeCallbacks(this);
    }

    public interface ClickCallback {
        void onEntranceClick();
    }
}
