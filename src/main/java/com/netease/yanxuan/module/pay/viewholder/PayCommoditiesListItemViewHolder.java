/*
 * Shows one commodity thumbnail in a list. The bound model is the image URL. refresh sizes both
 * the image and its snapshot container to the shared square SIZE from
 * PayCommoditiesListViewHolder, then loads the image at that size with 2dp rounded corners.
 * Tapping the item sends an "onClick" event carrying its adapter position.
 */
package com.netease.yanxuan.module.pay.viewholder;

import common.adapter.ViewHolderParams;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.netease.hearttouch.htrecycleview.TRecycleViewHolder;
import com.netease.hearttouch.htrecycleview.base.TBaseRecycleViewHolder;
import com.netease.yanxuan.R;
import app.util.ResourceUtil;
import imageloader.ImageLoadHelper;
import common.adapter.ItemModel;

@ViewHolderParams(params = PayCommoditiesListItemViewHolder.Params.class)
public class PayCommoditiesListItemViewHolder extends TRecycleViewHolder<String> implements View.OnClickListener {
    /**
     * The image view; refresh resizes it on every bind.
     */
    private SimpleDraweeView commodity;

    public PayCommoditiesListItemViewHolder(View parent, Context context, RecyclerView recyclerView) {
        super(parent, context, recyclerView);
    }

    @Override
    public void inflate() {
        commodity = (SimpleDraweeView) view.findViewById(R.id.commodity);
        view.setOnClickListener(this);
    }

    @Override
    public void refresh(ItemModel<String> data) {

        String url = data.getDataModel();
        // The cast requires the image's parent to be a LinearLayout.
        LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams)commodity.getLayoutParams();
        // Width and height both take the one SIZE value, so every thumbnail is square and matches
        // the parent holder's sizing.
        int size = PayCommoditiesListViewHolder.SIZE;
        lp.width = size;
        lp.height = size;
        commodity.setLayoutParams(lp);

        // The container gets the same square size so it fits the image exactly.
        View container = view.findViewById(R.id.commodity_snapshot_container);
        ViewGroup.LayoutParams cp = container.getLayoutParams();
        cp.height = size;
        cp.width = size;
        container.setLayoutParams(cp);

        // The load size equals the view size, so the image is requested at its display size.
        ImageLoadHelper.loadWatermarkImageRadius(url, commodity, size, size, ResourceUtil.getDimensionPixelSize2(R.dimen.radius_2dp));
    }

    @Override
    public void onClick(View v) {
        if (listener != null) {
            // No payload is sent; the receiver identifies the commodity by its adapter position.
            listener.onEventNotify("onClick", v, getAdapterPosition());
        }
    }

    public static class Params extends TBaseRecycleViewHolder.ResIdProvider {

        @Override
        public int resId() {
            return R.layout.item_commodities_list_item;
        }
    }
}
