/*
 * Binds the pay-complete marketing row. The row holds a title, a resource banner, a cash-out view,
 * a super-member gift banner, a two-slot operation area and an invite image, each shown or hidden
 * from a PayCompleteMarketingVO. refresh stores the model's parts in fields and fills the title,
 * banner and cash-out views, then hands the rest to refreshResource. refreshResource picks layouts
 * from marketingVO.type and the first two list items. The slot views send their clicks back
 * through onEventNotify, which logs them with OrderTracker and forwards some to the adapter
 * listener.
 */
package com.netease.yanxuan.module.pay.viewholder;

import common.adapter.ViewHolderParams;

import android.content.ContentResolver;
import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import events.EventNotifier;

import app.util3.CollectionUtils;
import app.gallery.ImageHelper;
import app.util.ResourceUtil;
import util.ScreenUtils2;
import app.tracking3.OrderTracker;

import com.facebook.drawee.view.SimpleDraweeView;
import com.netease.hearttouch.htrecycleview.TRecycleViewHolder;
import com.netease.hearttouch.htrecycleview.base.TBaseRecycleViewHolder;
import com.netease.yanxuan.R;
import com.netease.yanxuan.httptask.orderform.CommonResourceBannerVO;
import com.netease.talnolor.httptask.orderpay.paycomplete.OrderWithdrawVO;
import com.netease.talnolor.httptask.orderpay.paycomplete.PayCompleteMarketingItemVO;
import com.netease.talnolor.httptask.orderpay.paycomplete.PayCompleteMarketingVO;
import com.netease.talnolor.httptask.orderpay.paycomplete.PayCompleteResourceVO;
import com.netease.talnolor.httptask.orderpay.paycomplete.SpmcOrderWelfareVO;
import com.netease.yanxuan.module.orderform.view.CommonResourceBannerView;
import com.netease.yanxuan.module.orderform.view.OrderWithdrawView;
import com.netease.yanxuan.module.pay.viewholder.view.MemberPlaceHolder;
import com.netease.yanxuan.module.pay.viewholder.view.PointPlaceHolder;
import com.netease.yanxuan.module.pay.viewholder.view.ScratchCardPlaceHolder;
import com.netease.yanxuan.module.pay.viewholder.view.SharePlaceHolder;
import com.netease.yanxuan.module.subject.SubjectActivity;
import com.netease.talnolor.share.ShareFrom;

import router.SchemeRouter;

import ui.image.ImageLoadHelper;

import java.io.File;

import common.adapter.ItemModel;

@ViewHolderParams(params = OperationPositionViewHolder.Params.class)
public class OperationPositionViewHolder extends TRecycleViewHolder<PayCompleteMarketingVO> implements View.OnClickListener, EventNotifier {

