/*
 * Shows an entrance panel with price, count and description text, which folds and unfolds with
 * animations. initViews builds both animator sets once, in the constructor. bindData hides the
 * view when the model has no entrance. Otherwise it fills the text and, unless the item has a
 * video URL while the network type is 1, expands the panel 200 ms later and records a view event.
 * The expanded flag flips only when an animation ends, and onClick reads it to pick a direction; a
 * tap on the content routes to the entrance's scheme URL.
 */
package com.netease.yanxuan.module.goods.view.banner;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.netease.libs.yxcommonbase.net.NetworkUtil;
import com.netease.yanxuan.R;
import com.netease.talnolor.httptask.goods.PinEntranceVO;
import com.netease.yanxuan.module.goods.model.DataModel;

import app.analytics.detail.DetailTracker;
import router.SchemeRouter;
import android.animation.AnimatorListenerAdapter;
import app.util3.ResourceUtil;
import app.util3.ThreadUtil;

public class DLTuanView extends FrameLayout implements View.OnClickListener {
    public View rootLayout;
    public View expandButton;
    public TextView priceText;
    public TextView countText;
    public TextView descText;
    public View contentView;
    public View outerContent;

    /**
     * Built in initViews, which the constructor calls, so it is never null by the time expand or
     * collapse runs.
     */
    public AnimatorSet collapseAnimator;

    public AnimatorSet expandAnimator;

    /**
     * Written only by the end listeners of the two animator sets, so it keeps its old value while
     * an animation is still playing.
     */
    public boolean expanded;

    public PinEntranceVO pinEntrance;
    public long itemId;

    public DLTuanView(@NonNull Context context) {
        this(context, null);
    }

    public DLTuanView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DLTuanView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }

    /**
     * Ignored while either set is running, so repeated taps or the delayed call from bindData
     * cannot start overlapping animations.
     */
    public final void expand() {
        if (!collapseAnimator.isRunning() && !expandAnimator.isRunning()) {
            expandAnimator.start();
        }
    }

    public final void collapse() {
        if (!collapseAnimator.isRunning() && !expandAnimator.isRunning()) {
            collapseAnimator.start();
        }
    }

    public final void initViews() {
        inflate(getContext(), R.layout.view_dl_tuan, this);
        rootLayout = findViewById(R.id.fl_root);
        expandButton = findViewById(R.id.btn_expand);
        expandButton.setOnClickListener(this);

        priceText = findViewById(R.id.tv_price);
        countText = findViewById(R.id.tv_cnt);
        descText = findViewById(R.id.tv_desc);

        contentView = findViewById(R.id.lv_content);
        contentView.setOnClickListener(this);

        outerContent = findViewById(R.id.lv_out_content);
        // The pivot sits 22dp in from the view's left edge, so the scaleX animation grows and
        // shrinks around that point rather than the center.
        outerContent.setPivotX(ResourceUtil.getDimensionPixelSize2(R.dimen.size_22dp));

        ObjectAnimator scaleXAnimator = ObjectAnimator.ofFloat(outerContent, "scaleX", 0.1f, 1f);
        ObjectAnimator alphaAnimator = ObjectAnimator.ofFloat(outerContent, "alpha", 0f, 1f);
        final AnimatorSet animationInOutContent = new AnimatorSet();
        animationInOutContent.setDuration(200);
        animationInOutContent.playTogether(scaleXAnimator, alphaAnimator);

        expandAnimator = new AnimatorSet();
        ObjectAnimator contentAlphaAnimator = ObjectAnimator.ofFloat(contentView, "alpha", 0f, 1f);
        contentAlphaAnimator.setDuration(200);
        // Unfolding runs in two steps: outerContent scales from 0.1 to 1 while fading in over 200
        // ms, then contentView fades in over another 200 ms, 400 ms in all.
        expandAnimator.playSequentially(animationInOutContent, contentAlphaAnimator);

        scaleXAnimator = ObjectAnimator.ofFloat(outerContent, "scaleX", 1f, 0.1f);
        alphaAnimator = ObjectAnimator.ofFloat(outerContent, "alpha", 1f, 0f);
        final AnimatorSet animationReverse = new AnimatorSet();
        animationReverse.setDuration(200);
        animationReverse.playTogether(alphaAnimator, scaleXAnimator);


        // The variable is reused for the reverse fade; the earlier animator still belongs to
        // expandAnimator.
        contentAlphaAnimator = ObjectAnimator.ofFloat(contentView, "alpha", 1f, 0f);
        contentAlphaAnimator.setDuration(200);

        expandAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                expanded = true;
            }
        });

        collapseAnimator = new AnimatorSet();
        // Folding plays the reverse order: contentView fades out first, then outerContent shrinks
        // and fades, again 400 ms in all.
        collapseAnimator.playSequentially(contentAlphaAnimator, animationReverse);
        collapseAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                expanded = false;
            }
        });

    }

    public void bindData(DataModel dataModel) {
        PinEntranceVO pinEntranceVO = dataModel.getPinEntrance();
        // A null entrance hides the whole view and returns early, leaving pinEntrance and itemId
        // from any earlier bind in place.
        setVisibility(pinEntranceVO == null ? GONE : VISIBLE);
        if (pinEntranceVO == null) {
            return;
        }
        pinEntrance = pinEntranceVO;
        priceText.setText(pinEntranceVO.skuPrice);
        countText.setText(pinEntranceVO.skuCount);
        descText.setText(pinEntranceVO.pinDesc);
        itemId = dataModel.getDetailModel().id;
        // Auto-expand is skipped only when the detail has a non-empty mp4 URL and the network type
        // is 1; any null link in the chain counts as no video. Example: videoInfo is null, so the
        // panel expands after 200 ms and showGroupDetail is logged.
        if (dataModel.getDetailModel().itemDetail == null
                || dataModel.getDetailModel().itemDetail.videoInfo == null
                || TextUtils.isEmpty(dataModel.getDetailModel().itemDetail.videoInfo.mp4VideoUrl)
                || NetworkUtil.getNetworkType() != 1) {
            // If an animation is still running when the delayed call fires, expand drops it.
            ThreadUtil.postDelayedOnNewHandler(new Runnable() {
                @Override
                public void run() {
                    expand();
                }
            }, 200);
            DetailTracker.showGroupDetail(dataModel.getItemId());
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.btn_expand) {
            // A tap during an animation reaches the running check in expand or collapse and does
            // nothing.
            if (expanded) {
                collapse();
                // Only folding sends a tracking event; unfolding by tap sends none.
                DetailTracker.clickGroupFold(itemId);
            } else {
                expand();
            }
        } else if (id == R.id.lv_content) {
            // pinEntrance stays null until a bind with entrance data, so content taps before that
            // are ignored.
            if (pinEntrance == null) {
                return;
            }
            SchemeRouter.route(getContext(), pinEntrance.schemeUrl);
            DetailTracker.clickGroupDetail(itemId);
        }
    }
}
