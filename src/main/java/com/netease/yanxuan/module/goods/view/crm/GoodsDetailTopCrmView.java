/*
 * Shows a coupon or red-packet promotion panel at the top of the goods detail screen; the panel
 * slides in, bounces, and hides itself after a delay. Panel data arrives through LiveData from an
 * activity-scoped view model. Types 1 and 2 are handed to the presenter to render, and any other
 * value hides the whole view. Public setters fill the texts, and setPanelType picks which layout
 * showPanel animates in. showPanel schedules hideRunnable, and dismissPanel and onDestroy cancel
 * it. Tab events arriving through update only toggle the outer container.
 */
package com.netease.yanxuan.module.goods.view.crm;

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
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.netease.yanxuan.R;
import com.netease.talnolor.httptask.home.recommend.BottomSyreNexModel;
import com.netease.yanxuan.module.base.view.BaseFrameLayout;
import com.netease.yanxuan.module.goods.activity.GoodsDetailActivity;
import com.netease.yanxuan.module.goods.model.DataModel;
import com.netease.yanxuan.module.goods.model.DataObserver;

import app.util.ResourceUtil;

import app.goods.detail.TopCrmPresenter;

public class GoodsDetailTopCrmView extends BaseFrameLayout<TopCrmPresenter> implements DataObserver, Observer<BottomSyreNexModel> {

    /**
     * Slide distance in pixels: the panel enters from this far above its resting position and
     * leaves to the same offset.
     */
    public static final float panelHeight = ResourceUtil.getDimensionPixelSize2(R.dimen.size_150dp);
    /**
     * Amplitude of the bounce that follows the slide-in.
     */
    public static final float bounceOffset = ResourceUtil.getDimensionPixelSize2(R.dimen.size_10dp);
    public ViewGroup crmLayout;
    public ViewGroup couponLayout;
    public ViewGroup redPacketLayout;
    public TextView couponTitleView;
    public TextView couponDescView;
    public TextView couponButton;
    public TextView redPacketTitleView;
    public TextView redPacketDescView;
    public TextView redPacketButton;
    public ImageButton redPacketIconButton;
    /**
     * Delay in milliseconds before a shown panel hides itself, 10 seconds unless setCRMDuration
     * changes it. A new value only affects panels shown afterwards.
     */
    public long durationMillis = 10000;
    /**
     * Starts at a value that is neither 1 nor 2, so showPanel and hidePanel do nothing until
     * setPanelType is called.
     */
    public int panelType = Integer.MIN_VALUE;
    public Handler handler = new Handler();
    /**
     * Posted on handler when the show animation ends. It hides the panel only if a panel layout is
     * still visible by then.
     */
    public Runnable hideRunnable;
    public AnimatorListenerAdapter animListener;
    /**
     * Cleared the first time the detail tab title arrives; that first report is ignored.
     */
    public boolean skipFirstDetail = true;
    public GoodsDetailCrmViewModel viewModel;
    /**
     * Kept so that hidePanel does not start a second hide while one is still running.
     */
    private ObjectAnimator hideAnimator;

    public GoodsDetailTopCrmView(Context context) {
        this(context, null);
    }

    public GoodsDetailTopCrmView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    @Override
    public void createPresenter() {
        presenter = new TopCrmPresenter(this);
    }

    /**
     * The context must be a GoodsDetailActivity, since it is cast to one for both the view model
     * scope and the LiveData owner; this is how the view shares panel data with the whole
     * activity. presenter must already exist here, because it becomes the click listener of the
     * coupon button and the red packet icon.
     */
    public final void initView(Context context) {
        viewModel = new ViewModelProvider((GoodsDetailActivity) getContext()).get(GoodsDetailCrmViewModel.class);
        LiveData<BottomSyreNexModel> liveData = viewModel.getBottomPanelData();
        liveData.observe((GoodsDetailActivity) getContext(), this);
        inflate(context, R.layout.view_goods_detail_top_crm, this);
        crmLayout = findViewById(R.id.goods_detail_crm_layout);
        couponLayout = findViewById(R.id.goods_detail_coupon_layout);
        couponTitleView = findViewById(R.id.top_crm_coupon_title);
        couponDescView = findViewById(R.id.top_crm_coupon_desc);
        couponButton = findViewById(R.id.top_crm_coupon_btn);
        couponButton.setOnClickListener(presenter);

        redPacketLayout = findViewById(R.id.goods_detail_red_packet_layout);
        redPacketTitleView = findViewById(R.id.top_crm_red_packet_title);
        redPacketDescView = findViewById(R.id.top_crm_red_packet_desc);
        redPacketButton = findViewById(R.id.top_crm_red_packet_tv);
        redPacketIconButton = findViewById(R.id.red_packet_btn);
        redPacketIconButton.setOnClickListener(presenter);

        hideRunnable = new Runnable() {
            @Override
            public void run() {
                if (GoodsDetailTopCrmView.this.getCRMPanelExist()) {
                    hidePanel();
                }
            }
        };
    }

