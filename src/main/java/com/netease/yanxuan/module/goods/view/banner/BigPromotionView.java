/*
 * Shows a promotion strip on the goods detail page, with title, price, logo, countdown,
 * sales-volume bar and an optional coupon bar below. bind picks the promotion from the selected
 * SKU or from the goods and hides the view when there is none. Otherwise it either restyles
 * everything through bindPromotion or only refreshes the countdown. bindPromotion applies style
 * and content, binds the coupon bar, then sets this view's height to the banner container plus any
 * visible coupon bar. The last styled promotion is kept so a click can open its scheme URL and
 * report.
 */
package com.netease.yanxuan.module.goods.view.banner;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.core.content.ContextCompat;
import androidx.core.view.ViewKt;

import com.netease.hearttouch.router.Router;
import com.netease.yanxuan.R;
import com.netease.yanxuan.common.view.countdownview.CountDownTextView;
import com.netease.yanxuan.common.yanxuan.util.ImageUtils.ImageLoader;
import com.netease.yanxuan.databinding.ViewGoodDetailCouponInfoNestedBinding;
import com.netease.yanxuan.databinding.ViewGoodDetailPromotionBannerBinding;
import com.netease.yanxuan.databinding.ViewGoodsDetailBigPromotionBinding;
import com.netease.yanxuan.httptask.goods.BigPromotionInfoVOV2;
import com.netease.yanxuan.module.goods.model.DataModel;
import com.netease.yanxuan.module.goods.statistics.GoodsBannerStatistics;

public class BigPromotionView extends RelativeLayout implements View.OnClickListener {

    private ViewGoodsDetailBigPromotionBinding promotionBinding;
    private ViewGoodDetailPromotionBannerBinding bannerBinding;
    private ViewGoodDetailCouponInfoNestedBinding couponBinding;

    /**
     * Set only by applyStyle; onClick reads it, so clicks do nothing until a full bind has run.
     */
    private BigPromotionInfoVOV2 bigPromotionInfo;

    /**
     * Saved on every bind, even when hidden, for the click report.
     */
    private long mItemId;

