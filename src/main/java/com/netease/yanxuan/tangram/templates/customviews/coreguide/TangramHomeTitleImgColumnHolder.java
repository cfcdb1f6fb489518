/*
 * Renders a small column cell with a title, a subtitle and one 60 dp picture from the first goods
 * item, and opens the entry's scheme link on tap. Views are looked up after async inflation.
 * onBindModelData fills them and records an exposure event, and onClick routes and records a click
 * event for the stored model.
 */
package com.netease.yanxuan.tangram.templates.customviews.coreguide;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.facebook.drawee.view.SimpleDraweeView;
import com.netease.yanxuan.R;
import com.netease.talnolor.tangram.ext.TangramCellParam;
import com.netease.yanxuan.tangram.extend.dataparser.AsyncInflateModelView;
import com.netease.yanxuan.tangram.templates.customviews.coreguide.vo.CommonShopGuide515YxCellModel;
import com.tmall.wireless.tangram.dataparser.concrete.Style;

import app.aspect.core.AntiFastClick;

import app.util3.CollectionUtils;

import ui.image.ImageLoadHelper;

import router.SchemeRouter;

import app.scm.ScmTracker;

import app.tangram.support.TangramStyles;

import app.util.ResourceUtil;

/**
 * 列模式：标题和图组成
 */
@TangramCellParam("TitleImgColumn")
public class TangramHomeTitleImgColumnHolder extends AsyncInflateModelView<CommonShopGuide515YxCellModel> implements
        View.OnClickListener {

    public TextView titleView, subTitleView;
    public SimpleDraweeView imageView;
    /**
     * Last bound data, read by onClick; it stays null until a bind succeeds.
     */
    public CommonShopGuide515YxCellModel model;

    @Override
    public int layoutId() {
        return R.layout.item_tangram_home_title_img_view;
    }

    @Override
    public int getMinHeightPx() {
        return Style.dp2px(100);
    }

    public TangramHomeTitleImgColumnHolder(Context context) {
        super(context);
    }

    @Override
    public void onAsyncViewCreated(View inflateView) {
        // Skips the lookups when inflation produced no view, which leaves the fields null.
        if (inflateView == null) {
            return;
        }
        titleView = (TextView) inflateView.findViewById(R.id.tv_title);
        subTitleView = (TextView) inflateView.findViewById(R.id.tv_sub_title);
        imageView = (SimpleDraweeView) inflateView.findViewById(R.id.sdv_goods);
        inflateView.setOnClickListener(this);
    }

    @Override
    public void onBindModelData(@Nullable CommonShopGuide515YxCellModel data) {
        if (data == null || data.getYxData() == null) {
            return;
        }
        this.model = data;

        String titleStr = data.getYxData().title;
        // Titles of five or more characters are cut to the first five, so "ABCDEFG" becomes
        // "ABCDE"; shorter titles pass unchanged.
        if (titleStr.length() >= 5) {
            titleStr = titleStr.substring(0, 5);
        }

        // The last argument is the fallback color used alongside the data's color.
        TangramStyles.setTextAndColor(titleView, titleStr, data.getYxData().titleColor,
                Color.parseColor("#333333"));
        TangramStyles.setTextAndColor(subTitleView, data.getYxData().subTitle, data.getYxData().subTitleColor,
                Color.parseColor("#7F7F7F"));
        String url = null;
        // An empty goods list leaves url null, and the loader then receives only the placeholder
        // drawable.
        if (!CollectionUtils.isEmpty(data.getYxData().itemList)) {
            url = data.getYxData().itemList.get(0).picUrl;
        }
        ImageLoadHelper.loadRoundedWithPlaceholder(imageView, url,
                Style.dp2px(60), Style.dp2px(60), 0f, 0f, 0f, 0f,
                ResourceUtil.getDrawable2(R.drawable.bg_gray_f4_img));

        // Any non-null corner array gets the rounded background here, whereas the sale cells need
        // at least four values.
        if (null != data.getYxData().getRoundCorners()) {
            int[] corners = data.getYxData().getRoundCorners();
            inflatedView.setBackground(TangramStyles.createPaddingStyle(corners, Color.WHITE));
        } else {
            inflatedView.setBackgroundColor(Color.WHITE);
        }

        // An exposure event is recorded on every successful bind.
        ScmTracker.trackScmEvent(data.getYxData().nesScmExtra, true);
    }

    @AntiFastClick
    @Override
    public void onClick(View v) {
        // Routes only when a scheme link exists, so a click before any bind does nothing.
        if (model != null && model.getYxData() != null && model.getYxData().schemeUrl != null) {
            SchemeRouter.route(getContext(), model.getYxData().schemeUrl);
            ScmTracker.trackScmEvent(model.getYxData().nesScmExtra, false);
        }
    }
}
