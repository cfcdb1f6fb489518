/*
 * Shows the new-user gift card as three fixed-size slots: the first slot shows the gift icon and
 * title from firstPit, and the second and third show pictures and prices from the first two
 * entries of itemList. inflate() runs once to size the card, the slots and the pictures and to
 * collect the child views into arrays. refresh() fills those arrays from the bound model and
 * reports an "itemRefresh" event. A click on the whole card opens the model's schemeUrl and
 * reports an "onClick" event.
 */
package com.netease.yanxuan.module.home.newrecommend.viewholder;

import common.adapter.ItemModel;

import android.content.Context;
import android.graphics.Paint;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.netease.hearttouch.htrecycleview.ViewHolderLayout;
import com.netease.hearttouch.router.RouterUtil;
import com.netease.yanxuan.R;
import app.util.ResourceUtil;
import util.ScreenUtils2;
import com.netease.yanxuan.common.yanxuan.util.ImageUtils.ImageLoader;
import com.netease.talnolor.httptask.home.recommend.IndexNewUserGiftModuleVO;
import com.netease.talnolor.httptask.home.recommend.SimpleItemVO;
import com.netease.yanxuan.module.home.newrecommend.HomeRecommendHelper;
import com.netease.talnolor.module.home.newrecommend.opt.BaseAsyncViewHolder;
import com.netease.yanxuan.module.home.view.RoundRectLayout;

/**
 * 新用户专享礼
 */
@ViewHolderLayout(resId = R.layout.item_new_home_new_user_gift)
public class HomeNewUserHolder extends BaseAsyncViewHolder<IndexNewUserGiftModuleVO> implements View.OnClickListener {
    /**
     * Computed once, when the class loads, from the screen width at that moment: the width minus
     * the margins, split into three. For example, if the subtracted dimensions total 120px on a
     * 1080px screen, each picture is 960 / 3 = 320px square.
     */
    private static final int GOODS_SIZE = (ScreenUtils2.getScreenWidth() - ResourceUtil.getDimensionPixelSize(R.dimen.yx_margin) * 2 - ResourceUtil.getDimensionPixelSize(R.dimen.size_10dp) * 2 - (ResourceUtil.getDimensionPixelSize(R.dimen.suggest_card_margin_left) * 2)) / 3;
    /**
     * Slot height scales with the picture size and is truncated to an int, so 320 gives (int)
     * 410.98 = 410px.
     */
    private static final int BLOCK_HEIGHT = (int) (GOODS_SIZE * 1.2843137f);
    /**
     * Kept from the last refresh so onClick can read schemeUrl; it stays null until the first
     * bind.
     */
    private IndexNewUserGiftModuleVO mModel;
    /**
     * Index 0 is the gift icon, and 1 and 2 are the two goods pictures.
     */
    private SimpleDraweeView[] mSdvPit;
    /**
     * Two entries each, one for the second slot and one for the third; the first slot has no
     * prices.
     */
    private TextView[] mTvActualPrice;
    private TextView mTvTitle;
    private TextView mTvFirstPit;
    private TextView[] mTvOriginPrice;

    public HomeNewUserHolder(View itemView, Context context, RecyclerView feedsRecyclerView) {
        super(itemView, context, feedsRecyclerView);
    }

    public HomeNewUserHolder(Context context, RecyclerView recyclerView) {
        super(context, recyclerView);
    }