    public BigPromotionView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Bindings exist only after inflation, and every other method assumes this has run.
        promotionBinding = ViewGoodsDetailBigPromotionBinding.bind(this);
        bannerBinding = promotionBinding.bannerBinding;
        couponBinding = promotionBinding.couponBarBinding;
        // The second counter is configured once here; updateCountdown starts and stops it.
        bannerBinding.secondCounting.setInitialValue(9L);
        bannerBinding.secondCounting.setInterval(100);
        setOnClickListener(this);
    }

    /**
     * With onlyUpdateCountDown, style, coupon bar and height stay from the last full bind and only
     * the countdown texts are refreshed.
     */
    public void bind(DataModel dataModel, boolean onlyUpdateCountDown) {
        BigPromotionInfoVOV2 bigPromotion;
        if (dataModel.getSelectSku() == null) { //没有选中规格的默认绑定
            bigPromotion = dataModel.getDetailModel().bigPromotionV2;
        } else {
            bigPromotion = dataModel.getSelectSku().bigPromotionV2;
        }
        if (bigPromotion == null) {
            setVisibility(GONE);
        } else {
            if (onlyUpdateCountDown) {
                updateCountdown(bigPromotion);
            } else {
                bindPromotion(dataModel, bigPromotion);
            }
            setVisibility(VISIBLE);
        }
        this.mItemId = dataModel.getItemId();
    }

    private void bindPromotion(DataModel dataModel, BigPromotionInfoVOV2 bigPromotion) {
        applyStyle(bigPromotion);
        bindCoupon(dataModel, bigPromotion);

        //调整自己的高度, 为默认banner的高度+coupon bar 的高度
        ViewGroup.MarginLayoutParams lp = (MarginLayoutParams) couponBinding.couponInfoBar.getLayoutParams();
        // The coupon bar adds its height plus top and bottom margins only when visible. A 60dp
        // container with a 40dp bar and 4dp margins gives 108dp. This runs after applyStyle and
        // bindCoupon because they set the container height and the bar visibility.
        int heightCoupon = ViewKt.isVisible(couponBinding.couponInfoBar) ?
                lp.topMargin + lp.bottomMargin + lp.height : 0;
        getLayoutParams().height = bannerBinding.container.getLayoutParams().height + heightCoupon;

        // An empty background URL hides the image; each full bind also reports the promotion as
        // shown.
        ImageLoader.loadImage(promotionBinding.backgroundImage, bigPromotion.backgroundUrl, null);
        promotionBinding.backgroundImage.setVisibility(TextUtils.isEmpty(bigPromotion.backgroundUrl) ? GONE : VISIBLE);
        GoodsBannerStatistics.reportPromotionShow(dataModel.getItemId(), bigPromotion.bannerType);
    }

    private void applyStyle(BigPromotionInfoVOV2 bigPromotion) {
        this.bigPromotionInfo = bigPromotion;
        // Fallback ARGB color. It is kept for style 3, and for style 1 when status is neither 1
        // nor 3. It also colors the second counter and the price.
        int defaultBackgroundColor = -2287071;
        int status = bigPromotion.status;
        Drawable bg;

        boolean dark = false;
        boolean isSvip = false;
        switch (bigPromotion.styleType) {
            // An unknown styleType falls through into the style 0 branch.
            default:
            case 0: {
                status = bigPromotion.status;
                // Status 1 or 3 picks the dark variant. Only this branch sets dark, so all other
                // styles keep white text.
                dark = status == 1 || status == 3;
                if (dark) {
                    defaultBackgroundColor = -8263;
                } else {
                    defaultBackgroundColor = -818619;
                }
                bg = new ColorDrawable(defaultBackgroundColor);
                break;
            }
            case 1: {
                // Style 1 changes the color only for status 1 or 3 and keeps white text.
                if (bigPromotion.status == 1 || bigPromotion.status == 3) {
                    defaultBackgroundColor = -496288;
                }
                bg = new ColorDrawable(defaultBackgroundColor);
                break;
            }
            case 2: {
                defaultBackgroundColor = -15591908;
                // Style 2 uses a drawable background. The gold svip look applies unless bannerType
                // is 10.
                bg = ContextCompat.getDrawable(getContext(), R.drawable.shape_smpc_bg);
                isSvip = bigPromotion.bannerType != 10;
                break;
            }
            // Style 3 keeps the fallback color as a plain background.
            case 3: {
                bg = new ColorDrawable(defaultBackgroundColor);
                break;
            }
        }
        setBackground(bg);

        int textColor = ContextCompat.getColor(getContext(), dark ? R.color.yx_text_common : android.R.color.white);

        // Only the regular title turns gold for svip; the bold title and other texts use the plain
        // text color.
        bannerBinding.promotionTitle.setTextColor(isSvip ? ContextCompat.getColor(getContext(), R.color.yx_pro_gold) : textColor);
        bannerBinding.promotionTitleBold.setTextColor(textColor);
        bannerBinding.promotionPrices.priceValue.setTextColor(textColor);
        bannerBinding.promotionPrices.priceSymbol.setTextColor(textColor);
        bannerBinding.promotionPrices.priceSuffix.setTextColor(textColor);
        bannerBinding.promotionPrices.priceOriginal.setTextColor(textColor);
        bannerBinding.countdownText.setTextColor(textColor);
        bannerBinding.countdown.setTextColor(textColor);
        // The second counter uses the background color, not the text color.
        bannerBinding.secondCounting.setTextColor(defaultBackgroundColor);
        bannerBinding.startTime.setTextColor(textColor);
        bannerBinding.limitVolumeRatio.setBackGroundColor(ContextCompat.getColor(getContext(), R.color.white_alpha30));
        bannerBinding.limitVolume.setTextColor(textColor);
        bannerBinding.arrow.setImageResource(dark ? R.mipmap.goods_arrow_right_gray_ic : R.mipmap.goods_arrow_right_white_ic);

        bannerBinding.promotionTitle.setText(bigPromotion.title);
        bannerBinding.promotionTitleBold.setText(bigPromotion.title);
        // The price view gets the background color and a gold or white color depending on isSvip.
        bannerBinding.promotionPrices.getPriceView().bindPrice(bigPromotion,
                defaultBackgroundColor,
                ContextCompat.getColor(getContext(), isSvip ? R.color.yx_pro_gold : android.R.color.white));

        ViewGroup.LayoutParams params = bannerBinding.container.getLayoutParams();
        // Without a price, the bold title alone fills a 44dp row. With a price, the regular title
        // and price share a 60dp row, and the vip icon shows only for svip with a non-empty title.
        if (bigPromotion.price == null) {
            bannerBinding.promotionTitleVipIcon.setVisibility(GONE);
            bannerBinding.promotionTitle.setVisibility(GONE);
            bannerBinding.promotionPrices.getPriceView().setVisibility(GONE);
            bannerBinding.promotionTitleBold.setVisibility(VISIBLE);
            params.height = getResources().getDimensionPixelSize(R.dimen.size_44dp);
        } else {
            boolean hasTitle = !TextUtils.isEmpty(bigPromotion.title);
            bannerBinding.promotionTitleVipIcon.setVisibility(isSvip && hasTitle ? VISIBLE : GONE);
            bannerBinding.promotionTitle.setVisibility(hasTitle ? VISIBLE : GONE);
            bannerBinding.promotionPrices.getPriceView().setVisibility(VISIBLE);
            bannerBinding.promotionTitleBold.setVisibility(GONE);
            params.height = getResources().getDimensionPixelSize(R.dimen.size_60dp);
        }
        bannerBinding.container.setLayoutParams(params);

        int width, height;
        // These are dimension resource ids, resolved to pixels below; bannerType 10 gets the
        // larger 66x33dp logo, others 56x24dp.
        if (bigPromotion.bannerType == 10) {
            width = R.dimen.size_66dp;
            height = R.dimen.size_33dp;
        } else {
            width = R.dimen.size_56dp;
            height = R.dimen.size_24dp;
        }
        params = bannerBinding.promotionLogo.getLayoutParams();
        params.width = getResources().getDimensionPixelSize(width);
        params.height = getResources().getDimensionPixelSize(height);
        bannerBinding.promotionLogo.setLayoutParams(params);

        ImageLoader.loadImage(bannerBinding.promotionLogo, bigPromotion.logoUrl, null);
        bannerBinding.promotionLogo.setVisibility(TextUtils.isEmpty(bigPromotion.logoUrl) ? GONE : VISIBLE);

        // The countdown shows only when status is 2 and bannerType is neither 4 nor 10.
        boolean showCountdown = !(bigPromotion.bannerType == 4 || bigPromotion.bannerType == 10)
                && bigPromotion.status == 2;
        ViewKt.setVisible(bannerBinding.countdownContainer, showCountdown);
        // This must follow the visibility change above, because updateCountdown reads the
        // container visibility to decide whether to run.
        updateCountdown(bigPromotion);
        bannerBinding.startTime.setText(bigPromotion.startTime);
        bannerBinding.startTime.setVisibility(TextUtils.isEmpty(bigPromotion.startTime) ? GONE : VISIBLE);
        bannerBinding.limitVolumeContainer.setVisibility(TextUtils.isEmpty(bigPromotion.sellVolumeDesc) ? GONE : VISIBLE);
        bannerBinding.limitVolume.setText(bigPromotion.sellVolumeDesc);
        bannerBinding.limitVolumeRatio.setPercent(bigPromotion.sellVolumePercent);
        // The sales ratio bar shows only for status 2, while the volume text depends only on
        // sellVolumeDesc.
        bannerBinding.limitVolumeRatio.setVisibility(bigPromotion.status == 2 ? VISIBLE : GONE);
        // The arrow shows only when a scheme URL exists, matching the condition onClick checks.
        bannerBinding.arrow.setVisibility(TextUtils.isEmpty(bigPromotion.schemeUrl) ? GONE : VISIBLE);
    }

    private void updateCountdown(BigPromotionInfoVOV2 bigPromotion) {
        // A hidden container stops the second counter, so no animation runs while the countdown is
        // hidden.
        if (bannerBinding.countdownContainer.getVisibility() != VISIBLE) {
            bannerBinding.secondCounting.stop();
            return;
        }
        // The countdown value is shown only when it is within maxDisplayTime.
        boolean showCountdown = bigPromotion.countdown <= bigPromotion.maxDisplayTime;
        // bannerType 7 shows the promotion's own countdown text; others choose between two string
        // resources by showCountdown.
        bannerBinding.countdownText.setText(bigPromotion.bannerType == 7 ?
                bigPromotion.cntDownText :
                getContext().getString(showCountdown ? R.string.util_finish : R.string.runshingbuy_going));
        bannerBinding.countdown.setVisibility(showCountdown ? VISIBLE : GONE);
        bannerBinding.countdown.setText(showCountdown ? CountDownTextView.getTimeFormatString(bigPromotion.countdown) : "");

        // A countdown of 3,600,000 within maxDisplayTime is under 86,400,000, so the second
        // counter starts.
        boolean showAnim = showCountdown && bigPromotion.countdown < 24 * 3600 * 1000; //1天以内开启秒级倒计时
        bannerBinding.secondCounting.setVisibility(showAnim ? VISIBLE : GONE);
        if (showAnim) {
            bannerBinding.secondCounting.start();
        } else {
            bannerBinding.secondCounting.stop();
        }
    }

    private void bindCoupon(DataModel dataModel, BigPromotionInfoVOV2 bigPromotion) {
        // The coupon bar is told whether styleType is 2; when coupons are not allowed it is hidden
        // and adds no height.
        if (bigPromotion.canUseCoupon) {
            couponBinding.couponInfoBar.setVisibility(VISIBLE);
            couponBinding.couponInfoBar.bindData(dataModel, bigPromotion.styleType == 2);
        } else {
            couponBinding.couponInfoBar.setVisibility(GONE);
        }
    }

    @Override
    public void onClick(View v) {
        if (bigPromotionInfo != null && !TextUtils.isEmpty(bigPromotionInfo.schemeUrl)) {
            Router.open(getContext(), bigPromotionInfo.schemeUrl);
            GoodsBannerStatistics.reportPromotionClick(mItemId, bigPromotionInfo.bannerType);
        }
    }

    /**
     * Returns the bold title's colors, which applyStyle sets to the dark or white text color.
     */
    public ColorStateList getTextColors() {
        return bannerBinding.promotionTitleBold.getTextColors();
    }
}
