/*
 * Shows a rebate package progress line and a check-detail link in the order detail list. inflate
 * only registers this holder as the link's click listener, so it relies on the BindView fields
 * already being filled. refresh keeps the bound RewardPkgReturnProgress in model. onClick reads
 * model to open targetUrl and then notifies the adapter listener.
 */
package com.netease.yanxuan.module.orderform.viewholder;

import common.adapter.BindView;
import common.adapter.ItemModel;
import common.adapter.ViewHolderParams;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.track.ClickHookAspect;
import events.EventNotifier;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;
import router.SchemeRouter;

import com.netease.hearttouch.htrecycleview.TRecycleViewHolder;
import com.netease.hearttouch.htrecycleview.base.TBaseRecycleViewHolder;
import com.netease.yanxuan.R;
import com.netease.talnolor.httptask.orderform.RewardPkgReturnProgress;

@ViewHolderParams(params = OrderDetailRebatePkgViewHolder.Params.class)
public class OrderDetailRebatePkgViewHolder extends TRecycleViewHolder<RewardPkgReturnProgress> implements View.OnClickListener {

    public static class Params extends TBaseRecycleViewHolder.ResIdProvider {
        @Override
        public int resId() {
            return R.layout.item_order_detail_rebate_pkg;
        }
    }

    @BindView(id = R.id.rebate_pkg_progress)
    private TextView tvProgress;

    @BindView(id = R.id.rebate_pkc_check_detail)
    private TextView tvCheckDetail;

    /**
     * Holds the data from the last refresh; onClick reads it, so refresh must run before any
     * click.
     */
    RewardPkgReturnProgress model;

    public OrderDetailRebatePkgViewHolder(View itemView, Context context, RecyclerView recyclerView) {
        super(itemView, context, recyclerView);
    }

    @Override
    public void inflate() {
        tvCheckDetail.setOnClickListener(this);
    }

    @Override
    public void refresh(ItemModel<RewardPkgReturnProgress> model) {
        this.model = model.getDataModel();
        // refresh expects a non-null data model; a null one throws here.
        tvProgress.setText(this.model.progressText);
        tvCheckDetail.setText(this.model.urlDesc);
    }

    static {
        Factory factory = new Factory("OrderDetailRebatePkgViewHolder.java", OrderDetailRebatePkgViewHolder.class);
        onClickJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.netease.yanxuan.module.orderform.viewholder.OrderDetailRebatePkgViewHolder", "android.view.View", "v", "", "void"), 52);
    }

    /**
     * Built in the static block above; each click combines it with the tapped view into a
     * JoinPoint for ClickHookAspect.
     */
    private static JoinPoint.StaticPart onClickJoinPoint;

    @Override
    public void onClick(View v) {
        JoinPoint joinPoint = Factory.makeJP(onClickJoinPoint, this, this, v);
        ClickHookAspect.getInstance().onClick(joinPoint);
        // A null or empty targetUrl skips navigation, but the listener below is still notified.
        if (!TextUtils.isEmpty(model.targetUrl))
            SchemeRouter.open(context, model.targetUrl);
        EventNotifier eventNotifier = this.listener;
        // The listener may be unset, so the event is sent only when one is present.
        if (eventNotifier != null) {
            eventNotifier.onEventNotify("onClick", v, getAdapterPosition(), 190);
        }
    }
}
