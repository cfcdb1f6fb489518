/*
 * Binds one package of an order into a list row and forwards taps on its buttons to the adapter's
 * event listener. The package is picked from the order's package list by the item's index. The row
 * shows the package name, status, commodity pictures, tip rows and a bar of operation buttons.
 * inflate must run before refresh: it looks up the views, caches the gift button's default look
 * and the commodity name's default max lines, and registers this holder as click listener. refresh
 * shows or hides every optional view on each bind, because holders are recycled, and stores the
 * rebate URL, the combine-delivery list and the withdraw button type for onClick to read.
 */
package com.netease.yanxuan.module.orderform.viewholder;

import common.adapter.ItemModel;
import common.adapter.ViewHolderParams;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.netease.hearttouch.htrecycleview.TRecycleViewHolder;
import com.netease.hearttouch.htrecycleview.base.TBaseRecycleViewHolder;
import com.netease.yanxuan.R;
import com.netease.yanxuan.databinding.ItemMyOrderPackageOperatorInfoBinding;
import com.netease.yanxuan.module.orderform.activity.OrderAggregationActivity;
import com.netease.yanxuan.module.orderform.viewholder.item.OrderFormPackageWithOperatorViewHolderItem;
import com.netease.talnolor.neimodel.ComplexTextVO;
import com.netease.talnolor.neimodel.OrderJumpButtonVO;
import com.netease.talnolor.neimodel.OrderPackageSimpleVO;
import com.netease.talnolor.neimodel.OrderSimpleInfoVO;

import app.util.ResourceUtil;

import router.SchemeRouter;

import app.common.text.ComplexTextHelper;
import app.dialog.DialogUtil;
import app.order.OrderDetailLayoutUtils;
import app.track.order.OrderListTracker;
import app.ui.span.TextViewAutoSizeKt;
import app.util3.CollectionUtils;
import analytics.EventTracker;
import events.EventNotifier;
import ui.image.ImageLoadHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * Params gives the adapter framework the layout resource to inflate for this holder.
 */
@ViewHolderParams(params = OrderFormPackageWithOperatorViewHolder.Params.class)
public class OrderFormPackageWithOperatorViewHolder extends TRecycleViewHolder<OrderSimpleInfoVO> implements View.OnClickListener {
    /*包裹名 商品名 包裹状态*/
    private TextView mTvPackageName;
    /**
     * Its max lines are switched between 2 and the layout default on each refresh.
     */
    private TextView mTvCommodityName;
    private TextView mTvPackageStatus;
    private View mViewCommodityInfo;
    private View mViewOperator;
    private View mllCommodityContainer;
    private View mViewSplit;
    /**
     * The three sku icon frames, kept in the order 1, 2, 3 and handed to
     * OrderDetailLayoutUtils.bindCommodityPics together with mllCommodityContainer.
     */
    private List<View> mflSkuList;
    private Button btnOperatorAccept;
    private Button btnOperatorTrack;
    private Button btnOperatorComment;
    private Button btnOperationReturnProgress;
    private Button btnOperatorRebuy;
    private Button btnOperatorRefund;
    private Button btnOperatorGetGift;
    private Button btnServiceProgress;
    private Button btnGetRebate;
    /**
     * Set in refresh when the rebate button is shown, and sent with event code 221 when that
     * button is tapped.
     */
    private String rebateSchemeUrl;
    private Button btnGetRedEnvelope;
    private Button btnGetOrderRefund;
    /**
     * The gift button's background, paddings and drawable padding are captured in inflate, before
     * any refresh restyles the button. refresh puts them back when no custom share name is given.
     */
    private Drawable giftDefaultBackground;
    private int giftDefaultPaddingLeft;
    private int giftDefaultPaddingTop;
    private int giftDefaultPaddingRight;
    private int giftDefaultPaddingBottom;
    private int giftDefaultDrawablePadding;
    /**
     * Layout default for the commodity name's max lines, read in inflate before refresh can change
     * it.
     */
    private int commodityNameDefaultMaxLines;
    private View bottomDescContainer;
    private SimpleDraweeView ivBottomDescIcon;
    private TextView tvBottomDesc;

