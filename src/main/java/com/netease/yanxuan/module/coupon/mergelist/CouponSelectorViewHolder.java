/*
 * Binds the coupon head row of the aggregation list. refresh stores the model, registers the
 * holder with the model's timer hub and fills the selector; when coupon info exists it also draws
 * the price, name, countdown, fetch buttons and tags. Each timer tick reaches onIntercept, which
 * redraws the coupon info from the stored model. Clicks and price-range picks are not acted on
 * here but passed to the adapter listener with the adapter position. The price-range view is built
 * on demand inside a container that the sticky adapter can reuse.
 */
package com.netease.yanxuan.module.coupon.mergelist;

import common.adapter.ItemModel;
import common.adapter.ViewHolderParams;

import android.content.Context;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.util.CountDownManager;
import app.util.ResourceUtil;
import app.util.TimerInterceptorHub;
import app.util3.CollectionUtils;
import com.netease.hearttouch.htrecycleview.TRecycleViewHolder;
import com.netease.hearttouch.htrecycleview.base.TBaseRecycleViewHolder;
import com.netease.yanxuan.R;
import com.netease.talnolor.httptask.orderpay.CouponTagVO;
import com.netease.yanxuan.module.coupon.model.AggregationPriceRangeModel;
import com.netease.yanxuan.module.coupon.view.CommonCouponTagView;
import com.netease.yanxuan.module.coupon.view.MemberCouponTagView;
import com.netease.yanxuan.module.coupon.view.SelectorPriceRangeView;
import com.netease.yanxuan.module.goods.view.commidityinfo.view.CycleCountDownTextView;
import com.netease.yanxuan.module.selectorview.view.SelectorView;
import app.ui.widget.TextAutoFitter;
import text.StringUtils2;

import java.util.List;

