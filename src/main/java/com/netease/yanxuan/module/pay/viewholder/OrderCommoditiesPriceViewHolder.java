/*
 * Renders one order's price breakdown as a card in a RecyclerView, showing or hiding each charge
 * and discount row from a ComposedOrderModel. inflate binds the layout and wires the help icons to
 * onClick, so it must run before refresh, which dereferences the binding throughout. refresh
 * stores the model, sets each row's visibility and formatted amount, and records whether freight
 * is oversea. onClick later reads that stored model and flag to pick which explanation dialog to
 * open. Links inside the bonus dialog come back through onTextClick.
 */
package com.netease.yanxuan.module.pay.viewholder;

import common.adapter.ItemModel;
import common.adapter.ViewHolderParams;

import android.content.Context;
import android.graphics.Paint;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import app.dialog.DialogFactory;
import app.dialog.DialogUtil;

import com.netease.hearttouch.htrecycleview.TRecycleViewHolder;
import com.netease.hearttouch.htrecycleview.base.TBaseRecycleViewHolder;
import com.netease.yanxuan.R;
import com.netease.yanxuan.databinding.ItemOrderCommoditiesPriceBinding;
import com.netease.talnolor.httptask.orderform.UserExpensePointVO;
import com.netease.talnolor.httptask.orderpay.ActivityDescVO;
import com.netease.talnolor.httptask.orderpay.ComposedOrderModel;
import com.netease.talnolor.httptask.orderpay.DeliveryTicketVO;
import com.netease.talnolor.httptask.orderpay.EconomicalCardInitVO;
import com.netease.talnolor.httptask.orderpay.FreightDescVO;
import com.netease.talnolor.httptask.orderpay.ProMemberDiscountVO;
import com.netease.talnolor.httptask.orderpay.RewardInfoVO;
import com.netease.talnolor.httptask.orderpay.SpmcInitVO;
import com.netease.talnolor.httptask.orderpay.StaffWelfarePopVO;

import app.util.NumberUtil;
import app.util.ResourceUtil;

import app.common.text.ComplexTextHelper;

import app.dialog2.DialogUtils;

import app.util3.CollectionUtils;

import app.orderpay.OrderModelHelper;

import app.home.widget.RoundRectDrawable;

import router.SchemeRouter;

import java.util.ArrayList;
import java.util.List;

/**
 * The annotation names Params, whose resId supplies the item_order_commodities_price layout that
 * this holder binds in inflate.
 */
