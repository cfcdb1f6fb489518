/*
 * Binds a floor title row. inflate looks up the title, more-text and arrow views once and gives
 * the container a rounded background. refresh shows the model's title, and shows the more controls
 * only when the model has a scheme URL. A tap on the more text passes that URL to d.u and then
 * notifies the listener with the model's event id.
 */
package com.netease.yanxuan.module.home.newrecommend.viewholder;

import com.netease.hearttouch.htrecycleview.ViewHolderLayout;

import common.adapter.ItemModel;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;


import com.netease.hearttouch.router.d;
import com.netease.yanxuan.R;
import app.util.ResourceUtil;
import com.netease.yanxuan.module.home.newrecommend.HomeRecommendHelper;
import com.netease.talnolor.module.home.newrecommend.model.HomeCommonTitleModel;
import com.netease.talnolor.module.home.newrecommend.opt.BaseAsyncViewHolder;
import app.home.widget.RoundRectDrawable;

/**
 * 楼层标题统一ViewHolder
 * <p/>
 */
@ViewHolderLayout(resId = R.layout.item_suggest_common_title)
public class HomeSuggestTitleHolder extends BaseAsyncViewHolder<HomeCommonTitleModel> implements View.OnClickListener {


    private ImageView mIvMore;
    private TextView mTvMore;

    /**
     * Last bound model. refresh compares by reference against it to skip rebinding, and onClick
     * reads it, so it stays null until the first refresh.
     */
    private HomeCommonTitleModel mModel;

    private TextView mTvTitle;


    public HomeSuggestTitleHolder(Context context, RecyclerView recyclerView) {
        super(context, recyclerView);
    }

    public HomeSuggestTitleHolder(View itemView, Context context, RecyclerView recyclerView) {
        super(itemView, context, recyclerView);
    }

    @Override
    public void inflate() {
        HomeRecommendHelper.applyItemPadding(view);

        View container = view.findViewById(R.id.fl_container);
        mIvMore = view.findViewById(R.id.iv_more);

        // The pixel size of suggest_radius_8dp fills the first two RoundRectDrawable arguments,
        // and the last two are 0.
        float radius = ResourceUtil.getDimensionPixelSize(R.dimen.suggest_radius_8dp);
        container.setBackground(new RoundRectDrawable(radius, radius, 0, 0));
        mTvTitle = view.findViewById(R.id.tv_title);
        mTvMore = view.findViewById(R.id.tv_more);

        // Only the more text is a click target here; the arrow's visibility follows the scheme
        // URL, but it gets no listener.
        mTvMore.setOnClickListener(this);
    }

    @Override
    public void refresh(ItemModel<HomeCommonTitleModel> itemData) {
        // The same instance as last time means the views already show it. A different instance,
        // even with equal content, rebinds.
        if (itemData.getDataModel() == mModel) {
            return;
        }
        mModel = itemData.getDataModel();
        mTvMore.setVisibility(TextUtils.isEmpty(mModel.getSchemeUrl()) ? View.GONE : View.VISIBLE);
        mTvTitle.setText(mModel.getTitle());
        mIvMore.setVisibility(TextUtils.isEmpty(mModel.getSchemeUrl()) ? View.GONE : View.VISIBLE);
    }

    @Override
    protected int getHolderMinHeight() {
        return ResourceUtil.getDimensionPixelSize(R.dimen.size_50dp);
    }

    @Override
    public void onClick(View v) {
        // A click can arrive before any model is bound. With a null model or an empty URL, neither
        // d.u nor the listener event fires.
        if (mModel != null && !TextUtils.isEmpty(mModel.getSchemeUrl())) {
            d.u(context, mModel.getSchemeUrl());
            if (listener != null) {
                listener.onEventNotify("onClick", v, 0, mModel.getEventId());
            }
        }
    }
}
