/*
 * Binds one pack-size option card. Params gives the layout, and inflate finds the image, the two
 * text lines and the container and makes the card clickable. refresh shows the picture, the
 * piece-count and unit-price texts, and marks all three views selected when localChecked is true.
 * A click is reported to the listener as onClick with the adapter position, where
 * MultiPackGoodsBundleView toggles the option.
 */
package com.netease.yanxuan.module.goods.view.commidityinfo.viewholder;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import common.adapter.ItemModel;
import common.adapter.ViewHolderParams;
import ui.image.ImageLoadHelper;
import app.util.ResourceUtil;

import com.facebook.drawee.view.SimpleDraweeView;
import com.netease.hearttouch.htrecycleview.TRecycleViewHolder;
import com.netease.hearttouch.htrecycleview.base.TBaseRecycleViewHolder;
import com.netease.yanxuan.R;
import com.netease.talnolor.httptask.goods.SkuPieceNumVO;

@ViewHolderParams(params = MutiPackViewHolder.Params.class)
public class MutiPackViewHolder extends TRecycleViewHolder<SkuPieceNumVO> implements View.OnClickListener {

    private SimpleDraweeView mSimpleDraweeView;
    private TextView mTvFirstLine;
    private TextView mSecondeLine;
    private View mVContainer;

    public MutiPackViewHolder(View itemView, Context context, RecyclerView recyclerView) {
        super(itemView, context, recyclerView);
    }

    @Override
    public void onClick(View v) {
        if (listener != null) {
            listener.onEventNotify("onClick", v, getAdapterPosition());
        }
    }

    public static class Params extends TBaseRecycleViewHolder.ResIdProvider {

        @Override
        public int resId() {
            return R.layout.item_good_detail_mutl_pack;
        }
    }

    @Override
    public void inflate() {
        itemView.setOnClickListener(this);
        mSimpleDraweeView = itemView.findViewById(R.id.sdv_img);
        mTvFirstLine = itemView.findViewById(R.id.tv_first_line);
        mSecondeLine = itemView.findViewById(R.id.tv_second_line);
        mVContainer = itemView.findViewById(R.id.fv_container);
    }

    @Override
    public void refresh(ItemModel<SkuPieceNumVO> itemModel) {
        SkuPieceNumVO dataModel = itemModel.getDataModel();
        // Requests the picture at 34dp by 34dp.
        ImageLoadHelper.loadWithDefaultQuality(mSimpleDraweeView, dataModel.picUrl, ResourceUtil.getDimensionPixelSize2(R.dimen.size_34dp), ResourceUtil.getDimensionPixelSize2(R.dimen.size_34dp));
        mTvFirstLine.setText(dataModel.pieceNumDesc);
        mSecondeLine.setText(dataModel.unitPriceDesc);
        // Selected state is set from localChecked on every bind, both true and false, so a
        // recycled card never keeps the state of the entry it showed before.
        mTvFirstLine.setSelected(dataModel.localChecked);
        mSecondeLine.setSelected(dataModel.localChecked);
        mVContainer.setSelected(dataModel.localChecked);
    }
}
