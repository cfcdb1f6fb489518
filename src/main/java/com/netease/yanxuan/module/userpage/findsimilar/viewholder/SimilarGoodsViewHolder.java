/*
 * Shows one similar product as a list row and opens that product's detail page when the row is
 * tapped. inflate looks up the child views once and registers the row as its own click listener.
 * refresh then fills them from a CategoryItemVO and keeps that model in mModel, and onClick reads
 * mModel to pick the product to open and report. The Params class gives the layout that the
 * annotation links to this holder.
 */
package com.netease.yanxuan.module.userpage.findsimilar.viewholder;

import common.adapter.ItemModel;
import common.adapter.ViewHolderParams;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.netease.hearttouch.htrecycleview.TRecycleViewHolder;
import com.netease.hearttouch.htrecycleview.base.TBaseRecycleViewHolder;
import com.netease.yanxuan.R;
import com.netease.talnolor.http.UrlGenerator;
import com.netease.talnolor.httptask.category.CategoryItemVO;
import com.netease.yanxuan.module.commoditylist.CategoryGoodsItemHelper;
import com.netease.yanxuan.module.goods.activity.GoodsDetailActivity;
import com.netease.yanxuan.module.home.newrecommend.view.GoodsTagView;

import app.util3.CollectionUtils;
import ui.image.ImageLoadHelper;
import app.track.TrackEvents;
import app.util.ResourceUtil;

@ViewHolderParams(params = SimilarGoodsViewHolder.Params.class)
public class SimilarGoodsViewHolder extends TRecycleViewHolder<CategoryItemVO> implements View.OnClickListener {

    /**
     * Pixel size read once for each holder and used as both width and height, both for the
     * thumbnail URL request and for the rounded image load, so the picture is always square.
     */
    private final int PHOTO_SIZE = ResourceUtil.getDimensionPixelSize2(R.dimen.collection_commodity_item_snapshot_size);
    private SimpleDraweeView mSdvGoods;
    private TextView mTvTitle;
    private TextView mTvSpec;
    private TextView mTvPrice;
    private TextView mTvOrigin;
    private TextView mTvStatus;
    private GoodsTagView mllTagContainer;
    /**
     * The item from the latest refresh that had data. onClick relies on it, and it stays null
     * until the first such bind.
     */
    private CategoryItemVO mModel;

    public SimilarGoodsViewHolder(View view, Context ctx, RecyclerView recycleView) {
        super(view, ctx, recycleView);
    }

    @Override
    public void inflate() {
        mSdvGoods = (SimpleDraweeView) view.findViewById(R.id.sdv_goods_similar);
        mTvTitle = (TextView) view.findViewById(R.id.tv_title_similar);
        mTvSpec = (TextView) view.findViewById(R.id.tv_spec_similar);
        mTvPrice = (TextView) view.findViewById(R.id.tv_price_similar);
        mTvOrigin = (TextView) view.findViewById(R.id.tv_origin_price_similar);
        mTvStatus = (TextView) view.findViewById(R.id.tv_status_tag_similar);
        mllTagContainer = (GoodsTagView) view.findViewById(R.id.ll_find_similar_tag_container);
        // The whole row is the click target, not just the image or the title.
        view.setOnClickListener(this);
    }

    @Override
    public void refresh(ItemModel<CategoryItemVO> model) {
        // On a null model or null data the row returns early and keeps whatever it showed before,
        // and mModel still points at the earlier item, so a tap opens that earlier product.
        if (model == null || model.getDataModel() == null) {
            return;
        }
        CategoryItemVO data = model.getDataModel();
        mModel = data;
        String url = UrlGenerator.legacyThumbnailUrl(mModel.primaryPicUrl, PHOTO_SIZE, PHOTO_SIZE, 75);
        ImageLoadHelper.loadRounded(mSdvGoods, url, PHOTO_SIZE, PHOTO_SIZE);
        mTvTitle.setText(mModel.name);
        mTvSpec.setText(mModel.simpleDesc);

        // A non-empty local price string is shown as given. Otherwise the primary retail price is
        // put into the currency format string.
        if (!TextUtils.isEmpty(data.localRetailPrice)) {
            mTvPrice.setText(data.localRetailPrice);
        } else {
            mTvPrice.setText(ResourceUtil.getFormattedString(R.string.chinese_money_formatter, data.primaryRetailPrice));
        }
        mTvOrigin.setText(data.originPrice);
        // The original price line takes no space when the string is empty or null, so the layout
        // closes up around it.
        mTvOrigin.setVisibility(TextUtils.isEmpty(data.originPrice) ? View.GONE : View.VISIBLE);
        // Only one status tag shows, chosen in this order: for sale, then unshelved, then sold
        // out. If forSale and soldOut are both true, only "for sale" shows. With no flag set the
        // tag is INVISIBLE, not GONE, so it keeps its space and the row height stays the same.
        if (data.forSale) {
            mTvStatus.setVisibility(View.VISIBLE);
            mTvStatus.setText(R.string.sku_for_sale);
            mTvStatus.setBackgroundResource(R.drawable.shape_yellow_alpha80_bottomcorner2);
        } else if (data.unShelf) {
            mTvStatus.setVisibility(View.VISIBLE);
            mTvStatus.setText(R.string.sku_unshelved);
            mTvStatus.setBackgroundResource(R.drawable.shape_tag_bg_style_gray);
        } else if (data.soldOut) {
            mTvStatus.setVisibility(View.VISIBLE);
            mTvStatus.setText(R.string.sku_sale_out_short);
            mTvStatus.setBackgroundResource(R.drawable.shape_tag_bg_style_gray);
        } else {
            mTvStatus.setVisibility(View.INVISIBLE);
        }

        // The tag container is hidden when the tag list is empty. The helper is still called in
        // that case to bind the model's tags.
        mllTagContainer.setVisibility(CollectionUtils.isEmpty(mModel.itemTagList) ? View.GONE : View.VISIBLE);
        CategoryGoodsItemHelper.bindGoodsTags(mllTagContainer, mModel);
    }

    @Override
    public void onClick(View v) {
        // Guards against taps before any data was bound. Navigation and the click event both use
        // the same product id.
        if (mModel != null) {
            GoodsDetailActivity.start(context, mModel.id);
            TrackEvents.clickFindSimilarTopItem(mModel.id);
        }
    }

    public static class Params extends TBaseRecycleViewHolder.ResIdProvider {
        @Override
        public int resId() {
            return R.layout.item_similar_goods_header;
        }
    }
}