    private View combineOrderContainer;
    private View combineHelpIcon;
    private TextView tvCombineOrderDesc;
    /**
     * Packages listed in the combine-delivery dialog. refresh sets it to null when the combine row
     * is hidden, and onClick opens the dialog only when the list is non-empty.
     */
    private List<ComplexTextVO> combineDeliveryPkgList;
    /**
     * Holds the dialog returned by showTrackOrderDialog so that the package-click callback inside
     * it can dismiss it.
     */
    private AlertDialog mergeOrderDialog = null;
    /**
     * buttonType of the jump button matched in the second scan of refresh, passed to
     * OrderListTracker.clickCashout on tap. The scan sets it to -1 for each non-matching entry it
     * passes before a match.
     */
    private int orderWithDrawType;
    /**
     * View binding over itemView. It is used for the comment tip row and the reward tips row,
     * while the other views are found by id.
     */
    ItemMyOrderPackageOperatorInfoBinding binding;

    public static class Params extends TBaseRecycleViewHolder.ResIdProvider {
        @Override
        public int resId() {
            return R.layout.item_my_order_package_operator_info;
        }
    }

    /**
     * Passes the view, context and RecyclerView straight to the base holder.
     */
    public OrderFormPackageWithOperatorViewHolder(View view, Context context, RecyclerView recyclerView) {
        super(view, context, recyclerView);
    }

    @Override
    public void inflate() {
        // Everything below must be bound here, once per holder, because refresh and onClick use
        // these fields without null checks.
        binding = ItemMyOrderPackageOperatorInfoBinding.bind(itemView);
        mTvPackageName = (TextView) view.findViewById(R.id.tv_package_name);
        mTvCommodityName = (TextView) view.findViewById(R.id.tv_commodity_name);
        // Captured before any refresh calls setMaxLines, so later rows that are not two-line can
        // get back the layout value.
        commodityNameDefaultMaxLines = mTvCommodityName.getMaxLines();
        mTvPackageStatus = (TextView) view.findViewById(R.id.tv_package_status);
        mllCommodityContainer = view.findViewById(R.id.ll_commodity_info_container);
        mViewCommodityInfo = view.findViewById(R.id.ll_order_list_commodity_info);
        mViewOperator = view.findViewById(R.id.layout_operator_button_container);
        mViewSplit = view.findViewById(R.id.v_order_package_info_space);

        combineOrderContainer = view.findViewById(R.id.combine_order_container);
        tvCombineOrderDesc = view.findViewById(R.id.tv_combine_order_desc);
        combineHelpIcon = view.findViewById(R.id.combine_order_help_ll);

        // A fresh list per holder. The three frames are added in display order.
        mflSkuList = new ArrayList<>();
        mflSkuList.add(view.findViewById(R.id.fl_sku_icon_1));
        mflSkuList.add(view.findViewById(R.id.fl_sku_icon_2));
        mflSkuList.add(view.findViewById(R.id.fl_sku_icon_3));

        btnOperatorAccept = (Button) view.findViewById(R.id.btn_order_form_operator_accept);
        btnOperatorTrack = (Button) view.findViewById(R.id.btn_order_form_operator_track);
        btnOperatorComment = (Button) view.findViewById(R.id.btn_order_form_operator_comment);
        btnOperationReturnProgress = (Button) view.findViewById(R.id.btn_order_form_operator_return_progress);
        btnOperatorRebuy = (Button) view.findViewById(R.id.btn_order_form_operator_rebuy);
        btnOperatorRefund = (Button) view.findViewById(R.id.btn_order_form_operator_return);
        btnOperatorGetGift = (Button) view.findViewById(R.id.btn_order_form_operator_get_gift);
        // Snapshot of the gift button's untouched look. The custom share-name branch in refresh
        // replaces the background, paddings and drawable, and the default branch restores these
        // values.
        giftDefaultBackground = btnOperatorGetGift.getBackground();
        giftDefaultPaddingLeft = btnOperatorGetGift.getPaddingLeft();
        giftDefaultPaddingTop = btnOperatorGetGift.getPaddingTop();
        giftDefaultPaddingRight = btnOperatorGetGift.getPaddingRight();
        giftDefaultPaddingBottom = btnOperatorGetGift.getPaddingBottom();
        giftDefaultDrawablePadding = btnOperatorGetGift.getCompoundDrawablePadding();
        btnServiceProgress = (Button) view.findViewById(R.id.btn_order_form_service_progress);
        btnGetRebate = (Button) view.findViewById(R.id.btn_order_form_operator_get_rebate);
        btnGetRedEnvelope = (Button) view.findViewById(R.id.btn_order_form_operator_get_red_envelope);
        btnGetOrderRefund = (Button) view.findViewById(R.id.btn_order_form_operator_get_order_refund);
        bottomDescContainer = view.findViewById(R.id.bottom_info_container);
        ivBottomDescIcon = (SimpleDraweeView) view.findViewById(R.id.iv_bottom_pic);
        tvBottomDesc = (TextView) view.findViewById(R.id.tv_bottom_desc);

        // Every button found here except btnServiceProgress gets this holder as listener now.
        // btnServiceProgress is registered in refresh only when it is shown, and the commodity
        // info area gets its own lambda in refresh.
        btnOperatorAccept.setOnClickListener(this);
        btnOperatorTrack.setOnClickListener(this);
        btnOperatorComment.setOnClickListener(this);
        btnOperationReturnProgress.setOnClickListener(this);
        btnOperatorRebuy.setOnClickListener(this);
        btnOperatorRefund.setOnClickListener(this);
        btnOperatorGetGift.setOnClickListener(this);
        btnGetRebate.setOnClickListener(this);
        combineHelpIcon.setOnClickListener(this);
        btnGetRedEnvelope.setOnClickListener(this);
        btnGetOrderRefund.setOnClickListener(this);
        bottomDescContainer.setOnClickListener(this);

    }

