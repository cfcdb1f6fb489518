/*
 * Binds one collected commodity in the horizontal collection list: a square image, an optional
 * status tag, and a click that opens goods detail. inflate looks up the views once and makes the
 * whole item clickable. refresh sizes the frame to UserPageConfig.collectCommoditySize, loads the
 * image and fills the tag, and records the item id and sequence that onClick later reads. The list
 * holder assigns the sequence before building its items, so clicks log the item's 1-based
 * position.
 */
package com.netease.yanxuan.module.userpage.personal.viewholder;

import com.netease.hearttouch.htrecycleview.ViewHolderLayout;

import common.adapter.ItemModel;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.netease.hearttouch.htrecycleview.TRecycleViewHolder;
import com.netease.hearttouch.htrecycleview.base.TBaseRecycleViewHolder;

import com.netease.yanxuan.R;
import com.netease.yanxuan.common.yanxuan.util.image.ImageLoader;
import com.netease.yanxuan.http.ImageUrlBuilder;
import com.netease.yanxuan.httptask.userpage.collect.CollectItem4CenterVO;
import com.netease.yanxuan.module.goods.activity.GoodsDetailActivity;
import com.netease.yanxuan.module.userpage.UserPageConfig;
import com.netease.yanxuan.statistics.StatisticsEvents;

/**
 * 用户个人中心--收藏品单品
 */
@ViewHolderLayout(params = UserPageCollectCommodityViewHolder.Params.class)
public class UserPageCollectCommodityViewHolder extends TRecycleViewHolder<CollectItem4CenterVO> implements View.OnClickListener {

    private FrameLayout mCommodityFL;
    private TextView mTagTv;
    private SimpleDraweeView mCommodityImageSD;
    /**
     * Copied from the model in refresh and read in onClick, so a click opens the item last bound
     * to this reused holder.
     */
    private long mItemId;
    /**
     * 1-based position within the list, used only for click logging.
     */
    private int mSequen;

    public UserPageCollectCommodityViewHolder(View view, Context context, RecyclerView recyclerView) {
        super(view, context, recyclerView);
    }


    @Override
    public void inflate() {
        mCommodityImageSD = (SimpleDraweeView) view.findViewById(R.id.userpage_commodity_good_item_img);
        mTagTv = (TextView) view.findViewById(R.id.userpage_commodity_status_tag_tv);
        mCommodityFL = (FrameLayout) view.findViewById(R.id.collect_commodity_good_item_fl);
        view.setOnClickListener(this);
    }


    @Override
    public void refresh(ItemModel<CollectItem4CenterVO> item) {
        CollectItem4CenterVO dataModel = item.getDataModel();

        // A null model leaves the previous binding in place, including the id and sequence that
        // clicks use.
        if (dataModel == null) {
            return;
        }
        // The frame is forced to a collectCommoditySize square on every bind; the list holder
        // sizes its RecyclerView height from the same value plus margins.
        ViewGroup.LayoutParams layoutParams = mCommodityFL.getLayoutParams();
        if (layoutParams != null) {
            layoutParams.width = UserPageConfig.collectCommoditySize;
            layoutParams.height = UserPageConfig.collectCommoditySize;
            mCommodityFL.setLayoutParams(layoutParams);
        }
        // No image request is made when picUrl is empty; the image is cleared instead.
        if (!TextUtils.isEmpty(dataModel.picUrl)) {
            // The image is requested cropped to the same square size as the frame, and the load is
            // given that size too.
            String url = ImageUrlBuilder.buildImageUrl(dataModel.picUrl, UserPageConfig.collectCommoditySize, UserPageConfig.collectCommoditySize, 75);
            ImageLoader.loadImageWithSize(mCommodityImageSD, url, UserPageConfig.collectCommoditySize, UserPageConfig.collectCommoditySize);
        } else {
            // Clearing matters because RecyclerView reuses holders; without it the previous item's
            // picture would stay.
            mCommodityImageSD.setImageURI((Uri) null);
        }
        // The tag shows only when it exists and has a non-empty description; otherwise it is GONE
        // and takes no space.
        if (dataModel.tag != null && !TextUtils.isEmpty(dataModel.tag.desc)) {
            mTagTv.setVisibility(View.VISIBLE);
            mTagTv.setText(dataModel.tag.desc);
        } else {
            mTagTv.setVisibility(View.GONE);
        }
        mItemId = dataModel.itemId;
        mSequen = dataModel.sequen;
    }

    @Override
    public void onClick(View v) {
        // Opens goods detail for the bound item, then logs the click with its sequence and id.
        GoodsDetailActivity.start(context, mItemId);
        StatisticsEvents.logCollectCommodityClick(mSequen, mItemId);
    }


    /**
     * Supplies the layout resource that the ViewHolderLayout annotation points to for this holder.
     */
    public static class Params extends TBaseRecycleViewHolder.ResIdProvider {
        @Override
        public int resId() {
            return R.layout.item_userpage_collect_commodity_image_list;
        }
    }

}