    /**
     * These event names must match the strings the slot placeholders send into onEventNotify.
     */
    public static final String EVENT_MEMBER_GIFT_CLICK = "member_gift";
    public static final String EVENT_SCRATCH_CARD_CLICK = "scratch_card";
    public static final String EVENT_POINT_NUMBER_CLICK = "point_number";
    public static final String EVENT_SHARE_ENVELOPE_CLICK = "share_envelope";
    public static final String EVENT_PUSH_GUIDANCE_CLICK = "push_guidance_click";
    /**
     * Item type codes compared against PayCompleteMarketingItemVO.type, and also passed to
     * OrderTracker.clickMarketing.
     */
    public static final int MEMBER_GIFT_INT = 1;
    public static final int SCRATCH_CARD_INT = 2;
    public static final int POINT_NUMBER_INT = 3;
    public static final int SHARE_ENVELOPE_INT = 4;
    public static final int SUPER_MEMBER_GIFT = 5;
    public static final int PLEASE_WAIT = 6;
    /**
     * Values of marketingVO.type. Each one sets whether the operation area and the invite image
     * are shown.
     */
    public static final int OPERATION_SHOW_INVITE_SHOW = 1;
    public static final int OPERATION_SHOW_INVITE_GONE = 2;
    public static final int OPERATION_GONE_INVITE_SHOW = 3;
    public static final int OPERATION_GONE_INVITE_GONE = 4;
    /**
     * Computed once when the class loads. For example, a 1080px screen with 36px margins gives
     * 1008px. The super-member and invite images both load at this size.
     */
    private static final int INVITE_WIDTH = ScreenUtils2.getScreenWidth() - 2 * ResourceUtil.getDimensionPixelSize2(R.dimen.yx_margin);//宽
    private static final int INVITE_HEIGHT = ResourceUtil.getDimensionPixelSize2(R.dimen.size_120dp);//高
    @Nullable
    private PointPlaceHolder mPoint;
    @Nullable
    private MemberPlaceHolder mMember;
    @Nullable
    private ScratchCardPlaceHolder mScratchCard;
    @Nullable
    private SharePlaceHolder mShare;
    @Nullable
    private TextView mTvInviteTitle;//邀请title
    @Nullable
    private View mInviteContainer; // 邀请区域容器
    @Nullable
    private View mResourceContainer; // 资源位区域容器
    @Nullable
    private View mOperationContainer; // 运营位区域容器
    @Nullable
    private SimpleDraweeView mInviteImg;//邀请图片
    @Nullable
    private TextView mTvOperationTitle;//运营位title
    /**
     * Set in refresh before refreshResource runs, so the scratch-card and share slots receive this
     * order's id.
     */
    private long mOrderId; // 订单Id
    // 资源位类型
    private int mResourceType;
    @Nullable
    private OrderWithdrawVO mOrderWithdrawVO;//提现数据
    @Nullable
    private OrderWithdrawView mOrderWithdrawView;//提现
    //常驻资源位
    @Nullable
    private CommonResourceBannerVO mCommonResourceBannerVO;
    //常驻资源位
    @Nullable
    private CommonResourceBannerView mCommonResourceBannerView;
    //超级会员礼物
    @Nullable
    private SpmcOrderWelfareVO mSpmcOrderWelfareVO;
    /**
     * The last bound model. onClick reads it, so clicks depend on refresh having run.
     */
    @Nullable
    private PayCompleteMarketingVO mMarketingVO;
    //超级会员礼物
    @Nullable
    private View mSuperMemberGift;
    //超级会员礼物图片
    @Nullable
    private SimpleDraweeView mSuperMemGiftImg;

    public OperationPositionViewHolder(View itemView, Context context, RecyclerView recyclerView) {
        super(itemView, context, recyclerView);
    }

