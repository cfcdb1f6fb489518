/*
 * Shows one full-width banner row with a leading picture, a rich-text title and an optional
 * button, and opens the banner's scheme link on tap. onAsyncViewCreated sizes the root view and
 * finds the child views. onBindModelData then fills them and keeps the data object in bannerVO for
 * onClick. When nesScmExtra is present it goes to ScmTracker, with true on bind and false on
 * click.
 */
package com.netease.yanxuan.tangram.templates.customviews.richbanner;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.facebook.drawee.view.SimpleDraweeView;
import com.netease.yanxuan.R;
import com.netease.talnolor.tangram.ext.TangramCellParam;
import com.netease.yanxuan.tangram.templates.customviews.TBaseGifHolder;

import app.util3.ScreenUtil;

import router.SchemeRouter;

import app.scm.ScmTracker;

import app.common.text.ComplexTextHelper;

@TangramCellParam("IconTextBannerCell")
public class TangramIconTextBannerHolder extends TBaseGifHolder<IndexActivityBannerViewModel> implements View.OnClickListener {

    /**
     * Row height scales with screen width at 90/710 using integer division, so a 1080px screen
     * gives 97200 / 710 = 136px.
     */
    public final int itemHeight = ScreenUtil.getScreenWidth() * 90 / 710;
    /**
     * Picture width keeps a 162:108 ratio to the row height, for example 136 * 162 / 108 = 204px.
     */
    public final int imageWidth = itemHeight * 162 / 108;

    public SimpleDraweeView leadingIcon;
    public TextView titleView;
    public TextView buttonView;
    public IndexActivityBannerVO bannerVO;

    public TangramIconTextBannerHolder(@NonNull Context context) {
        super(context);
    }

    @Override
    public void onBindModelData(@Nullable IndexActivityBannerViewModel model) {
        // On null input nothing is cleared, so the views keep what an earlier bind set. titleView
        // is used below without a check, so onAsyncViewCreated must already have found the views.
        if (model == null || model.getYxData() == null) {
            return;
        }
        bannerVO = model.getYxData();
        titleView.setText(ComplexTextHelper.buildText(model.getYxData().showText));
        setTextOrHide(buttonView, model.getYxData().buttonText);

        // The picture stays visible only when loadImage returns true; otherwise it is set to GONE.
        boolean load = loadImage(leadingIcon, bannerVO.picUrl, imageWidth, itemHeight);
        if (leadingIcon != null) {
            leadingIcon.setVisibility(load ? View.VISIBLE : View.GONE);
        }

        if (bannerVO.nesScmExtra != null) {
            ScmTracker.trackScmEvent(bannerVO.nesScmExtra, true);
        }
    }

    /**
     * Null or empty text hides the view with GONE, so it takes no space in the layout.
     */
    public final void setTextOrHide(TextView view, String text) {
        if (view != null) {
            view.setText(text);
            view.setVisibility(TextUtils.isEmpty(text) ? View.GONE : View.VISIBLE);
        }
    }

    @Override
    public void onAsyncViewCreated(View view) {
        super.onAsyncViewCreated(view);

        view.getLayoutParams().width = ScreenUtil.getScreenWidth();
        view.getLayoutParams().height = itemHeight;
        leadingIcon = view.findViewById(R.id.sdv_leading_icon);
        titleView = view.findViewById(R.id.tv_banner_title);
        buttonView = view.findViewById(R.id.tv_banner_btn);
        view.setOnClickListener(this);
    }

    @Override
    public int getMinHeightPx() {
        return itemHeight;
    }

    @Override
    public int layoutId() {
        return R.layout.item_tangram_icon_text_banner;
    }

    @Override
    public void onClick(View v) {
        // bannerVO is set only in onBindModelData, so taps before a successful bind do nothing.
        if (bannerVO == null) {
            return;
        }
        if (!TextUtils.isEmpty(bannerVO.schemeUrl)) {
            SchemeRouter.route(getContext(), bannerVO.schemeUrl);
        }
        if (bannerVO.nesScmExtra != null) {
            ScmTracker.trackScmEvent(bannerVO.nesScmExtra, false);
        }
    }
}
