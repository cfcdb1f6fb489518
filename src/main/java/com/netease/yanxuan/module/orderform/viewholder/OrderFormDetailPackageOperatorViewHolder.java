/*
 * Binds the row of package actions on the order detail page from an OrderPackageDetailVO. inflate
 * must run first: it looks up every button and makes this holder their click listener. refresh
 * then sets the row height, shows or hides each button from the VO's flags and URLs, loads the
 * after-sale bubble image, fills the comment tip text and logs exposure events. onClick reports
 * the clicked button to the adapter listener as a fixed numeric code, sometimes with the package
 * id or a URL that refresh saved in the fields.
 */
package com.netease.yanxuan.module.orderform.viewholder;

import common.adapter.ItemModel;
import common.adapter.ViewHolderParams;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.netease.hearttouch.htrecycleview.TRecycleViewHolder;
import com.netease.hearttouch.htrecycleview.base.TBaseRecycleViewHolder;
import com.netease.yanxuan.R;
import com.netease.talnolor.httptask.orderform.OrderPackageDetailVO;
import com.netease.talnolor.neimodel.OrderJumpButtonVO;

import app.util.ResourceUtil;

import app.imagepipeline.ImageLoader2;
import app.imagepipeline.ImageResizeOptions;

import app.order.OrderDetailLayoutUtils;

import app.util3.CollectionUtils;

import org.aspectj.runtime.reflect.Factory;

import org.aspectj.lang.JoinPoint;

import app.track.ClickHookAspect;

import analytics.EventTracker;

import app.track.order.OrderDetailTracker;

/**
 * 订单详情页面-包裹操作按钮(子订单订单)
 */
@ViewHolderParams(params = OrderFormDetailPackageOperatorViewHolder.Params.class)
public class OrderFormDetailPackageOperatorViewHolder extends TRecycleViewHolder<OrderPackageDetailVO> implements View.OnClickListener {
    /**
     * Container around the after-sale button and its bubble; refresh shows it only when the VO has
     * both a bubble and the after-sale option, and hides it otherwise.
     */
    private ConstraintLayout mRefundCl;
    private Button btnOperatorAccept, btnOperatorTrack, btnOperatorComment, btnOperatorReturn,
            btnOperatorProgress, btnOperatorCancel, btnServiceProgress, btnGetRebate, btnGetRedEnvelope,
            btnUrgeOrder;
    private LinearLayout mButtonLl;

    /**
     * Saved by refresh when the rebate button is shown and sent with code 221 by onClick; a later
     * bind that hides the button does not clear it.
     */
    private String mRebateSchemeUrl;
    /**
     * Saved by refresh when the VO has a service scheme URL and sent with code 220 by onClick; it
     * is not cleared when a later bind hides the button.
     */
    private String mServiceUrl;
    private String mGetRedEnvelopeSchemeUrl;
    private SimpleDraweeView mRefundBtnBubble;
    /**
     * VO from the latest refresh; onClick reads its id for the cancel event, and it is null after
     * binding an item with no data.
     */
    private OrderPackageDetailVO model;

    /**
     * Resolved once when the class loads; used both as the bubble's target size and as the decode
     * resize options.
     */
    private static final int AFTER_SALE_BUBBLE_WIDTH = ResourceUtil.getDimensionPixelSize(R.dimen.oda_package_after_sale_bubble_width);
    private static final int AFTER_SALE_BUBBLE_HEIGHT = ResourceUtil.getDimensionPixelSize(R.dimen.oda_package_after_sale_bubble_height);

    public OrderFormDetailPackageOperatorViewHolder(View itemView, Context context, RecyclerView recyclerView) {
        super(itemView, context, recyclerView);
    }

