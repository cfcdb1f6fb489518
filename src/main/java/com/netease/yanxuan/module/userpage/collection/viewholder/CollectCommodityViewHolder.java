/*
 * Binds one collected goods item, a CategoryItemVO inside a CollectionStatisticsModel, to the
 * item_collect_commodity layout: image, name, description, prices, one status tag and the tag
 * list. Clicks go to the adapter listener: the find-similar button sends the whole CategoryItemVO,
 * any other click sends the item id, and a long press sends no data. On refresh, unless the model
 * says to skip it, the display is reported through CollectionTracker with the model's seq, and the
 * model is then marked as shown.
 */
package com.netease.yanxuan.module.userpage.collection.viewholder;

import common.adapter.ItemModel;
import common.adapter.ViewHolderParams;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.util3.CollectionUtils;
import tracking.collection.CollectionTracker;
import ui.image.ImageLoadHelper;
import app.util.ResourceUtil;

import com.facebook.drawee.view.SimpleDraweeView;
import com.netease.hearttouch.htrecycleview.TRecycleViewHolder;
import com.netease.hearttouch.htrecycleview.base.TBaseRecycleViewHolder;
import com.netease.yanxuan.R;
import com.netease.talnolor.http.UrlGenerator;
import com.netease.talnolor.httptask.category.CategoryItemVO;
import com.netease.yanxuan.module.commoditylist.CategoryGoodsItemHelper;
import com.netease.yanxuan.module.home.newrecommend.view.GoodsTagView;
import com.netease.yanxuan.module.userpage.collection.activity.CollectActivity;
import com.netease.yanxuan.module.userpage.collection.statistics.CollectionStatisticsModel;

@ViewHolderParams(params = CollectCommodityViewHolder.Params.class)
public class CollectCommodityViewHolder extends TRecycleViewHolder<CollectionStatisticsModel<CategoryItemVO>> implements View.OnLongClickListener, View.OnClickListener {

    public static class Params extends TBaseRecycleViewHolder.ResIdProvider {
        @Override
        public int resId() {
            return R.layout.item_collect_commodity;
        }
    }

    /**
     * One size serves both the view's width and height and the thumbnail request, so the image is
     * not rescaled.
     */
    private static final int IMAGE_SIZE = ResourceUtil.getDimensionPixelSize2(R.dimen.collection_commodity_item_snapshot_size);

    private SimpleDraweeView mDvGoodsImage;
    private TextView mTvGoodsTag;
    private TextView mTvGoodsName;
    private TextView mTvGoodsDesc;
    private TextView mTvGoodsPrice;
    private GoodsTagView mllTagContainer;
    private TextView mTvOriginPrice;

    private long mItemId = 0;
    private CategoryItemVO mCategoryItemVO;

    public CollectCommodityViewHolder(View view, Context context, RecyclerView recycleView) {
        super(view, context, recycleView);
    }

