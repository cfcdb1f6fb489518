/*
 * Binds one coupon card. inflate looks up its views, and refresh(model, canUsed) then sets the
 * border, the condition area, the selection marker and the title view, and sends a display
 * tracking event. The bound model is kept in mDataModel, and its isExpand flag is the expand
 * state. Tapping the condition row or its arrow flips that flag, redraws the condition area
 * through updateConditionText and animates the arrow. inflate must come first, because
 * setTitleEventListener and every later method use the views found there, and onClick reads the
 * model set by refresh.
 */
package com.netease.yanxuan.module.coupon.viewholder;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import app.coupon2.CouponSuitableGoodsView;

import com.netease.yanxuan.R;
import com.netease.talnolor.httptask.orderpay.SkuSimpleVO;
import com.netease.talnolor.httptask.orderpay.UserCouponVO;
import com.netease.yanxuan.module.coupon.model.UserCouponModel;
import com.netease.yanxuan.module.coupon.view.CommonCouponTitleView;

import app.util.ResourceUtil;

import app.util3.CollectionUtils;

import events.EventNotifier;
import app.track.TrackEvents;

import java.util.List;

public class CouponInfoController implements View.OnClickListener {
    private EventNotifier mListener;

    /**
     * Only FROM_ORDER_INIT changes the logic in this class; every value is also passed on to the
     * title view in refresh.
     */
    public static final int FROM_DEFAULT          = 0; //默认情况
    public static final int FROM_ORDER_INIT       = 1; //来自订单结算界面
    public static final int FROM_COUPON_MANAGER   = 2;
    public static final int FROM_GOODS_DETAIL     = 3;


    /**
     * Null until refresh receives a model with a coupon; onClick and switchConditionTextStatus
     * dereference it.
     */
    private UserCouponModel mDataModel = null;

    private View mContainer;
    private TextView mTvCouponUnuseReason;
    private View mVSelectedBg;
    private View mShowMoreContainer;
    private ImageView mIvShowMore;
    private TextView mTvCouponCondition;
    private CommonCouponTitleView mCommonCouponTitleView;
    private FrameLayout mFlSuitableGoods;

    private int mFrom = FROM_DEFAULT;
    private Context mContext;


    /**
     * Created by the first showSuitableGoods call, attached to mFlSuitableGoods once and then
     * reused; null means this controller never showed suitable goods.
     */
    private CouponSuitableGoodsView mSuitableGoodsListView;

    public CouponInfoController(Context context, int from) {
        this(context, null, from);
    }

    public CouponInfoController(Context context, EventNotifier listener) {
        this(context, listener, FROM_DEFAULT);
    }

    public CouponInfoController(Context context, EventNotifier listener, int from) {
        mContext = context;
        mFrom = from;
        mListener = listener;
    }

    public void setItemEventListener(EventNotifier listener) {
        mListener = listener;
    }

    /**
     * Must be called after inflate, since the title view is looked up there.
     */
    public void setTitleEventListener(CommonCouponTitleView.CouponTitleListener listener) {
        mCommonCouponTitleView.setListener(listener);
    }

