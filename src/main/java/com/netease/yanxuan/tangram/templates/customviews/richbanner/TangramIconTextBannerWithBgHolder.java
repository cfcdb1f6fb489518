/*
 * Shows a full-width banner row with an optional rounded background image, an icon, rich text and
 * an optional button, and routes to the banner's scheme link on tap. onAsyncViewCreated sizes the
 * root view and calls bindViews to find every child. onBindModelData then fills them and stores
 * the data in bannerVO for onClick. loadBackground decides the background container's visibility,
 * its corner radii and which image loader runs. When nesScmExtra is present it goes to ScmTracker,
 * with true on bind and false on click.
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
import com.netease.yanxuan.module.explore.view.RoundCornerContainer;
import com.netease.talnolor.tangram.ext.TangramCellParam;
import com.netease.yanxuan.tangram.templates.customviews.TBaseGifHolder;

import app.util3.ScreenUtil;

import ui.image.ImageLoadHelper;

import router.SchemeRouter;

import app.scm.ScmTracker;

import app.common.text.ComplexTextHelper;

/**
 * 带背景的 Icon+Text Banner
 */
@TangramCellParam("IconTextBannerWithBgCell")
public class TangramIconTextBannerWithBgHolder extends TBaseGifHolder<IndexCommonBannerViewModel> implements View.OnClickListener {

    /**
     * Row height is screen width * 100 / 710 with integer division; a 1080px screen gives 108000 /
     * 710 = 152px.
     */
    public final int itemHeight = ScreenUtil.getScreenWidth() * 100 / 710;
    /**
     * Icon width keeps a 114:32 ratio to the height: 152 * 114 / 32 = 17328 / 32, truncated to
     * 541px.
     */
    public final int imageWidth = itemHeight * 114 / 32;

    public RoundCornerContainer bgContainer;
    public SimpleDraweeView bgImage;
    public SimpleDraweeView iconImage;
    public TextView textView;
    public TextView btnView;
    public IndexCommonBannerVO2 bannerVO;

    public TangramIconTextBannerWithBgHolder(@NonNull Context context) {
        super(context);
    }

    /**
     * Must run before onBindModelData, which uses textView, iconImage and bgContainer without null
     * checks.
     */
    public final void bindViews(View view) {
        bgContainer = view.findViewById(R.id.bgContainer);
        bgImage = view.findViewById(R.id.ivCommonBannerBg);
        iconImage = view.findViewById(R.id.ivCommonBannerIcon);
        textView = view.findViewById(R.id.tvCommonBannerText);
        btnView = view.findViewById(R.id.tvCommonBannerBtn);
    }

    @Override
    public void onBindModelData(@Nullable IndexCommonBannerViewModel model) {
        // On a null model or null data the previous content stays on screen and bannerVO is left
        // as it was.
        if (model == null || model.getYxData() == null) {
            return;
        }
        bannerVO = model.getYxData();
        loadBackground(bannerVO.backgroundUrl, bannerVO.getRoundCorners());
        textView.setText(ComplexTextHelper.buildText(bannerVO.showText));
        setTextOrHide(btnView, bannerVO.buttonText);
        // The icon stays visible only when loadImage returns true; otherwise it is set to GONE.
        boolean load = loadImage(iconImage, bannerVO.picUrl, imageWidth, itemHeight);
        iconImage.setVisibility(load ? View.VISIBLE : View.GONE);

        if (bannerVO.nesScmExtra != null) {
            ScmTracker.trackScmEvent(bannerVO.nesScmExtra, true);
        }
    }

    public final void setTextOrHide(TextView view, String text) {
        if (view != null) {
            view.setText(text);
            view.setVisibility(TextUtils.isEmpty(text) ? View.GONE : View.VISIBLE);
        }
    }

    /**
     * A null or empty url hides the whole background container and loads nothing. Otherwise the
     * container is made visible before its corners are set and the image loads.
     */
    public final void loadBackground(String url, int[] roundCorners) {
        if (!TextUtils.isEmpty(url)) {
            bgContainer.setVisibility(View.VISIBLE);
            // Only an array of exactly four values sets per-corner radii in dp, passed in element
            // order 0, 1, 3, 2. Null or any other length falls back to square corners.
            if (roundCorners != null && roundCorners.length == 4) {
                bgContainer.setCornerInDp(roundCorners[0], roundCorners[1], roundCorners[3], roundCorners[2]);
            } else {
                bgContainer.setCorner(0.0F);
            }

            // The suffix test is case-sensitive. Only urls ending in lowercase .gif use the
            // transparent loader with the inherited controllerListener; all others, including
            // .GIF, use the default-quality loader. Both load at screen width by itemHeight.
            if (url.endsWith(".gif")) {
                ImageLoadHelper.loadTransparentWithListener(bgImage, url,
                        ScreenUtil.getScreenWidth(), itemHeight, controllerListener);
            } else {
                ImageLoadHelper.loadWithDefaultQuality(bgImage, url,
                        ScreenUtil.getScreenWidth(), itemHeight);
            }
        } else {
            bgContainer.setVisibility(View.GONE);
        }
    }

    @Override
    public void onAsyncViewCreated(View view) {
        super.onAsyncViewCreated(view);
        view.getLayoutParams().width = ScreenUtil.getScreenWidth();
        view.getLayoutParams().height = itemHeight;
        bindViews(view);
        view.setOnClickListener(this);
    }

    @Override
    public int getMinHeightPx() {
        return itemHeight;
    }

    @Override
    public int layoutId() {
        return R.layout.item_tangram_index_common_banner;
    }

    @Override
    public void onClick(View v) {
        // bannerVO is set only in onBindModelData, so taps before a successful bind are ignored.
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