@ViewHolderParams(params = CouponSelectorViewHolder.Params.class)
public class CouponSelectorViewHolder extends TRecycleViewHolder<CouponSelectorModel> implements CountDownManager.CountDownListener,
        View.OnClickListener, SelectorPriceRangeView.PriceRangeChangeListener {
    /**
     * At most two tag views are shown; later non-empty tags are dropped.
     */
    private static final int MAX_TAG_COUNT = 2;
    private static final int MILLIS_SECONDS_IN_HOUR = 60 * 60 * 1000;
    private static final int MILLIS_SECONDS_IN_MINUTE = 60 * 1000;
    private static final int MILLIS_SECONDS_IN_SECOND = 1000;

    private SelectorView mSelectorView;
    private TextView mTvSuffix;
    private TextView mTvPrice;
    private TextView mTvCouponDesc;
    private ViewGroup mTagContainer;
    private TextView mBtnShrinkFetch, mExpandFetch;
    private CycleCountDownTextView mCountDownView;
    private TextView mTvCountDownTime;
    private TextView mTvTimeDesc;
    private View mExpandBg;
    private View mShrinkView;
    /**
     * Set by refresh; onIntercept and initPriceRangeView read it, so they rely on refresh having
     * run.
     */
    private CouponSelectorModel mCouponSelectorModel;
    private ViewGroup mPriceRangeViewParent;
    private ImageView mIVCouponDivider;
    private TextView mTvShrinkName;

    public CouponSelectorViewHolder(View view, Context context, RecyclerView recyclerView) {
        super(view, context, recyclerView);
    }

    @Override
    public void inflate() {

        mBtnShrinkFetch = itemView.findViewById(R.id.btn_shrink_fetch);
        mTvShrinkName = itemView.findViewById(R.id.tv_shrink_name);
        mExpandFetch = itemView.findViewById(R.id.btn_expand_fetch);
        mBtnShrinkFetch.setOnClickListener(this);
        mExpandFetch.setOnClickListener(this);
        mSelectorView = itemView.findViewById(R.id.slv_filter);
        mTvSuffix = itemView.findViewById(R.id.tv_suffix);
        mTvPrice = itemView.findViewById(R.id.tv_price);
        mTvCouponDesc = itemView.findViewById(R.id.tv_desc);
        mTagContainer = itemView.findViewById(R.id.coupon_tag_container);
        mCountDownView = itemView.findViewById(R.id.cycle_count_down);
        mTvCountDownTime = itemView.findViewById(R.id.tv_countdown);
        mTvTimeDesc = itemView.findViewById(R.id.tv_time_desc);
        mExpandBg = itemView.findViewById(R.id.lv_coupon_content);
        mShrinkView = itemView.findViewById(R.id.lv_coupon_shrink);
        mPriceRangeViewParent = itemView.findViewById(R.id.fl_price_range);
        mIVCouponDivider = itemView.findViewById(R.id.iv_coupon_divider);
    }

    /**
     * The red countdown style needs showCutDown and a remainTime under 24 hours (86,400,000 ms):
     * the cycle view then shows, and the time text is white with no background. Otherwise the time
     * text is red on a white oval, and it is hidden entirely when showCutDown is false.
     */
    private void refreshCouponInfo(ItemsCouponInfoVO couponInfoVO) {
        mTvPrice.setText(couponInfoVO.briefDesc);
        mTvSuffix.setText(couponInfoVO.unit);
        mTvCouponDesc.setText(couponInfoVO.name);
        mTvShrinkName.setText(couponInfoVO.name);
        mCountDownView.setVisibility(couponInfoVO.showCutDown && couponInfoVO.remainTime < 24 * 60 * 60 * 1000 ? View.VISIBLE : View.GONE);
        mTvCountDownTime.setVisibility(couponInfoVO.showCutDown ? View.VISIBLE : View.GONE);
        mTvCountDownTime.setText(getTimeFormatString(couponInfoVO.remainTime));
        mTvCountDownTime.setBackground(
                couponInfoVO.showCutDown && couponInfoVO.remainTime < 24 * 60 * 60 * 1000 ? null : ResourceUtil.getDrawable(R.drawable.shape_bg_oval_white));
        mTvCountDownTime.setTextColor(
                ResourceUtil.getColor(couponInfoVO.showCutDown && couponInfoVO.remainTime < 24 * 60 * 60 * 1000 ? R.color.white : R.color.yx_red));
        // With a countdown, the suffix depends on whether validStatus is 2; without one, the
        // timeDesc text is shown.
        mTvTimeDesc.setText(couponInfoVO.showCutDown ? ResourceUtil.getString(
                couponInfoVO.validStatus == 2 ? R.string.coupon_invalid_suffix : R.string.coupon_will_valid_suffix) : couponInfoVO.timeDesc);

        setFetchInfo(couponInfoVO, mExpandFetch, true);
        setFetchInfo(couponInfoVO, mBtnShrinkFetch, false);

        // Fits the price and unit into the coupon title width less 4dp, passing the value, unit,
        // 10dp and 5dp sizes to TextAutoFitter.
        TextAutoFitter.setAutoFitText(couponInfoVO.briefDesc, couponInfoVO.unit, mTvPrice, mTvSuffix,
                ResourceUtil.getDimensionPixelSize(R.dimen.cma_coupon_title_value_size),
                ResourceUtil.getDimensionPixelSize(R.dimen.cma_coupon_title_unit_size), ResourceUtil.getDimensionPixelSize(R.dimen.size_10dp),
                ResourceUtil.getDimensionPixelSize(R.dimen.size_5dp),
                ResourceUtil.getDimensionPixelSize(R.dimen.cma_coupon_title_width) - ResourceUtil.getDimensionPixelSize(R.dimen.size_4dp)
        );
    }

    /**
     * The coupon counts as obtained when obtainResult is 13 or 1, or actType is 2; the button then
     * becomes plain white, unpadded, disabled text, and otherwise a bold red label on a white oval
     * that stays clickable. Both branches set every property because a recycled holder keeps the
     * styling of its last bind. Only the expanded button gets side margins.
     */
    private void setFetchInfo(ItemsCouponInfoVO couponInfoVO, TextView textView, boolean isExpandView) {
        boolean isObtained = couponInfoVO.obtainResult == 13 || couponInfoVO.obtainResult == 1
                || couponInfoVO.actType == 2;
        // The cast requires margin layout params from the parent; the new margins take effect
        // through setLayoutParams below.
        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) textView.getLayoutParams();
        int descStrId;
        if (isObtained) {
            descStrId = R.string.fetch_obtained_valid;
            textView.setBackground(null);
            textView.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            textView.setTextColor(ResourceUtil.getColor(R.color.white));
            textView.setTextSize(TypedValue.COMPLEX_UNIT_PX,
                    isExpandView ? ResourceUtil.getDimension(R.dimen.size_14dp) : ResourceUtil.getDimension(R.dimen.size_12dp));
            textView.setEnabled(false);
            textView.setPadding(0, 0, 0, 0);
            if (isExpandView) {
                layoutParams.leftMargin = ResourceUtil.getDimensionPixelSize(R.dimen.size_13dp);
                layoutParams.rightMargin = ResourceUtil.getDimensionPixelSize(R.dimen.size_13dp);
            }
        } else {
            // validStatus 2 shows the get-right-now label, and any other status shows the
            // fetch-before-valid one.
            descStrId = couponInfoVO.validStatus == 2
                    ? R.string.gda_get_right_now
                    : R.string.fetch_before_valid;
            textView.setBackgroundResource(R.drawable.shape_bg_oval_white);
            textView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            textView.setTextColor(ResourceUtil.getColor(R.color.yx_red));
            textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, ResourceUtil.getDimension(R.dimen.size_12dp));
            textView.setEnabled(true);
            textView.setPadding(ResourceUtil.getDimensionPixelSize(R.dimen.size_10dp), 0, ResourceUtil.getDimensionPixelSize(R.dimen.size_10dp), 0);
            if (isExpandView) {
                layoutParams.leftMargin = ResourceUtil.getDimensionPixelSize(R.dimen.size_4dp);
                layoutParams.rightMargin = ResourceUtil.getDimensionPixelSize(R.dimen.yx_margin);
            }
        }
        textView.setLayoutParams(layoutParams);
        // Only the expanded button, when obtained and visible, makes the divider visible.
        if (isExpandView && isObtained && textView.getVisibility() == View.VISIBLE) {
            mIVCouponDivider.setVisibility(View.VISIBLE);
        }
        textView.setText(ResourceUtil.getString(descStrId));
    }

    /**
     * Rebuilds the tag row: blank names are skipped, type 0 adds a red badge with the name, type 1
     * adds a member badge without text, and other types add nothing. A null or empty list, or a
     * list that adds no view, leaves the container gone.
     */
    private void updateTag(List<CouponTagVO> couponTagVOList) {
        mTagContainer.removeAllViews();
        if (!CollectionUtils.isEmpty(couponTagVOList)) {
            for (CouponTagVO tagVO : couponTagVOList) {
                String tagName = tagVO.tagName;
                if (TextUtils.isEmpty(tagName)) {
                    continue;
                }
                // Checked after the blank-name test, so blank tags never take one of the slots.
                if (mTagContainer.getChildCount() >= MAX_TAG_COUNT) {
                    break;
                }
                if (tagVO.tagType == 0) {
                    mTagContainer.addView(CommonCouponTagView.createRedBadge(itemView.getContext(), tagName));
                } else if (tagVO.tagType == 1) {
                    mTagContainer.addView(MemberCouponTagView.create(itemView.getContext()));
                }
            }
        }
        mTagContainer.setVisibility(mTagContainer.getChildCount() > 0 ? View.VISIBLE : View.GONE);
    }

    /**
     * At one day or more it fills the day and hour format: 90,000,000 ms gives day 1 and hour 25 %
     * 24 = 1. Below one day it returns HH:MM:SS, so 3,725,000 ms gives 01:02:05.
     */
    public String getTimeFormatString(long time) {
        if (time >= 24 * 60 * 60 * 1000) {
            long day = time / (24 * 60 * 60 * 1000);
            long hour = time / (60 * 60 * 1000) % 24;
            return StringUtils2.format(ResourceUtil.getString(R.string.red_coupon_expire_time_format), day, hour);
        }

        long hour = time / (MILLIS_SECONDS_IN_HOUR);
        long minute = (time % (MILLIS_SECONDS_IN_HOUR)) / (MILLIS_SECONDS_IN_MINUTE);
        long second = (time % (MILLIS_SECONDS_IN_MINUTE)) / MILLIS_SECONDS_IN_SECOND;
        return StringUtils2.format("%02d:%02d:%02d", hour, minute, second);
    }

    /**
     * Builds a price-range view that fills its parent, loads the stored model's priceRange, routes
     * changes to this holder and adds the view to fl_price_range. Each call adds another view; the
     * adapter calls it only while it knows no list container.
     */
    public SelectorPriceRangeView initPriceRangeView() {
        SelectorPriceRangeView priceRangeView = new SelectorPriceRangeView(context, null);
        priceRangeView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        priceRangeView.setRangeList(mCouponSelectorModel.priceRange);
        priceRangeView.setPriceRangeChangeListener(this);
        mPriceRangeViewParent.addView(priceRangeView);
        return priceRangeView;
    }

    public ViewGroup getPriceRangeViewParent() {
        return mPriceRangeViewParent;
    }

    /**
     * Sends "onClick" with the tapped view and the position, which lets the listener tell the
     * expanded fetch button from the shrunk one.
     */
    @Override
    public void onClick(View v) {
        if (listener != null) {
            listener.onEventNotify("onClick", v, getAdapterPosition());
        }
    }

    /**
     * remainTime is not used: the coupon info is redrawn from the model, so the text shows the
     * model's current remainTime.
     */
    @Override
    public void onIntercept(long remainTime) {
        if (mCouponSelectorModel.itemsCouponInfo != null) {
            refreshCouponInfo(mCouponSelectorModel.itemsCouponInfo);
        }
    }

    /**
     * Forwards a range pick as "onCheckedChanged" with the view, the position and the chosen
     * range.
     */
    @Override
    public void onPriceRangeChanged(AggregationPriceRangeModel priceRangeModel, View view) {
        if (listener != null) {
            listener.onEventNotify("onCheckedChanged", view, getAdapterPosition(), priceRangeModel);
        }
    }

    /**
     * Registering with the timer hub, when one is present, is what starts the onIntercept ticks;
     * coupon views and tags are updated only when itemsCouponInfo is present.
     */
    @Override
    public void refresh(ItemModel<CouponSelectorModel> data) {
        mCouponSelectorModel = data.getDataModel();
        TimerInterceptorHub scheduleTimerManager = mCouponSelectorModel.scheduleTimerManager;
        if (scheduleTimerManager != null) {
            scheduleTimerManager.addListener(this);
        }
        mSelectorView.setSelectorData(mCouponSelectorModel.model);
        if (mCouponSelectorModel.itemsCouponInfo != null) {
            refreshCouponInfo(mCouponSelectorModel.itemsCouponInfo);
            updateTag(mCouponSelectorModel.itemsCouponInfo.tagList);
        }
    }

    public static class Params extends TBaseRecycleViewHolder.ResIdProvider {
        @Override
        public int resId() {
            return R.layout.item_aggregation_head;
        }
    }
}
