/*
 * Shows the title row of a service order, with a link that opens that order's detail page. refresh
 * copies the order id from the bound OrderSkuVO into mOrderId, and onClick passes it to
 * OrderDetailActivity.start. The link therefore depends on refresh having run first; until then
 * mOrderId is 0.
 */
package com.netease.yanxuan.module.orderform.viewholder;

import common.adapter.ItemModel;
import common.adapter.ViewHolderParams;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.track.ClickHookAspect;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

import com.netease.hearttouch.htrecycleview.TRecycleViewHolder;
import com.netease.hearttouch.htrecycleview.base.TBaseRecycleViewHolder;
import com.netease.yanxuan.R;
import com.netease.yanxuan.module.orderform.activity.OrderDetailActivity;
import com.netease.talnolor.neimodel.OrderSkuVO;

@ViewHolderParams(params = OrderDetailServiceTitleViewHolder.Params.class)
public class OrderDetailServiceTitleViewHolder extends TRecycleViewHolder<OrderSkuVO> implements View.OnClickListener {
    private TextView mTvShowOrder;

    public OrderDetailServiceTitleViewHolder(View view, Context context, RecyclerView recyclerView) {
        super(view, context, recyclerView);
    }

    @Override
    public void inflate() {
        mTvShowOrder = (TextView) (view.findViewById(R.id.tv_show_order));
        mTvShowOrder.setOnClickListener(this);
    }

    @Override
    public void refresh(ItemModel<OrderSkuVO> model) {
        OrderSkuVO serviceVo = model.getDataModel();
        // Only the order id is taken from the data; a null data model would throw here.
        mOrderId = serviceVo.getOrderId();
    }

    private long mOrderId;


    static {
        Factory factory = new Factory("OrderDetailServiceTitleViewHolder.java", OrderDetailServiceTitleViewHolder.class);
        onClickJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.netease.yanxuan.module.orderform.viewholder.OrderDetailServiceTitleViewHolder", "android.view.View", "v", "", "void"), 51);
    }

    /**
     * Built once in the static block; each click combines it with the tapped view into a JoinPoint
     * for ClickHookAspect.
     */
    private static JoinPoint.StaticPart onClickJoinPoint;

    @Override
    public void onClick(View v) {
        JoinPoint joinPoint = Factory.makeJP(onClickJoinPoint, this, this, v);
        ClickHookAspect.getInstance().onClick(joinPoint);
        int i = v.getId();
        // Only the show-order link is registered in inflate, so this check matches every click
        // that arrives here.
        if (i == R.id.tv_show_order) {
            OrderDetailActivity.start(context, mOrderId, -1);
        }
    }

    public static class Params extends TBaseRecycleViewHolder.ResIdProvider {
        @Override
        public int resId() {
            return R.layout.item_order_detail_service_title;
        }
    }
}
