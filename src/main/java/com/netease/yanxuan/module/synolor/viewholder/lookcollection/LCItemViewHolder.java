/*
 * Binds one look entry of a look collection: the entry's picture loads as a square thumbnail with
 * rounded corners, and a play icon shows only when the entry has video. refresh keeps the position
 * stored in the LookCollectionItemViewHolderItem, and onClick reports it to the EventHost listener
 * after the adapter position. Params supplies the layout resource.
 */
package com.netease.yanxuan.module.synolor.viewholder.lookcollection;

import common.adapter.BindView;
import common.adapter.ItemModel;
import common.adapter.ViewHolderParams;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import imageloader.ImageLoadHelper;
import app.util.ResourceUtil;

import com.facebook.drawee.view.SimpleDraweeView;
import com.netease.hearttouch.htrecycleview.TRecycleViewHolder;
import com.netease.hearttouch.htrecycleview.base.TBaseRecycleViewHolder;
import com.netease.yanxuan.R;
import com.netease.talnolor.httptask.synolor.FindLookVO;
import com.netease.yanxuan.module.synolor.view.Discovery4dpRoundLayout;
import com.netease.yanxuan.module.synolor.viewholder.lookcollection.item.LookCollectionItemViewHolderItem;

import app.listener.EventHost;

/**
 * 看点ItemViewHolder (每条看点item)
 */
@ViewHolderParams(params = LCItemViewHolder.Params.class)
public class LCItemViewHolder extends TRecycleViewHolder<FindLookVO> implements View.OnClickListener, EventHost {

    @BindView(id = R.id.look_collection_item)
    private SimpleDraweeView mImgGoods;

    @BindView(id = R.id.discovery_item_play_icon)
    private ImageView mPlayIcon;

    @BindView(id = R.id.cover)
    private View mCouver;

    @BindView(id = R.id.round_layout)
    private Discovery4dpRoundLayout mLayout;

    private LookCollectionItemViewHolderItem mItem;

    private int mCurrentPos;

    /**
     * Computed once when the class loads and used as both the width and the height of the
     * requested image.
     */
    private static final int PIC_SIZE = ResourceUtil.getDimensionPixelSize2(R.dimen.discovery_look_collection_item_size);

    public LCItemViewHolder(View view, Context context, RecyclerView recyclerView) {
        super(view, context, recyclerView);
    }

    @Override
    public void inflate() {
        view.setOnClickListener(this);
    }

    @Override
    public void refresh(ItemModel<FindLookVO> itemModel) {
        // Without data the holder keeps whatever it showed before, and mItem and mCurrentPos stay
        // unchanged.
        if (itemModel.getDataModel() == null) {
            return;
        }
        // The cast requires the adapter to pass a LookCollectionItemViewHolderItem; any other
        // ItemModel throws ClassCastException.
        mItem = (LookCollectionItemViewHolderItem)itemModel;

        mCurrentPos = mItem.getPos();
        FindLookVO dataModel = itemModel.getDataModel();

        String picUrl = dataModel.picUrl;
        ImageLoadHelper.loadWatermarkImageRadius(picUrl, mImgGoods, PIC_SIZE, PIC_SIZE,
                ResourceUtil.getDimension2(R.dimen.radius_4dp));
        // Visibility is set in both branches because a recycled holder may still carry the icon
        // state of an earlier entry.
        if (dataModel.hasVideo) {
            mPlayIcon.setVisibility(View.VISIBLE);
        } else {
            mPlayIcon.setVisibility(View.GONE);
        }
    }

    @Deprecated
    public void onPositionChangedListener(float offset){
    }

    @Override
    public void onClick(View view) {
        if (listener != null) {
            // Sends nothing without a listener; the payload is the clicked view, the adapter
            // position, then the item's stored pos.
            listener.onEventNotify("onClick", view, getAdapterPosition(), mCurrentPos);
        }
    }

    public static class Params extends TBaseRecycleViewHolder.ResIdProvider {

        @Override
        public int resId() {
            return R.layout.item_discovery_look_collection_item;
        }

    }
}
