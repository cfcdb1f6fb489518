/*
 * Shows a topic title as an image instead of text. refresh takes an image URL string from the
 * model and builds a thumbnail URL sized to the fixed title height. It then loads that thumbnail
 * into the SimpleDraweeView, showing the watermark drawable as a placeholder while it loads.
 */
package com.netease.yanxuan.module.home.recommend.viewholder;

import common.adapter.ItemModel;
import common.adapter.ViewHolderParams;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.netease.hearttouch.htrecycleview.TRecycleViewHolder;
import com.netease.hearttouch.htrecycleview.base.TBaseRecycleViewHolder;
import com.netease.yanxuan.R;
import com.netease.talnolor.http.UrlGenerator;

import app.util.ResourceUtil;

import ui.image.ImageLoadHelper;

@ViewHolderParams(params = GoodsListImgTitleViewHolder.Params.class)
public class GoodsListImgTitleViewHolder extends TRecycleViewHolder<String> {
    /**
     * Static, so the pixel height is read once, when the class is first used, and shared by every
     * instance.
     */
    private static final int PIC_HEIGHT = ResourceUtil.getDimensionPixelSize2(R.dimen.rga_title_height);
    private SimpleDraweeView mSdvImgTitle;

    public GoodsListImgTitleViewHolder(View view, Context context, RecyclerView parentView) {
        super(view, context, parentView);
    }

    @Override
    public void inflate() {
        mSdvImgTitle = view.findViewById(R.id.sdv_rga_image_title);
    }

    @Override
    public void refresh(ItemModel<String> model) {
        // A null or empty URL returns without loading anything, so a recycled view keeps whatever
        // image it showed before.
        if (TextUtils.isEmpty(model.getDataModel())) {
            return;
        }
        ImageLoadHelper.loadWithPlaceholderDrawable(mSdvImgTitle,
                UrlGenerator.thumbnailUrlX(model.getDataModel(), 0, PIC_HEIGHT, 75), 0, PIC_HEIGHT, 0f, ResourceUtil.getDrawable2(R.mipmap.all_water_mark_solid_ic));
    }

    public static class Params extends TBaseRecycleViewHolder.ResIdProvider {
        @Override
        public int resId() {
            return R.layout.item_goods_list_img_title;
        }
    }
}