    /**
     * Depends on inflate having found every view it uses. It is called only from refresh, after
     * the fields are filled.
     */
    private void refreshResource(PayCompleteMarketingVO marketingVO, PayCompleteResourceVO resourceVO) {
        mResourceContainer.setVisibility(View.VISIBLE);
        // The operation area is made visible first. The type switch and then the list-size check
        // below may hide it again, and the last step wins.
        mOperationContainer.setVisibility(View.VISIBLE);
        if (!TextUtils.isEmpty(marketingVO.spmcSchemeUrl)) {
            mSuperMemberGift.setVisibility(View.VISIBLE);
            ImageLoadHelper.loadRoundedCorners(mSuperMemGiftImg, ResourceUtil.toResUri(R.mipmap.pay_supermember_banner), INVITE_WIDTH, INVITE_HEIGHT,
                    ResourceUtil.getDimension2(R.dimen.radius_4dp), ResourceUtil.getDimension2(R.dimen.radius_4dp),
                    ResourceUtil.getDimension2(R.dimen.radius_4dp), ResourceUtil.getDimension2(R.dimen.radius_4dp));
            //上报超级会员礼物曝光
            if (!marketingVO.shouldIgnoreShow()) {
                OrderTracker.showPlusMember();
                marketingVO.markShowInvoked();
            }
        } else {
            mSuperMemberGift.setVisibility(View.GONE);
        }
        // 运营位
        if (marketingVO.type == OPERATION_SHOW_INVITE_SHOW) {
            // 展示点数
            mOperationContainer.setVisibility(View.VISIBLE);
            // 展示邀请图片
            mInviteImg.setVisibility(View.VISIBLE);
        } else if (marketingVO.type == OPERATION_SHOW_INVITE_GONE) {
            // 展示点数
            mOperationContainer.setVisibility(View.VISIBLE);
            // 隐藏邀请图片
            mInviteImg.setVisibility(View.GONE);
        } else if (marketingVO.type == OPERATION_GONE_INVITE_SHOW) {
            // 隐藏点数
            mOperationContainer.setVisibility(View.GONE);
            // 展示邀请图片
            mInviteImg.setVisibility(View.VISIBLE);
        } else if (marketingVO.type == OPERATION_GONE_INVITE_GONE) {
            mOperationContainer.setVisibility(View.GONE);
            mInviteImg.setVisibility(View.GONE);
        }

        // 数据异常
        if (CollectionUtils.isEmpty(marketingVO.list) || marketingVO.list.size() < 2) {
            mOperationContainer.setVisibility(View.GONE);
        } else {
            PayCompleteMarketingItemVO leftItem = marketingVO.list.get(0);
            PayCompleteMarketingItemVO rightItem = marketingVO.list.get(1);

            // The operation exposure is sent only for the types that show the operation area. It
            // carries both item types.
            if ((marketingVO.type == OPERATION_SHOW_INVITE_SHOW) || (marketingVO.type == OPERATION_SHOW_INVITE_GONE)) {
                if (listener != null) {
                    listener.onEventNotify("or:show_marketing", null, getAdapterPosition(), leftItem.type, rightItem.type);
                }
            }

            // 会员卡和刮刮卡
            if (MEMBER_GIFT_INT == leftItem.type && SCRATCH_CARD_INT == rightItem.type) {
                mMember.setVisibility(View.VISIBLE);
                mScratchCard.setVisibility(View.VISIBLE);
                mPoint.setVisibility(View.GONE);
                mShare.setVisibility(View.GONE);
                // Passing this holder as the callback routes the slot clicks into onEventNotify
                // below.
                mMember.refresh(leftItem, this);
                mScratchCard.refresh(rightItem, this);
                mScratchCard.setOrderId(mOrderId);
            } else {
                mMember.setVisibility(View.GONE);
                mScratchCard.setVisibility(View.GONE);
                mPoint.setVisibility(View.VISIBLE);
                mShare.setVisibility(View.VISIBLE);
                mPoint.refresh(leftItem, this);
                mShare.refresh(rightItem, this);
                mShare.setOrderId(mOrderId);
            }
        }

        // 资源位
        if (resourceVO == null) {
            mInviteContainer.setVisibility(View.GONE);
        } else {
            mInviteContainer.setVisibility(View.VISIBLE);
            mResourceType = resourceVO.type;
            mInviteContainer.setVisibility(View.VISIBLE);
            // An empty title or desc becomes "". The desc gets a leading space, so "A" and "B"
            // give "A B", while an empty title and "B" give " B".
            String title = TextUtils.isEmpty(resourceVO.title) ? "" : resourceVO.title;
            String desc = TextUtils.isEmpty(resourceVO.desc) ? "" : " " + resourceVO.desc;
            String text = title + desc;
            mTvInviteTitle.setText(text);
            String url;
            if (marketingVO.resourcePicDefault) {
                if (resourceVO.type == 0) {
                    url = ResourceUtil.toResUri(R.mipmap.pay_pay_invite_bg);
                } else {
                    url = ResourceUtil.toResUri(R.mipmap.pay_default_banner);
                }
            } else {
                File pathFile = ImageHelper.getCachedFile(resourceVO.picUrl);
                if (pathFile != null && pathFile.exists()) {
                    url = new Uri.Builder()
                            .scheme(ContentResolver.SCHEME_FILE)
                            .path(pathFile.getAbsolutePath())
                            .build().toString();
                } else {
                    url = resourceVO.picUrl;
                }
            }
            ImageLoadHelper.loadRoundedCorners(mInviteImg, url, INVITE_WIDTH, INVITE_HEIGHT,
                    ResourceUtil.getDimension2(R.dimen.radius_4dp), ResourceUtil.getDimension2(R.dimen.radius_4dp),
                    ResourceUtil.getDimension2(R.dimen.radius_4dp), ResourceUtil.getDimension2(R.dimen.radius_4dp));
            // The invite exposure is sent on every refresh. Unlike the super-member and cash-out
            // exposures, it has no shouldIgnoreShow check.
            if (listener != null) {
                listener.onEventNotify("or:show_invite", null, getAdapterPosition(), mResourceType);
            }
        }

        // Runs at the end of every pass, whatever branches were taken.
        marketingVO.markShowInvoked();
    }

