/*
 * Shows one recommended item in a CommodityCollectionItemView and reports its clicks and its first
 * display to the adapter's event listener. The inflating constructor hands its view to the
 * view-based constructor, which installs the click callback. refresh(ItemModel) unwraps the model
 * and calls refresh(CategoryItemVO), which binds the item and sends the show event once per item
 * object.
 */
package com.netease.yanxuan.module.goods.view.commidityinfo.rechot.single;

import common.adapter.ItemModel;
import common.adapter.ViewHolderParams;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.netease.hearttouch.htrecycleview.TRecycleViewHolder;
import com.netease.hearttouch.htrecycleview.base.TBaseRecycleViewHolder;
import com.netease.yanxuan.R;
import com.netease.talnolor.httptask.category.CategoryItemVO;
import com.netease.yanxuan.module.goods.view.commidityinfo.CommodityCollectionItemView;

import kotlin.Unit;

@ViewHolderParams(params = RecHotItemViewHolder.Params.class)
public class RecHotItemViewHolder extends TRecycleViewHolder<CategoryItemVO> {
    private CategoryItemVO mData = null;

    public RecHotItemViewHolder(Context context, RecyclerView recyclerView) {
        // The item layout is inflated without attaching it, because the RecyclerView attaches
        // holder views itself; this must be the same layout that Params reports.
        this(LayoutInflater.from(context).inflate(R.layout.item_commodity_collection, recyclerView, false), context, recyclerView);
    }

    @Override
    public void inflate() {

    }

    @Override
    public void refresh(ItemModel<CategoryItemVO> model) {
        // A null model or null data leaves the holder showing whatever it was bound to before.
        if (model != null && model.getDataModel() != null) {
            this.refresh(model.getDataModel());
        }
    }

    public RecHotItemViewHolder(View itemView, Context context, RecyclerView recyclerView) {
        super(itemView, context, recyclerView);
        ((CommodityCollectionItemView) itemView).setListener(v -> {
            if (listener != null) {
                listener.onEventNotify("onClick", itemView, getAdapterPosition(), v);
            }
            // The callback is a Kotlin function returning Unit, so Java code must return
            // Unit.INSTANCE.
            return Unit.INSTANCE;
        });
    }

    public void refresh(CategoryItemVO data) {
        mData = data;
        ((CommodityCollectionItemView) itemView).bindItem(mData);
        // Marking the item right after notifying keeps later rebinds of the same item object from
        // sending the show event again.
        if (listener != null && !mData.shouldIgnoreShow()) {
            listener.onEventNotify("event_show_detail_rcmd_item", view, getAdapterPosition(), mData);
            mData.markShowInvoked();
        }
    }

    /**
     * Supplies the layout id read through the ViewHolderParams annotation.
     */
    public static class Params extends TBaseRecycleViewHolder.ResIdProvider {
        @Override
        public int resId() {
            return R.layout.item_commodity_collection;
        }
    }
}
