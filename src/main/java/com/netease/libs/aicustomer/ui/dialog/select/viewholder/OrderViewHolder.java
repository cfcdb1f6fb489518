/*
 * Shows one order with its packages and decides which part of the card takes clicks. refresh
 * writes the order number, then rebuilds the goods container with one goods view per package and a
 * one-pixel divider between neighbouring packages. It then wires clicks by orderOption. When
 * orderOption is true, the whole card reports "ORDER_ID" with the order. When it is false, each
 * package view reports "ORDER_PKG_ID" with that package and its order. Both events go through
 * onEventNotify, which adds the adapter position.
 */
package com.netease.libs.aicustomer.ui.dialog.select.viewholder;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import common.adapter.ItemModel;
import com.netease.hearttouch.htrecycleview.TRecycleViewHolder;
import com.netease.hearttouch.htrecycleview.ViewHolderLayout;
import com.netease.hearttouch.htrecycleview.base.TBaseRecycleViewHolder;
import com.netease.libs.aicustomer.AiConsultHelper;
import com.netease.libs.aicustomer.R;
import com.netease.libs.aicustomer.ui.dialog.select.model.OrderSelectModel;
import com.netease.libs.aicustomer.ui.dialog.select.viewholder.view.ViewFactory;
import com.netease.libs.neimodel.fennovik.OrderPackageSelectorVO;
import com.netease.libs.neimodel.fennovik.OrderSelectorVO;

import java.util.Locale;

@ViewHolderLayout(params = OrderViewHolder.Params.class)
public class OrderViewHolder extends TRecycleViewHolder<OrderSelectorVO> {
    private TextView mOrderCode;
    private LinearLayout mGoodsInfoGroup;

    private OrderSelectorVO mModel;

    public OrderViewHolder(View itemView, Context context, RecyclerView recyclerView) {
        super(itemView, context, recyclerView);
    }

    @Override
    public void inflate() {
        mOrderCode = view.findViewById(R.id.tv_order_code);
        mGoodsInfoGroup = view.findViewById(R.id.container_order);
    }

    @Override
    public void refresh(ItemModel<OrderSelectorVO> recycleItemData) {
        mModel = recycleItemData.getDataModel();
        // With no record, the previous bind's text, children and listeners stay in place.
        if (mModel == null) {
            return;
        }
        mOrderCode.setText(String.format(Locale.CHINA, AiConsultHelper.resHelper.getString(R.string.ai_select_order_code), mModel.no));
        // The container is cleared before the packageList check, so an order without packages
        // shows an empty list rather than stale packages.
        ViewFactory.getInstance().removeAllChildren(mGoodsInfoGroup);

        // This return also skips the card-level click setup further down.
        if (mModel.packageList == null) {
            return;
        }
        int size = mModel.packageList.size();
        for (int i = 0; i < size; i++) {
            OrderPackageSelectorVO pkg = mModel.packageList.get(i);
            View goodsInfoView = ViewFactory.getInstance().ofGoodsInfo(context, pkg);
            mGoodsInfoGroup.addView(goodsInfoView, -1, -2);
            // Dividers go only between packages: with size 3, lines follow i = 0 and i = 1 but not
            // i = 2, so 2 lines are added.
            if (i < size - 1) {
                View line = ViewFactory.getInstance().ofLine(context);
                // The divider's height is the one_px dimension, and it spans the full width.
                mGoodsInfoGroup.addView(line, -1, context.getResources().getDimensionPixelSize(R.dimen.one_px));
            }
            // Package views take clicks only when the order itself is not the selectable unit.
            if (!mModel.orderOption) {
                goodsInfoView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        OrderSelectModel orderSelectModel = new OrderSelectModel();
                        // pkg is captured per loop pass, while mModel is the field read at click
                        // time, so it gives the record from the latest refresh.
                        orderSelectModel.pkg = pkg;
                        orderSelectModel.order = mModel;
                        onEventNotify("ORDER_PKG_ID", v, orderSelectModel);
                    }
                });
            } else {
                goodsInfoView.setOnClickListener(null);
                // A view stays clickable after its listener is set to null, so this step stops the
                // package view from consuming touches that should reach the card.
                goodsInfoView.setClickable(false);
            }
        }

        if (mModel.orderOption) {
            // In order mode the card's click sends only the order; pkg is left unset.
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    OrderSelectModel orderSelectModel = new OrderSelectModel();
                    orderSelectModel.order = mModel;
                    onEventNotify("ORDER_ID", v, orderSelectModel);
                }
            });
        } else {
            // In package mode the card itself has no click, so only the package views respond.
            view.setOnClickListener(null);
        }
    }

    /**
     * Adds the current adapter position, which can be NO_POSITION (-1) while a layout is pending,
     * before forwarding to the holder's listener.
     */
    public void onEventNotify(String event, View v, Object o) {
        listener.onEventNotify(event, v, getAdapterPosition(), o);
    }

    public static class Params extends TBaseRecycleViewHolder.ResIdProvider {
        @Override
        public int resId() {
            // Layout that the class annotation resolves through Params.
            return R.layout.ai_item_select_order;
        }
    }
}