    public void inflate(View itemView) {
        mContainer = itemView.findViewById(R.id.all_container);
        mVSelectedBg =  itemView.findViewById(R.id.coupon_item_selected);

        mShowMoreContainer = itemView.findViewById(R.id.coupon_item_condition_container);
        mTvCouponCondition = (TextView) itemView.findViewById(R.id.coupon_item_condition);
        mTvCouponUnuseReason = (TextView) itemView.findViewById(R.id.coupon_item_unuse_reason);
        mIvShowMore = (ImageView) itemView.findViewById(R.id.coupon_item_condition_more);
        // Both the condition row and its arrow get this handler, so a tap on either toggles the
        // expand state.
        mShowMoreContainer.setOnClickListener(this);
        mIvShowMore.setOnClickListener(this);

        mCommonCouponTitleView = itemView.findViewById(R.id.coupon_title_view);
        mFlSuitableGoods = itemView.findViewById(R.id.fl_suitable_goods);
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.coupon_item_condition_container:
            // The two ids share one branch; the event carries 0 as position and the bound coupon's
            // id.
            case R.id.coupon_item_condition_more: {
                switchConditionTextStatus();
                if (mListener != null) {
                    mListener.onEventNotify("event_click_coupon_check_desc", v, 0, mDataModel.getUserCouponVO().getId());
                }
                break;
            }
        }
    }

    public void setItemSelect(boolean isSelect) {
        mVSelectedBg.setVisibility(isSelect ? View.VISIBLE : View.GONE);
    }

    private void hideSuitableGoods() {
        if(mSuitableGoodsListView == null) {
            return;
        }
        // Rebinds with a null list and zero margin; does nothing when the view was never created.
        mSuitableGoodsListView.bindGoods(null, 0);
    }

    private void showSuitableGoods(List<SkuSimpleVO> skuSimpleVOList, int topMargin) {
        if(mSuitableGoodsListView == null) {
            mSuitableGoodsListView = new CouponSuitableGoodsView(mContext);
            mSuitableGoodsListView.attachTo(mFlSuitableGoods);
        }

        mSuitableGoodsListView.bindGoods(skuSimpleVOList, topMargin);
    }

    private void switchConditionTextStatus() {
        // The flag lives on the model, so the expand state belongs to that coupon and is read
        // again whenever the same model is rebound.
        mDataModel.isExpand = !mDataModel.isExpand;
        updateConditionText(mDataModel);

        // updateConditionText has already set the final rotation; the animation then replays the
        // turn. Expanding runs from 0 to 180, and collapsing runs from 180 to 360, which looks the
        // same as 0.
        float startValue = mDataModel.isExpand ? 0 : 180;
        ObjectAnimator.ofFloat(mIvShowMore, "rotation", startValue, startValue + 180)
                .setDuration(200)
                .start();
    }


    private void updateConditionText(UserCouponModel model) {
        UserCouponVO userCoupon = model.getUserCouponVO();
        // Texts are cleared and the arrow is shown first, so nothing from a previously bound
        // coupon survives the branches below, which fill only some of these views.
        mTvCouponCondition.setText("");
        mTvCouponUnuseReason.setText("");
        mIvShowMore.setVisibility(View.VISIBLE);


        // Suitable goods are hidden up front and only brought back in the expanded, unusable,
        // order-settlement case.
        hideSuitableGoods();
        // Only an unusable coupon opened from order settlement takes this branch. The goods list
        // margin stays 0 unless only the reason is present, in which case it is the 8dp dimension.
        if(mFrom == FROM_ORDER_INIT && !userCoupon.isUsable()) {
            //如果是从订单结算界面打开的折叠与展开
            // 不可用：显示不可用的原因及使用条件(如果使用条件为空则按使用原因显示)

            int realTopMargin = 0;

            // Reason but no condition: the reason fills the condition line and the second line is
            // hidden. The arrow is also hidden when the coupon has no SKUs, since expanding would
            // add nothing.
            if (!TextUtils.isEmpty(userCoupon.getUnusableReason()) && TextUtils.isEmpty(userCoupon.getUseCondition())) {
                mTvCouponCondition.setText(userCoupon.getUnusableReason());
                mTvCouponUnuseReason.setVisibility(View.GONE);
                if(CollectionUtils.isEmpty(userCoupon.getSkuList())) {
                    mIvShowMore.setVisibility(View.GONE);
                }

                realTopMargin = ResourceUtil.getDimensionPixelSize2(R.dimen.size_8dp);
            } else if (!TextUtils.isEmpty(userCoupon.getUnusableReason()) && !TextUtils.isEmpty(userCoupon.getUseCondition())) {
                mTvCouponCondition.setText(userCoupon.getUnusableReason());
                mTvCouponUnuseReason.setText(userCoupon.getUseCondition());
                mTvCouponUnuseReason.setVisibility(model.isExpand ? View.VISIBLE : View.GONE);
            }

            // For example, an expanded unusable coupon with three SKUs shows them below the
            // margin; while collapsed, the list stays hidden.
            if(model.isExpand && !CollectionUtils.isEmpty(userCoupon.getSkuList())) {
                showSuitableGoods(userCoupon.getSkuList(), realTopMargin);
            }
        } else {
            //可用或全部
            mTvCouponUnuseReason.setVisibility(View.GONE);
            // Expanded shows the full condition across several lines; collapsed shows one fixed
            // summary string on a single line.
            if(model.isExpand) {
                mTvCouponCondition.setSingleLine(false);
                mTvCouponCondition.setText(userCoupon.getUseCondition());
            }
            else {
                mTvCouponCondition.setSingleLine(true);
                mTvCouponCondition.setText(ResourceUtil.getString2(R.string.coupon_suit_good_title));
            }
        }

        // Sets the rotation for the current state, 180 when expanded, so a rebound row shows the
        // arrow in the right position without animation.
        mIvShowMore.setRotation(model.isExpand ? 180 : 0);

    }

    /**
     * @param model    : 优惠券的数据
     * @param canUsed：标识是否可用
     */
    public void refresh(UserCouponModel model, boolean canUsed) {
        // A missing model or coupon leaves every view and mDataModel as they were.
        if (model == null || model.getUserCouponVO() == null) {
            return;
        }

        mDataModel = model;

        UserCouponVO userCoupon = model.getUserCouponVO();

        mContainer.setBackgroundResource(canUsed ? R.drawable.shape_bg_coupon_red_stroke_radius_8 : R.drawable.shape_bg_coupon_gray_stroke_radius_8);

        updateConditionText(mDataModel);

        setItemSelect(mDataModel.isSelected());

        mCommonCouponTitleView.bindCoupon(userCoupon, canUsed, mFrom);

        // Sent on every successful refresh, so rebinding the same item tracks it again.
        TrackEvents.showDetailCoupon(model.getItemId());
    }
}