    /**
     * Finds all ten click targets plus the bubble and containers, and registers this holder as the
     * listener for all ten; refresh and onClick use these fields, so this must run first.
     */
    @Override
    public void inflate() {
        btnOperatorAccept = (Button) view.findViewById(R.id.btn_order_form_operator_accept);
        btnUrgeOrder = (Button) view.findViewById(R.id.btn_order_urge_order);
        btnOperatorTrack = (Button) view.findViewById(R.id.btn_order_form_operator_track);
        btnOperatorComment = (Button) view.findViewById(R.id.btn_order_form_operator_comment);
        btnOperatorReturn = (Button) view.findViewById(R.id.btn_order_form_operator_return);
        btnOperatorProgress = (Button) view.findViewById(R.id.btn_order_form_operator_return_progress);
        btnServiceProgress = (Button) view.findViewById(R.id.btn_order_form_operator_service_progress);
        btnGetRebate = (Button) view.findViewById(R.id.btn_order_form_operator_get_rebate);
        btnGetRedEnvelope = (Button) view.findViewById(R.id.btn_order_form_operator_get_red_envelope);
        mRefundBtnBubble = (SimpleDraweeView) view.findViewById(R.id.refund_btn_bubble);
        btnOperatorCancel = (Button) view.findViewById(R.id.btn_order_from_operator_cancel);
        mButtonLl = view.findViewById(R.id.item_order_form_button_ll);
        mRefundCl = view.findViewById(R.id.order_detail_refund_cl);

        btnOperatorReturn.setOnClickListener(this);
        btnUrgeOrder.setOnClickListener(this);
        btnOperatorAccept.setOnClickListener(this);
        btnOperatorTrack.setOnClickListener(this);
        btnOperatorComment.setOnClickListener(this);
        btnOperatorProgress.setOnClickListener(this);
        btnServiceProgress.setOnClickListener(this);
        btnGetRebate.setOnClickListener(this);
        btnGetRedEnvelope.setOnClickListener(this);
        btnOperatorCancel.setOnClickListener(this);
    }

    /**
     * Describes the onClick execution once per class; the static block below builds it, and each
     * click builds a JoinPoint from it.
     */
    private static JoinPoint.StaticPart onClickJoinPoint;

    static {
        initJoinPoints();
    }

    private static void initJoinPoints() {
        Factory joinPointFactory = new Factory("OrderFormDetailPackageOperatorViewHolder.java", OrderFormDetailPackageOperatorViewHolder.class);
        onClickJoinPoint = joinPointFactory.makeSJP("method-execution", joinPointFactory.makeMethodSig("1", "onClick", "com.netease.yanxuan.module.orderform.viewholder.OrderFormDetailPackageOperatorViewHolder", "android.view.View", "v", "", "void"), 267);
    }

    @Override
    public void onClick(View v) {
        // The JoinPoint carries this holder as this and target and the clicked view as the
        // argument; the hook gets it before the listener check, so it sees clicks even when no
        // listener is set.
        JoinPoint joinPoint = Factory.makeJP(onClickJoinPoint, this, this, v);
        ClickHookAspect aspect = ClickHookAspect.getInstance();
        aspect.onClick(joinPoint);

        // Each button id maps to a fixed event code passed with the adapter position. Cancel also
        // sends the package id, and the two progress and rebate cases send URLs saved by refresh.
        // Ids not listed are ignored.
        if (listener != null) {
            switch (v.getId()) {
                case R.id.btn_order_form_operator_track: // 查看物流信息
                    listener.onEventNotify("onClick", v, getAdapterPosition(), 196);
                    break;
                case R.id.btn_order_form_operator_accept: // 确认收货
                    listener.onEventNotify("onClick", v, getAdapterPosition(), 197);
                    break;
                case R.id.btn_order_from_operator_cancel: // 取消包裹
                    listener.onEventNotify("onClick", v, getAdapterPosition(), 226, model.getId());
                    break;
                case R.id.btn_order_form_operator_comment: // 评论
                    listener.onEventNotify("onClick", v, getAdapterPosition(), 195);
                    break;
                case R.id.btn_order_form_operator_return: // 申请售后
                    listener.onEventNotify("onClick", v, getAdapterPosition(), 201);
                    break;
                case R.id.btn_order_form_operator_return_progress: // 退款进度
                    listener.onEventNotify("onClick", v, getAdapterPosition(), 204);
                    break;
                case R.id.btn_order_form_operator_service_progress: //售后进度
                    listener.onEventNotify("onClick", v, getAdapterPosition(), 220, mServiceUrl);
                    break;
                case R.id.btn_order_form_operator_get_rebate: // 领取返利
                    listener.onEventNotify("onClick", v, getAdapterPosition(), 221, mRebateSchemeUrl);
                    break;
                case R.id.btn_order_urge_order: //催单
                    listener.onEventNotify("onClick", v, getAdapterPosition(), 187);
                    break;
                case R.id.btn_order_form_operator_get_red_envelope://领取红包
                    listener.onEventNotify("onClick", v, getAdapterPosition(), 222);
                    break;
            }
        }
    }

