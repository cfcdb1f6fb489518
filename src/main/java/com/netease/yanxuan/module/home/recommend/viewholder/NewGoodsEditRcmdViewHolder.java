/*
 * Shows one goods item as a row in a recommendation list: its picture, name, an optional short
 * description with its icon, a formatted price and an optional tag strip. inflate looks up the
 * child views once and makes the whole row clickable. Each refresh keeps the bound item in mModel,
 * which onClick later reads. A click opens the goods detail page for that item and, if a listener
 * is attached, reports the click with the item id and the item's extra data. A click that comes
 * before any non-null item has been bound does nothing.
 */
package com.netease.yanxuan.module.home.recommend.viewholder;

import common.adapter.ItemModel;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.netease.hearttouch.htrecycleview.TRecycleViewHolder;
import com.netease.hearttouch.htrecycleview.ViewHolderLayout;
import com.netease.libs.yxcommonbase.util.CollectionUtils;
import com.netease.yanxuan.R;
import app.util.ResourceUtil;
import com.netease.yanxuan.common.util.format.PriceFormatter;
import com.netease.yanxuan.common.view.clipsinglelinelayout.ClipSingleLineLayout;
import com.netease.yanxuan.common.yanxuan.util.ImageUtils.ImageLoader;
import com.netease.yanxuan.http.ImageUrlBuilder;
import com.netease.talnolor.httptask.category.CategoryItemVO;
import com.netease.yanxuan.module.commoditylist.GoodsTagBinder;
import com.netease.yanxuan.module.goods.activity.GoodsDetailActivity;

@ViewHolderLayout(resId = R.layout.item_new_goods_edit_rcmd)
public class NewGoodsEditRcmdViewHolder extends TRecycleViewHolder<CategoryItemVO> implements View.OnClickListener {

    /**
     * Edge length in pixels of the square image requested from the server, read once when the
     * class loads.
     */
    private static final int PIC_SIZE = ResourceUtil.getDimensionPixelSize(R.dimen.size_140dp);

    private SimpleDraweeView mSdvPic;
    private ClipSingleLineLayout mllTag;
    private TextView mTvTitle;
    private TextView mTvDesc;
    private TextView mTvPrice;
    /**
     * Last item bound by refresh. It stays null until a non-null model arrives, which is what the
     * guard in onClick relies on.
     */
    private CategoryItemVO mModel;
    private ImageView mIvDescIcon;


    public NewGoodsEditRcmdViewHolder(View view, Context context, RecyclerView recyclerView) {
        super(view, context, recyclerView);
    }

    @Override
    public void inflate() {
        mSdvPic = (SimpleDraweeView) view.findViewById(R.id.sdv_edit_rcmd_pic);
        mllTag = (ClipSingleLineLayout) view.findViewById(R.id.ll_goods_tag_container);
        mTvTitle = (TextView) view.findViewById(R.id.tv_edit_rcmd_title);
        mTvDesc = (TextView) view.findViewById(R.id.tv_edit_rcmd_desc);
        mTvPrice = (TextView) view.findViewById(R.id.tv_edit_rcmd_price);
        mIvDescIcon = (ImageView) view.findViewById(R.id.iv_desc_icon);

        view.setOnClickListener(this);
    }

    @Override
    public void refresh(ItemModel<CategoryItemVO> recycleItemData) {
        // A null model returns before anything is touched, so the row keeps showing whatever it
        // was last bound to.
        if (recycleItemData.getDataModel() == null)
            return;

        mModel = recycleItemData.getDataModel();

        // Requests the primary picture resized to a PIC_SIZE by PIC_SIZE square, so the download
        // matches the image view's size.
        String url = ImageUrlBuilder.buildResizedUrl(mModel.primaryPicUrl, PIC_SIZE, PIC_SIZE, 75);
        ImageLoader.loadImageWithDrawable(mSdvPic, url, 0, 0, 0, 0, 0, 0, ResourceUtil.getDrawable(R.mipmap.all_water_mark_solid_ic));
        mTvTitle.setText(mModel.name);
        // The icon and the text are shown or hidden together. Both branches set visibility because
        // a recycled row keeps the visibility from its previous item.
        if (!TextUtils.isEmpty(mModel.simpleDesc)) {
            mIvDescIcon.setVisibility(View.VISIBLE);
            mTvDesc.setVisibility(View.VISIBLE);
            mTvDesc.setText(mModel.simpleDesc);
        } else {
            mIvDescIcon.setVisibility(View.GONE);
            mTvDesc.setVisibility(View.GONE);
        }
        // The formatted price string is placed into a localized format resource, not shown on its
        // own.
        String price = PriceFormatter.formatPrice(mModel.primaryRetailPrice);
        mTvPrice.setText(ResourceUtil.getString(R.string.gda_commodity_price_format, price));
        // With no tags the container is collapsed. Otherwise GoodsTagBinder fills it from the
        // whole model.
        if (CollectionUtils.isEmpty(mModel.itemTagList)) {
            mllTag.setVisibility(View.GONE);
        } else {
            mllTag.setVisibility(View.VISIBLE);
            GoodsTagBinder.bindTags(context, mllTag, mModel);
        }
    }

    @Override
    public void onClick(View view) {
        if (mModel == null)
            return;
        // The detail page opens whether or not a listener is attached. The listener is only
        // notified afterwards.
        GoodsDetailActivity.start(context, mModel.id);
        if (listener != null) {
            // The bundle carries the goods id and an isEditRcmd flag so the listener can tell this
            // row's click apart from others. The item's extra data is passed alongside.
            Bundle bundle = new Bundle();
            bundle.putLong("goodsId", mModel.id);
            bundle.putBoolean("isEditRcmd", true);
            listener.onEventNotify("onClick", this.view, getAdapterPosition(), bundle, mModel.extra);
        }
    }

}
