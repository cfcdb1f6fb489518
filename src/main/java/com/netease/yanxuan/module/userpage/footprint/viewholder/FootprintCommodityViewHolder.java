/*
 * Binds one viewed-product row in the footprint list. It shows the image, name, price and a status
 * tag, and in edit mode a selection checkbox. Clicks do one of three things: open the product
 * detail, open find-similar, or, in edit mode, toggle selection. Selection changes are copied into
 * the item's isChecked and sent to the adapter listener. Long press is also sent to the listener,
 * but only outside edit mode. Each bind reports an exposure event with the wrapper's sequence
 * number unless the wrapper says to ignore the show.
 */
package com.netease.yanxuan.module.userpage.footprint.viewholder;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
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
import com.netease.yanxuan.module.userpage.findsimilar.activity.FindSimilarActivity;
import com.netease.yanxuan.module.userpage.footprint.statistics.FootprintStatisticModel;

import common.adapter.ItemModel;
import common.adapter.ViewHolderParams;
import app.util3.CollectionUtils;
import app.userpage.stats.FootprintTracker;
import ui.image.ImageLoadHelper;
import app.track.TrackEvents;
import app.util.ResourceUtil;

@ViewHolderParams(params = FootprintCommodityViewHolder.Params.class)
public class FootprintCommodityViewHolder extends TRecycleViewHolder<FootprintStatisticModel<CategoryItemVO>> implements View.OnLongClickListener, View.OnClickListener {

    /**
     * A square side length used for the image view size, the load size and the thumbnail request.
     */
    private static final int IMAGE_SIZE = ResourceUtil.getDimensionPixelSize2(R.dimen.collection_commodity_item_snapshot_size);
    private SimpleDraweeView mDvGoodsImage;
    private View mCheckBoxContainer;
    private CheckBox mCheckBox;
    private Button mBtnFindSimilar;
    private TextView mTvGoodsTag;
    private TextView mTvGoodsName;
    private TextView mTvGoodsDesp;
    private TextView mTvGoodsPrice;
    private TextView mTvOriginPrice;
    private GoodsTagView mllTagContainer;

    /**
     * Id of the bound item. The detail jump and the click tracking events use it.
     */
    private long mItemId = 0;
    private CategoryItemVO mCategoryItemVO;

    public FootprintCommodityViewHolder(View itemView, Context context, RecyclerView recyclerView) {
        super(itemView, context, recyclerView);
    }

    @Override
    public void inflate() {
        mDvGoodsImage = (SimpleDraweeView) view.findViewById(R.id.footprint_goods_img);
        mCheckBoxContainer = view.findViewById(R.id.footprint_commodity_select_cb_container);
        mCheckBox = (CheckBox) view.findViewById(R.id.commodity_select_cb);
        mBtnFindSimilar = (Button) view.findViewById(R.id.footprint_find_similar_btn);

        //动态设置图片的宽高
        ViewGroup.LayoutParams params = mDvGoodsImage.getLayoutParams();
        params.width = IMAGE_SIZE;
        params.height = IMAGE_SIZE;
        mDvGoodsImage.setLayoutParams(params);

        mTvGoodsTag = (TextView) view.findViewById(R.id.footprint_status_tag_tv);
        mTvGoodsName = (TextView) view.findViewById(R.id.footprint_goods_name);
        mTvGoodsDesp = (TextView) view.findViewById(R.id.footprint_goods_description);
        mTvGoodsPrice = (TextView) view.findViewById(R.id.footprint_goods_price);
        mTvOriginPrice = (TextView) view.findViewById(R.id.footprint_origin_price);
        mllTagContainer = (GoodsTagView) view.findViewById(R.id.ll_footprint_tag_container);
        view.setOnClickListener(this);
        view.findViewById(R.id.commodity_select_cb).setOnClickListener(this);
        mBtnFindSimilar.setOnClickListener(this);
    }