    @Override
    public void refresh(ItemModel<OrderPackageDetailVO> itemModel) {
        // Stored before the null check, so an empty item leaves model null rather than keeping the
        // previous package.
        OrderPackageDetailVO vo = itemModel.getDataModel();
        this.model = vo;
        // With no data only the split anchor is hidden; the buttons keep whatever visibility the
        // previous bind gave them.
        if (vo == null) {
            OrderDetailLayoutUtils.setSplitVisible(view.findViewById(R.id.lv_anchor), false);
            return;
        }

        // With a bubble and the after-sale option, the anchor gets a fixed 67dp height. Otherwise
        // it gets 55dp only if at least one listed condition holds. For example, a VO whose only
        // flag is the rebate option still gets 55dp, even if its rebate URL is empty.
        if(!TextUtils.isEmpty(vo.getAfterSaleBubble()) && vo.isAfterSaleOption()) {
            OrderDetailLayoutUtils.setVisibleHeight(view.findViewById(R.id.lv_anchor), true, ResourceUtil.getDimensionPixelSize(R.dimen.size_67dp));
            mRefundCl.setVisibility(View.VISIBLE);
        } else {
            OrderDetailLayoutUtils.setViewsHeight(view.findViewById(R.id.lv_anchor), mButtonLl,
                    vo.getCommentBtnStatus() > 0 || vo.isDeliveryOption() || vo.isConfirmOption()
                            || vo.isRefundStepOption() || vo.isAfterSaleOption() || !TextUtils.isEmpty(vo.getServiceSchemeUrl()) ||
                            vo.isRebateOption() || !CollectionUtils.isEmpty(vo.getOrderJumpButtonList()) ||
                            vo.getCancelPackageOption(), ResourceUtil.getDimensionPixelSize(R.dimen.size_55dp));
        }
        // Each block below sets both VISIBLE and GONE, so a recycled holder never keeps a button
        // from the package it showed before.
        if (vo.isConfirmOption()) { // 确认收货
            btnOperatorAccept.setVisibility(View.VISIBLE);
            btnOperatorAccept.setText(ResourceUtil.getString(R.string.oda_accept_order_form));
            showOrderlistOrdermanage(ResourceUtil.getString(R.string.oda_accept_order_form));
        } else {
            btnOperatorAccept.setVisibility(View.GONE);
        }

        if (vo.isAfterSaleOption()) { // 申请售后
            btnOperatorReturn.setText(R.string.oda_goods_return);
            btnOperatorReturn.setVisibility(View.VISIBLE);
            // The bubble image loads at the fixed bubble size. An empty bubble hides both the
            // bubble and its container while the button stays visible.
            if(!TextUtils.isEmpty(vo.getAfterSaleBubble())) {
                mRefundBtnBubble.setVisibility(View.VISIBLE);
                ImageLoader2.with(context)
                        .load(vo.getAfterSaleBubble())
                        .resize(AFTER_SALE_BUBBLE_WIDTH, AFTER_SALE_BUBBLE_HEIGHT)
                        .resizeOptions(ImageResizeOptions.of(AFTER_SALE_BUBBLE_WIDTH, AFTER_SALE_BUBBLE_HEIGHT))
                        .into(mRefundBtnBubble);
            } else {
                mRefundCl.setVisibility(View.GONE);
                mRefundBtnBubble.setVisibility(View.GONE);
            }
            showOrderlistOrdermanage(ResourceUtil.getString(R.string.oda_goods_return));
        } else {
            mRefundCl.setVisibility(View.GONE);
            btnOperatorReturn.setVisibility(View.GONE);
            mRefundBtnBubble.setVisibility(View.GONE);
        }

        if (vo.isUrgeOption()) { // 催单
            btnUrgeOrder.setVisibility(View.VISIBLE);
            btnUrgeOrder.setText(ResourceUtil.getString(R.string.oda_urge_order));
        } else {
            btnUrgeOrder.setVisibility(View.GONE);
        }

        if (vo.isDeliveryOption()) { // 物流
            btnOperatorTrack.setVisibility(View.VISIBLE);
            btnOperatorTrack.setText(ResourceUtil.getString(R.string.oda_track_order_form));
            showOrderlistOrdermanage(ResourceUtil.getString(R.string.oda_track_order_form));
        } else {
            btnOperatorTrack.setVisibility(View.GONE);
        }

        if (!TextUtils.isEmpty(vo.getServiceSchemeUrl())) { // 售后进度
            btnServiceProgress.setVisibility(View.VISIBLE);
            mServiceUrl = vo.getServiceSchemeUrl();
            showOrderlistOrdermanage(ResourceUtil.getString(R.string.oda_goods_service_progress));
        } else {
            btnServiceProgress.setVisibility(View.GONE);
        }

        // The rebate button needs both the flag and a non-empty URL, because its click event sends
        // that URL.
        if (vo.isRebateOption() && !TextUtils.isEmpty(vo.getRebateSchemeUrl())) { // 领取返利
            btnGetRebate.setVisibility(View.VISIBLE);
            mRebateSchemeUrl = vo.getRebateSchemeUrl();
            showOrderlistOrdermanage(ResourceUtil.getString(R.string.oda_get_rebate));
        } else {
            btnGetRebate.setVisibility(View.GONE);
        }

        if (vo.getCancelPackageOption()) { // 取消包裹
            btnOperatorCancel.setVisibility(View.VISIBLE);
        } else {
            btnOperatorCancel.setVisibility(View.GONE);
        }

        // Each list entry overwrites the button text and visibility. Types 1, 2, 4, 5, 6 and 7
        // show it and any other type hides it, so the last entry decides. For example, [type 1,
        // type 3] ends with the button hidden.
        if(!CollectionUtils.isEmpty(vo.getOrderJumpButtonList())) { // 领取红包
           for(OrderJumpButtonVO jumpButtonVO : vo.getOrderJumpButtonList()) {
               switch (jumpButtonVO.buttonType) {
                   case 1:
                   case 2:
                   case 4:
                   case 5:
                   case 6:
                   case 7:
                       btnGetRedEnvelope.setVisibility(View.VISIBLE);
                       btnGetRedEnvelope.setText(jumpButtonVO.buttonText);
                       showOrderlistOrdermanage(jumpButtonVO.buttonText);
                       mGetRedEnvelopeSchemeUrl = jumpButtonVO.jumpUrl;
                       break;
                   default:
                       btnGetRedEnvelope.setVisibility(View.GONE);
               }
           }
        } else {
            btnGetRedEnvelope.setVisibility(View.GONE);
        }

        // Comment button visibility and text are set by OrderDetailLayoutUtils from the comment
        // status and the all-goods-after-sale flag.
        OrderDetailLayoutUtils.bindCommentButton(btnOperatorComment, vo.getCommentBtnStatus(), vo.isAllGoodAfterSale(), false); // 评论

        // Shown only while the VO has the refund step option.
        btnOperatorProgress.setVisibility(vo.isRefundStepOption() ? View.VISIBLE : View.GONE); // 退款进度

        //埋点区域（按钮曝光）
        if (!vo.shouldIgnoreShow()) {
            // The urge event uses the button text that was just set above. markShowInvoked runs
            // after logging, so a later bind of this same VO can skip these events.
            if (vo.isUrgeOption()) {
                OrderDetailTracker.showOrderManage(btnUrgeOrder.getText().toString());
            }
            if (!TextUtils.isEmpty(vo.getAfterSaleBubble())) {
                OrderDetailTracker.showWbpqp();
            }
            vo.markShowInvoked();
        }

        // Status 4 uses the confirm bubble and any other status the comment bubble. An empty or
        // null result hides the tip container and skips the exposure event.
        String commentEvaluationStr = vo.getStatus() == 4 ? vo.getConfirmBubble() : vo.getCommentBubble();//包裹评论气泡
        //更新包裹气泡
        view.findViewById(R.id.lv_reward_tips_content).setVisibility(TextUtils.isEmpty(commentEvaluationStr) ? View.GONE : View.VISIBLE);
        ((TextView) view.findViewById(R.id.tv_reward_tips_content)).setText(commentEvaluationStr);

        //埋点统计
        if(!TextUtils.isEmpty(commentEvaluationStr)){
            EventTracker.getInstance().trackSimple("show_orderdetail_evaluationtags", "orderdetail");
        }
    }

    public static void showOrderlistOrdermanage(String text) {
    }

    /**
     * Gives the layout resource for the ViewHolderParams annotation on this holder.
     */
    public static class Params extends TBaseRecycleViewHolder.ResIdProvider {
        @Override
        public int resId() {
            return R.layout.item_order_form_package_operator;
        }
    }
}
