/*
 * Shows an order row's invite-friends group-buy button with a live countdown. refresh stores the
 * OrderSimpleInfoVO, logs the button's exposure once and shows the button when the share button
 * has both a description and a target URL. It then draws the countdown at once through
 * onIntercept(0) and registers with the item's SubTimerHost while time remains, or unregisters
 * when none does. Each later tick calls onIntercept, which redraws from the model's remainTime and
 * hides the button when time runs out. onClick sends code 185 with the target URL.
 */
package com.netease.yanxuan.module.orderform.viewholder;

import common.adapter.ItemModel;
import common.adapter.ViewHolderParams;

import android.content.Context;
import android.view.View;
import android.widget.Button;

import androidx.recyclerview.widget.RecyclerView;

import com.netease.hearttouch.htrecycleview.TRecycleViewHolder;
import com.netease.hearttouch.htrecycleview.base.TBaseRecycleViewHolder;
import com.netease.mail.backend.utils.StringUtils;
import com.netease.yanxuan.R;
import com.netease.yanxuan.module.orderform.viewholder.item.OrderFormGroupBuyOperatorViewHolderItem;
import com.netease.talnolor.neimodel.OrderSimpleInfoVO;
import com.netease.talnolor.neimodel.PinOrderShareButtonVO;

import app.util.ResourceUtil;
import app.util.TimerInterceptorHub;
import app.util.CountDownManager;

import app.order.OrderDetailLayoutUtils;

import org.aspectj.runtime.reflect.Factory;

import org.aspectj.lang.JoinPoint;

import app.track.ClickHookAspect;

import analytics.EventTracker;

@ViewHolderParams(params = OrderFormGroupBuyOperatorViewHolder.Params.class)
public class OrderFormGroupBuyOperatorViewHolder extends TRecycleViewHolder<OrderSimpleInfoVO> implements View.OnClickListener, CountDownManager.CountDownListener {
    private Button mBtnOperatorGroupBuy;
    private OrderSimpleInfoVO mModel;

    public OrderFormGroupBuyOperatorViewHolder(View itemView, Context context, RecyclerView recyclerView) {
        super(itemView, context, recyclerView);
    }

    @Override
    public void inflate() {
        mBtnOperatorGroupBuy = view.findViewById(R.id.btn_order_form_operator_groupbuy);
        mBtnOperatorGroupBuy.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // The hook gets the click before the listener check, so it sees clicks even with no
        // listener.
        JoinPoint joinPoint = Factory.makeJP(onClickJoinPoint, this, this, v);
        ClickHookAspect aspect = ClickHookAspect.getInstance();
        aspect.onClick(joinPoint);

        if (listener == null) {
            return;
        }
        if (v.getId() == R.id.btn_order_form_operator_groupbuy) {//邀请好友
            // refresh shows this button only when targetUrl is non-empty, so a click from the
            // shown button carries that URL.
            listener.onEventNotify("onClick", v, getAdapterPosition(), 185, mModel.getPinOrderShareButton().targetUrl);
            EventTracker.getInstance().trackSimpleAsync("click_orderlist_invitefriends", "orderlist");
        }
    }

    /**
     * Built once by the static block; onClick builds each per-click JoinPoint from it.
     */
    private static JoinPoint.StaticPart onClickJoinPoint;

    static {
        initJoinPoints();
    }

    private static void initJoinPoints() {
        Factory joinPointFactory = new Factory("OrderFormGroupBuyOperatorViewHolder.java", OrderFormGroupBuyOperatorViewHolder.class);
        onClickJoinPoint = joinPointFactory.makeSJP("method-execution", joinPointFactory.makeMethodSig("1", "onClick", "com.netease.yanxuan.module.orderform.viewholder.OrderFormGroupBuyOperatorViewHolder", "android.view.View", "v", "", "void"), 92);
    }