    @Override
    public void renderUi(DataModel dataModel) {
        presenter.setGoodsData(dataModel);
    }

    public void setCRMDuration(long durationMillis) {
        this.durationMillis = durationMillis;
    }

    public void setCRMPanelVisible() {
        setVisibility(VISIBLE);
        crmLayout.setVisibility(VISIBLE);
    }

    /**
     * A panel counts as shown when either layout is VISIBLE. showPanel sets this before animating,
     * and hidePanel clears it only when its animation ends.
     */
    public boolean getCRMPanelExist() {
        return (redPacketLayout.getVisibility() == VISIBLE || couponLayout.getVisibility() == VISIBLE);
    }

    public void setWholeViewGone() {
        setVisibility(GONE);
    }

    @Override
    public void update(DataModel dataModel, DataModel.Action dataAction) {
        // Events are ignored until the detail model is loaded.
        if (dataModel.getDetailModel() == null) {
            return;
        }
        switch (dataAction.type) {
            case 13:
                // The action carries the title of the selected tab
                String title = (String) dataAction.data;
                if (ResourceUtil.getString2(R.string.detail).equals(title)) {
                    // The first time the detail tab is reported it is ignored
                    if (skipFirstDetail) {
                        skipFirstDetail = false;
                    } else {
                        // Later reports bring the container back only if it was hidden, for
                        // example by switching to another tab.
                        if (crmLayout.getVisibility() == View.GONE) {
                            crmLayout.setVisibility(View.VISIBLE);
                        }
                    }
                } else {
                    // Any other tab hides the container, but only while a panel is showing. The
                    // panel layout keeps its own visibility, so returning to the detail tab
                    // restores it.
                    if (getCRMPanelExist()) {
                        crmLayout.setVisibility(GONE);
                    }
                }
                break;
            case 21:
                // Action 21 hides the container the same way, without any tab check.
                if (getCRMPanelExist()) {
                    crmLayout.setVisibility(GONE);
                }
                break;
        }
    }

    @Override
    public void onDestroy(@NonNull LifecycleOwner owner) {
        // Drops a pending auto-hide so it cannot run after destruction, then releases the
        // presenter.
        handler.removeCallbacks(hideRunnable);
        presenter.onDestroy();
    }

    public void setPanelType(int type) {
        panelType = type;
    }

