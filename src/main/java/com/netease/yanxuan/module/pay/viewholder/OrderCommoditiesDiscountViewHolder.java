/*
 * Binds one order-confirmation list item that groups the coupon, red envelope, pickup coupon, gift
 * card, points, rebate and bonus rows and an invoice row, all driven by a DiscountInfoModel.
 * inflate resolves the views and wires the click listeners once; refresh stores the model and
 * re-renders each section in a fixed order, ending with the invoice, which also reads a
 * ComposedOrderModel carried by the item. User toggles write back into the shared model and are
 * forwarded to the adapter listener as "onCheckedChanged" or "onClick" events with the adapter
 * position, while coupon and invoice-edit taps start other activities for a result. The invoice
 * row keeps an InvoiceStatus on the InvoiceInitVO; refreshInvoiceItem derives it, onClick moves it
 * between states and updateInvoiceView draws it. Most renderers detach a checkbox listener before
 * setting its checked state, so a re-bind is not reported as a user change.
 */
package com.netease.yanxuan.module.pay.viewholder;

import common.adapter.ItemModel;
import common.adapter.ViewHolderParams;
import app.dialog2.DialogUtils;
import app.util3.CollectionUtils;
import color.ColorResources;
import app.dialog.DialogFactory;
import app.ui.dialog2.DialogUtil;
import text.StringUtils2;
import app.common.text.ComplexTextHelper;
import router.SchemeRouter;
import app.tracking3.OrderTracker;
import app.track.TrackEvents;
import app.util.ResourceUtil;
import app.util.ToastUtils;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Animatable;
import android.net.Uri;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.backends.pipeline.PipelineDraweeControllerBuilder;
import com.facebook.drawee.controller.AbstractDraweeController;
import com.facebook.drawee.controller.BaseControllerListener;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.common.RotationOptions;
import com.facebook.imagepipeline.image.ImageInfo;
import com.facebook.imagepipeline.request.ImageRequest;
import com.facebook.imagepipeline.request.ImageRequestBuilder;
import com.netease.hearttouch.htrecycleview.TRecycleViewHolder;
import com.netease.hearttouch.htrecycleview.base.TBaseRecycleViewHolder;
import com.netease.yanxuan.R;
import com.netease.talnolor.httptask.orderpay.ComposedOrderModel;
import com.netease.talnolor.httptask.orderpay.InvoiceInitVO;
import com.netease.talnolor.httptask.orderpay.RewardInfoVO;
import com.netease.talnolor.httptask.orderpay.SpmcInitVO;
import com.netease.talnolor.httptask.orderpay.UserCouponVO;
import com.netease.yanxuan.module.base.webview.YXRefreshBrateRelActivity;
import com.netease.yanxuan.module.pay.activity.CouponListActivity;
import com.netease.yanxuan.module.pay.model.DiscountInfoModel;
import com.netease.yanxuan.module.pay.viewholder.item.OrderCommoditiesDiscountItem;

import java.util.Map;

/**
 * 订单商品优惠组件：优惠券、红包、自提券、礼品卡、积分、小黄人、支付金与发票
 */

