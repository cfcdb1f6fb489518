/*
 * A slide-up panel that lists price breakdown lines from a PriceDetailBannerVO. The constructors
 * only inflate the content view, unattached, and set layout params with a bottom margin. bindData
 * attaches the content, fills each line, builds the four animators and plays the show animation. A
 * second bindData, dismiss or a close click plays the hide animation, and when the slide ends it
 * removes all children. The animators are created only in bindData, so isAnimating and the play
 * methods depend on bindData having run first.
 */
package com.netease.yanxuan.module.shoppingcart.view;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.netease.yanxuan.R;
import com.netease.yanxuan.httptask.shoppingcart.PriceDescPairVO;
import com.netease.yanxuan.httptask.shoppingcart.PriceDetailBannerVO;

import app.util.ResourceUtil;
import util.ScreenUtils2;

import statistics.CartStatistics;

/**
 * 购物车页面优惠详情
 */
public class DiscountDetailView extends FrameLayout {

    /**
     * Inflated once. Whether its parent is non-null is how the class tells if the panel is
     * currently shown.
     */
    public View contentView;
    /**
     * The slide and fade animators are rebuilt on every bindData that attaches the content, and
     * they target the views just attached.
     */
    public Animator hideAnimator;
    public Animator showAnimator;
    public Animator hideFadeAnimator;
    public Animator showFadeAnimator;

    public DiscountDetailView(@NonNull Context context) {
        super(context);
        initView();
    }

    public DiscountDetailView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public DiscountDetailView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    public final void playShowAnimation() {
        // The call is ignored while any of the four animators is running, so a quick second tap
        // cannot start a competing slide.
        if (isAnimating()) {
            return;
        }
        showAnimator.start();
        showFadeAnimator.start();
    }

    public final void playHideAnimation() {
        if (isAnimating()) {
            return;
        }
        hideAnimator.start();
        hideFadeAnimator.start();
        // At the end of the slide the listener removes every child of this frame, including
        // contentView, which sets its parent back to null so the next bindData attaches it again.
        hideAnimator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                removeAllViews();
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
    }

    public void dismiss() {
        // Hides only when the content is attached; otherwise nothing is shown that could be
        // animated.
        if (contentView.getParent() != null) {
            playHideAnimation();
        }
    }

    public final void initView() {
        LayoutInflater inflater = LayoutInflater.from(getContext());
        // Passing this as the root with attach set to false keeps the layout params from the XML
        // but leaves the view unattached until bindData adds it.
        contentView = inflater.inflate(R.layout.dialog_spc_discount_detail, this, false);

        ViewGroup.MarginLayoutParams flp = new ViewGroup.MarginLayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        flp.bottomMargin = ResourceUtil.getDimensionPixelSize(R.dimen.scf_bottom_height);
        setLayoutParams(flp);
    }

    public final boolean isAnimating() {
        return hideAnimator.isRunning() || showAnimator.isRunning()
                || hideFadeAnimator.isRunning() || showFadeAnimator.isRunning();
    }

    public void bindData(PriceDetailBannerVO detailBannerVO) {
        // Works as a toggle: if the panel is already shown, this call hides it and ignores the new
        // data.
        if (contentView.getParent() != null) {
            playHideAnimation();
            return;
        } else {
            addView(contentView);
        }

        // The listeners are set after addView because findViewById searches only children that are
        // already attached.
        findViewById(R.id.fv_background).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hideView(DiscountDetailView.this);
            }
        });
        findViewById(R.id.btn_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hideView(DiscountDetailView.this);
            }
        });

        // Each optional price line is shown only when its value object is non-null. The rebate
        // line below instead needs a non-empty string.
        DiscountDetailItem originPriceItem = findViewById(R.id.origin_price);
        PriceDescPairVO originTotalPrice = detailBannerVO.originTotalPriceV2;
        if (originTotalPrice != null) {
            originPriceItem.bindPrice(originTotalPrice);
            originPriceItem.setVisibility(VISIBLE);
        } else {
            originPriceItem.setVisibility(GONE);
        }


        DiscountDetailItem serviceItem = findViewById(R.id.service_price);
        if (detailBannerVO.servicePrice != null) {
            serviceItem.setVisibility(VISIBLE);
            serviceItem.bindPrice(detailBannerVO.servicePrice);
        } else {
            serviceItem.setVisibility(GONE);
        }

        DiscountDetailItem spmcItem = findViewById(R.id.spmc_price);
        if (detailBannerVO.spmcPrice != null) {
            spmcItem.setVisibility(VISIBLE);
            spmcItem.bindPrice(detailBannerVO.spmcPrice);
        } else {
            spmcItem.setVisibility(GONE);
        }

        DiscountDetailItem promotionPriceItem = findViewById(R.id.prom_price);
        PriceDescPairVO promotionPrice = detailBannerVO.promPrice;
        if (promotionPrice != null) {
            promotionPriceItem.bindPrice(promotionPrice);
            promotionPriceItem.setVisibility(VISIBLE);
        } else {
            promotionPriceItem.setVisibility(GONE);
        }

        DiscountDetailItem couponItem = findViewById(R.id.coupon_price);
        PriceDescPairVO couponPrice = detailBannerVO.couponPrice;
        if (couponPrice != null) {
            couponItem.bindPrice(couponPrice);
            couponItem.setVisibility(VISIBLE);
        } else {
            couponItem.setVisibility(GONE);
        }

        TextView discountSumTitle = findViewById(R.id.discount_sum_title);
        TextView discountSum = findViewById(R.id.discount_sum);
        PriceDescPairVO discountPrice = detailBannerVO.discountPrice;
        if (discountPrice != null) {
            discountSumTitle.setText(discountPrice.title);
            discountSum.setText(discountPrice.price);
            discountSumTitle.setVisibility(VISIBLE);
            discountSum.setVisibility(VISIBLE);
        } else {
            discountSumTitle.setVisibility(GONE);
            discountSum.setVisibility(GONE);
        }

        DiscountDetailItem sumItem = findViewById(R.id.sum);
        PriceDescPairVO totalPrice = detailBannerVO.totalPriceV2;
        if (totalPrice != null) {
            sumItem.bindPrice(totalPrice);
            sumItem.setVisibility(VISIBLE);
        } else {
            sumItem.setVisibility(GONE);
        }

        TextView rebateItem = findViewById(R.id.rebate);
        if (!TextUtils.isEmpty(detailBannerVO.bonusPriceV2)) {
            rebateItem.setText(detailBannerVO.bonusPriceV2);
            rebateItem.setVisibility(VISIBLE);
        } else {
            rebateItem.setVisibility(GONE);
        }

        View view = findViewById(R.id.fv_container);
        // Slides the container up from one screen height below its place to its resting position,
        // and the hide animator runs the reverse.
        showAnimator = ObjectAnimator.ofFloat(view, "translationY", ScreenUtils2.getScreenHeight(), 0);
        hideAnimator = ObjectAnimator.ofFloat(view, "translationY", 0, ScreenUtils2.getScreenHeight());

        View topView = findViewById(R.id.v_top_shadow);
        // The shadow fades between fully transparent and half opacity along with the slide.
        showFadeAnimator = ObjectAnimator.ofFloat(topView, "alpha", 0, 0.5f);
        hideFadeAnimator = ObjectAnimator.ofFloat(topView, "alpha", 0.5f, 0);

        playShowAnimation();
        // Records a show event each time the panel opens with new data.
        CartStatistics.trackDiscountDetailShow();
    }

    /**
     * 隐藏打开优惠明细弹框
     */
    public static void hideView(DiscountDetailView contentView) {
        contentView.playHideAnimation();
    }

}