    @Override
    public void inflate() {
        mTvOperationTitle = view.findViewById(R.id.operation_pos_title);
        mResourceContainer = view.findViewById(R.id.resource_position_container);
        // 超级会员邀请
        mSuperMemberGift = view.findViewById(R.id.operation_super_mem_container);
        mSuperMemGiftImg = view.findViewById(R.id.operation_super_mem_gift);
        // Only the super-member banner and the invite image get this holder as a click listener.
        // The slot views report through their own callback.
        mSuperMemberGift.setOnClickListener(this);
        // 运营位
        mOperationContainer = view.findViewById(R.id.operation_container);
        mMember = view.findViewById(R.id.left_member);
        mPoint = view.findViewById(R.id.left_point);
        mScratchCard = view.findViewById(R.id.right_scratch_card);
        mShare = view.findViewById(R.id.right_share);
        // 邀请图片位
        mInviteContainer = view.findViewById(R.id.invite_container);
        mInviteImg = view.findViewById(R.id.img_old_with_new);
        mInviteImg.setOnClickListener(this);
        mTvInviteTitle = view.findViewById(R.id.tv_invite_title);
        //提现
        mOrderWithdrawView = view.findViewById(R.id.pca_order_withdraw);
        mCommonResourceBannerView = view.findViewById(R.id.pca_order_banner_resourse);
    }

    @Override
    public void onClick(View v) {
        // 邀请好友
        if (v.getId() == R.id.img_old_with_new && mMarketingVO != null && mMarketingVO.resourceVO != null) {
            String targetUrl = mMarketingVO.resourceVO.targetUrl;
            String qrUrl2 = mMarketingVO.resourceVO.qrUrl2;
            // The page opens only when targetUrl is non-empty. The click event is still sent to
            // the listener either way.
            if (!TextUtils.isEmpty(targetUrl)) {
                SubjectActivity.start(context, targetUrl, ShareFrom.SHARE_FROM_OLD_INVITE_NEW, qrUrl2);
            }
            if (listener != null) {
                listener.onEventNotify("onClick", v, getAdapterPosition(), mResourceType);
            }
            return;
        }
        //会员礼物
        if (v.getId() == R.id.operation_super_mem_container) {
            if (listener != null) {
                listener.onEventNotify("onClick", v, getAdapterPosition());

            }
            // Routing and click tracking happen only when spmcSchemeUrl is non-empty. The listener
            // has already been told about the click.
            if (!TextUtils.isEmpty(mMarketingVO.spmcSchemeUrl)) {
                SchemeRouter.route(context, mMarketingVO.spmcSchemeUrl);
                OrderTracker.clickPlusMember();
            }
        }
    }