@ViewHolderParams(params = OrderCommoditiesDiscountViewHolder.Params.class)
public class OrderCommoditiesDiscountViewHolder extends TRecycleViewHolder<DiscountInfoModel> implements
        View.OnClickListener,
        CompoundButton.OnCheckedChangeListener,
        DialogUtils.DialogClickListener, ComplexTextHelper.OnTextClickListener {

    /**
     * Supplies the layout resource for this holder; the class-level ViewHolderParams annotation
     * points the list framework at this provider.
     */
    public static class Params extends TBaseRecycleViewHolder.ResIdProvider {
        @Override
        public int resId() {
            return R.layout.item_order_commodities_coupon_and_card;
        }
    }

    /**
     * Coupon row: renderCoupon shows either mTvSelected with the chosen coupon or mTvChoose with a
     * prompt, and only ever hides mTvCouponCount.
     */
    private View mVCouponContainer;
    private TextView mTvCouponCount;
    private TextView mTvChoose;
    private TextView mTvSelected;

    /**
     * Red envelope row; only the selected-title view is filled, and the description view is hidden
     * whenever the row shows.
     */
    private View mVRedEnvelopeContainer;
    private TextView mTvREDesc;
    private TextView mTvRESelected;

    /**
     * Pickup coupon row: a checkbox plus a title and value that also act as tap targets.
     */
    private View mVPickupCouponContainer;
    private CheckBox mCbPickupCouponChoose;
    private TextView mTvPickupCouponBalanceTitle;
    private TextView mTvPickupCouponBalanceValue;

    /**
     * Gift card row; the tip and description sub-rows below it are shown or hidden by
     * renderGiftCardTip.
     */
    private View mVGiftCardContainer;
    private CheckBox mCbGiftCardChoose;
    private TextView mTvGiftCardBalanceTitle;
    private TextView mTvGiftCardBalanceValue;
    private View mGiftTipContainer;
    private TextView mTvGiftCardTip;
    private View mGiftDescContainer;
    private TextView mTvGiftCardDesc;

    /**
     * Set on each refresh; every renderer reads it, and the check handlers and setInvoiceChecked
     * write user choices back into it.
     */
    private DiscountInfoModel model;

    /**
     * Two %s slots for the invoice content line, filled with the content first and the title
     * second.
     */
    private static final String CONTENT_PATTERN = "%s; %s";

    // 小黄人
    private View mRebateContainer;
    /**
     * Rebate row: the checkbox is live only when the reward amount is positive and canUse is set.
     */
    private CheckBox mCbRebate;
    private TextView mTvRebateDesc;
    private TextView mTvRebateValue;
    private View mLLRebateHelp;

    // 支付金
    private View mBonusContainer;
    /**
     * Bonus row: the description and value texts toggle the checkbox when tapped, and
     * mTvBonusBalance always shows the balance.
     */
    private TextView mTvBonusDesc;
    private TextView mTvBonusValue;
    private CheckBox mCbBonus;
    private View mBonusHelp;
    private TextView mTvBonusBalance;

    // 积分
    private View mPointContainer;
    /**
     * Points row: total, rich description, an optional promo tag image and the use-as-cash
     * checkbox.
     */
    private TextView mTvTotalPoints;
    private TextView mTvPointsDesc;
    private SimpleDraweeView mImgPointsPromTag;
    private CheckBox mCbPointsAsCash;

    /**
     * Fixed pixel height for the points promo tag; the width is derived from it and the image's
     * aspect ratio.
     */
    private static final int MEMBER_TAG_HEIGHT = ResourceUtil.getDimensionPixelSize(R.dimen.gda_high_level_icon_height);
    /**
     * Starts at the dimension default and is overwritten by each loaded promo image, so an image
     * of zero height reuses the last width computed on this holder.
     */
    private int MEMBER_TAG_WIDTH = ResourceUtil.getDimensionPixelSize(R.dimen.gda_high_level_icon_width);

    // 发票
    private View mInvoiceContainer;
    /**
     * Invoice views live inside the included invoice layout; the whole include is shown or hidden
     * through setInvoiceVisibility.
     */
    private TextView mTvInvoiceTitle;
    private TextView mTvInvoiceDescription;
    private TextView mTvInvoiceDescNoInvoiceButWithTip;
    private CheckBox mCbInvoice;
    private View mVInvoiceArrow;
    private View mVDescContainer;
    private TextView mTvInvoiceContent;
    /**
     * Content and title from updateTitleAndContent; a null in either makes an enabled invoice
     * resolve to NO_INVOICE.
     */
    private String mInvoiceContent;
    private String mInvoiceTitle;
    /**
     * Invoice init data from the composed order model; it holds the status and checked flag that
     * the click handler reads and updates.
     */
    private InvoiceInitVO mInvoiceModel;
    /**
     * Suffix appended to every invoice title label; it is empty unless the spmc init data is
     * present with both its switch and open flags set.
     */
    private String mInvoiceTipWithSuperMem;
    /**
     * Extra data passed along when the invoice edit page is opened.
     */
    private Map<String, Object> mJsGetData;

    public OrderCommoditiesDiscountViewHolder(View v, Context c, RecyclerView parentView) {
        super(v, c, parentView);
    }

    /**
     * Runs once per holder before any refresh. The gift card checkbox gets its change listener
     * here; the pickup, points, rebate and bonus boxes get theirs in their renderers, and the
     * invoice box uses a click listener instead.
     */
    @Override
    public void inflate() {
        mVCouponContainer = view.findViewById(R.id.choose_coupon_item);
        mTvCouponCount = (TextView) view.findViewById(R.id.choose_coupon_item_count);
        mTvChoose = (TextView) view.findViewById(R.id.choose_coupon_item_choose);
        mTvSelected = (TextView) view.findViewById(R.id.choose_coupon_item_selected);
        mVCouponContainer.setOnClickListener(this);

        mVRedEnvelopeContainer = view.findViewById(R.id.choose_red_envelope_item);
        mVRedEnvelopeContainer.setOnClickListener(this);
        mTvREDesc = (TextView) view.findViewById(R.id.choose_red_envelope_item_choose);
        mTvRESelected = (TextView) view.findViewById(R.id.choose_red_envelope_item_selected);

        mVPickupCouponContainer = view.findViewById(R.id.choose_pickup_coupon_item);
        mCbPickupCouponChoose = (CheckBox) view.findViewById(R.id.pickup_coupon_choose_cb);
        mTvPickupCouponBalanceTitle = (TextView) view.findViewById(R.id.pickup_coupon_balance_title);
        mTvPickupCouponBalanceValue = (TextView) view.findViewById(R.id.pickup_coupon_balance_value);
        mTvPickupCouponBalanceTitle.setOnClickListener(this);
        mTvPickupCouponBalanceValue.setOnClickListener(this);
        view.findViewById(R.id.pickup_coupon_list_space).setOnClickListener(this);
        view.findViewById(R.id.pickup_coupon_list_arrow).setOnClickListener(this);

        mVGiftCardContainer = view.findViewById(R.id.choose_gift_cards_item);
        mCbGiftCardChoose = (CheckBox) view.findViewById(R.id.gift_cards_choose_cb);
        mTvGiftCardBalanceTitle = (TextView) view.findViewById(R.id.gift_cards_balance_title);
        mTvGiftCardBalanceValue = (TextView) view.findViewById(R.id.gift_cards_balance_value);
        mGiftTipContainer = view.findViewById(R.id.gift_tip_container);
        mTvGiftCardTip = (TextView) view.findViewById(R.id.gift_tips);
        mGiftDescContainer = view.findViewById(R.id.gift_desc_container);
        mTvGiftCardDesc = (TextView) view.findViewById(R.id.gift_desc);
        view.findViewById(R.id.gift_cards_list_space).setOnClickListener(this);
        view.findViewById(R.id.gift_cards_list_arrow).setOnClickListener(this);
        view.findViewById(R.id.gift_tip_space).setOnClickListener(this);
        view.findViewById(R.id.gift_desc_space).setOnClickListener(this);

        mTvGiftCardBalanceTitle.setOnClickListener(this);
        mTvGiftCardBalanceValue.setOnClickListener(this);
        mCbGiftCardChoose.setOnCheckedChangeListener(this);
        mTvGiftCardTip.setOnClickListener(this);

        mPointContainer = view.findViewById(R.id.points_item);
        mTvTotalPoints = (TextView) view.findViewById(R.id.tv_total_points);
        mTvPointsDesc = (TextView) view.findViewById(R.id.tv_points_desc);
        mImgPointsPromTag = (SimpleDraweeView) view.findViewById(R.id.tv_points_prom_tag);
        mCbPointsAsCash = (CheckBox) view.findViewById(R.id.cb_points_as_cash);
        view.findViewById(R.id.ll_points_help).setOnClickListener(this);

        mRebateContainer = view.findViewById(R.id.rebate_item);
        mCbRebate = (CheckBox) view.findViewById(R.id.rebate_choose_cb);
        mTvRebateDesc = (TextView) view.findViewById(R.id.rebate_usable_desc);
        mTvRebateValue = (TextView) view.findViewById(R.id.rebate_usable_desc_value);
        mLLRebateHelp = view.findViewById(R.id.rebate_help_ll);
        mLLRebateHelp.setOnClickListener(this);

        mBonusContainer = view.findViewById(R.id.choose_bonus_item);
        mCbBonus = (CheckBox) view.findViewById(R.id.bonus_choose_cb);
        mTvBonusDesc = (TextView) view.findViewById(R.id.bonus_usable_desc);
        mTvBonusValue = (TextView) view.findViewById(R.id.bonus_usable_desc_value);
        mBonusHelp = view.findViewById(R.id.bonus_help_ll);
        mTvBonusBalance = (TextView) view.findViewById(R.id.tv_bonus_balance);
        mTvBonusDesc.setOnClickListener(this);
        mTvBonusValue.setOnClickListener(this);
        mBonusHelp.setOnClickListener(this);

        // The invoice views are looked up inside the include, so ids shared with other rows cannot
        // resolve to the wrong view.
        View invoiceContainer = view.findViewById(R.id.layout_write_invoice);
        mInvoiceContainer = invoiceContainer.findViewById(R.id.invoice_container);
        mTvInvoiceTitle = (TextView) invoiceContainer.findViewById(R.id.tv_write_order_title);
        mTvInvoiceDescription = (TextView) invoiceContainer.findViewById(R.id.tv_write_order_description);
        mTvInvoiceDescNoInvoiceButWithTip = (TextView) invoiceContainer.findViewById(R.id.tv_write_order_description_no_invoice_with_tip);
        mCbInvoice = (CheckBox) invoiceContainer.findViewById(R.id.cb_write_order_selector);
        mVInvoiceArrow = invoiceContainer.findViewById(R.id.tv_write_order_arrow);
        mVDescContainer = invoiceContainer.findViewById(R.id.desc_container);
        mTvInvoiceContent = (TextView) invoiceContainer.findViewById(R.id.tv_write_order_content);
        // A tap on a CheckBox toggles it before onClick runs; onClick then sets the box again from
        // the invoice status through setInvoiceChecked. Setting the box from code never fires this
        // listener.
        mCbInvoice.setOnClickListener(this);
        mTvInvoiceTitle.setOnClickListener(this);
        mVDescContainer.setOnClickListener(this);
        mVInvoiceArrow.setOnClickListener(this);
    }

    /**
     * Returns without change when the item or its model is null, so the views keep their previous
     * binding.
     */
    @Override
    public void refresh(ItemModel<DiscountInfoModel> data) {
        if (data == null || data.getDataModel() == null) {
            return;
        }
        model = data.getDataModel();
        renderCouponAndGiftCard();
        renderPickupCoupon();
        renderPoints();
        renderBonus();
        renderRebate();
        // Runs last: when it changes the invoice check through setInvoiceChecked, the gift card
        // tip already drawn above is re-rendered with the new invoice state.
        renderInvoice(data);
    }

    /**
     * Only an OrderCommoditiesDiscountItem carries the composed order model, so any other item
     * leaves the invoice section and its fields as they were.
     */
    private void renderInvoice(ItemModel<DiscountInfoModel> data) {
        if (data instanceof OrderCommoditiesDiscountItem) {
            ComposedOrderModel orderModel = ((OrderCommoditiesDiscountItem) data).getmInvoiceModel();
            mInvoiceModel = orderModel.getInvoiceInit();
            SpmcInitVO spmcInitVO = orderModel.getSpmcInitVO();
            // Example: spmcInitVO present with spmcSwitch true but openSpmc false gives an empty
            // tip, so titles show without a suffix.
            mInvoiceTipWithSuperMem = (spmcInitVO != null && spmcInitVO.spmcSwitch && spmcInitVO.openSpmc) ? spmcInitVO.invoiceTip : "";
            mJsGetData = orderModel.getJsGetDataModel();

            // These five checks match the conditions under which the coupon, gift card, points,
            // bonus and rebate rows are shown, and they choose the invoice background shape.
            boolean anyOff = true;
            if (model.isShouldShowCoupon() || model.isShouldShowGiftCard() || model.getPointVO() != null || model.getBonusVO() != null || model.getRewardInfoVO() != null) {
                anyOff = false;
            }
            if (anyOff) {
                // 如果都关闭，就显示四个角都是圆角的背景
                mInvoiceContainer.setBackground(ResourceUtil.getDrawable(R.drawable.shape_round_8dp_white));
            } else {
                // Other rows sit above the invoice, so only its bottom corners are rounded.
                mInvoiceContainer.setBackground(ResourceUtil.getDrawable(R.drawable.shape_round_8dp_white_bottom_left_bottom_right));
            }
            // Without invoice init data the whole invoice include is hidden and refreshInvoiceItem
            // is not called.
            if (mInvoiceModel != null) {
                setInvoiceVisibility(View.VISIBLE);
                refreshInvoiceItem();
            } else {
                setInvoiceVisibility(View.GONE);
            }
        }
    }

    /**
     * Picks one of three states: the selected coupon's name and use condition, the server's
     * no-coupon text, or the default choose prompt.
     */
    private void renderCoupon() {
        if (model.isShouldShowCoupon()) {
            mVCouponContainer.setVisibility(View.VISIBLE);
            UserCouponVO userCouponVO = model.getUserCouponVO();
            if (userCouponVO != null) {
                mTvSelected.setVisibility(View.VISIBLE);
                mTvChoose.setVisibility(View.GONE);
                mTvCouponCount.setVisibility(View.GONE);
                mTvSelected.setText(ResourceUtil.getFormattedString(R.string.oca_coupon_select, userCouponVO.getName(), userCouponVO.getUseCondition()));
            } else if (!TextUtils.isEmpty(model.getNoCouponDesc()) && !"null".equals(model.getNoCouponDesc())) {
                mTvSelected.setVisibility(View.GONE);
                mTvChoose.setVisibility(View.VISIBLE);
                mTvChoose.setText(model.getNoCouponDesc());
            } else {
                mTvSelected.setVisibility(View.GONE);
                mTvChoose.setVisibility(View.VISIBLE);
                mTvChoose.setText(ResourceUtil.getString(R.string.oca_choose_coupon));
            }
        } else {
            mVCouponContainer.setVisibility(View.GONE);
        }
    }

    /**
     * The row exists only while a selected red packet is present; a tap on it is forwarded to the
     * adapter listener from onClick.
     */
    private void renderRedPackage() {
        if (model.orderSelRedPacketVO != null) {
            mVRedEnvelopeContainer.setVisibility(View.VISIBLE);
            mTvRESelected.setVisibility(View.VISIBLE);
            mTvREDesc.setVisibility(View.GONE);
            mTvRESelected.setText(model.orderSelRedPacketVO.title);
        } else {
            mVRedEnvelopeContainer.setVisibility(View.GONE);
        }
    }

    /**
     * 渲染优惠券、红包和礼品卡
     */
    private void renderCouponAndGiftCard() {
        renderCoupon();
        renderRedPackage();
        renderGiftCard();
    }

    /**
     * The listener is detached before any state change, so setChecked below does not reach
     * onCheckedChanged.
     */
    private void renderPickupCoupon() {
        if (model.getDeliveryTicketVO() != null && model.getDeliveryTicketVO().show) {
            mVPickupCouponContainer.setVisibility(View.VISIBLE);
            mCbPickupCouponChoose.setOnCheckedChangeListener(null);
            // Not gray: the box is enabled, checked from the model and its listener reattached
            // after setChecked, and the remaining amount is shown.
            if (!model.getDeliveryTicketVO().gray) {
                mCbPickupCouponChoose.setEnabled(true);
                mCbPickupCouponChoose.setButtonDrawable(R.drawable.selector_shoppingcart_checkbox);
                mTvPickupCouponBalanceValue.setEnabled(true);
                mTvPickupCouponBalanceTitle.setEnabled(true);
                mCbPickupCouponChoose.setChecked(model.isUsePickupCoupon());
                mCbPickupCouponChoose.setOnCheckedChangeListener(this);
                mTvPickupCouponBalanceValue.setText(ResourceUtil.getFormattedString(R.string.chinese_money_formatter, model.getDeliveryTicketVO().remainAmount));
                mTvPickupCouponBalanceTitle.setTextColor(ColorResources.textCommon);
                mTvPickupCouponBalanceValue.setTextColor(ColorResources.textCommon);
            } else {
                // Gray: the box and labels are disabled, a zero amount is shown and the listener
                // stays detached, so no change event comes from this row.
                mCbPickupCouponChoose.setEnabled(false);
                mCbPickupCouponChoose.setButtonDrawable(R.mipmap.pay_not_checked_disabled_ic);
                mTvPickupCouponBalanceValue.setEnabled(false);
                mTvPickupCouponBalanceTitle.setEnabled(false);
                mTvPickupCouponBalanceValue.setTextColor(ResourceUtil.getColor(R.color.gray_cc));
                mTvPickupCouponBalanceTitle.setTextColor(ResourceUtil.getColor(R.color.gray_cc));
                mTvPickupCouponBalanceValue.setText(ResourceUtil.getFormattedString(R.string.chinese_money_formatter, 0F));
            }
        } else {
            mVPickupCouponContainer.setVisibility(View.GONE);
        }
    }

    /**
     * A positive balance enables the box; zero or less disables it, grays the labels and shows a
     * zero amount.
     */
    private void renderGiftCard() {
        if (model.isShouldShowGiftCard()) {
            mVGiftCardContainer.setVisibility(View.VISIBLE);
            if (model.getGiftCardBalance() > 0) {
                mCbGiftCardChoose.setEnabled(true);
                mCbGiftCardChoose.setButtonDrawable(R.drawable.selector_shoppingcart_checkbox);
                // The change listener stays attached from inflate, so if this alters the checked
                // state, onCheckedChanged writes the same value to the model and notifies the
                // listener.
                mCbGiftCardChoose.setChecked(model.isChooseGiftCard());
                renderGiftCardTip(mCbGiftCardChoose.isChecked());
                mTvGiftCardBalanceTitle.setTextColor(ColorResources.textCommon);
                mTvGiftCardBalanceValue.setTextColor(ColorResources.textCommon);
                mTvGiftCardBalanceValue.setText(ResourceUtil.getFormattedString(R.string.chinese_money_formatter, model.getGiftCardBalance()));
            } else {
                mCbGiftCardChoose.setEnabled(false);
                mCbGiftCardChoose.setButtonDrawable(R.mipmap.pay_not_checked_disabled_ic);
                mTvGiftCardBalanceTitle.setTextColor(ResourceUtil.getColor(R.color.gray_cc));
                mTvGiftCardBalanceValue.setTextColor(ResourceUtil.getColor(R.color.gray_cc));
                mTvGiftCardBalanceValue.setText(ResourceUtil.getFormattedString(R.string.chinese_money_formatter, 0F));
            }
        } else {
            mVGiftCardContainer.setVisibility(View.GONE);
        }
    }

    /**
     * Desc shows when the box is checked and a description exists. The tip also needs a non-"null"
     * text and a checked invoice; for example a checked gift card with tip text but an unchecked
     * invoice hides the tip.
     */
    private void renderGiftCardTip(boolean checked) {
        if (checked && !TextUtils.isEmpty(model.getGiftCardDesc())) {
            mGiftDescContainer.setVisibility(View.VISIBLE);
            mTvGiftCardDesc.setText(model.getGiftCardDesc());
        } else {
            mGiftDescContainer.setVisibility(View.GONE);
        }

        if (checked && !TextUtils.isEmpty(model.getGiftcardTip()) && !model.getGiftcardTip().equals("null") && model.isInvoiceChecked()) {
            mGiftTipContainer.setVisibility(View.VISIBLE);
            mTvGiftCardTip.setText(model.getGiftcardTip());
        } else {
            mGiftTipContainer.setVisibility(View.GONE);
        }
    }

    /**
     * The listener is detached first and reattached only after setChecked, so binding a stored
     * value never reports a change.
     */
    private void renderPoints() {
        mCbPointsAsCash.setOnCheckedChangeListener(null);
        if (model.getPointVO() != null) {
            // shownFlag lives on the PointVO, so the exposure event is tracked once per PointVO
            // object, not once per bind.
            if (!model.getPointVO().shownFlag) {
                TrackEvents.trackOrderConfirmPointsDone(model.getPointVO().extra);
                model.getPointVO().shownFlag = true;
            }
            boolean canCheck = model.getPointVO().canCheck;
            mPointContainer.setVisibility(View.VISIBLE);
            mTvTotalPoints.setText(model.getPointVO().point);
            mTvTotalPoints.setTextColor(canCheck ? ColorResources.textCommon : ResourceUtil.getColor(R.color.gray_cc));
            mTvPointsDesc.setText(ComplexTextHelper.buildText(model.getPointVO().pointDesc));
            // When the points cannot be used, the description is grayed along with the total, and
            // the checkbox is disabled below.
            if (!canCheck) {
                mTvPointsDesc.setTextColor(ResourceUtil.getColor(R.color.gray_cc));
            }
            renderPointsPromTag();
            mCbPointsAsCash.setChecked(model.getPointVO().checked);
            mCbPointsAsCash.setEnabled(canCheck);
            mCbPointsAsCash.setOnCheckedChangeListener(this);
        } else {
            mPointContainer.setVisibility(View.GONE);
        }
    }

    /**
     * With no promo URL the tag is hidden; otherwise it is shown and loaded, and the load result
     * may resize or hide it.
     */
    private void renderPointsPromTag() {
        if (TextUtils.isEmpty(model.getPointVO().promoTagPic)) {
            mImgPointsPromTag.setVisibility(View.GONE);
        } else {
            mImgPointsPromTag.setVisibility(View.VISIBLE);
            renderIconWithoutWidth(model.getPointVO().promoTagPic);
        }

    }

    /**
     * 渲染小黄人
     */
    private void renderRebate() {
        // Enabled only when rewardAmount is positive and canUse is set; otherwise the box is
        // forced unchecked, disabled and left without a listener, while the amount is still shown
        // in gray.
        mCbRebate.setOnCheckedChangeListener(null);
        if (model.getRewardInfoVO() != null) {
            RewardInfoVO rewardInfoVO = model.getRewardInfoVO();
            boolean canUse = rewardInfoVO.canUse;
            mRebateContainer.setVisibility(View.VISIBLE);
            mLLRebateHelp.setVisibility(View.VISIBLE);
            if (rewardInfoVO.rewardAmount > 0 && canUse) {
                mCbRebate.setEnabled(true);
                mCbRebate.setChecked(rewardInfoVO.useReward);
                mTvRebateValue.setText(ResourceUtil.getFormattedString(R.string.chinese_money_formatter, rewardInfoVO.rewardAmount));
                mTvRebateDesc.setTextColor(ResourceUtil.getColor(R.color.yx_text_common));
                mTvRebateValue.setTextColor(ResourceUtil.getColor(R.color.yx_text_common));
                mCbRebate.setOnCheckedChangeListener(this);
            } else {
                mCbRebate.setEnabled(false);
                mCbRebate.setChecked(false);
                mTvRebateDesc.setTextColor(ResourceUtil.getColor(R.color.gray_cc));
                mTvRebateValue.setTextColor(ResourceUtil.getColor(R.color.gray_cc));
                mTvRebateValue.setText(ResourceUtil.getFormattedString(R.string.chinese_money_formatter, rewardInfoVO.rewardAmount));
            }
            // The label is replaced only when a reward name exists, with ": " appended, so a name
            // "R" shows as "R: ".
            if (!TextUtils.isEmpty(rewardInfoVO.rewardName)) {
                mTvRebateDesc.setText(rewardInfoVO.rewardName + ": ");
            }


        } else {
            mRebateContainer.setVisibility(View.GONE);
        }

    }

    /**
     * A positive bonusExpense enables the box and labels and shows that amount; otherwise a zero
     * amount is shown and the listener stays detached.
     */
    private void renderBonus() {
        mCbBonus.setOnCheckedChangeListener(null);
        if (model.getBonusVO() != null) {
            mBonusContainer.setVisibility(View.VISIBLE);
            if (model.getBonusVO().bonusExpense > 0) {
                mCbBonus.setEnabled(true);
                mTvBonusDesc.setEnabled(true);
                mTvBonusValue.setEnabled(true);
                mCbBonus.setButtonDrawable(R.drawable.selector_shoppingcart_checkbox);
                mCbBonus.setChecked(model.getBonusVO().useBonus);
                mCbBonus.setOnCheckedChangeListener(this);
                mTvBonusValue.setText(ResourceUtil.getFormattedString(R.string.chinese_money_formatter, model.getBonusVO().bonusExpense));
                mTvBonusDesc.setTextColor(ColorResources.textCommon);
                mTvBonusValue.setTextColor(ColorResources.textCommon);
            } else {
                mCbBonus.setEnabled(false);
                mCbBonus.setButtonDrawable(R.mipmap.pay_not_checked_disabled_ic);
                mTvBonusDesc.setEnabled(false);
                mTvBonusValue.setEnabled(false);
                mTvBonusDesc.setTextColor(ResourceUtil.getColor(R.color.gray_cc));
                mTvBonusValue.setTextColor(ResourceUtil.getColor(R.color.gray_cc));
                mTvBonusValue.setText(ResourceUtil.getFormattedString(R.string.chinese_money_formatter, 0F));
            }
            // The balance line is filled in both branches from bonusBalance.
            mTvBonusBalance.setText(ResourceUtil.getFormattedString(R.string.oca_bonus_balance_prefix, model.getBonusVO().bonusBalance));
        } else {
            mBonusContainer.setVisibility(View.GONE);
        }
    }

    /**
     * Bonus, pickup and gift card changes update the model before the listener is told; points and
     * rebate changes only notify, passing the event name, the button, the adapter position and the
     * new state.
     */
    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        switch (buttonView.getId()) {
            case R.id.bonus_choose_cb:
                model.setBonusChoose(isChecked);
                if (isChecked) {
                    // The allowance click is tracked only when the box is turned on.
                    OrderTracker.clickUseAllowance();
                }
                if (listener != null) {
                    listener.onEventNotify("onCheckedChanged", buttonView, getAdapterPosition(), isChecked);
                }
                break;
            case R.id.pickup_coupon_choose_cb:
                model.setUsePickupCoupon(isChecked);
                if (listener != null) {
                    listener.onEventNotify("onCheckedChanged", buttonView, getAdapterPosition(), isChecked);
                }
                break;
            case R.id.gift_cards_choose_cb:
                model.setChooseGiftCard(isChecked);
                // Re-rendered here because the gift card tip and description depend on this box
                // being checked.
                renderGiftCardTip(isChecked);
                if (listener != null) {
                    listener.onEventNotify("onCheckedChanged", buttonView, getAdapterPosition(), isChecked);
                }
                break;
            case R.id.cb_points_as_cash:
            case R.id.rebate_choose_cb:
                if (listener != null) {
                    listener.onEventNotify("onCheckedChanged", buttonView, getAdapterPosition(), isChecked);
                }
                break;
            default:
                break;
        }
    }

    /**
     * Dispatches by view id; label taps flip checkboxes, help taps open rule dialogs, list taps go
     * to the adapter listener, and invoice taps drive the invoice status or open its edit page.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_points_help:
                // The dialog opens only when a rule list with entries exists; its button callback
                // returns true.
                if (model.getPointVO() != null && model.getPointVO().ruleDesc != null && !CollectionUtils.isEmpty(model.getPointVO().ruleDesc.ruleList)) {
                    DialogFactory.buildRewardRuleDialog(context, model.getPointVO().ruleDesc, (dialog, which, index) -> true);
                }
                break;
            case R.id.gift_tips:
            case R.id.gift_cards_balance_title:
            case R.id.gift_cards_balance_value:
                // Flipping the box routes through onCheckedChanged, which updates the model, the
                // tip and the listener.
                mCbGiftCardChoose.setChecked(!mCbGiftCardChoose.isChecked());
                break;
            case R.id.choose_coupon_item:
                // Stays 0 when no coupon is selected, and that value is passed to the coupon list.
                long couponId = 0L;
                UserCouponVO userCouponVO = model.getUserCouponVO();
                if (userCouponVO != null) {
                    couponId = userCouponVO.getId();
                }
                // Request code 1. The spmc flag is true only when the init data exists, the user
                // chose it and enableCheck is set; the card type falls back to 0 without init
                // data.
                CouponListActivity.startForResult((Activity) context, 1, couponId, model.getSkuId(), model.getCount(),
                        model.getSelectIdList(), model.getSelectedAddressId(),
                        model.getTransactionId(),
                        model.getOrderId(),
                        model.getExtraService(),
                        model.getSpmcInitVO() != null && model.isSpmcChoose() && model.getSpmcInitVO().enableCheck,
                        model.getSpmcInitVO() != null ? model.getSpmcInitVO().spmcCardType : 0,
                        model.isUserSelectedCoupon(),
                        model.getComposeBuySelect(),
                        model.patientId);
                TrackEvents.clickOrderConfirmCoupon();
                break;
            case R.id.choose_red_envelope_item:
                if (listener != null) {
                    listener.onEventNotify("onClick", v, getBindingAdapterPosition());
                }
                break;
            case R.id.rebate_help_ll:
                // Same rule-dialog pattern as the points help, using the reward's rule
                // description.
                if (model.getRewardInfoVO() != null && model.getRewardInfoVO().rewardDesc != null && !CollectionUtils.isEmpty(model.getRewardInfoVO().rewardDesc.ruleList)) {
                    DialogFactory.buildRewardRuleDialog(context, model.getRewardInfoVO().rewardDesc, new DialogUtils.DialogClickListener() {
                        @Override
                        public boolean onDialogClick(AlertDialog dialog, int which, int index) {
                            return true;
                        }
                    });
                }
                break;
            case R.id.bonus_usable_desc:
            case R.id.bonus_usable_desc_value:
                // In the zero-expense branch these labels are disabled, and a disabled view does
                // not deliver clicks, so this runs only while the box is enabled.
                mCbBonus.setChecked(!mCbBonus.isChecked());
                break;
            case R.id.bonus_help_ll:
                if (model.getBonusVO() != null && !CollectionUtils.isEmpty(model.getBonusVO().bonusDesc)) {
                    // Rich-text dialog: buttons go to onDialogClick, and tapped links go to
                    // onTextClick, which opens their scheme.
                    DialogUtil.createComplexTextDialog(context, model.getBonusVO().bonusDesc, this, this::onTextClick);
                }
                break;
            case R.id.pickup_coupon_list_space:
            case R.id.pickup_coupon_list_arrow:
            case R.id.pickup_coupon_balance_title:
            case R.id.pickup_coupon_balance_value:
            case R.id.gift_cards_list_space:
            case R.id.gift_cards_list_arrow:
            case R.id.gift_tip_space:
            case R.id.gift_desc_space:
                // These list taps are not handled here; the adapter listener gets the view and its
                // position.
                if (null != listener) {
                    listener.onEventNotify("onClick", v, getAdapterPosition());
                }
                break;
            case R.id.cb_write_order_selector:
            case R.id.tv_write_order_title:
                if (mInvoiceModel == null) {
                    return;
                }
                // The current status and checked flag are read before any change; isChecked is
                // then overwritten for the two toggle states and kept for every other status.
                InvoiceStatus oldStatus = mInvoiceModel.getStatus();
                boolean isChecked = mInvoiceModel.isChecked();

                int titleType = mInvoiceModel.getTitleType();
                //跳转到发票编辑页
                if (oldStatus == InvoiceStatus.NO_INVOICE || titleType == 1) {
                    if (context instanceof Activity && !TextUtils.isEmpty(mInvoiceModel.getEditUrl())) {
                        YXRefreshBrateRelActivity.startForResult((Activity) context, mInvoiceModel.getEditUrl(), 3, true, mJsGetData);
                        TrackEvents.clickOrderConfirmInvoiceMore();
                    } else {
                        // Shown when the context is not an Activity or the edit URL is empty.
                        ToastUtils.showToast(R.string.network_error);
                    }
                } else if (oldStatus == InvoiceStatus.HAD_INVOICE_NO_CHOSEN) { // 无发票更改为有发票
                    // 更新为已选择状态
                    if (!TextUtils.isEmpty(mInvoiceModel.getInvoiceTip())) {
                        // 更改为有tip的状态
                        mInvoiceModel.setStatus(InvoiceStatus.HAD_INVOICE_CHOSEN_WITH_TIP);
                        updateInvoiceView(InvoiceStatus.HAD_INVOICE_CHOSEN_WITH_TIP);
                    } else {
                        mInvoiceModel.setStatus(InvoiceStatus.HAD_INVOICE_CHOSEN);
                        updateInvoiceView(InvoiceStatus.HAD_INVOICE_CHOSEN);
                    }
                    // Example: HAD_INVOICE_NO_CHOSEN with a non-empty tip moves to
                    // HAD_INVOICE_CHOSEN_WITH_TIP, redraws, and leaves isChecked true.
                    isChecked = true;
                } else if (oldStatus == InvoiceStatus.HAD_INVOICE_CHOSEN || oldStatus == InvoiceStatus.HAD_INVOICE_CHOSEN_WITH_TIP) { // 已选择状态修改为无发票
                    // 更新为无发票状态
                    mInvoiceModel.setStatus(InvoiceStatus.HAD_INVOICE_NO_CHOSEN);
                    updateInvoiceView(InvoiceStatus.HAD_INVOICE_NO_CHOSEN);
                    isChecked = false;
                }
                // Also reached for the disabled statuses, where the box, the VO and the model are
                // set back to the value they already had.
                setInvoiceChecked(isChecked);
                break;
            case R.id.desc_container:
            case R.id.tv_write_order_arrow:
                if (mInvoiceModel == null) {
                    return;
                }
                InvoiceStatus invoiceStatus = mInvoiceModel.getStatus();
                // Each enabled status opens the edit page; the two disabled statuses fall through
                // and do nothing.
                if (invoiceStatus == InvoiceStatus.NO_INVOICE || invoiceStatus == InvoiceStatus.HAD_INVOICE_NO_CHOSEN || invoiceStatus == InvoiceStatus.HAD_INVOICE_CHOSEN || invoiceStatus == InvoiceStatus.HAD_INVOICE_CHOSEN_WITH_TIP) {
                    //跳转到编辑页
                    if (context instanceof Activity && mInvoiceModel != null && !TextUtils.isEmpty(mInvoiceModel.getEditUrl())) {
                        YXRefreshBrateRelActivity.startForResult((Activity) context, mInvoiceModel.getEditUrl(), 3, true, mJsGetData);
                        TrackEvents.clickOrderConfirmInvoiceMore();
                    } else {
                        ToastUtils.showToast(R.string.network_error);
                    }
                }
                break;
        }
    }

    @Override
    public boolean onDialogClick(AlertDialog dialog, int which, int index) {
        // Returns true for every button of the bonus rule dialog.
        return true;
    }

    @Override
    public void onTextClick(String scheme, String text) {
        // Opens the scheme of a link tapped inside the bonus description dialog.
        SchemeRouter.openScheme(context, scheme);
    }

    /**
     * 拉取图片并获取指定宽度
     */
    private void renderIconWithoutWidth(String url) {
        // Sizes the tag to the image's aspect ratio at the fixed height. Example: a 120x40 image
        // with a 36 px height gives scale 3.0 and width 108 px. A zero height skips the scale
        // step, and a failed load hides the tag.
        BaseControllerListener listener = new BaseControllerListener<ImageInfo>() {
            @Override
            public void onFinalImageSet(String id, ImageInfo imageInfo, Animatable anim) {
                if (imageInfo != null) {
                    mImgPointsPromTag.setVisibility(View.VISIBLE);
                    if (imageInfo.getHeight() != 0) {
                        double scale = (imageInfo.getWidth() * 1.0) / (imageInfo.getHeight() * 1.0);
                        MEMBER_TAG_WIDTH = (int) (scale * MEMBER_TAG_HEIGHT);
                    }
                    LinearLayout.LayoutParams linearLayoutParams = (LinearLayout.LayoutParams) mImgPointsPromTag.getLayoutParams();
                    linearLayoutParams.width = MEMBER_TAG_WIDTH;
                    linearLayoutParams.height = MEMBER_TAG_HEIGHT;
                    mImgPointsPromTag.setLayoutParams(linearLayoutParams);
                }
            }

            @Override
            public void onFailure(String id, Throwable throwable) {
                mImgPointsPromTag.setVisibility(View.GONE);
            }
        };

        // The image is decoded without resizing or rotation, and animations are not auto-played.
        ImageRequest request = ImageRequestBuilder
                .newBuilderWithSource(Uri.parse(url))
                .setResizeOptions(null)
                .setRotationOptions(RotationOptions.disableRotation())
                .build();

        PipelineDraweeControllerBuilder builder = Fresco.newDraweeControllerBuilder()
                .setControllerListener(listener)
                .setAutoPlayAnimations(false);
        AbstractDraweeController controller = builder.setImageRequest(request)
                .build();
        // Setting a new controller replaces any earlier request on this view.
        mImgPointsPromTag.setController(controller);
    }

    /**
     * Toggles the outer include, which holds the whole invoice row, not just mInvoiceContainer.
     */
    private void setInvoiceVisibility(int visibility) {
        view.findViewById(R.id.layout_write_invoice).setVisibility(visibility);
    }

    /**
     * Derives the status from the VO and stores it on the VO so onClick can read it later.
     * Enabled: missing content or title gives NO_INVOICE, else checked gives CHOSEN or
     * CHOSEN_WITH_TIP depending on the tip, else NO_CHOSEN. Disabled: a tip picks
     * DISABLE_WITH_TIP, else DISABLE.
     */
    private void refreshInvoiceItem() {
        if (mInvoiceModel == null) {
            updateInvoiceView(InvoiceStatus.INVOICE_DISABLE);
            return;
        }
        // Set first because the enabled branch reads the box's checked state to choose the status.
        mCbInvoice.setChecked(mInvoiceModel.isChecked());
        // 支持开发票
        if (mInvoiceModel.isInvoiceEnable()) {
            // 处理发票内容
            updateTitleAndContent();
            // 设置对应的状态
            InvoiceStatus newStatus;
            if (null == mInvoiceModel || null == mInvoiceContent || null == mInvoiceTitle) {
                newStatus = InvoiceStatus.NO_INVOICE;
            } else if (mCbInvoice.isChecked()) {
                if (!TextUtils.isEmpty(mInvoiceModel.getInvoiceTip())) {
                    newStatus = InvoiceStatus.HAD_INVOICE_CHOSEN_WITH_TIP;
                } else {
                    newStatus = InvoiceStatus.HAD_INVOICE_CHOSEN;
                }
            } else {
                newStatus = InvoiceStatus.HAD_INVOICE_NO_CHOSEN;
            }
            mInvoiceModel.setStatus(newStatus);
            updateInvoiceView(newStatus);
        } else {
            //不支持开发票
            InvoiceStatus newStatus;
            if (!TextUtils.isEmpty(mInvoiceModel.getInvoiceTip())) {
                newStatus = InvoiceStatus.INVOICE_DISABLE_WITH_TIP;
            } else {
                newStatus = InvoiceStatus.INVOICE_DISABLE;
            }
            mInvoiceModel.setStatus(newStatus);
            updateInvoiceView(newStatus);
        }
    }

    /**
     * Draws the row for a status. The two disabled states call setInvoiceChecked(false), which
     * also updates the model and notifies the listener; the other states only set the box directly
     * or leave it alone.
     */
    private void updateInvoiceView(InvoiceStatus status) {
        switch (status) {
            case INVOICE_DISABLE:
                setInvoiceChecked(false);
                mCbInvoice.setEnabled(false);
                mTvInvoiceTitle.setEnabled(false);
                // The title always gets the default label, with the spmc tip appended when that
                // tip is present.
                mTvInvoiceTitle.setText(getInvoiceTitleText(ResourceUtil.getString(R.string.oca_invoice_item_default_title), mInvoiceTipWithSuperMem));
                mTvInvoiceContent.setVisibility(View.GONE);
                mTvInvoiceDescription.setVisibility(View.GONE);
                mTvInvoiceDescNoInvoiceButWithTip.setVisibility(View.GONE);
                mVInvoiceArrow.setVisibility(View.GONE);
                break;
            case INVOICE_DISABLE_WITH_TIP:
                setInvoiceChecked(false);
                mCbInvoice.setEnabled(false);
                mTvInvoiceTitle.setEnabled(false);
                mTvInvoiceTitle.setText(getInvoiceTitleText(ResourceUtil.getString(R.string.oca_invoice_item_default_title), mInvoiceTipWithSuperMem));
                mTvInvoiceContent.setVisibility(View.GONE);
                // The tip moves to the right-side text in the description color, and the bottom
                // description is hidden.
                hideInvoiceBottomTipShowRightTip(ResourceUtil.getColor(R.color.yx_text_desc));
                mVInvoiceArrow.setVisibility(View.GONE);
                break;
            // These two states draw the same view; they differ only in how onClick handles the
            // next tap.
            case NO_INVOICE:
            case HAD_INVOICE_NO_CHOSEN:
                mCbInvoice.setEnabled(true);
                mTvInvoiceTitle.setEnabled(true);
                mTvInvoiceTitle.setText(getInvoiceTitleText(ResourceUtil.getString(R.string.oca_invoice_item_default_title), mInvoiceTipWithSuperMem));
                mTvInvoiceContent.setVisibility(View.GONE);
                mTvInvoiceDescription.setVisibility(View.GONE);
                mTvInvoiceDescNoInvoiceButWithTip.setVisibility(View.GONE);
                mVInvoiceArrow.setVisibility(View.VISIBLE);
                break;
            case HAD_INVOICE_CHOSEN:
                // Without init data there is nothing to describe, so the row falls back to the
                // disabled view.
                if (mInvoiceModel == null) {
                    updateInvoiceView(InvoiceStatus.INVOICE_DISABLE);
                    break;
                }
                mCbInvoice.setEnabled(true);
                mCbInvoice.setChecked(true);
                mTvInvoiceTitle.setEnabled(true);
                renderInvoiceTypeText();
                mTvInvoiceDescription.setVisibility(View.GONE);
                mTvInvoiceDescNoInvoiceButWithTip.setVisibility(View.GONE);
                mVInvoiceArrow.setVisibility(View.VISIBLE);
                // Shown as content then title through CONTENT_PATTERN only when both are
                // non-empty.
                if (!TextUtils.isEmpty(mInvoiceContent) && !TextUtils.isEmpty(mInvoiceTitle)) {
                    mTvInvoiceContent.setVisibility(View.VISIBLE);
                    mTvInvoiceContent.setText(StringUtils2.format(CONTENT_PATTERN, mInvoiceContent, mInvoiceTitle));
                } else {
                    mTvInvoiceContent.setVisibility(View.GONE);
                }
                break;
            case HAD_INVOICE_CHOSEN_WITH_TIP:
                if (mInvoiceModel == null) {
                    updateInvoiceView(InvoiceStatus.INVOICE_DISABLE);
                    break;
                }
                mCbInvoice.setEnabled(true);
                mCbInvoice.setChecked(true);
                mTvInvoiceTitle.setEnabled(true);
                renderInvoiceTypeText();
                mVInvoiceArrow.setVisibility(View.VISIBLE);
                // The local head and title repeat the lookup of updateTitleAndContent and decide
                // only whether the content line shows; the text itself comes from the fields.
                String invoiceHead = null;
                String invoiceTitle = null;
                if (!CollectionUtils.isEmpty(mInvoiceModel.getContentList()) && !CollectionUtils.isEmpty(mInvoiceModel.getHistoryTitleList())) {
                    for (InvoiceInitVO.InvoiceContentMetaVO it : mInvoiceModel.getContentList()) {
                        if (it.isChoose() && !TextUtils.isEmpty(it.getContent())) {
                            invoiceHead = it.getContent();
                            break;
                        }
                    }
                    invoiceTitle = mInvoiceModel.getHistoryTitleList().get(0);
                }
                // The tip under the title is red here, unlike the disabled-with-tip state.
                mTvInvoiceDescription.setTextColor(ResourceUtil.getColor(R.color.yx_red));
                if (!TextUtils.isEmpty(mInvoiceModel.getInvoiceTip())) {
                    mTvInvoiceDescription.setVisibility(View.VISIBLE);
                    mTvInvoiceDescription.setText(mInvoiceModel.getInvoiceTip());
                } else {
                    mTvInvoiceDescription.setVisibility(View.GONE);
                }
                if (!TextUtils.isEmpty(invoiceHead) && !TextUtils.isEmpty(invoiceTitle)) {
                    mTvInvoiceContent.setVisibility(View.VISIBLE);
                    mTvInvoiceContent.setText(StringUtils2.format(CONTENT_PATTERN, mInvoiceContent, mInvoiceTitle));
                } else {
                    mTvInvoiceContent.setVisibility(View.GONE);
                    // When the content line is hidden, the tip moves from the bottom to the right
                    // side in red, so it appears in only one place.
                    hideInvoiceBottomTipShowRightTip(ResourceUtil.getColor(R.color.yx_red));
                }
                break;
            default:
                break;
        }
    }

    /**
     * The bottom tip is always hidden; the right-side tip shows the VO's tip text in the given
     * color, or is hidden when there is no tip.
     */
    private void hideInvoiceBottomTipShowRightTip(int invoiceTipColor) {
        mTvInvoiceDescription.setVisibility(View.GONE);
        mTvInvoiceDescNoInvoiceButWithTip.setTextColor(invoiceTipColor);
        if (mInvoiceModel != null && !TextUtils.isEmpty(mInvoiceModel.getInvoiceTip())) {
            mTvInvoiceDescNoInvoiceButWithTip.setVisibility(View.VISIBLE);
            mTvInvoiceDescNoInvoiceButWithTip.setText(mInvoiceModel.getInvoiceTip());
        } else {
            mTvInvoiceDescNoInvoiceButWithTip.setVisibility(View.GONE);
        }
    }

    /**
     * Both fields are cleared first so values from an earlier bind cannot survive. If either list
     * is empty they stay null, which refreshInvoiceItem turns into NO_INVOICE.
     */
    private void updateTitleAndContent() {
        mInvoiceContent = null;
        mInvoiceTitle = null;
        if (CollectionUtils.isEmpty(mInvoiceModel.getContentList()) || CollectionUtils.isEmpty(mInvoiceModel.getHistoryTitleList())) {
            return;
        }
        // Content is the first chosen entry with non-empty text; if none qualifies, the content
        // stays null.
        for (InvoiceInitVO.InvoiceContentMetaVO it : mInvoiceModel.getContentList()) {
            if (it.isChoose() && !TextUtils.isEmpty(it.getContent())) {
                mInvoiceContent = it.getContent();
                break;
            }
        }
        // The title is always the first history title.
        mInvoiceTitle = mInvoiceModel.getHistoryTitleList().get(0);
    }

    /**
     * Keeps three copies in step (the checkbox, the invoice VO and the discount model), then
     * redraws the gift card tip, which depends on the invoice being checked, and reports the
     * change with the invoice box as the view.
     */
    private void setInvoiceChecked(boolean isChecked) {
        mCbInvoice.setChecked(isChecked);
        mInvoiceModel.setChecked(isChecked);
        model.setInvoiceChecked(isChecked);
        renderGiftCardTip(mCbGiftCardChoose.isChecked());
        if (listener != null) {
            listener.onEventNotify("onCheckedChanged", mCbInvoice, getAdapterPosition(), isChecked);
        }
    }

    private void renderInvoiceTypeText() {
        // Title type -1 picks the label from invoiceType 0, 1 or 2. Otherwise type 0 or 1 picks it. Any
        // other value leaves the title text as it was.
        if (mInvoiceModel.getTitleType() == -1) {
            if (mInvoiceModel.getInvoiceType() == 0) {
                mTvInvoiceTitle.setText(getInvoiceTitleText(ResourceUtil.getString(R.string.oda_invoice_type_elec), mInvoiceTipWithSuperMem));
            } else if (mInvoiceModel.getInvoiceType() == 1) {
                mTvInvoiceTitle.setText(getInvoiceTitleText(ResourceUtil.getString(R.string.oda_invoice_type_paper), mInvoiceTipWithSuperMem));
            } else if (mInvoiceModel.getInvoiceType() == 2) {
                mTvInvoiceTitle.setText(getInvoiceTitleText(ResourceUtil.getString(R.string.oda_invoice_type_add_value), mInvoiceTipWithSuperMem));
            }
        } else {
            if (mInvoiceModel.getTitleType() == 0) {
                mTvInvoiceTitle.setText(getInvoiceTitleText(ResourceUtil.getString(R.string.oda_invoice_type_normal), mInvoiceTipWithSuperMem));
            } else if (mInvoiceModel.getTitleType() == 1) {
                mTvInvoiceTitle.setText(getInvoiceTitleText(ResourceUtil.getString(R.string.oda_invoice_type_add_value_normal), mInvoiceTipWithSuperMem));
            }
        }
    }

    /**
     * An empty tip returns the plain title without spans. Otherwise the title is colored with the
     * selector color and the tip is appended in gray; for title "T" and tip "ab" the spans cover
     * [0,1) and [1,3).
     */
    private SpannableStringBuilder getInvoiceTitleText(String inputTitle, String tip) {
        if (TextUtils.isEmpty(tip)) {
            return new SpannableStringBuilder(inputTitle);
        }
        SpannableStringBuilder ssb = new SpannableStringBuilder(inputTitle);
        ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(ResourceUtil.getColor(R.color.selector_txt_color_gray33_graycc));
        ssb.setSpan(foregroundColorSpan, 0, inputTitle.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        int startLength = ssb.length();
        ssb.append(tip);
        ForegroundColorSpan foregroundColorSpan2 = new ForegroundColorSpan(ResourceUtil.getColor(R.color.gray_7f));
        ssb.setSpan(foregroundColorSpan2, startLength, startLength + tip.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return ssb;
    }

}