    @Override
    public void refresh(final ItemModel<OrderSimpleInfoVO> itemModel) {

        // A null item hides the row (INVISIBLE keeps its space) and stops binding.
        OrderFormPackageWithOperatorViewHolderItem item = (OrderFormPackageWithOperatorViewHolderItem) itemModel;
        if (item == null) {
            view.setVisibility(View.INVISIBLE);
            return;
        }

        final OrderSimpleInfoVO dataModel = item.getDataModel();
        // The row is also hidden when the order has no packages or the index is out of range. For
        // example, with 2 packages an index of 2 hits 2 <= 2 and hides, so the get(index) below
        // always has a valid index.
        if (CollectionUtils.isEmpty(dataModel.getPackageList())) {
            view.setVisibility(View.INVISIBLE);
            return;
        }
        if (dataModel.getPackageList().size() <= item.getIndex()) {
            view.setVisibility(View.INVISIBLE);
            return;
        }

        // Made visible again, since a recycled holder may have been hidden by an earlier bind.
        view.setVisibility(View.VISIBLE);
        final OrderPackageSimpleVO vo = dataModel.getPackageList().get(item.getIndex());
        // Copies the order's type onto the package object before the package is handed to the
        // layout helpers.
        vo.setType(dataModel.getType());
        // Tapping the commodity area sends event code 194 with the order id, the order and the
        // package index. The listener is read at tap time, so a listener set after binding is
        // still used.
        mViewCommodityInfo.setOnClickListener(view -> {
            EventNotifier listener1 = listener;
            if (listener1 != null) {
                listener1.onEventNotify("onClick", view, getAdapterPosition(), 194, dataModel.getId(), dataModel, item.getIndex());
            }
        });

        mTvPackageName.setText(vo.getSequenceStr());
        //绑定商品图片
        OrderDetailLayoutUtils.bindCommodityPics(vo, mflSkuList, mllCommodityContainer);

        // The 1px divider gets new params with a right margin of yx_margin. Otherwise its existing
        // params are reused with the right margin set to 0, clearing a margin left by an earlier
        // bind.
        if (dataModel.isSplitMarginRight()) {
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, ResourceUtil.getDimensionPixelSize(R.dimen.border_width_1px));
            layoutParams.setMargins(0, 0, ResourceUtil.getDimensionPixelSize(R.dimen.yx_margin), 0);
            mViewSplit.setLayoutParams(layoutParams);
        } else {
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) mViewSplit.getLayoutParams();
            layoutParams.rightMargin = 0;
            mViewSplit.setLayoutParams(layoutParams);
        }
        // Two-line titles force 2 lines; otherwise the cached default from inflate is restored.
        if (dataModel.isTitleTwoLine()) {
            mTvCommodityName.setMaxLines(2);
        } else {
            mTvCommodityName.setMaxLines(commodityNameDefaultMaxLines);
        }
        mTvPackageStatus.setText(vo.getStatusDesc());

        // Statuses 1–4 and 7 use the package status color and 5–6 use green. Any other status
        // leaves whatever color the view already has.
        switch (vo.getStatus()) {
            case 1:
            case 2:
            case 3:
            case 4:
            case 7:
                mTvPackageStatus.setTextColor(ResourceUtil.getColor(R.color.package_status_text_color));
                break;
            case 5:
            case 6:
                mTvPackageStatus.setTextColor(ResourceUtil.getColor(R.color.yx_green));
                break;
        }

        if (CollectionUtils.isEmpty(dataModel.getPackageList())) {
            OrderDetailLayoutUtils.setSplitVisible(mViewOperator, false);
            return;
        } else if (dataModel.getPackageList().size() <= item.getIndex()) {
            OrderDetailLayoutUtils.setSplitVisible(mViewOperator, false);
            return;
        }

        // The operator bar is sized through setVisibleHeight with the split dimension. The
        // condition is true when at least one of these flags would make a button in the bar
        // visible, including a positive comment button status.
        OrderDetailLayoutUtils.setVisibleHeight(mViewOperator, vo.getCommentBtnStatus() > 0 || vo.isDeliveryOption() || vo.isConfirmOption() ||
                        vo.isRefundStepOption() || vo.isRebuyOption() || vo.isAfterSaleOption() || !TextUtils.isEmpty(vo.getServiceSchemeUrl()) ||
                        vo.getShareInfo() != null || vo.isRebateOption() || !CollectionUtils.isEmpty(vo.getOrderJumpButtonList()),
                ResourceUtil.getDimensionPixelSize(R.dimen.mfa_order_operate_item_with_split));

        // Each button block below either shows its button, sets its text and records that text
        // with trackCommentButton, or sets it GONE. Both branches are needed because a recycled
        // holder keeps the previous package's state.
        if (vo.isConfirmOption()) {
            btnOperatorAccept.setVisibility(View.VISIBLE);
            btnOperatorAccept.setText(ResourceUtil.getString(R.string.oda_accept_order_form));
            OrderDetailLayoutUtils.trackCommentButton(ResourceUtil.getString(R.string.oda_accept_order_form));
        } else {
            btnOperatorAccept.setVisibility(View.GONE);
        }

        if (vo.isAfterSaleOption()) {
            btnOperatorRefund.setText(R.string.oda_goods_return);
            btnOperatorRefund.setVisibility(View.VISIBLE);
            OrderDetailLayoutUtils.trackCommentButton(ResourceUtil.getString(R.string.oda_goods_return));
        } else {
            btnOperatorRefund.setVisibility(View.GONE);
        }

        if (vo.isDeliveryOption()) {
            btnOperatorTrack.setVisibility(View.VISIBLE);
            btnOperatorTrack.setText(ResourceUtil.getString(R.string.oda_track_order_form));
            OrderDetailLayoutUtils.trackCommentButton(ResourceUtil.getString(R.string.oda_track_order_form));
        } else {
            btnOperatorTrack.setVisibility(View.GONE);
        }
        // The gift button is shown whenever share info exists. A non-empty share name gives plain
        // text on an image background with 6dp side padding and no icon. Otherwise the cached
        // default look is restored with a coupon icon on the left.
        if (vo.getShareInfo() != null) {
            btnOperatorGetGift.setVisibility(View.VISIBLE);
            if (!TextUtils.isEmpty(vo.getShareBtnName())) {
                btnOperatorGetGift.setText(vo.getShareBtnName());
                btnOperatorGetGift.setCompoundDrawables(null, null, null, null);
                btnOperatorGetGift.setCompoundDrawablePadding(0);
                btnOperatorGetGift.setBackground(ResourceUtil.getDrawable(R.mipmap.orderform_btn_gift_bg));
                btnOperatorGetGift.setPadding(ResourceUtil.getDimensionPixelSize(R.dimen.size_6dp), 0, ResourceUtil.getDimensionPixelSize(R.dimen.size_6dp), 0);
                OrderDetailLayoutUtils.trackCommentButton(vo.getShareBtnName());
            } else {
                btnOperatorGetGift.setText(ResourceUtil.getString(R.string.oda_get_gift));
                btnOperatorGetGift.setBackground(giftDefaultBackground);
                btnOperatorGetGift.setPadding(giftDefaultPaddingLeft, giftDefaultPaddingTop, giftDefaultPaddingRight, giftDefaultPaddingBottom);
                btnOperatorGetGift.setCompoundDrawablePadding(giftDefaultDrawablePadding);
                Drawable drawable = ResourceUtil.getDrawable(R.mipmap.all_coupons_ic_nor);
                // setCompoundDrawables draws using the drawable's bounds, so they are set to its
                // minimum size first.
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                btnOperatorGetGift.setCompoundDrawables(drawable, null, null, null);
                OrderDetailLayoutUtils.trackCommentButton(ResourceUtil.getString(R.string.oda_get_gift));
            }
            btnOperatorGetGift.setTextColor(ResourceUtil.getColor(R.color.package_status_get_coupon_color));
        } else {
            btnOperatorGetGift.setVisibility(View.GONE);
        }

        if (vo.isRebuyOption()) {
            btnOperatorRebuy.setVisibility(View.VISIBLE);
            btnOperatorRebuy.setText(R.string.oda_rebuy_order);
            btnOperatorRebuy.setBackgroundResource(R.drawable.selector_bg_grayborder_gray_gray);
            btnOperatorRebuy.setTextColor(ResourceUtil.getColorStateList(R.color.selector_common_txt_color_gray33_white_gray_cc));
            OrderDetailLayoutUtils.trackCommentButton(ResourceUtil.getString(R.string.oda_rebuy_order));
        } else {
            btnOperatorRebuy.setVisibility(View.GONE);
        }

        // The listener is attached here rather than in inflate, and only when a service scheme URL
        // exists.
        if (!TextUtils.isEmpty(vo.getServiceSchemeUrl())) {
            btnServiceProgress.setVisibility(View.VISIBLE);
            btnServiceProgress.setOnClickListener(this);
            OrderDetailLayoutUtils.trackCommentButton(ResourceUtil.getString(R.string.oda_goods_service_progress));
        } else {
            btnServiceProgress.setVisibility(View.GONE);
        }

        // The combine row needs both a description and a non-empty package list. Otherwise it is
        // hidden and the cached list is cleared, so a tap on a stale help icon cannot open a
        // dialog.
        if (TextUtils.isEmpty(vo.getCombineDeliveryBtnDesc()) || CollectionUtils.isEmpty(vo.getCombineDeliveryPkgList())) {
            combineOrderContainer.setVisibility(View.GONE);
            combineDeliveryPkgList = null;
        } else {
            // isCombineOrderMarked lives on the package object, so showHedanInfo fires once per
            // package even though scrolling rebinds the row many times.
            if (!vo.isCombineOrderMarked) {
                OrderListTracker.showHedanInfo();
                vo.isCombineOrderMarked = true;
            }
            combineOrderContainer.setVisibility(View.VISIBLE);
            tvCombineOrderDesc.setText(vo.getCombineDeliveryBtnDesc());
            combineDeliveryPkgList = vo.getCombineDeliveryPkgList();
            OrderDetailLayoutUtils.trackCommentButton(vo.getCombineDeliveryBtnDesc());
        }

        // The rebate button needs both the flag and a non-empty URL, and the URL is cached for
        // onClick.
        if (vo.isRebateOption() && !TextUtils.isEmpty(vo.getRebateSchemeUrl())) {
            btnGetRebate.setVisibility(View.VISIBLE);
            rebateSchemeUrl = vo.getRebateSchemeUrl();
            OrderDetailLayoutUtils.trackCommentButton(ResourceUtil.getString(R.string.oda_get_rebate));
        } else {
            btnGetRebate.setVisibility(View.GONE);
        }

        // The first jump button whose type is 1, 2, 4, 5, 6 or 7 drives btnGetRedEnvelope, and the
        // scan stops at that match. Entries before it set the button GONE. For example, types [3,
        // 5] first hide the button, then show it with the text of the type 5 entry. With no match
        // it ends GONE.
        List<OrderJumpButtonVO> orderJumpButtonVOList = vo.getOrderJumpButtonList();
        if (!CollectionUtils.isEmpty(orderJumpButtonVOList)) {
            for (int i = 0; i < orderJumpButtonVOList.size(); i++) {
                OrderJumpButtonVO orderJumpButtonVO = orderJumpButtonVOList.get(i);
                if (orderJumpButtonVO.buttonType == 1
                        || orderJumpButtonVO.buttonType == 2
                        || orderJumpButtonVO.buttonType == 4
                        || orderJumpButtonVO.buttonType == 5
                        || orderJumpButtonVO.buttonType == 6
                        || orderJumpButtonVO.buttonType == 7) {
                    btnGetRedEnvelope.setVisibility(View.VISIBLE);
                    btnGetRedEnvelope.setText(orderJumpButtonVO.buttonText);
                    OrderDetailLayoutUtils.trackCommentButton(orderJumpButtonVO.buttonText);
                    break;
                } else {
                    btnGetRedEnvelope.setVisibility(View.GONE);
                }
            }
        } else {
            btnGetRedEnvelope.setVisibility(View.GONE);
        }

        // A second scan looks for type 3, which drives btnGetOrderRefund. Its text is auto-sized
        // against yx_text_size_m. Entries passed before the match hide the button and reset
        // orderWithDrawType to -1.
        if (!CollectionUtils.isEmpty(orderJumpButtonVOList)) {
            for (int i = 0; i < orderJumpButtonVOList.size(); i++) {
                OrderJumpButtonVO orderJumpButtonVO = orderJumpButtonVOList.get(i);
                if (orderJumpButtonVO.buttonType == 3) {
                    btnGetOrderRefund.setVisibility(View.VISIBLE);
                    OrderDetailLayoutUtils.trackCommentButton(orderJumpButtonVO.buttonText);
                    TextViewAutoSizeKt.setAutoSizeText(btnGetOrderRefund, orderJumpButtonVO.buttonText, ResourceUtil.getDimensionPixelSize(R.dimen.yx_text_size_m));
                    int orderWithDrawStatus = orderJumpButtonVO.orderWithdrawStatus;
                    // Withdraw status 1 or 2 selects the button with red text and gives rebuy the
                    // gray style. Status 4 or 5 deselects it with gray_cc text. Any other status
                    // uses the gray-border style. In both non-1/2 cases rebuy gets the red style,
                    // which overrides the gray style set earlier in this refresh.
                    if (orderWithDrawStatus == 1 ||
                            orderWithDrawStatus == 2) {
                        btnGetOrderRefund.setSelected(true);
                        btnGetOrderRefund.setBackgroundResource(R.drawable.selector_bg_order_redund);
                        btnGetOrderRefund.setTextColor(ResourceUtil.getColor(R.color.yx_red));
                        if (vo.isRebuyOption()) {
                            btnOperatorRebuy.setBackgroundResource(R.drawable.selector_bg_grayborder_gray_gray);
                            btnOperatorRebuy.setTextColor(ResourceUtil.getColorStateList(R.color.selector_common_txt_color_gray33_white_gray_cc));
                        }
                    } else {
                        boolean isRemoveAnim = orderWithDrawStatus == 4
                                || orderWithDrawStatus == 5;
                        if (isRemoveAnim) {
                            btnGetOrderRefund.setSelected(false);
                            btnGetOrderRefund.setBackgroundResource(R.drawable.selector_bg_order_redund);
                            btnGetOrderRefund.setTextColor(ResourceUtil.getColor(R.color.gray_cc));
                        } else {
                            btnGetOrderRefund.setBackgroundResource(R.drawable.selector_bg_grayborder_gray_gray);
                            btnGetOrderRefund.setTextColor(ResourceUtil.getColorStateList(R.color.selector_common_txt_color_gray33_white_gray_cc));
                        }

                        if (vo.isRebuyOption()) {
                            btnOperatorRebuy.setBackgroundResource(R.drawable.selector_bg_redboder_redsolid_grayborder_order_list);
                            btnOperatorRebuy.setTextColor(ResourceUtil.getColorStateList(R.color.selector_common_txt_color_red_white_gray));
                        }
                    }
                    orderWithDrawType = orderJumpButtonVO.buttonType;
                    // isOrderWithDrawShown on the package object limits showCashout to once per
                    // package across rebinds.
                    if (!vo.isOrderWithDrawShown) {
                        OrderListTracker.showCashout(orderWithDrawType);
                        vo.isOrderWithDrawShown = true;
                    }
                    break;
                } else {
                    btnGetOrderRefund.setVisibility(View.GONE);
                    orderWithDrawType = -1;
                }
            }
        } else {
            btnGetOrderRefund.setVisibility(View.GONE);
        }

        // The tip row prefers orderCommonTip, built as complex text. Next comes
        // commentWithGiftDesc, but only while the comment button status counts as a comment
        // status. With neither, the row is hidden.
        if (!CollectionUtils.isEmpty(vo.orderCommonTip)) {
            binding.userExpertCommentContainer.setVisibility(View.VISIBLE);
            binding.commentWithGiftDesc.setText(ComplexTextHelper.buildText(vo.orderCommonTip));
        } else if (!TextUtils.isEmpty(vo.commentWithGiftDesc) && OrderDetailLayoutUtils.isCommentStatus(vo.getCommentBtnStatus())) {
            binding.userExpertCommentContainer.setVisibility(View.VISIBLE);
            binding.commentWithGiftDesc.setText(vo.commentWithGiftDesc);
        } else {
            binding.userExpertCommentContainer.setVisibility(View.GONE);
        }
        // The comment button's look and visibility are left entirely to bindCommentButton, driven
        // by the comment button status.
        OrderDetailLayoutUtils.bindCommentButton(btnOperatorComment, vo.getCommentBtnStatus(), false, true);
        // 底部操作条
        if (vo.getBottomDesc() == null || TextUtils.isEmpty(vo.getBottomDesc().icon) || TextUtils.isEmpty(vo.getBottomDesc().message)) {
            bottomDescContainer.setVisibility(View.GONE);
        } else {
            bottomDescContainer.setVisibility(View.VISIBLE);
            ImageLoadHelper.loadDefault(ivBottomDescIcon, vo.getBottomDesc().icon);
            tvBottomDesc.setText(vo.getBottomDesc().message);
        }
        btnOperationReturnProgress.setVisibility(vo.isRefundStepOption() ? View.VISIBLE : View.GONE);
        // Status 4 takes its reward tip from the confirm bubble and every other status from the
        // comment bubble. An empty tip hides the row. The show event is tracked on every refresh
        // that shows a tip, not once per package.
        int status = vo.getStatus();
        String rewardTips;
        if (status == 4) {
            rewardTips = vo.getConfirmBubble();
        } else {
            rewardTips = vo.getCommentBubble();
        }
        binding.lvRewardTipsContent.setVisibility(TextUtils.isEmpty(rewardTips) ? View.GONE : View.VISIBLE);
        binding.tvRewardTipsContent.setText(rewardTips);
        if (!TextUtils.isEmpty(rewardTips)) {
            EventTracker.getInstance().trackSimple("show_orderlist_evaluationtags", "orderlist");
        }
    }

    /**
     * Nothing happens, tracking included, when no listener is set. Otherwise the view id picks a
     * numeric event code for the listener. The bottom bar reuses 196, the code of the track
     * button. The rebate button also passes the URL cached in refresh.
     */
    @Override
    public void onClick(View v) {
        if (listener != null) {
            int id = v.getId();
            if (id == R.id.btn_order_form_operator_accept) {
                listener.onEventNotify("onClick", v, getAdapterPosition(), 197);
            } else if (id == R.id.btn_order_form_operator_track) {
                listener.onEventNotify("onClick", v, getAdapterPosition(), 196);
            } else if (id == R.id.btn_order_form_operator_comment) {
                listener.onEventNotify("onClick", v, getAdapterPosition(), 195);
            } else if (id == R.id.btn_order_form_operator_return_progress) {
                listener.onEventNotify("onClick", v, getAdapterPosition(), 204);
            } else if (id == R.id.btn_order_form_operator_rebuy) {
                listener.onEventNotify("onClick", v, getAdapterPosition(), 209);
            } else if (id == R.id.btn_order_form_operator_return) {
                listener.onEventNotify("onClick", v, getAdapterPosition(), 201);
            } else if (id == R.id.btn_order_form_operator_get_gift) {
                listener.onEventNotify("onClick", v, getAdapterPosition(), 216);
            } else if (id == R.id.btn_order_form_service_progress) {
                listener.onEventNotify("onClick", v, getAdapterPosition(), 220);
            } else if (id == R.id.btn_order_form_operator_get_rebate) {
                listener.onEventNotify("onClick", v, getAdapterPosition(), 221, rebateSchemeUrl);
            } else if (id == R.id.combine_order_help_ll) {
                // The dialog opens only when refresh cached a non-empty list, but clickHedanInfo
                // is tracked on every tap of the help icon. The dialog's second button sends event
                // code 196. Tapping a package routes to its packageId and dismisses the dialog
                // through mergeOrderDialog, which is assigned by the time a user can tap.
                if (!CollectionUtils.isEmpty(combineDeliveryPkgList)) {

                    mergeOrderDialog = app.ui.dialog2.DialogUtil.showTrackOrderDialog(context,
                            (dialog, whichButton, infoParam) -> true,
                            (dialog, whichButton, infoParam) -> {
                                listener.onEventNotify("onClick", v, getAdapterPosition(), 196);
                                OrderListTracker.clickHedanWuliu();
                                return true;
                            },
                            combineDeliveryPkgList,
                            (packageId, uniqueId) -> {
                                SchemeRouter.route(context, packageId);
                                // 点击了合单物流信息 mergeOrderDialog 消失
                                OrderListTracker.clickHedanOrder();
                                mergeOrderDialog.dismiss();
                            });

                }
                OrderListTracker.clickHedanInfo();
            } else if (id == R.id.btn_order_form_operator_get_red_envelope) {
                listener.onEventNotify("onClick", v, getAdapterPosition(), 222);
            } else if (id == R.id.btn_order_form_operator_get_order_refund) {
                listener.onEventNotify("onClick", v, getAdapterPosition(), 224);
            } else if (id == R.id.bottom_info_container) {
                listener.onEventNotify("onClick", v, getAdapterPosition(), 196);
            }
            // Each handled tap is also tracked per view, but only when the holder's context is
            // OrderAggregationActivity.
            if (context instanceof OrderAggregationActivity) {
                OrderListTracker.clickOrderManageFromView(v);
            }

            // Cashout clicks are tracked with the button type cached by the last refresh of this
            // holder.
            if (v.getId() == R.id.btn_order_form_operator_get_order_refund) {
                OrderListTracker.clickCashout(orderWithDrawType);
            }
        }
    }
}