    @Override
    public void inflate() {
        mDvGoodsImage = (SimpleDraweeView) view.findViewById(R.id.collect_goods_img);
        ViewGroup.LayoutParams lp = mDvGoodsImage.getLayoutParams();
        // Forces the image view square, whatever the layout file sets.
        lp.width = lp.height = IMAGE_SIZE;
        mDvGoodsImage.setLayoutParams(lp);
        mTvGoodsTag = (TextView) view.findViewById(R.id.collect_status_tag_tv);
        mTvGoodsName = (TextView) view.findViewById(R.id.favourite_goods_name);
        mTvGoodsDesc = (TextView) view.findViewById(R.id.favourite_goods_description);
        mTvGoodsPrice = (TextView) view.findViewById(R.id.favourite_goods_price);
        mllTagContainer = (GoodsTagView) view.findViewById(R.id.ll_collection_tag_container);
        mTvOriginPrice = (TextView) view.findViewById(R.id.favourite_origin_price);

        view.setOnClickListener(this);
        view.setOnLongClickListener(this);
        view.findViewById(R.id.collect_find_similar_btn).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.collect_find_similar_btn) {
            listener.onEventNotify("onClick", v, getAdapterPosition(), mCategoryItemVO);
        } else {
            listener.onEventNotify("onClick", v, getAdapterPosition(), mItemId);
        }
    }

    @Override
    public boolean onLongClick(View v) {
        if (listener != null) {
            listener.onEventNotify("onLongClick", v, getAdapterPosition());
        }
        // Returning true consumes the long press, so no click event follows it.
        return true;
    }

    @Override
    public void refresh(ItemModel<CollectionStatisticsModel<CategoryItemVO>> itemModel) {
        if (itemModel == null) {
            return;
        }
        CollectionStatisticsModel<CategoryItemVO> model = itemModel.getDataModel();
        mCategoryItemVO = model.getModel();
        // A row with no goods data is hidden but keeps its place in the list.
        if (mCategoryItemVO == null) {
            view.setVisibility(View.GONE);
            return;
        }
        view.setVisibility(View.VISIBLE);
        CategoryItemVO vo = mCategoryItemVO;
        ImageLoadHelper.loadWithFallback(mDvGoodsImage, genNosUrl(vo.primaryPicUrl), IMAGE_SIZE, IMAGE_SIZE, (float) ResourceUtil.getDimensionPixelSize2(R.dimen.size_2dp), ResourceUtil.getDrawable2(R.mipmap.goods_detail_ic_watermark), ResourceUtil.getDrawable2(R.mipmap.all_water_mark_solid_ic), false);
        mTvGoodsName.setText(vo.name);
        mTvGoodsDesc.setText(vo.simpleDesc);
        mTvGoodsPrice.setText(ResourceUtil.getFormattedString(R.string.gda_commodity_price_float_format, vo.primaryRetailPrice));
        mTvOriginPrice.setText(vo.originPrice);
        mTvOriginPrice.setVisibility(TextUtils.isEmpty(vo.originPrice) ? View.GONE : View.VISIBLE);
        mItemId = vo.id;
        // Only one tag is shown, in this order of priority: for sale, then unshelved, then sold
        // out. An item that is both unshelved and sold out shows the unshelved text.
        if (vo.forSale) {
            mTvGoodsTag.setVisibility(View.VISIBLE);
            mTvGoodsTag.setText(R.string.sku_for_sale);
            mTvGoodsTag.setBackgroundResource(R.drawable.shape_yellow_alpha80_bottomcorner2);
        } else if (vo.unShelf) {
            mTvGoodsTag.setVisibility(View.VISIBLE);
            mTvGoodsTag.setText(R.string.sku_unshelved_out_short);
            mTvGoodsTag.setBackgroundResource(R.drawable.shape_tag_bg_style_gray);
        } else if (vo.soldOut) {
            mTvGoodsTag.setVisibility(View.VISIBLE);
            mTvGoodsTag.setText(R.string.sku_sale_out_short);
            mTvGoodsTag.setBackgroundResource(R.drawable.shape_tag_bg_style_gray);
        } else {
            // INVISIBLE keeps the tag's space, so rows without a status keep the same layout.
            mTvGoodsTag.setVisibility(View.INVISIBLE);
        }

        mllTagContainer.setVisibility(CollectionUtils.isEmpty(mCategoryItemVO.itemTagList) ? View.GONE : View.VISIBLE);
        CategoryGoodsItemHelper.bindGoodsTags(mllTagContainer, mCategoryItemVO);
        showOrHideDivideLine();
        // The check and the markShowInvoked call after it keep a rebind of the same model from
        // reporting again.
        if (!model.shouldIgnoreShow()) {
            // 如果fragment不是显示状态修改显示类型为导入类型
            if (isShown()) {
                CollectionTracker.showCollectionItem(model.getSeq(), mCategoryItemVO.id);
            } else {
                CollectionTracker.addItemEvent(model.getSeq(), mCategoryItemVO.id, 0);
            }
            model.markShowInvoked();
        }
    }

    private String genNosUrl(String url) {
        return UrlGenerator.thumbnailUrlX(url, IMAGE_SIZE, IMAGE_SIZE, 75);
    }

    /**
     * view对用户是否可见
     */
    private boolean isShown() {
        // Assumes the RecyclerView sits inside a CollectActivity; any other host makes this cast
        // throw. It checks the fragment at index 0.
        return ((CollectActivity) getRecycleView().getContext()).getPresenter().isFragmentShown(0);
    }

    private void showOrHideDivideLine() {
        // Uses the divider flag stored on the item data itself.
        itemView.findViewById(R.id.divider_half).setVisibility(mCategoryItemVO.isShowDivider ? View.VISIBLE : View.GONE);
    }

}
