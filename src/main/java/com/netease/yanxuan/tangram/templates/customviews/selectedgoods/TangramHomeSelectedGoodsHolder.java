/*
 * Shows one selected-goods card. onAsyncViewCreated caches the inflated subviews, and
 * onBindModelData casts the view model and passes it to bindSelectedGoods. That method fills the
 * background colour, titles, rounded image and description, sets a click that routes to the item's
 * scheme URL, and records an exposure. bindSelectedGoods works on the cached views, so it relies
 * on onAsyncViewCreated having run first. The bound item is kept in a field, and the click
 * listener reads it from there.
 */
package com.netease.yanxuan.tangram.templates.customviews.selectedgoods;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.netease.hearttouch.router.Router;
import com.netease.yanxuan.R;
import com.netease.yanxuan.common.yanxuan.util.ImageUtils.ImageLoader;
import com.netease.yanxuan.module.home.tracking.HomeExposureTracker;
import app.home.widget.RoundRectDrawable;
import com.netease.talnolor.tangram.ext.TangramCellParam;
import com.netease.yanxuan.tangram.extend.dataparser.AsyncInflateModelView;
import com.netease.yanxuan.tangram.templates.customviews.viewmodels.SelectedGoodsViewModel;
import com.netease.yanxuan.tangram.templates.customviews.viewmodels.YxTangramBaseViewModel;
import com.netease.yanxuan.tangram.templates.customviews.vos.IndexCarefullyChosenItemVO;
import com.tmall.wireless.tangram.dataparser.concrete.Style;

@TangramCellParam(layoutId = R.layout.item_home_tangram_selected_goods_cell, value = "SelectedGoodsCell")
public class TangramHomeSelectedGoodsHolder extends AsyncInflateModelView {
    private View mRoot;
    private SimpleDraweeView mImg;
    private TextView mainTitle;
    private TextView mSubTitle;
    private TextView mDesc;
    @Override
    protected void onBindModelData(YxTangramBaseViewModel data) {
        // A null view model passes the cast and is then ignored by bindSelectedGoods. A view model
        // of any other class throws ClassCastException here.
        bindSelectedGoods((SelectedGoodsViewModel) data);
    }

    private View bgView;

    public TangramHomeSelectedGoodsHolder(Context context) {
        super(context);
    }

    @Override
    protected void onAsyncViewCreated(View view) {
        // bindSelectedGoods uses these cached views, so a bind before this point would reach null
        // fields.
        mRoot = view;
        bgView = mRoot.findViewById(R.id.v_bg);
        mSubTitle = mRoot.findViewById(R.id.tv_subtitle);
        mainTitle = mRoot.findViewById(R.id.tv_maintitle);
        mImg = mRoot.findViewById(R.id.sdv_goods_img);
        mDesc = mRoot.findViewById(R.id.tv_desc);
    }

    /**
     * 绑定精选好物数据
     *
     * @param data IndexCarefullyChosen
     */
    protected void bindSelectedGoods(SelectedGoodsViewModel data) {
        if (data == null) {
            return;
        }
        selectedItem = data.getYxData();
        // With no item, the click listener is cleared so a reused view cannot open an earlier
        // item's link. The texts, image and background keep what an earlier bind set.
        if (selectedItem == null) {
            mRoot.setOnClickListener(null);
            return;
        }
        // A non-empty bgColor must be a string Color.parseColor accepts, such as #RRGGBB; an empty
        // or missing one leaves the background as it is.
        if (!TextUtils.isEmpty(selectedItem.getBgColor())) {
            bgView.setBackgroundColor(Color.parseColor(selectedItem.getBgColor()));
        }
        mSubTitle.setText(selectedItem.getSubTitle());
        mainTitle.setText(selectedItem.getTitle());
        // The image's laid-out width is passed as the requested width, as each float argument and
        // as all four RoundRectDrawable arguments. The height is passed as the requested height.
        // The same grey #F4F4F4 rounded drawable is built three times: for the loader, for the
        // view background and as the Fresco placeholder.
        ImageLoader.load(mImg, selectedItem.getPicUrl(), mImg.getLayoutParams().width, mImg.getLayoutParams().height, (float) mImg.getLayoutParams().width, (float) mImg.getLayoutParams().width, (float) mImg.getLayoutParams().width, (float) mImg.getLayoutParams().width, new RoundRectDrawable(mImg.getLayoutParams().width, mImg.getLayoutParams().width, mImg.getLayoutParams().width, mImg.getLayoutParams().width, Color.parseColor("#F4F4F4")));
        mImg.setBackground(new RoundRectDrawable(mImg.getLayoutParams().width, mImg.getLayoutParams().width, mImg.getLayoutParams().width, mImg.getLayoutParams().width, Color.parseColor("#F4F4F4")));
        mImg.getHierarchy().setPlaceholderImage(new RoundRectDrawable(mImg.getLayoutParams().width, mImg.getLayoutParams().width, mImg.getLayoutParams().width, mImg.getLayoutParams().width, Color.parseColor("#F4F4F4")));
        mDesc.setText(selectedItem.getContentTitle());
        // The listener reads the selectedItem field at click time, so after a rebind it opens the
        // newest item's scheme URL. A click is tracked with false, while the bind below tracks
        // with true.
        mRoot.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Router.open(getContext(), selectedItem.getSchemeUrl());
                HomeExposureTracker.track(selectedItem.getNesScmExtra(), false);
            }
        });
        HomeExposureTracker.track(selectedItem.getNesScmExtra(), true);
    }

    @Override
    public int getMinHeightPx() {
        // 227 dp is converted to pixels for the current screen density, which gives about 681 px
        // at a density of 3.
        return Style.dp2px(227);
    }

    /**
     * Item from the last bind that had data; the click listener reads it when a click happens.
     */
    private IndexCarefullyChosenItemVO selectedItem;
}