    @Override
    public boolean onEventNotify(String event, View view, int position, Object... data) {
        // 会员礼物点击
        if (EVENT_MEMBER_GIFT_CLICK.equals(event)) {
            // For member and scratch-card clicks, data[0] is a boolean. true forwards the event to
            // the adapter listener and tracks a true click. false only tracks it.
            if ((boolean) data[0]) {
                listener.onEventNotify(event, view, position);
                OrderTracker.clickMarketing(MEMBER_GIFT_INT, true);
            } else {
                OrderTracker.clickMarketing(MEMBER_GIFT_INT, false);
            }
        } else if (EVENT_SCRATCH_CARD_CLICK.equals(event)) {
            if ((boolean) data[0]) {
                listener.onEventNotify(event, view, position);
                OrderTracker.clickMarketing(SCRATCH_CARD_INT, true);
            } else {
                OrderTracker.clickMarketing(SCRATCH_CARD_INT, false);
            }
        } else if (EVENT_POINT_NUMBER_CLICK.equals(event)) {
            // Point clicks are always forwarded and tracked as true. Share clicks are only
            // tracked, with false.
            listener.onEventNotify(event, view, position);
            OrderTracker.clickMarketing(POINT_NUMBER_INT, true);
        } else if (EVENT_SHARE_ENVELOPE_CLICK.equals(event)) {
            OrderTracker.clickMarketing(SHARE_ENVELOPE_INT, false);
        }
        // 埋点中转
        else if ("or:click_result".equals(event)) {
            // data is passed as the varargs array itself, so the listener receives the same
            // elements. It gets this holder's adapter position instead of the position the slot
            // gave.
            listener.onEventNotify("or:click_result", view, getAdapterPosition(), data);
        }
        // Returns true for every event, including ones it does not recognise.
        return true;
    }

    @Override
    public void refresh(ItemModel<PayCompleteMarketingVO> itemModel) {
        PayCompleteMarketingVO marketingVO = itemModel.getDataModel();
        // Assumes the item carries a model. resourceVO may be null, which refreshResource handles
        // by hiding the invite area.
        PayCompleteResourceVO resourceVO = marketingVO.resourceVO;
        //提现数据
        mOrderWithdrawVO = marketingVO.orderWithdrawVO;
        //会员礼物数据
        mSpmcOrderWelfareVO = marketingVO.spmcOrderWelfareVO;
        //常驻资源位
        mCommonResourceBannerVO = marketingVO.commonResourceBannerVO;
        mMarketingVO = marketingVO;
        mOrderId = marketingVO.orderId;
        if (!TextUtils.isEmpty(marketingVO.title)) {
            mTvOperationTitle.setText(marketingVO.title);
            mTvOperationTitle.setVisibility(View.VISIBLE);
        } else {
            mTvOperationTitle.setVisibility(View.GONE);
        }
        //常驻资源位
        if (mCommonResourceBannerVO != null) {
            mCommonResourceBannerView.setVisibility(View.VISIBLE);
            // The banner model's source is set to 2 before binding.
            mCommonResourceBannerVO.setSource(2);
            mCommonResourceBannerView.bindData(mCommonResourceBannerVO);
        } else {
            mCommonResourceBannerView.setVisibility(View.GONE);
        }
        //cashout
        if (mOrderWithdrawVO != null) {
            mOrderWithdrawView.setVisibility(View.VISIBLE);
            mOrderWithdrawView.bindData(mOrderWithdrawVO, 1);
            // The cash-out exposure is checked before refreshResource calls markShowInvoked. On
            // the first pass, cash-out and super-member exposures both see the same
            // shouldIgnoreShow result.
            if (!marketingVO.shouldIgnoreShow()) {
                OrderTracker.showCashOut(mOrderWithdrawVO.extra);
            }
        } else {
            mOrderWithdrawView.setVisibility(View.GONE);
        }
        // Must run last, because it reads mOrderId and mMarketingVO, which are set above.
        refreshResource(marketingVO, resourceVO);
    }

    /**
     * Supplies the layout resource for this holder.
     */
    public static class Params extends TBaseRecycleViewHolder.ResIdProvider {

        @Override
        public int resId() {
            return R.layout.item_pay_complete_operation_position;
        }
    }
}