@ViewHolderParams(params = OrderCommoditiesPriceViewHolder.Params.class)
public class OrderCommoditiesPriceViewHolder
        extends TRecycleViewHolder<ComposedOrderModel>
        implements View.OnClickListener, DialogUtils.DialogClickListener, ComplexTextHelper.OnTextClickListener {
    /**
     * Assigned only in inflate; every row update and visibility toggle goes through it.
     */
    private ItemOrderCommoditiesPriceBinding mBinding;
    /**
     * Model from the latest refresh. It is null until the first refresh, and every onClick case
     * checks it before opening a dialog, so early taps do nothing.
     */
    private ComposedOrderModel mDataModel;

    /**
     * Set on each non-null refresh from OrderModelHelper.hasOverseaFreight. onClick uses it to
     * choose between the domestic freight list dialog and the oversea freight detail dialog.
     */
    private boolean mIsOversea;
    /**
     * Written only in the oversea branch of refresh. It is true when oversea freight detail
     * exists, and then the help icon is shown and the real freight price is displayed.
     */
    private boolean mIsSelectOverseaDelivery;
    /**
     * The rebate label text as it comes from the layout. It is captured in inflate before any
     * refresh can overwrite it, so refresh can restore it when rewardName is empty.
     */
    private CharSequence mDefaultRebateDesc;

    public static class Params extends TBaseRecycleViewHolder.ResIdProvider {
        @Override
        public int resId() {
            return R.layout.item_order_commodities_price;
        }
    }

    public OrderCommoditiesPriceViewHolder(View view, Context context, RecyclerView parent) {
        super(view, context, parent);
    }

    @Override
    public void inflate() {
        mBinding = ItemOrderCommoditiesPriceBinding.bind(itemView);
        // Read right after binding, so this holds the layout's default label rather than text from
        // a previous order.
        mDefaultRebateDesc = mBinding.rebateDescTv.getText();

        mBinding.deliveryPriceHelpLl.setOnClickListener(this);
        mBinding.activityPriceHelpLl.setOnClickListener(this);
        mBinding.redEnvelopeHelpLl.setOnClickListener(this);
        // The bonus help icon is made visible once here and never hidden by refresh; refresh only
        // toggles the surrounding bonusContainer.
        mBinding.bonusHelpLl.setVisibility(View.VISIBLE);
        mBinding.bonusHelpLl.setOnClickListener(this);
        mBinding.staffHelpLl.setOnClickListener(this);
        mBinding.giftCardsHelpLl.setOnClickListener(this);
    }

    /**
     * Every case re-checks the stored model and the nested fields its dialog needs, so a tap whose
     * data is missing opens nothing.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.delivery_price_help_ll:
                // mIsOversea reflects the last refresh. Domestic freight shows a list built from
                // getFreightList, while oversea freight shows the overseaFreightDetail object
                // directly.
                if (!mIsOversea) {
                    if (mDataModel != null && !CollectionUtils.isEmpty(mDataModel.getFreightList())) {
                        showDeliveryTipListDialog(mDataModel.getFreightList());
                    }
                } else {
                    if (mDataModel != null && mDataModel.getOverseaFreight() != null && mDataModel.getOverseaFreight().overseaFreightDetail != null) {
                        app.ui.dialog2.DialogUtil.showOverseaFreightDialog(context, ResourceUtil.getString(R.string.submit_order_delivery_list_title), mDataModel.getOverseaFreight().overseaFreightDetail);
                    }
                }
                break;
            case R.id.activity_price_help_ll:
                if (mDataModel != null && !CollectionUtils.isEmpty(mDataModel.getActivityList())) {
                    showActivityListDialog(mDataModel.getActivityList());
                }
                break;
            case R.id.gift_cards_help_ll:
                // The rule dialog opens only when the gift card popup description has at least one
                // rule. Its click listener ignores the button and returns true.
                if (mDataModel != null && mDataModel.getGiftCardInit() != null && mDataModel.getGiftCardInit().giftCardPopupDesc != null && !CollectionUtils.isEmpty(mDataModel.getGiftCardInit().giftCardPopupDesc.ruleList)) {
                    DialogFactory.buildRewardRuleDialog(context, mDataModel.getGiftCardInit().giftCardPopupDesc, new DialogUtils.DialogClickListener() {
                        @Override
                        public boolean onDialogClick(AlertDialog dialog, int which, int position) {
                            return true;
                        }
                    });
                }
                break;
            case R.id.red_envelope_help_ll:
                if (mDataModel != null && mDataModel.getOrderRedEnvelope() != null && !TextUtils.isEmpty(mDataModel.getOrderRedEnvelope().title) && !TextUtils.isEmpty(mDataModel.getOrderRedEnvelope().content)) {
                    DialogUtil.showMessage(context, mDataModel.getOrderRedEnvelope().title, mDataModel.getOrderRedEnvelope().content);
                }
                break;
            case R.id.bonus_help_ll:
                // Exits early when there is no bonus description to show, which is the same guard
                // the other cases use, written as a break.
                if (mDataModel == null || mDataModel.getBonusInfo() == null || CollectionUtils.isEmpty(mDataModel.getBonusInfo().bonusDesc)) {
                    break;
                }
                // This holder is passed as the dialog click listener and onTextClick as the text
                // listener, so clickable parts of the bonus description open their scheme through
                // SchemeRouter.
                app.ui.dialog2.DialogUtil.createComplexTextDialog(context, mDataModel.getBonusInfo().bonusDesc, this, this::onTextClick);
                break;
            case R.id.staff_help_ll:
                if (mDataModel != null && mDataModel.getOrderStaffWelfare() != null && mDataModel.getOrderStaffWelfare().staffWelfarePop != null) {
                    StaffWelfarePopVO staffWelfarePopVO = mDataModel.getOrderStaffWelfare().staffWelfarePop;
                    // Title and description come from the staff welfare popup, with the generic
                    // confirm string as the only button label.
                    DialogUtil.showCommodityDialog(context, staffWelfarePopVO.title, staffWelfarePopVO.desc, ResourceUtil.getString(R.string.confirm));
                }
                break;
        }
    }

    @Override
    public boolean onDialogClick(AlertDialog alertDialog, int which, int isConfirm) {
        return true;
    }

    @Override
    public void onTextClick(String scheme, String valueText) {
        // The scheme is opened as a route. The value text is not used.
        SchemeRouter.open(context, scheme);
    }

    @Override
    public void refresh(ItemModel<ComposedOrderModel> itemModel) {
        // The model is stored before the null check. A null model therefore returns with the views
        // still showing the previous order, while onClick treats every tap as a no-op.
        mDataModel = itemModel.getDataModel();
        if (mDataModel == null) {
            return;
        }
        // The total label switches to the goods-plus-service wording whenever a service item is
        // present.
        if (mDataModel.getServiceItem() != null) {
            mBinding.commoditiesSumPriceName.setText(ResourceUtil.getString(R.string.oca_commodities_service_sum_price));
        } else {
            mBinding.commoditiesSumPriceName.setText(ResourceUtil.getString(R.string.oca_commodities_sum_price));
        }
        // A server-formatted price string wins. Only when it is empty is the numeric item price
        // run through the money formatter.
        if (!TextUtils.isEmpty(mDataModel.getShowItemPrice())) {
            mBinding.commoditiesSumPriceTv.setText(mDataModel.getShowItemPrice());
        } else {
            mBinding.commoditiesSumPriceTv.setText(ResourceUtil.getFormattedString(R.string.chinese_money_formatter, mDataModel.getItemPrice()));
        }
        if (!TextUtils.isEmpty(mDataModel.getShowServicePrice())) {
            mBinding.commoditiesServiceContainer.setVisibility(View.VISIBLE);
            mBinding.commoditiesServicePriceTv.setText(mDataModel.getShowServicePrice());
        } else {
            mBinding.commoditiesServiceContainer.setVisibility(View.GONE);
        }

        final SpmcInitVO spmcInitVO = mDataModel.getSpmcInitVO();

        // The super member card row needs all three conditions: the VO present, spmcSwitch on and
        // openSpmc true. Otherwise the row is hidden.
        if (spmcInitVO != null && spmcInitVO.spmcSwitch && spmcInitVO.openSpmc) {
            mBinding.commoditiesSuperMemContainer.setVisibility(View.VISIBLE);
            mBinding.commoditiesSuperMemCardPriceTv.setText(ResourceUtil.getFormattedString(R.string.chinese_money_formatter, spmcInitVO.actualCardPrice));
        } else {
            mBinding.commoditiesSuperMemContainer.setVisibility(View.GONE);
        }

        // Domestic freight shows the freight price, with the help icon only when the freight list
        // is non-empty. Oversea freight without detail shows 0.0 and hides the help icon, even if
        // getFreightPrice is non-zero.
        if (!OrderModelHelper.hasOverseaFreight(mDataModel)) {
            mIsOversea = false;
            if (!CollectionUtils.isEmpty(mDataModel.getFreightList())) {
                showDeliveryTip(true);
            } else {
                showDeliveryTip(false);
            }
            mBinding.deliveryExpenseTv.setText(ResourceUtil.getFormattedString(R.string.chinese_money_formatter, mDataModel.getFreightPrice()));
        } else {
            mIsOversea = true;
            if (mDataModel.getOverseaFreight().overseaFreightDetail != null) {
                mIsSelectOverseaDelivery = true;
                mBinding.deliveryExpenseTv.setText(ResourceUtil.getFormattedString(R.string.chinese_money_formatter, mDataModel.getFreightPrice()));
            } else {
                mIsSelectOverseaDelivery = false;
                mBinding.deliveryExpenseTv.setText(ResourceUtil.getFormattedString(R.string.chinese_money_formatter, 0.0));
            }
            showDeliveryTip(mIsSelectOverseaDelivery);
        }

        // showFreightPrice is an extra struck-through amount shown beside the charged freight, for
        // example the price before a discount.
        if (TextUtils.isEmpty(mDataModel.getShowFreightPrice())) {
            mBinding.showDeliveryExpenseTv.setVisibility(View.GONE);
        } else {
            mBinding.showDeliveryExpenseTv.setVisibility(View.VISIBLE);
            mBinding.showDeliveryExpenseTv.setText(mDataModel.getShowFreightPrice());
            // setFlags adds strike-through to the existing paint flags. The paint belongs to
            // the view, so the flag stays after a later bind.
            mBinding.showDeliveryExpenseTv.getPaint().setFlags(mBinding.showDeliveryExpenseTv.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG); // 设置删除线
        }

        // Applied after the freight text is set, so a hidden-freight flag hides the whole row
        // whatever was filled in above.
        mBinding.commoditiesDeliveryContainer.setVisibility(mDataModel.isFreightPriceHidden() ? View.GONE : View.VISIBLE); // 根据是否需要隐藏运费来决定item是否可见


        final EconomicalCardInitVO economicalCardInitVO = mDataModel.getEconomicalCardInitVO();
        // 新省卡相关
        if (economicalCardInitVO != null && economicalCardInitVO.bannerVO != null && economicalCardInitVO.bannerVO.checked && economicalCardInitVO.bannerVO.enable || (economicalCardInitVO != null && !economicalCardInitVO.bannerSwitcher)) { // 选中省钱卡
            if (NumberUtil.doubleLessThanEpsilon(economicalCardInitVO.cardFee, 0)) { // 选中省钱卡但卡费为0，不展示卡费的item
                mBinding.commoditiesNewSaveMoneyCardContainer.setVisibility(View.GONE);
            } else {
                mBinding.commoditiesNewSaveMoneyCardContainer.setVisibility(View.VISIBLE);
                mBinding.newSaveMoneyCardTitle.setText(economicalCardInitVO.cardFeeDesc);
                mBinding.newSaveMoneyCardFee.setText(ResourceUtil.getFormattedString(R.string.chinese_money_formatter, economicalCardInitVO.cardFee));
            }

            if (NumberUtil.doubleLessThanEpsilon(economicalCardInitVO.consumed, 0)) { // 选中省钱卡但省钱卡优惠金额为0，不展示优惠的item
                mBinding.commoditiesNewSaveMoneyCardConsumeContainer.setVisibility(View.GONE);
            } else {
                mBinding.commoditiesNewSaveMoneyCardConsumeContainer.setVisibility(View.VISIBLE);
                mBinding.newSaveMoneyCardConsumeTitle.setText(economicalCardInitVO.consumeDesc);
                // The consumed amount uses the minus formatter because it is a deduction, while
                // the card fee above is an added charge and uses the plain formatter.
                mBinding.newSaveMoneyCardConsumeFee.setText(ResourceUtil.getFormattedString(R.string.chinese_money_formatter_with_minus, economicalCardInitVO.consumed));
            }
        } else {
            mBinding.commoditiesNewSaveMoneyCardContainer.setVisibility(View.GONE);
            mBinding.commoditiesNewSaveMoneyCardConsumeContainer.setVisibility(View.GONE);
        }


        if (TextUtils.isEmpty(mDataModel.getSpmcFreightPrice())) { // 会员包邮折扣
            mBinding.commoditiesDeliveryFreeContainer.setVisibility(View.GONE);
        } else {
            mBinding.commoditiesDeliveryFreeContainer.setVisibility(View.VISIBLE);
        }
        // The text is set even when empty, in which case the container was just hidden, so the
        // stale value is never visible.
        mBinding.deliveryFreeExpenseTv.setText(mDataModel.getSpmcFreightPrice());

        List<ActivityDescVO> exclusivePriceList = mDataModel.getExclusivePriceList();
        if (!CollectionUtils.isEmpty(exclusivePriceList)) {
            // Rows are rebuilt on every refresh. Clearing first stops rows from a recycled
            // previous order from piling up.
            mBinding.commoditiesSpecialPriceCollection.removeAllViews();
            for (int i = 0; i < exclusivePriceList.size(); i++) {
                ActivityDescVO exclusive = exclusivePriceList.get(i);
                // Inflating with a null parent drops the item root's XML layout params, so addView
                // gives each row default params inside the collection.
                View view = LayoutInflater.from(context).inflate(R.layout.item_order_commodities_special_price_item, null);
                TextView specialPriceName = (TextView) view.findViewById(R.id.commodities_super_mem_price_name);
                ImageView superMemFlag = (ImageView) view.findViewById(R.id.super_mem_flag);
                TextView superMemPriceTv = (TextView) view.findViewById(R.id.commodities_super_mem_price_tv);
                specialPriceName.setText(exclusive.getTip());
                if (exclusive.getType() == 100002) {
                    superMemFlag.setVisibility(View.VISIBLE);
                } else {
                    superMemFlag.setVisibility(View.GONE);
                }
                superMemPriceTv.setText(ResourceUtil.getFormattedString(R.string.chinese_money_formatter_with_minus, exclusive.getPrice()));
                mBinding.commoditiesSpecialPriceCollection.addView(view);
            }

            // The container height is set explicitly to the number of rows times one line height.
            // For example, 3 entries with a 20px line height give a 60px container.
            ViewGroup.LayoutParams collectionLayoutParams = mBinding.commoditiesSpecialPriceCollection.getLayoutParams();
            int height = ResourceUtil.getDimensionPixelSize(R.dimen.oca_price_single_text_line_height) * exclusivePriceList.size();
            collectionLayoutParams.height = height;
            mBinding.commoditiesSpecialPriceCollection.setLayoutParams(collectionLayoutParams);
            mBinding.commoditiesSpecialPriceCollection.setVisibility(View.VISIBLE);

        } else {
            mBinding.commoditiesSpecialPriceCollection.setVisibility(View.GONE);
        }

        // Generic price rows are handed to CommonPriceViewUtil, which fills the common price
        // collection from commonPriceList.
        new CommonPriceViewUtil(context, mDataModel.commonPriceList, mBinding.commoditiesCommonPriceCollection).handle();

        // The help icon is made visible with the row, but nothing in refresh hides it again; only
        // the container is hidden when the list is empty.
        if (mDataModel.getActivityList() != null && mDataModel.getActivityList().size() > 0) {
            mBinding.activityPriceContainer.setVisibility(View.VISIBLE);
            mBinding.tvActivityCouponPrice.setText(ResourceUtil.getFormattedString(R.string.chinese_money_formatter_with_minus, mDataModel.getActivityCouponPrice()));
            mBinding.tvActivityListName.setText(ResourceUtil.getString(R.string.submit_order_dialog_activity_list_title));
            mBinding.activityPriceHelpLl.setVisibility(View.VISIBLE);
        } else {
            mBinding.activityPriceContainer.setVisibility(View.GONE);
        }

        // The coupon row shows only when NumberUtil does not treat the coupon price as below its
        // epsilon threshold against 0.
        if (!NumberUtil.doubleLessThanEpsilon(mDataModel.getCouponPrice(), 0)) {
            mBinding.couponPriceContainer.setVisibility(View.VISIBLE);
            mBinding.couponExpenseTv.setText(ResourceUtil.getFormattedString(R.string.chinese_money_formatter_with_minus, mDataModel.getCouponPrice()));
        } else {
            mBinding.couponPriceContainer.setVisibility(View.GONE);
        }

        // The red envelope row needs a price string. The prefix is optional and collapses when
        // empty, so the amount stands alone.
        if (mDataModel.getOrderRedEnvelope() != null && !TextUtils.isEmpty(mDataModel.getOrderRedEnvelope().price)) {
            mBinding.redEnvelopContainer.setVisibility(View.VISIBLE);
            if (!TextUtils.isEmpty(mDataModel.getOrderRedEnvelope().prefix)) {
                mBinding.ocaPricePrefix.setVisibility(View.VISIBLE);
                mBinding.ocaPricePrefix.setText(mDataModel.getOrderRedEnvelope().prefix);
            } else {
                mBinding.ocaPricePrefix.setVisibility(View.GONE);
            }
            mBinding.redEnvelopeTv.setText(mDataModel.getOrderRedEnvelope().price);
        } else {
            mBinding.redEnvelopContainer.setVisibility(View.GONE);
        }


        if (mDataModel.getProMemberDiscountVO() == null) {
            mBinding.proMemberContainer.setVisibility(View.GONE);
        } else {
            mBinding.proMemberContainer.setVisibility(View.VISIBLE);
            ProMemberDiscountVO proMemberDiscountVO = mDataModel.getProMemberDiscountVO();
            mBinding.proMemberDesc.setText(proMemberDiscountVO.tip);
            mBinding.proMemberDiscountTv.setText(ResourceUtil.getFormattedString(R.string.chinese_money_formatter_with_minus, proMemberDiscountVO.price));
        }


        // Bonus is shown only when the user chose to use it and the deducted amount is strictly
        // positive.
        if (mDataModel.getBonusInfo() != null && mDataModel.getBonusInfo().bonusExpense > 0 && mDataModel.getBonusInfo().useBonus) {
            mBinding.bonusContainer.setVisibility(View.VISIBLE);
            mBinding.bonusTv.setText(ResourceUtil.getFormattedString(R.string.chinese_money_formatter_with_minus, mDataModel.getBonusInfo().bonusExpense));
        } else {
            mBinding.bonusContainer.setVisibility(View.GONE);
        }

        final RewardInfoVO rewardInfoVO = mDataModel.getRewardInfoVO();
        // The negated comparison passes only for a positive rewardExpense, and the row also
        // requires useReward.
        if (rewardInfoVO != null && !(rewardInfoVO.rewardExpense <= 0) && rewardInfoVO.useReward) {
            mBinding.rebateContainer.setVisibility(View.VISIBLE);
            // An empty rewardName restores the label text from the layout.
            if (!TextUtils.isEmpty(rewardInfoVO.rewardName)) {
                mBinding.rebateDescTv.setText(rewardInfoVO.rewardName);
            } else {
                mBinding.rebateDescTv.setText(mDefaultRebateDesc);
            }
            mBinding.rebateExpenseTv.setText(ResourceUtil.getFormattedString(R.string.chinese_money_formatter_with_minus, rewardInfoVO.rewardExpense));
        } else {
            mBinding.rebateContainer.setVisibility(View.GONE);
        }


        DeliveryTicketVO deliveryTicketVO = mDataModel.getDeliveryTicket();
        // The pickup coupon row needs five conditions: the ticket present, not gray, shown, in
        // use, and an amount NumberUtil does not treat as below epsilon.
        if (deliveryTicketVO != null && !deliveryTicketVO.gray && deliveryTicketVO.show && deliveryTicketVO.useTicket && !NumberUtil.doubleLessThanEpsilon(deliveryTicketVO.availableAmount, 0)) {
            mBinding.pickupCouponContainer.setVisibility(View.VISIBLE);
            mBinding.pickupCouponExpenseTv.setText(ResourceUtil.getFormattedString(R.string.chinese_money_formatter_with_minus, deliveryTicketVO.availableAmount));
        } else {
            mBinding.pickupCouponContainer.setVisibility(View.GONE);
        }

        // The staff row appears whenever a welfare object exists, even with a zero discount. An
        // empty description falls back to a fixed string resource.
        if (mDataModel.getOrderStaffWelfare() != null) {
            if (TextUtils.isEmpty(mDataModel.getOrderStaffWelfare().staffSimpleDesc)) {
                mBinding.staffDescTv.setText(R.string.oca_student_member_desc);
            } else {
                mBinding.staffDescTv.setText(mDataModel.getOrderStaffWelfare().staffSimpleDesc);
            }
            mBinding.staffDiscountTv.setText(ResourceUtil.getFormattedString(R.string.chinese_money_formatter_with_minus, mDataModel.getOrderStaffWelfare().staffDiscountPrice));
            mBinding.staffPriceContainer.setVisibility(View.VISIBLE);
        } else {
            mBinding.staffPriceContainer.setVisibility(View.GONE);
        }

        // Gift cards use isZeroDouble rather than the epsilon comparison used for coupons.
        if (!NumberUtil.isZeroDouble(mDataModel.getGiftCardPrice())) {
            mBinding.giftCardsPriceContainer.setVisibility(View.VISIBLE);
            mBinding.giftCardsExpenseTv.setText(ResourceUtil.getFormattedString(R.string.chinese_money_formatter_with_minus, mDataModel.getGiftCardPrice()));
        } else {
            mBinding.giftCardsPriceContainer.setVisibility(View.GONE);
        }

        refreshUserPointsExpense();

        // A new rounded background with equal 8dp-resource corners replaces the item background on
        // every refresh.
        float corner = ResourceUtil.getDimensionPixelSize(R.dimen.size_8dp);
        view.setBackground(new RoundRectDrawable(corner, corner, corner, corner));
    }

    /**
     * The points exchange row and the points deduction row are decided independently. Each is
     * hidden when the VO is null or its own string is empty, so either one can show alone.
     */
    private void refreshUserPointsExpense() {
        final UserExpensePointVO userExpensePointVO = mDataModel.userExpensePoint;
        if (userExpensePointVO == null || TextUtils.isEmpty(userExpensePointVO.pointExchange)) {
            mBinding.pointPriceExchangeContainer.setVisibility(View.GONE);
        } else {
            mBinding.pointPriceExchangeContainer.setVisibility(View.VISIBLE);
            mBinding.pointExchangeTv.setText(userExpensePointVO.pointExchange);
        }
        if (userExpensePointVO == null || TextUtils.isEmpty(userExpensePointVO.pointDeductCash)) {
            mBinding.pointPriceContainer.setVisibility(View.GONE);
        } else {
            mBinding.pointPriceContainer.setVisibility(View.VISIBLE);
            mBinding.pointExpenseTv.setText(userExpensePointVO.pointDeductCash);
        }
    }

    /**
     * Toggles only the delivery help icon; the delivery row's own visibility is set separately
     * from isFreightPriceHidden.
     */
    private void showDeliveryTip(boolean show) {
        if (show) {
            mBinding.deliveryPriceHelpLl.setVisibility(View.VISIBLE);
        } else {
            mBinding.deliveryPriceHelpLl.setVisibility(View.GONE);
        }
    }

    /**
     * The emptiness guard repeats the caller's check, so a direct call with an empty list still
     * opens nothing. The trailing true differs from the freight dialog, which passes false.
     */
    private void showActivityListDialog(List<ActivityDescVO> activityList) {
        if (CollectionUtils.isEmpty(activityList)) {
            return;
        }

        app.ui.dialog2.DialogUtil.showActivityDescDialog(context, ResourceUtil.getString(R.string.submit_order_dialog_activity_list_title), activityList, true);
    }

    /**
     * Converts freight entries to ActivityDescVO so the shared activity description dialog can
     * show them. Only price, tip and subTips are copied, in list order.
     */
    private void showDeliveryTipListDialog(List<FreightDescVO> freightList) {
        if (CollectionUtils.isEmpty(freightList)) {
            return;
        }

        List<ActivityDescVO> activityList = new ArrayList<>();
        for (FreightDescVO freight : freightList) {
            ActivityDescVO activityDescVO = new ActivityDescVO();
            activityDescVO.setPrice(freight.price);
            activityDescVO.setTip(freight.tip);
            activityDescVO.setSubTips(freight.subTips);
            activityList.add(activityDescVO);
        }

        app.ui.dialog2.DialogUtil.showActivityDescDialog(context, ResourceUtil.getString(R.string.submit_order_delivery_list_title), activityList, false);
    }

}