    public void showPanel() {
        // Returns early when a panel is already visible, so repeated calls neither restart the
        // animation nor post a second hide.
        if (getCRMPanelExist()) {
            return;
        }
        // Panel type 1 shows the coupon layout, type 2 the red packet layout
        if (panelType == 1) {
            // The layout is made visible before the animation starts, so getCRMPanelExist is true
            // at once.
            couponLayout.setVisibility(View.VISIBLE);
            redPacketLayout.setVisibility(View.GONE);
            animListener = new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    couponLayout.setVisibility(View.VISIBLE);
                    // The auto-hide timer starts only after the entry animation has finished.
                    handler.postDelayed(hideRunnable, durationMillis);
                }
            };
        } else if (panelType == 2) {
            couponLayout.setVisibility(View.GONE);
            redPacketLayout.setVisibility(View.VISIBLE);
            animListener = new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    redPacketLayout.setVisibility(View.VISIBLE);
                    handler.postDelayed(hideRunnable, durationMillis);
                }
            };
        } else {
            return;
        }
        // Entry animation: a 140 ms slide from -panelHeight to +bounceOffset while alpha goes from
        // 0.2 to 1, followed by a 140 ms bounce through bounceOffset, -bounceOffset and 0. The two
        // play in sequence for 280 ms in total, and the listener fires after the bounce.
        PropertyValuesHolder propertyValuesHolderAlpha = PropertyValuesHolder.ofFloat(View.ALPHA, 0.2f, 1f);
        PropertyValuesHolder propertyValuesHolderTransSlide = PropertyValuesHolder.ofFloat(TRANSLATION_Y, -panelHeight, bounceOffset);
        ObjectAnimator slideAnim = ObjectAnimator.ofPropertyValuesHolder(this, propertyValuesHolderAlpha, propertyValuesHolderTransSlide);
        slideAnim.setDuration(140);
        Keyframe bounce1 = Keyframe.ofFloat(0.0f, bounceOffset);
        Keyframe bounce2 = Keyframe.ofFloat(0.5f, -bounceOffset);
        Keyframe bounce3 = Keyframe.ofFloat(1.0f, 0);
        ObjectAnimator bounceAnim = ObjectAnimator.ofPropertyValuesHolder(this, PropertyValuesHolder.ofKeyframe(TRANSLATION_Y, bounce1, bounce2, bounce3));
        bounceAnim.setDuration(140);

        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.addListener(animListener);
        animatorSet.playSequentially(slideAnim, bounceAnim);
        animatorSet.start();
        // Exposure is tracked when the animation starts, not when it ends.
        presenter.trackPanelExposure();
    }

    public void hidePanel() {
        if (!getCRMPanelExist()) {
            return;
        }
        // A hide already in progress is left alone, so a timed hide and a dismiss do not start two
        // animations.
        if (hideAnimator != null && hideAnimator.isRunning()) {
            return;
        }
        if (panelType == 1) {
            animListener = new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    couponLayout.setVisibility(View.GONE);
                }
            };
        } else if (panelType == 2) {
            animListener = new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    redPacketLayout.setVisibility(View.GONE);
                }
            };
        } else {
            return;
        }
        // Slides from rest to panelHeight above it in 300 ms, and the layout is set GONE only at
        // the end. The view keeps that offset until the next showPanel animates in from the same
        // position; alpha is not changed here.
        ObjectAnimator animation = ObjectAnimator.ofFloat(this, TRANSLATION_Y,
                0, -panelHeight);
        hideAnimator = animation;
        animation.setDuration(300);
        animation.addListener(animListener);
        animation.start();
    }

    /**
     * Hides a visible panel and also cancels the timed hide, so the runnable does not fire later.
     */
    public void dismissPanel() {
        if (getCRMPanelExist()) {
            hidePanel();
        }
        handler.removeCallbacks(hideRunnable);
    }

    @Override
    public void onChanged(@Nullable BottomSyreNexModel bottomSyreNexModel) {
        // A null value, or any type other than 1 or 2, hides the whole view instead of rendering a
        // panel.
        if (bottomSyreNexModel != null && (bottomSyreNexModel.type == 1 || bottomSyreNexModel.type == 2)) {
            presenter.setPanelModel(bottomSyreNexModel);
            presenter.renderPanel();
        } else {
            setWholeViewGone();
        }
    }

    public void setCouponTitle(String couponTitle) {
        couponTitleView.setText(couponTitle);
    }

    public void setCouponDesc(String couponDesc) {
        couponDescView.setText(couponDesc);
    }

    public void setCouponButtonText(String text) {
        // Empty or null text falls back to the default button string.
        if (TextUtils.isEmpty(text)) {
            couponButton.setText(ResourceUtil.getString2(R.string.goods_detail_crm_coupon_get));
        } else {
            couponButton.setText(text);
        }
    }

    public void setRedPacketTitleText(String text) {
        redPacketTitleView.setText(text);
    }

    public void setRedPacketDescText(String text) {
        redPacketDescView.setText(text);
    }

    public void setRedPacketButtonText(String text) {
        if (TextUtils.isEmpty(text)) {
            // Uses the same default string as the coupon button.
            redPacketButton.setText(ResourceUtil.getString2(R.string.goods_detail_crm_coupon_get));
        } else {
            redPacketButton.setText(text);
        }
    }

    // Always consumes the event so touches do not pass through the panel
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Children still receive the event through super, so the panel's buttons keep working.
        super.dispatchTouchEvent(ev);
        return true;
    }
}
