/*
 * Binds one upcoming-new-goods card in a recycler list. inflate caches the card's views once,
 * refresh copies a CategoryItemVO from the LatestNewItemModel into them and reports the card as
 * shown, and the click handler uses the link and id that refresh stored. The item's scheme URL, id
 * and model live in fields, so onClick acts on whichever item was bound last, and refresh must run
 * before a click can be handled. Optional parts (original price, recommend reasons, shelf notice)
 * are hidden when their data is absent, so a recycled card shows no stale values.
 */
package com.netease.yanxuan.module.home.newItem.viewholder;

import common.adapter.ItemModel;
import common.adapter.ViewHolderParams;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import app.home.widget.RoundRectDrawable;
import text.StringUtils2;
import ui.image.ImageLoadHelper;
import router.SchemeRouter;
import app.text.TextFitUtils;
import app.track.TrackEvents;
import app.util.ResourceUtil;
import util.ScreenUtils2;

import com.facebook.drawee.view.SimpleDraweeView;
import com.netease.hearttouch.htrecycleview.TRecycleViewHolder;
import com.netease.hearttouch.htrecycleview.base.TBaseRecycleViewHolder;
import com.netease.yanxuan.R;
import com.netease.yanxuan.common.view.StrikeThroughTextView;
import com.netease.yanxuan.comp.font.YxTextView;
import com.netease.talnolor.httptask.category.CategoryItemVO;
import com.netease.yanxuan.module.commoditylist.CategoryGoodsItemHelper;
import com.netease.yanxuan.module.goods.activity.GoodsDetailActivity;
import com.netease.yanxuan.module.home.newItem.model.LatestNewItemModel;
import com.netease.yanxuan.module.home.newrecommend.view.GoodsTagView;

import java.util.List;

@ViewHolderParams(params = LatestPreNewGoodsHolder.Params.class)
public class LatestPreNewGoodsHolder extends TRecycleViewHolder<LatestNewItemModel> implements View.OnClickListener {
    /**
     * Corner radius in pixels for all four corners of the card background, read once when the
     * class loads.
     */
    private static final float RADIUS = ResourceUtil.getDimensionPixelSize(R.dimen.size_8dp);
    /**
     * Square edge in pixels requested for the product image.
     */
    private static final int PIC_SIZE = ResourceUtil.getDimensionPixelSize(R.dimen.size_108dp);

    private RelativeLayout mRootView;
    private SimpleDraweeView mImg;
    private YxTextView mRemind;
    private YxTextView mName;
    private YxTextView mRetailPrice;
    private StrikeThroughTextView mOriginPrice;
    /**
     * Last bound data, kept so onClick can report its position and item id.
     */
    private LatestNewItemModel mModel;
    private long mItemId;
    private String mSchemeUrl;
    private YxTextView mRecommendReason;
    private GoodsTagView mGoodsTag;

    /**
     * Tells the adapter which layout to inflate for this holder.
     */
    public static class Params extends TBaseRecycleViewHolder.ResIdProvider {
        @Override
        public int resId() {
            return R.layout.activity_preview_new_goods;
        }
    }

    public LatestPreNewGoodsHolder(View itemView, Context context, RecyclerView parent) {
        super(itemView, context, parent);
    }

    @Override
    public void inflate() {
        mRootView = view.findViewById(R.id.root_view);

        // The rounded background is set here, once per holder, rather than in refresh, since it
        // does not depend on the item.
        mRootView.setBackground(new RoundRectDrawable(RADIUS, RADIUS, RADIUS, RADIUS));
        mRootView.setOnClickListener(this);
        mImg = view.findViewById(R.id.img);
        mRemind = view.findViewById(R.id.tv_remind);
        mName = view.findViewById(R.id.tv_name);
        mRetailPrice = view.findViewById(R.id.primary_retail_price);
        mOriginPrice = view.findViewById(R.id.origin_price);
        mRecommendReason = view.findViewById(R.id.recommend_reason);
        mGoodsTag = view.findViewById(R.id.goods_tag);
    }

    @Override
    public void onClick(View v) {

        // A non-empty scheme URL takes precedence; only when it is null or empty does the click
        // open the goods detail page by item id.
        if (!TextUtils.isEmpty(mSchemeUrl)) {
            SchemeRouter.start(context, mSchemeUrl);
        } else {
            GoodsDetailActivity.start(context, mItemId);
        }

        // Reports the click with a one-based position, so the item at pos 0 is sent as 1.
        TrackEvents.clickNewItemPreItem(mModel.pos+1,mModel.categoryItemVO.id);
    }

    @Override
    public void refresh(ItemModel<LatestNewItemModel> itemModel) {
        // When the data model is null nothing is rebound, so the views keep whatever the previous
        // item showed.
        mModel = itemModel.getDataModel();
        if (mModel != null) {
            CategoryItemVO categoryItemVO = mModel.categoryItemVO;
            mSchemeUrl = categoryItemVO.schemeUrl;
            mItemId = categoryItemVO.id;
            mName.setText(categoryItemVO.name);
            // The price is formatted first and then placed into the shared price format string
            // resource.
            mRetailPrice.setText(ResourceUtil.getFormattedString(R.string.gda_commodity_price_format, StringUtils2.formatPrice(categoryItemVO.primaryRetailPrice)));
            // Hidden when empty so a recycled card does not keep an earlier item's original price.
            if (!TextUtils.isEmpty(categoryItemVO.originPrice)) {
                mOriginPrice.setText(categoryItemVO.originPrice);
                mOriginPrice.setVisibility(View.VISIBLE);
            } else {
                mOriginPrice.setVisibility(View.GONE);
            }
            List<String> recommendReason = categoryItemVO.recommendReason;
            if (recommendReason != null && !recommendReason.isEmpty()) {
                for (int index = 0, len = categoryItemVO.recommendReason.size(); index < len; index++) {
                    String s = categoryItemVO.recommendReason.get(index);
                }

                // Available width is the screen width minus four 10dp gaps; on a 1080px screen
                // where 10dp is 30px this gives 1080 - 120 = 960px.
                int width = ScreenUtils2.getScreenWidth() - (int) ResourceUtil.getDimension(R.dimen.size_10dp) * 4;
                // Joins the reasons with the separator string resource, fitting them on one line
                // within that width.
                mRecommendReason.setText(TextFitUtils.joinTextToWidth(mRecommendReason, width, 1, categoryItemVO.recommendReason, ResourceUtil.getString(R.string.rec_shelves_reason)));
                mRecommendReason.setVisibility(View.VISIBLE);
            } else {
                mRecommendReason.setVisibility(View.GONE);
            }

            // The shelf notice needs both freshItemInfo and a non-empty description; otherwise the
            // notice view is removed from layout.
            if (categoryItemVO.freshItemInfo != null && !TextUtils.isEmpty(categoryItemVO.freshItemInfo.shelfDesc)) {
                mRemind.setVisibility(View.VISIBLE);
                mRemind.setText(categoryItemVO.freshItemInfo.shelfDesc);
            } else {
                mRemind.setVisibility(View.GONE);
            }

            ImageLoadHelper.loadWithDefaultQuality(mImg, categoryItemVO.primaryPicUrl, PIC_SIZE, PIC_SIZE);
            CategoryGoodsItemHelper.bindGoodsTags(mGoodsTag,categoryItemVO);
            // Exposure is reported on every refresh, with the zero-based pos rather than the
            // one-based value used on click.
            if (listener != null) {
                listener.onEventNotify("show_newitempre_item", null, mModel.pos, categoryItemVO.id);
            }
        }
    }
}