    @Override
    public void onIntercept(long systemTime) {
        // A negative adapter position means the holder has no place in the list right now
        // (RecyclerView's NO_POSITION), so the tick is ignored.
        if (getAdapterPosition() < 0) {
            return;
        }

        // Visibility is checked before it is changed, so ticks with nothing to change make no view
        // calls.
        if (mModel == null || mModel.getPinOrderShareButton() == null) {
            if (mBtnOperatorGroupBuy.getVisibility() != View.GONE) {
                mBtnOperatorGroupBuy.setVisibility(View.GONE);
            }
            return;
        }

        if (mBtnOperatorGroupBuy.getVisibility() != View.VISIBLE) {
            mBtnOperatorGroupBuy.setVisibility(View.VISIBLE);
        }
        // remainTime is in milliseconds. For example, 3,725,000 ms gives 3725 s, which splits into
        // 1 hour, 2 minutes and 5 seconds.
        long remainSecond = mModel.getPinOrderShareButton().remainTime / 1000;
        long remainHour = remainSecond / 3600;
        long remainMinutes = remainSecond % 3600 / 60;
        long remainSecondForMinute = remainSecond % 60;
        // Less than one second left, such as 500 ms, gives 0 s and all-zero parts, so the button
        // hides even though remainTime is still positive.
        if (mModel.getPinOrderShareButton().remainTime > 0 &&
                (remainHour > 0 || remainSecondForMinute > 0 || remainMinutes > 0)) {
            // The format string receives the description, then hours, minutes and seconds.
            mBtnOperatorGroupBuy.setText(ResourceUtil.getFormattedString(R.string.mofa_order_form_group_buy,
                    mModel.getPinOrderShareButton().buttonDesc,
                    remainHour,
                    remainMinutes,
                    remainSecondForMinute));
        } else {
            mBtnOperatorGroupBuy.setVisibility(View.GONE);
        }

    }

    @Override
    public void refresh(ItemModel<OrderSimpleInfoVO> itemModel) {
        // Stored before the null check, so onIntercept ticks read this bind's model.
        this.mModel = itemModel.getDataModel();

        // With no share button the split is hidden and timer registration is left as it was; later
        // ticks hide the button through onIntercept.
        if (mModel == null || mModel.getPinOrderShareButton() == null) {
            OrderDetailLayoutUtils.setSplitVisible(view, false);
            return;
        }
        PinOrderShareButtonVO pinButton = mModel.getPinOrderShareButton();
        // Logged only until markShowInvoked runs, so a later bind of this same VO can skip it.
        if (!pinButton.shouldIgnoreShow()) {
            EventTracker.getInstance().trackSimple("show_orderlist_invitefriends", "orderlist");
            pinButton.markShowInvoked();
        }
        if (StringUtils.isNotEmpty(pinButton.buttonDesc) && StringUtils.isNotEmpty(pinButton.targetUrl)) {
            mBtnOperatorGroupBuy.setVisibility(View.VISIBLE);
            mBtnOperatorGroupBuy.setEnabled(true);
            mBtnOperatorGroupBuy.setText(pinButton.buttonDesc);//拉好友进团
            // Draws the countdown text at once, replacing the plain description while time
            // remains; onIntercept does not read its argument.
            onIntercept(0);
            // Registration happens only when the item is this item type and its extra is a
            // SubTimerHost; otherwise the button is drawn once and gets no ticks.
            if (itemModel instanceof OrderFormGroupBuyOperatorViewHolderItem) {
                OrderFormGroupBuyOperatorViewHolderItem item = (OrderFormGroupBuyOperatorViewHolderItem) itemModel;
                if (item.getExtra() instanceof TimerInterceptorHub.SubTimerHost) {
                    if (pinButton.remainTime > 0) {
                        ((TimerInterceptorHub.SubTimerHost) item.getExtra()).registerSubTimer(this);
                    } else {
                        ((TimerInterceptorHub.SubTimerHost) item.getExtra()).unregisterSubTimer(this);
                    }
                }
            }
        } else {
            // Hiding and unregistering stops a recycled holder from receiving ticks for a button
            // it no longer shows.
            mBtnOperatorGroupBuy.setVisibility(View.GONE);
            if (itemModel instanceof OrderFormGroupBuyOperatorViewHolderItem) {
                OrderFormGroupBuyOperatorViewHolderItem item = (OrderFormGroupBuyOperatorViewHolderItem) itemModel;
                if (item.getExtra() instanceof TimerInterceptorHub.SubTimerHost) {
                    ((TimerInterceptorHub.SubTimerHost) item.getExtra()).unregisterSubTimer(this);
                }
            }
        }
    }

    /**
     * Gives the layout resource for the ViewHolderParams annotation on this holder.
     */
    public static class Params extends TBaseRecycleViewHolder.ResIdProvider {
        @Override
        public int resId() {
            return R.layout.item_order_form_groupbuy_operator;
        }
    }

}
