/*
 * Binds a floor title row drawn in skin colors. inflate recolors the title, more text and arrow
 * through SkinUtils, using the skin context from HomeRecommendHelper. refresh sets the title,
 * toggles the more controls on the scheme URL, and places the title either centered or
 * left-indented. A tap on the text or the arrow passes the URL to d.u and reports the model's
 * event id to the listener.
 */
package com.netease.yanxuan.module.home.newrecommend.viewholder;

import com.netease.hearttouch.htrecycleview.ViewHolderLayout;

import common.adapter.ItemModel;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;


import com.netease.hearttouch.router.d;
import com.netease.yanxuan.R;
import app.util.ResourceUtil;
import com.netease.yanxuan.module.home.newrecommend.HomeRecommendHelper;
import com.netease.talnolor.module.home.newrecommend.model.HomeCommonTitleModel;
import com.netease.talnolor.module.home.newrecommend.opt.BaseAsyncViewHolder;
import com.netease.yanxuan.module.skin.SkinUtils;

/**
 * 楼层标题统一ViewHolder
 * <p/>
 */
@ViewHolderLayout(resId = R.layout.item_suggest_common_title)
public class HomeSuggestTransparentTitleHolder extends BaseAsyncViewHolder<HomeCommonTitleModel> implements
        View.OnClickListener {

    private ImageView mIvMore;
    private TextView mTvMore;

    private HomeCommonTitleModel mModel;

    private TextView mTvTitle;


    public HomeSuggestTransparentTitleHolder(Context context, RecyclerView recyclerView) {
        super(context, recyclerView);
    }

    public HomeSuggestTransparentTitleHolder(View itemView, Context context, RecyclerView recyclerView) {
        super(itemView, context, recyclerView);
    }

    @Override
    public void inflate() {
        mTvTitle = view.findViewById(R.id.tv_title);
        mTvMore = view.findViewById(R.id.tv_more);
        mIvMore = view.findViewById(R.id.iv_more);

        // Both the arrow and the text are click targets, and they share one onClick, so either
        // reports the same event.
        mIvMore.setOnClickListener(this);
        mTvMore.setOnClickListener(this);

        // Each view asks HomeRecommendHelper for the skin context of its own view context; the
        // arrow reuses the more text's context.
        SkinUtils.applySkin(HomeRecommendHelper.getSkinContext(mTvTitle.getContext()), mTvTitle, R.color.suggest_title_text_color);
        SkinUtils.applySkin(HomeRecommendHelper.getSkinContext(mTvMore.getContext()), mTvMore, R.color.suggest_title_text_color);
        SkinUtils.applySkin(HomeRecommendHelper.getSkinContext(mTvMore.getContext()), mIvMore, R.mipmap.home_arrow_skin_ic);
    }

    @Override
    public void refresh(ItemModel<HomeCommonTitleModel> itemData) {
        // This is a reference check, so rebinding the same model object leaves the text, the
        // visibility and the title placement untouched.
        if (itemData.getDataModel() == mModel) {
            return;
        }
        mModel = itemData.getDataModel();
        mTvMore.setVisibility(TextUtils.isEmpty(mModel.getSchemeUrl()) ? View.GONE : View.VISIBLE);
        mIvMore.setVisibility(TextUtils.isEmpty(mModel.getSchemeUrl()) ? View.GONE : View.VISIBLE);
        mTvTitle.setText(mModel.getTitle());

        // The cast requires the title's parent to be a FrameLayout. The params object is changed
        // in place, so each branch sets both gravity and margin, or a recycled view would keep the
        // previous model's value. For example, a centered model gets CENTER_HORIZONTAL with margin
        // 0, and any other model gets LEFT with the yx_margin pixel size.
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) mTvTitle.getLayoutParams();
        if (mModel.isCentered()) {
            layoutParams.gravity = Gravity.CENTER_HORIZONTAL;
            layoutParams.leftMargin = 0;
        } else {
            layoutParams.gravity = Gravity.LEFT;
            layoutParams.leftMargin = ResourceUtil.getDimensionPixelSize(R.dimen.yx_margin);
        }
    }

    @Override
    protected int getHolderMinHeight() {
        // The base class receives a fixed 50dp minimum height, whatever the title text.
        return ResourceUtil.getDimensionPixelSize(R.dimen.size_50dp);
    }

    @Override
    public void onClick(View v) {
        // Nothing happens until a model with a non-empty scheme URL has been bound; the listener
        // is notified only after d.u is called.
        if (mModel != null && !TextUtils.isEmpty(mModel.getSchemeUrl())) {
            d.u(context, mModel.getSchemeUrl());
            if (listener != null) {
                listener.onEventNotify("onClick", v, 0, mModel.getEventId());
            }
        }
    }

}