    @Override
    public void refresh(ItemModel<FootprintStatisticModel<CategoryItemVO>> iItemModel) {
        final FootprintStatisticModel<CategoryItemVO> statisticModel = iItemModel.getDataModel();
        mCategoryItemVO = iItemModel.getDataModel().getModel();
        // A null item hides the whole row and returns before any other view is touched, so the
        // hidden views keep the previous item's content.
        if (mCategoryItemVO == null) {
            view.setVisibility(View.GONE);
            return;
        } else {
            view.setVisibility(View.VISIBLE);
        }
        ImageLoadHelper.loadRoundedUniform(mDvGoodsImage, genNosUrl(mCategoryItemVO.primaryPicUrl), IMAGE_SIZE, IMAGE_SIZE, ResourceUtil.getDimensionPixelSize2(R.dimen.size_2dp));
        mTvGoodsName.setText(mCategoryItemVO.name);
        mTvGoodsDesp.setText(mCategoryItemVO.simpleDesc);
        mTvGoodsPrice.setText(ResourceUtil.getFormattedString(R.string.gda_commodity_price_float_format, mCategoryItemVO.primaryRetailPrice));
        mTvOriginPrice.setText(mCategoryItemVO.originPrice);
        // The original-price line is removed from the layout when there is no original price.
        mTvOriginPrice.setVisibility(TextUtils.isEmpty(mCategoryItemVO.originPrice) ? View.GONE : View.VISIBLE);
        mItemId = mCategoryItemVO.id;
        // The tags are checked in order: for sale, then unshelved, then sold out, so only the
        // first flag that is true is shown. With no flag the tag is made INVISIBLE, which keeps
        // its space so the layout does not shift.
        if (mCategoryItemVO.forSale) {
            mTvGoodsTag.setVisibility(View.VISIBLE);
            mTvGoodsTag.setText(R.string.sku_for_sale);
            mTvGoodsTag.setBackgroundResource(R.drawable.shape_yellow_alpha80_bottomcorner2);
        } else if (mCategoryItemVO.unShelf) {
            mTvGoodsTag.setVisibility(View.VISIBLE);
            mTvGoodsTag.setText(R.string.sku_unshelved_out_short);
            mTvGoodsTag.setBackgroundResource(R.drawable.shape_tag_bg_style_gray);
        } else if (mCategoryItemVO.soldOut) {
            mTvGoodsTag.setVisibility(View.VISIBLE);
            mTvGoodsTag.setText(R.string.sku_sale_out_short);
            mTvGoodsTag.setBackgroundResource(R.drawable.shape_tag_bg_style_gray);
        } else {
            mTvGoodsTag.setVisibility(View.INVISIBLE);
        }
        // 显示商品标签
        mllTagContainer.setVisibility(!CollectionUtils.isEmpty(mCategoryItemVO.itemTagList) ? View.VISIBLE : View.GONE);
        CategoryGoodsItemHelper.bindGoodsTags(mllTagContainer, mCategoryItemVO);
        showOrHideDividerLine();
        // 长按事件
        view.setOnLongClickListener(mCategoryItemVO.isLocalEditMode ? null : this);
        showCheckBox(mCategoryItemVO.isLocalEditMode);
        setChecked(mCategoryItemVO.isChecked);
        showFindSimilarButton(mCategoryItemVO.isLocalEditMode);
        // 曝光埋点
        if (!statisticModel.shouldIgnoreShow()) {
            FootprintTracker.reportFootprintShow(statisticModel.getSeq(), mCategoryItemVO.id);
            statisticModel.markShowInvoked();
        }
    }

    private void showFindSimilarButton(boolean isLocalEditMode) {
        // INVISIBLE rather than GONE, so the button keeps its space in edit mode.
        mBtnFindSimilar.setVisibility(isLocalEditMode ? View.INVISIBLE : View.VISIBLE);
    }

    private void showOrHideDividerLine() {
        itemView.findViewById(R.id.divider_half).setVisibility(mCategoryItemVO.isShowDivider ? View.VISIBLE : View.GONE);
    }

    private String genNosUrl(String url) {
        return UrlGenerator.thumbnailUrlX(url, IMAGE_SIZE, IMAGE_SIZE, 75);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // CheckBox toggles itself before calling onClick, so isChecked() already holds the new
            // state. This branch only copies that state into the model and notifies.
            case R.id.commodity_select_cb: // checkbox
                if (listener != null) {
                    setModelChecked(isChecked());
                    listener.onEventNotify("onClick", v, getAdapterPosition(), 2, isChecked());
                }
                break;
            case R.id.footprint_find_similar_btn: //找相似
                FindSimilarActivity.start(context, mCategoryItemVO);
                TrackEvents.clickFootprintFindSimilar(mItemId);
                break;
            // A tap on the row outside edit mode opens the detail page. In edit mode the row is
            // not the checkbox, so it flips the box by hand and then sends the same notification
            // as the checkbox branch.
            default:
                if (!mCategoryItemVO.isLocalEditMode) {
                    jumpToGoodDetails(mItemId);
                    // 统计
                    TrackEvents.clickFootprintItem(mItemId);
                } else if (listener != null) {
                    setChecked(!isChecked());
                    setModelChecked(isChecked());
                    listener.onEventNotify("onClick", v, getAdapterPosition(), 2, isChecked());
                }
        }
    }

    private boolean isChecked() {
        return mCheckBox.isChecked();
    }

    private void setChecked(boolean isChecked) {
        mCheckBox.setChecked(isChecked);
    }

    private void setModelChecked(boolean isChecked) {
        mCategoryItemVO.isChecked = isChecked;
    }

    private void jumpToGoodDetails(long id) {
        GoodsDetailActivity.start(context, id);
    }

    private void showCheckBox(boolean isEditMode) {
        mCheckBoxContainer.setVisibility(isEditMode ? View.VISIBLE : View.GONE);
    }

    @Override
    public boolean onLongClick(View v) {
        if (listener != null) {
            // The listener gets the adapter position, not the item id, so it must read the item
            // from its own data.
            listener.onEventNotify("onLongClick", v, getAdapterPosition());
        }
        // Returning true consumes the long press, so releasing afterwards does not also
        // deliver onClick.
        return true;
    }

    /**
     * The layout resource the annotation above uses to inflate this holder.
     */
    public static class Params extends TBaseRecycleViewHolder.ResIdProvider {
        @Override
        public int resId() {
            return R.layout.item_footprint_recorder_commodity;
        }
    }

}
