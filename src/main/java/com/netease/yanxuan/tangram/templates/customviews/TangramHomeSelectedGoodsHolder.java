/*
 * Binds one "carefully chosen" home card. After async inflation caches the child views, each bind
 * sets the background colour, the titles, a rounded picture over a light grey rounded placeholder,
 * and the description. It also installs a click that opens the item's scheme URL, and records a
 * shown exposure. Clicking records a second event with the flag set to false.
 */
package com.netease.yanxuan.tangram.templates.customviews;

import android.content.Context;
import android.graphics.Color;
import androidx.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.netease.hearttouch.router.Router;
import com.netease.yanxuan.R;
import com.netease.yanxuan.common.yanxuan.util.image.ImageLoader;
import com.netease.yanxuan.module.home.statistics.HomeExposureTracker;
import app.home.widget.RoundRectDrawable;
import com.netease.yanxuan.tangram.dataparser.AsyncInflateModelView;
import com.netease.talnolor.tangram.ext.TangramCellParam;
import com.netease.yanxuan.tangram.templates.customviews.viewmodels.SelectedGoodsViewModel;
import com.netease.yanxuan.tangram.templates.customviews.vos.IndexCarefullyChosenItemVO;
import com.tmall.wireless.tangram.dataparser.concrete.Style;

/**
 * 首页 - 精心推荐卡片
 */
@TangramCellParam(layoutId = R.layout.item_home_tangram_selected_goods_cell, value = "SelectedGoodsCell")
public class TangramHomeSelectedGoodsHolder extends AsyncInflateModelView {

    private View mRoot;
    private View bgView;
    private TextView mSubTitle;
    private TextView mainTitle;
    private SimpleDraweeView mImg;
    private TextView mDesc;
    private IndexCarefullyChosenItemVO itemData;

    @Override
    protected void onBindModelData(@Nullable Object data) {
        // A payload of another type throws ClassCastException, while null reaches bindGoods and is
        // ignored there.
        bindGoods((SelectedGoodsViewModel) data);
    }

    public TangramHomeSelectedGoodsHolder(Context context) {
        super(context);
    }

    @Override
    protected void onAsyncViewCreated(View view) {
        mRoot = view;
        bgView = view.findViewById(R.id.v_bg);
        mSubTitle = view.findViewById(R.id.tv_subtitle);
        mainTitle = view.findViewById(R.id.tv_maintitle);
        mImg = view.findViewById(R.id.sdv_goods_img);
        mDesc = view.findViewById(R.id.tv_desc);
    }

    protected void bindGoods(@Nullable SelectedGoodsViewModel data) {
        if (data == null) {
            return;
        }
        // The payload is kept in a field because the click listener reads it when clicked, not
        // when bound.
        itemData = data.getYxData();
        if (itemData == null) {
            // Dropping the listener stops a recycled card from opening the previous item. The old
            // texts and picture remain on screen, though.
            mRoot.setOnClickListener(null);
            return;
        }
        // A non-empty getBgColor() must be a colour string that Color.parseColor accepts, such as
        // "#RRGGBB"; an empty or missing one leaves the background as it is.
        if (!TextUtils.isEmpty(itemData.getBgColor())) {
            bgView.setBackgroundColor(Color.parseColor(itemData.getBgColor()));
        }
        mSubTitle.setText(itemData.getSubTitle());
        mainTitle.setText(itemData.getTitle());
        // Every corner radius equals the layout width, so the image view needs a fixed pixel
        // width. MATCH_PARENT or WRAP_CONTENT would give a negative value here.
        ImageLoader.loadRoundImage(mImg, itemData.getPicUrl(), mImg.getLayoutParams().width, mImg.getLayoutParams().height, (float) mImg.getLayoutParams().width, (float) mImg.getLayoutParams().width, (float) mImg.getLayoutParams().width, (float) mImg.getLayoutParams().width, null);
        // The #F4F4F4 fill uses the same radii as the image, so it shows while the picture loads.
        mImg.setBackground(new RoundRectDrawable(mImg.getLayoutParams().width, mImg.getLayoutParams().width, mImg.getLayoutParams().width, mImg.getLayoutParams().width, Color.parseColor("#F4F4F4")));
        mDesc.setText(itemData.getContentTitle());

        // A new listener replaces the old one on each bind; itemData is read when the click
        // happens.
        mRoot.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Router.open(getContext(), itemData.getSchemeUrl());
                HomeExposureTracker.track(itemData.getNesScmExtra(), false);
            }
        });
        // The shown exposure is recorded on every bind that has a payload.
        HomeExposureTracker.track(itemData.getNesScmExtra(), true);
    }

    @Override
    public int getMinHeightPx() {
        // The 227 dp minimum height is converted to pixels on each call.
        return Style.dp2px(227);
    }

}
