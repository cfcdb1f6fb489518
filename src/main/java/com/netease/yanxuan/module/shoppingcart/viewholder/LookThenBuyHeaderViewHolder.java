/*
 * Binds the header row of a look-then-buy section, made of a goods picture and a description text
 * taken from a LookThenBuyHeaderModel. inflate caches both views. refresh sets the text and loads
 * the picture at a fixed square size of PIC_LENGTH pixels, first switching to a thumbnail URL when
 * UrlGenerator reports that the original needs one. A null data model leaves both views as they
 * were.
 */
package com.netease.yanxuan.module.shoppingcart.viewholder;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.netease.hearttouch.htrecycleview.TRecycleViewHolder;
import com.netease.hearttouch.htrecycleview.base.TBaseRecycleViewHolder;
import com.netease.yanxuan.R;
import com.netease.talnolor.http.UrlGenerator;
import com.netease.yanxuan.module.shoppingcart.model.LookThenBuyHeaderModel;

import common.adapter.ViewHolderParams;
import common.adapter.ItemModel;

import app.util.ResourceUtil;

import image.ImageLoader;

@ViewHolderParams(params = LookThenBuyHeaderViewHolder.Params.class)
public class LookThenBuyHeaderViewHolder extends TRecycleViewHolder<LookThenBuyHeaderModel> {
    /**
     * 36dp is converted to pixels once, at class load, and used as both the width and the height
     * for the thumbnail request and the image load.
     */
    private static final int PIC_LENGTH = ResourceUtil.getDimensionPixelSize(R.dimen.size_36dp);
    private SimpleDraweeView mGoodsPic;
    private TextView mTvSpec;

    public static class Params extends TBaseRecycleViewHolder.ResIdProvider {
        @Override
        public int resId() {
            return R.layout.item_header_look_then_buy;
        }
    }

    public LookThenBuyHeaderViewHolder(View view, Context context, RecyclerView recyclerView) {
        super(view, context, recyclerView);
    }

    @Override
    public void inflate() {
        this.mGoodsPic = (SimpleDraweeView) this.view.findViewById(R.id.look_buy_pic);
        this.mTvSpec = (TextView) this.view.findViewById(R.id.look_buy_desc);
    }

    @Override
    public void refresh(ItemModel<LookThenBuyHeaderModel> itemModel) {
        LookThenBuyHeaderModel dataModel = itemModel.getDataModel();
        if (dataModel != null) {
            this.mTvSpec.setText(dataModel.desc);
            String picUrl = dataModel.picUrl;
            if (UrlGenerator.needsThumbnail(picUrl)) {
                String originalUrl = dataModel.picUrl;
                int length = PIC_LENGTH;
                // Requests a PIC_LENGTH by PIC_LENGTH thumbnail, with 75 as the last argument.
                // Otherwise the original URL is loaded unchanged.
                picUrl = UrlGenerator.getThumbnailUrl(originalUrl, length, length, 75);
            }
            SimpleDraweeView simpleDraweeView = this.mGoodsPic;
            int size = PIC_LENGTH;
            ImageLoader.load(simpleDraweeView, picUrl, size, size);
        }
    }
}
