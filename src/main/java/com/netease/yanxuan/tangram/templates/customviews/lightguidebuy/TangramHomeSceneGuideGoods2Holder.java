/*
 * Renders one light shopping guide cell in one of two layouts, chosen from the bound data. The
 * item style shows a title, a subtitle and up to two product thumbnails. The banner style shows a
 * full-cell background image instead. Once the layout is inflated asynchronously,
 * onAsyncViewCreated stores the views, and each model bind goes through bindViewModel into
 * bindGuideData, which saves the guide data in a field that the click listeners read later. A
 * click reports an SCM event with the false flag and then opens the style's scheme URL through
 * Router, while every non-null bind reports one with the true flag.
 */
package com.netease.yanxuan.tangram.templates.customviews.lightguidebuy;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.netease.hearttouch.router.Router;
import util.collection.CollectionUtils2;
import com.netease.yanxuan.R;
import util.ScreenUtils2;
import com.netease.yanxuan.common.view.AspectRatioConstraintLayout;
import com.netease.talnolor.httptask.home.newrecommend.SceneLightShoppingGuideVO;
import com.netease.yanxuan.module.home.util.HomeExposureTracker;
import com.netease.talnolor.tangram.ext.TangramCellParam;
import com.netease.yanxuan.tangram.extend.dataparser.AsyncInflateModelView;
import com.netease.yanxuan.tangram.templates.customviews.lightguidebuy.vo.SceneLightShoppingGuideVOViewModel;
import com.netease.yanxuan.tangram.templates.customviews.viewmodels.YxTangramBaseViewModel;
import tangram.util.TangramViewHelper;
import core.image.ImageLoader;
import com.tmall.wireless.tangram.dataparser.concrete.Style;
import com.tmall.wireless.tangram.structure.view.ITangramViewLifeCycle;

@TangramCellParam(value = "LightGuideBuyCell2", layoutId = R.layout.item_light_guide_buy_2_tangram_cell)
public class TangramHomeSceneGuideGoods2Holder extends AsyncInflateModelView
        implements ITangramViewLifeCycle {

    /**
     * Half the screen width minus 1px and 20dp, computed once when the class loads; for example, a
     * 1080px screen at density 3 gives 540 - 1 - 60 = 479.
     */
    static final int cellWidth = ScreenUtils2.getScreenWidth() / 2 - 1 - Style.dp2px(20);
    /**
     * Truncated to int, so 479 / 1.21 = 395.87 becomes 395; this is the decode size for the banner
     * background.
     */
    static final int cellHeight = (int) (cellWidth / 1.21);

    protected AspectRatioConstraintLayout rootLayout;
    protected SimpleDraweeView goodsLeftImage;
    protected SimpleDraweeView goodsRightImage;
    protected SimpleDraweeView bgImage;
    protected TextView mTvTitle, mTvSubTitle;

    /**
     * The click listeners read this field when the click happens, so they always act on the most
     * recent bind rather than the one that created them.
     */
    private SceneLightShoppingGuideVO guideData;


    @Override
    protected void onBindModelData(YxTangramBaseViewModel model) {
        // Any model that is not a SceneLightShoppingGuideVOViewModel fails here with
        // ClassCastException.
        bindViewModel((SceneLightShoppingGuideVOViewModel) model);
    }

    public TangramHomeSceneGuideGoods2Holder(Context context) {
        super(context);
    }

    @Override
    protected void onAsyncViewCreated(View view) {
        // bindGuideData dereferences these view fields without null checks, so this must run
        // before any bind.
        rootLayout = view.findViewById(R.id.arcl_root);
        goodsLeftImage = view.findViewById(R.id.sdv_goods_left);
        goodsRightImage = view.findViewById(R.id.sdv_goods_right);
        bgImage = view.findViewById(R.id.sdv_bg);
        mTvTitle = view.findViewById(R.id.tv_title);
        mTvSubTitle = view.findViewById(R.id.tv_sub_title);
    }

    protected void bindViewModel(SceneLightShoppingGuideVOViewModel model) {
        bindGuideData(model);
    }

    public void bindGuideData(SceneLightShoppingGuideVOViewModel model) {
        // On a null model or data, the cell keeps its previous content and listener and sends no
        // exposure event.
        if (model == null || model.getYxData() == null) {
            return;
        }
        guideData = model.getYxData();

        // styleItem wins when both styles are present; styleBanner is used only when styleItem is
        // null.
        if (guideData.styleItem != null) {
            TangramViewHelper.setTextAndColor(mTvTitle, guideData.styleItem.title, guideData.styleItem.titleColor, R.color.yx_text_common);
            TangramViewHelper.setTextAndColor(mTvSubTitle, guideData.styleItem.desc, guideData.styleItem.descColor, R.color.yx_text_desc);
            // With an empty list, the left image is not touched and keeps whatever visibility it
            // had, for example GONE from an earlier banner bind.
            if (CollectionUtils2.size(guideData.styleItem.picUrlList) > 0) {
                ImageLoader.loadImage(goodsLeftImage, guideData.styleItem.picUrlList.get(0), Style.dp2px(80), Style.dp2px(80));
                goodsLeftImage.setVisibility(View.VISIBLE);
            }
            // The right thumbnail is hidden outright when fewer than two URLs exist, so a
            // one-image item shows only the left one.
            if (CollectionUtils2.size(guideData.styleItem.picUrlList) > 1) {
                ImageLoader.loadImage(goodsRightImage, guideData.styleItem.picUrlList.get(1), Style.dp2px(80), Style.dp2px(80));
                goodsRightImage.setVisibility(View.VISIBLE);
            } else {
                goodsRightImage.setVisibility(View.GONE);
            }
            rootLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    if (guideData != null && guideData.getNesScmExtra() != null) {
                        HomeExposureTracker.trackScmEvent(guideData.getNesScmExtra(), false);
                    }

                    if (guideData != null && guideData.styleItem != null) {
                        Router.open(getContext(), guideData.styleItem.schemeUrl);
                    }
                }
            });
            // INVISIBLE hides the background but keeps its space in the layout, unlike GONE.
            bgImage.setVisibility(View.INVISIBLE);
        } else if (guideData.styleBanner != null) {
            bgImage.setVisibility(VISIBLE);
            TangramViewHelper.setTextAndColor(mTvTitle, guideData.styleBanner.title, guideData.styleBanner.titleColor, R.color.yx_text_common);
            TangramViewHelper.setTextAndColor(mTvSubTitle, guideData.styleBanner.desc, guideData.styleBanner.descColor, R.color.yx_text_desc);
            // Both thumbnails are hidden so that only the background image carries the banner
            // picture.
            goodsLeftImage.setVisibility(View.GONE);
            goodsRightImage.setVisibility(View.GONE);
            ImageLoader.loadImage(bgImage, guideData.styleBanner.picUrl, cellWidth, cellHeight);
            rootLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (guideData != null && guideData.getNesScmExtra() != null) {
                        HomeExposureTracker.trackScmEvent(guideData.getNesScmExtra(), false);
                    }

                    if (guideData != null && guideData.styleBanner != null) {
                        Router.open(getContext(), guideData.styleBanner.schemeUrl);
                    }
                }
            });
        }
        // The true flag marks an exposure; the click listeners send the same SCM data with false.
        HomeExposureTracker.trackScmEvent(guideData.getNesScmExtra(), true);

    }

    @Override
    public int getMinHeightPx() {
        // The minimum height is 140dp, converted to pixels through Style.dp2px.
        return Style.dp2px(140);
    }

}
