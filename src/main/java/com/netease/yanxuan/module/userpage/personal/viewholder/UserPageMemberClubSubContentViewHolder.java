/*
 * Fills one square product cell in the member club's horizontal strip from a recommended-item
 * model. inflate looks up the views and makes the whole cell clickable, so it must run before
 * refresh. refresh sizes the cell from UserPageConfig.itemSize, loads or clears the picture, sets
 * the description and reports an exposure event to the listener. onClick reads the model kept by
 * the last refresh, records a click and passes the target URL to the router.
 */
package com.netease.yanxuan.module.userpage.personal.viewholder;

import com.netease.hearttouch.htrecycleview.ViewHolderLayout;

import common.adapter.ItemModel;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.netease.hearttouch.htrecycleview.TRecycleViewHolder;
import com.netease.hearttouch.htrecycleview.base.TBaseRecycleViewHolder;

import com.netease.yanxuan.R;
import app.util.ResourceUtil;
import com.netease.yanxuan.common.util.media.ImageLoader;
import com.netease.yanxuan.http.ImageUrlBuilder;
import com.netease.talnolor.httptask.related.PointRecommendVO;
import com.netease.yanxuan.module.userpage.UserPageConfig;
import com.netease.yanxuan.module.userpage.statistics.UserPageTracker;

/**
 * “会员俱乐部”分组推荐商品的商品布局
 */
@ViewHolderLayout(params = UserPageMemberClubSubContentViewHolder.Params.class)
public class UserPageMemberClubSubContentViewHolder extends TRecycleViewHolder<PointRecommendVO> implements View.OnClickListener {

    private SimpleDraweeView mGoodsSD;

    private TextView mDescTv;

    /**
     * Model from the last refresh, read again by onClick.
     */
    private PointRecommendVO mModel;

    private ViewGroup mSubLayout;

    private ViewGroup mPicLayout;

    public UserPageMemberClubSubContentViewHolder(View itemView, Context context, RecyclerView parent) {
        super(itemView, context, parent);
    }

    @Override
    public void inflate() {
        mGoodsSD = (SimpleDraweeView) view.findViewById(R.id.userpage_member_goods_item_img);
        mDescTv = (TextView) view.findViewById(R.id.member_sub_item_desc);
        mSubLayout = (ViewGroup) view.findViewById(R.id.member_club_sub_layout);
        mPicLayout = (ViewGroup) view.findViewById(R.id.member_club_pic_layout);
        // The whole cell is the click target; onClick works from mModel, not from the tapped view.
        view.setOnClickListener(this);
    }

    @Override
    public void refresh(ItemModel<PointRecommendVO> holderItem) {
        mModel = holderItem.getDataModel();
        // A null model stops binding here, and the views keep whatever they last showed.
        if (mModel == null) {
            return;
        }

        // 约束大小布局
        ViewGroup.LayoutParams layoutParams = mSubLayout.getLayoutParams();
        if (layoutParams != null) {
            layoutParams.width = UserPageConfig.itemSize;
            // The cell is taller than wide by the diff dimension, e.g. itemSize 300 and diff 60
            // give 300 by 360. UserPageMemberClubViewHolder gives its strip the same height, so
            // each cell fills the strip.
            layoutParams.height = UserPageConfig.itemSize + ResourceUtil.getDimensionPixelSize(R.dimen.userpage_member_club_rv_item_diff_height);
            mSubLayout.setLayoutParams(layoutParams);
        }
        // 商品正方形
        ViewGroup.LayoutParams picLayoutParams = mPicLayout.getLayoutParams();
        if (picLayoutParams != null) {
            // The picture area is a square of side itemSize.
            picLayoutParams.width = picLayoutParams.height = UserPageConfig.itemSize;
            mPicLayout.setLayoutParams(picLayoutParams);
        }

        // loading image
        if (!TextUtils.isEmpty(mModel.picUrl)) {
            // The picture is requested at the same pixel size as the square it fills.
            String picUrl = ImageUrlBuilder.buildUrl(mModel.picUrl, UserPageConfig.itemSize, UserPageConfig.itemSize, 100);
            float cornerRadius = ResourceUtil.getDimensionPixelSize(R.dimen.image_corner_radius) * 1F;
            Drawable placeHolderDrawable = ResourceUtil.getDrawable(R.drawable.shape_bg_grayf4_cor_2dp);

            // The same radius is used for all four corners, and the gray placeholder shows until
            // the picture loads.
            ImageLoader.load(mGoodsSD, picUrl, UserPageConfig.itemSize, UserPageConfig.itemSize, 300,
                    cornerRadius, cornerRadius, cornerRadius, cornerRadius, null, null, null, null, placeHolderDrawable);
        } else {
            // Clearing the image keeps a recycled cell from showing a previous item's picture.
            mGoodsSD.setImageURI((String) null);
        }
        // desc
        if (!TextUtils.isEmpty(mModel.content)) {
            mDescTv.setText(mModel.content);
        } else {
            // The text is reset for the same reason when content is empty.
            mDescTv.setText("");
        }

        if (listener != null) {
            // This exposure event reaches UserPageMemberClubViewHolder.onEventNotify, which
            // forwards it with the card's own position.
            listener.onEventNotify("show_mypage_membeclubrprivilege", null, getAdapterPosition(), mModel);
        }

    }

    @Override
    public void onClick(View v) {
        // Without a target URL a tap does nothing, and no click is recorded.
        if (TextUtils.isEmpty(mModel.targetUrl)) {
            return;
        }
        // 点击统计
        UserPageTracker.trackSubItemClick(mModel.sequen, mModel.content);
        com.netease.hearttouch.router.c.E(context, mModel.targetUrl);
    }

    public static class Params extends TBaseRecycleViewHolder.ResIdProvider {

        @Override
        public int resId() {
            // The @ViewHolderLayout annotation points to this class to get the cell's layout
            // resource.
            return R.layout.item_userpage_member_club_sub_layout;
        }
    }
}
