/*
 * Shows one goods image as a square grid cell and reports taps to its parent listener. refresh
 * copies the cell's goods, its index, the whole goods list and the topic's scheme URL from a
 * NewScreeningRoomItemViewHolderItem, and onClick sends these, with the list as JSON, to the
 * listener.
 */
package com.netease.yanxuan.module.synolor.viewholder.newscreeningroom;

import common.adapter.BindView;
import common.adapter.ItemModel;
import common.adapter.ViewHolderParams;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import imageloader.ImageLoadHelper;
import app.util.JsonUtil;
import app.util.ResourceUtil;
import util.ScreenUtils2;

import com.facebook.drawee.view.SimpleDraweeView;
import com.netease.hearttouch.htrecycleview.TRecycleViewHolder;
import com.netease.hearttouch.htrecycleview.base.TBaseRecycleViewHolder;
import com.netease.yanxuan.R;
import com.netease.talnolor.httptask.synolor.FindItemVO;
import com.netease.yanxuan.module.synolor.viewholder.newscreeningroom.item.NewScreeningRoomItemViewHolderItem;

import java.util.List;

@ViewHolderParams(params = NewScreeningRoomItemViewHolder.Params.class)
public class NewScreeningRoomItemViewHolder extends TRecycleViewHolder<FindItemVO> implements View.OnClickListener {

    @BindView(id = R.id.new_screening_room_goods_item)
    private SimpleDraweeView mImgGoods;
    private FindItemVO mFindItem;

    private List<FindItemVO> mFindItems;
    private int mPosition;
    private String mSchemeUrl;

    /**
     * Side of each square cell: screen width minus three 4dp gaps and two side margins, split four
     * ways; e.g. a 1080 px screen with 12 px gaps and 30 px margins gives (1080 - 36 - 60) / 4 =
     * 246 px. It is computed once when the class loads.
     */
    private static final int GOODS_SIZE = (ScreenUtils2.getScreenWidth()
            - ResourceUtil.getDimensionPixelSize2(R.dimen.size_4dp) * 3
            - ResourceUtil.getDimensionPixelSize2(R.dimen.yx_margin) * 2) / 4;

    public NewScreeningRoomItemViewHolder(View view, Context context, RecyclerView recyclerView) {
        super(view, context, recyclerView);
    }

    @Override
    public void inflate() {
        view.setOnClickListener(this);
    }

    @Override
    public void refresh(ItemModel<FindItemVO> itemModel) {
        if (itemModel.getDataModel() == null) {
            return;
        }
        // The cast requires items of NewScreeningRoomItemViewHolderItem; a null data model returns
        // before it.
        NewScreeningRoomItemViewHolderItem item = (NewScreeningRoomItemViewHolderItem) itemModel;
        mPosition = item.getPos();
        mFindItems = item.getItemList();
        mFindItem = item.getDataModel();
        mSchemeUrl = item.getSchemeUrl();

        String imgUrl = mFindItem.itemUrl;
        // The cast assumes the image sits in a LinearLayout; width and height are both set so the
        // cell stays square.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) mImgGoods.getLayoutParams();
        layoutParams.width = GOODS_SIZE;
        layoutParams.height = GOODS_SIZE;
        mImgGoods.setLayoutParams(layoutParams);
        ImageLoadHelper.loadWatermarkImageRadius(imgUrl , mImgGoods, GOODS_SIZE, GOODS_SIZE,
                ResourceUtil.getDimensionPixelSize2(R.dimen.radius_2dp));
    }


    @Override
    public void onClick(View v) {
        if (listener != null) {
            // The whole list goes with the tap so the receiver has every goods item, not only this
            // one; NewScreeningRoomViewHolder.onEventNotify reads these arguments by index, so
            // their order matters.
            String jsonGoodsItem = JsonUtil.toJsonString(mFindItems, true);
            listener.onEventNotify("onClick", v, getAdapterPosition(), jsonGoodsItem, mPosition, mSchemeUrl,
                    mFindItem.itemId);
        }
    }

    public static class Params extends TBaseRecycleViewHolder.ResIdProvider {
        @Override
        public int resId() {
            return R.layout.item_discovery_new_screening_room_item;
        }
    }

}
