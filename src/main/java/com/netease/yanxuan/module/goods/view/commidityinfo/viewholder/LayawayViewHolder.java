/*
 * Binds one instalment card in the LayawayLayout list. Params gives the card layout, and inflate
 * looks up its views, clips the card to rounded corners and makes the whole card clickable.
 * refresh fills the text and image from a LayawaySimpleVO. Clicks go to the adapter's listener as
 * an onClick event with the card's adapter position. Card width follows the localMultiItems flag
 * set by LayawayLayout.setData.
 */
package com.netease.yanxuan.module.goods.view.commidityinfo.viewholder;

import android.content.Context;
import android.graphics.Outline;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewOutlineProvider;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import common.adapter.ItemModel;
import common.adapter.ViewHolderParams;
import app.util.ResourceUtil;
import text.StringUtils2;

import com.facebook.drawee.view.SimpleDraweeView;
import com.netease.hearttouch.htrecycleview.TRecycleViewHolder;
import com.netease.hearttouch.htrecycleview.base.TBaseRecycleViewHolder;
import com.netease.yanxuan.R;
import com.netease.talnolor.httptask.goods.LayawaySimpleVO;

@ViewHolderParams(params = LayawayViewHolder.Params.class)
public class LayawayViewHolder extends TRecycleViewHolder<LayawaySimpleVO> implements View.OnClickListener {

    public static class Params extends TBaseRecycleViewHolder.ResIdProvider {

        @Override
        public int resId() {
            return R.layout.item_detail_layaway;
        }
    }

    private TextView mTitle;
    private TextView mPhase;
    private TextView mPrice;
    private TextView mFavorPrice;
    private SimpleDraweeView mDraweeView;

    public LayawayViewHolder(View itemView, Context context, RecyclerView recyclerView) {
        super(itemView, context, recyclerView);
    }

    @Override
    public void inflate() {
        itemView.setOnClickListener(this);

        // The outline is a rectangle of the view's current size with 8dp corners; with
        // setClipToOutline, the card content is cut to that shape.
        itemView.setOutlineProvider(new ViewOutlineProvider() {
            @Override
            public void getOutline(View view, Outline outline) {
                outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(), view.getResources().getDimension(R.dimen.size_8dp));
            }
        });
        itemView.setClipToOutline(true);

        mTitle = itemView.findViewById(R.id.tv_name);
        mPhase = itemView.findViewById(R.id.tv_phaseNum);
        mPrice = itemView.findViewById(R.id.tv_retailPrice);
        mFavorPrice = itemView.findViewById(R.id.tv_favorPrice);
        mDraweeView = itemView.findViewById(R.id.img_layaway);
    }

    @Override
    public void onClick(View v) {
        if (listener != null) {
            // getAdapterPosition can be RecyclerView.NO_POSITION, which is -1; the receiving
            // onEventNotify rejects negative positions.
            listener.onEventNotify("onClick", v, getAdapterPosition());
        }
    }

    @Override
    public void refresh(ItemModel<LayawaySimpleVO> itemModel) {
        LayawaySimpleVO layawaySimpleVO = itemModel.getDataModel();
        mTitle.setText(layawaySimpleVO.name);
        // phaseNum is inserted into the total_phases format string.
        mPhase.setText(StringUtils2.format(ResourceUtil.getString2(R.string.total_phases), layawaySimpleVO.phaseNum));
        mPrice.setText(layawaySimpleVO.retailPrice);
        mFavorPrice.setText(layawaySimpleVO.favorPrice);
        // Skips image loading in a layout preview.
        if (!mDraweeView.isInEditMode()) {
            mDraweeView.setImageURI(layawaySimpleVO.picUrl);
        }
        // A single card fills the row. With several cards, each takes the fixed gda_layaway_item
        // width inside the horizontal list. Both branches reset the params on every bind, so a
        // recycled card never keeps the width of the entry it showed before.
        if (!layawaySimpleVO.localMultiItems) {
            itemView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        } else {
            itemView.setLayoutParams(new ViewGroup.LayoutParams(ResourceUtil.getDimensionPixelSize2(R.dimen.gda_layaway_item), ViewGroup.LayoutParams.MATCH_PARENT));
        }
    }
}