    @Override
    public void inflate() {
        ((RoundRectLayout) view.findViewById(R.id.rr_layout)).setRadius(ResourceUtil.getDimensionPixelSize(R.dimen.suggest_radius_8dp));
        // The root height is fixed to the minimum height, the picture size plus two dimension
        // resources.
        view.getLayoutParams().height = getHolderMinHeight();
        mSdvPit = new SimpleDraweeView[3];
        mTvActualPrice = new TextView[2];
        {
            mTvTitle = view.findViewById(R.id.tv_title);
        }
        mTvOriginPrice = new TextView[2];
        {
            // This local shadows the holder's root field, so the root is reached through this.view
            // within this block.
            View view = this.view.findViewById(R.id.view_first_pit);
            updatePitHeight(view);
            mSdvPit[0] = view.findViewById(R.id.sdv_goods);
            updateGoodsSize(mSdvPit[0]);
            mTvFirstPit = view.findViewById(R.id.tv_gift);
        }
        {
            View view = this.view.findViewById(R.id.view_second_pit);
            updatePitHeight(view);
            mSdvPit[1] = view.findViewById(R.id.sdv_goods);
            updateGoodsSize(mSdvPit[1]);
            mTvActualPrice[0] = view.findViewById(R.id.tv_actual_price);
            mTvOriginPrice[0] = view.findViewById(R.id.tv_origin_price);
            // ORs in the strike-through flag so the paint flags already set are kept.
            mTvOriginPrice[0].getPaint().setFlags(mTvOriginPrice[0].getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        }
        {
            View view = this.view.findViewById(R.id.view_third_pit);
            updatePitHeight(view);
            mSdvPit[2] = view.findViewById(R.id.sdv_goods);
            updateGoodsSize(mSdvPit[2]);
            mTvActualPrice[1] = view.findViewById(R.id.tv_actual_price);
            mTvOriginPrice[1] = view.findViewById(R.id.tv_origin_price);
            mTvOriginPrice[1].getPaint().setFlags(mTvOriginPrice[1].getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        }
        view.setOnClickListener(this);

        HomeRecommendHelper.setupCardView(view);
    }

    private void updateGoodsSize(SimpleDraweeView sdv) {
        sdv.getLayoutParams().width = HomeNewUserHolder.GOODS_SIZE;
        sdv.getLayoutParams().height = HomeNewUserHolder.GOODS_SIZE;
    }

    private void updatePitHeight(View view) {
        view.getLayoutParams().height = HomeNewUserHolder.BLOCK_HEIGHT;
    }

    @Override
    public void refresh(ItemModel<IndexNewUserGiftModuleVO> data) {
        mModel = data.getDataModel();
        // Bounded by both the list size and the two price slots, so any item past the second is
        // ignored here.
        for (int i = 0; i < mModel.itemList.size() && i < mTvActualPrice.length; i++) {
            SimpleItemVO item = mModel.itemList.get(i);
            mTvActualPrice[i].setText(item.activityPrice);
            mTvOriginPrice[i].setText(item.originPrice);
        }
        mTvTitle.setText(mModel.title);
        mTvFirstPit.setText(mModel.firstPit.title);

        // The first slot's picture comes from firstPit, not from itemList.
        ImageLoader.load(mSdvPit[0], mModel.firstPit.iconUrl, GOODS_SIZE, GOODS_SIZE);
        ImageLoader.load(mSdvPit[1], mModel.itemList.get(0).picUrl, GOODS_SIZE, GOODS_SIZE);
        ImageLoader.load(mSdvPit[2], mModel.itemList.get(1).picUrl, GOODS_SIZE, GOODS_SIZE);
        if (listener != null) {
            listener.onEventNotify("itemRefresh", view, getAdapterPosition(), 17);
        }
    }

    @Override
    protected int getHolderMinHeight() {
        return HomeNewUserHolder.GOODS_SIZE + ResourceUtil.getDimensionPixelSize(R.dimen.size_39dp) + ResourceUtil.getDimensionPixelSize(R.dimen.size_44dp);
    }

    @Override
    public void onClick(View v) {
        // A click does nothing before the first bind or when schemeUrl is empty, and the event is
        // reported only after the route opens.
        if (mModel != null && !TextUtils.isEmpty(mModel.schemeUrl)) {
            RouterUtil.open(context, mModel.schemeUrl);
            if (listener != null) {
                listener.onEventNotify("onClick", v, getAdapterPosition(), 20, mModel);
            }
        }
    }

}
