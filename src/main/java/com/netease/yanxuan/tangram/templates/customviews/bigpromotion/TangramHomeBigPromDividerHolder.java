/*
 * Draws a thin divider between promotion floors, whose height and background come from a divider
 * model built from the floor data on each bind. The height is scaled from the designed width to
 * the screen width and written into the layout params only when the model height differs from the
 * one last applied. The background is either a plain color or a picture loaded with the model's
 * start offset. Title, benefit, goods and gif views are all empty arrays, as the divider shows
 * none of them.
 */
package com.netease.yanxuan.tangram.templates.customviews.bigpromotion;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.netease.yanxuan.R;
import com.netease.talnolor.httptask.home.newrecommend.BigPromotionFloorVO;
import com.netease.yanxuan.module.home.newrecommend.view.GifDraweeView;
import com.netease.yanxuan.module.home.newrecommend.view.PromotionGoodsView;
import com.netease.talnolor.tangram.ext.TangramCellParam;
import com.netease.yanxuan.tangram.templates.customviews.viewmodels.BigPromotionFloorVOViewModel;

import app.util.ColorUtils;
import app.util.ResourceUtil;
import util.ScreenUtils2;

import home.promotion.HomePromotionBuilder;

import ui.image.ImageLoadHelper;

@TangramCellParam("BigPromDivider")
public class TangramHomeBigPromDividerHolder extends TBasePromotionHolder {

    /**
     * Model height last applied to the layout; it starts at 0, so a model height of 0 never
     * triggers a resize.
     */
    public int cachedHeight;

    public TangramHomeBigPromDividerHolder(@NonNull Context context) {
        super(context);
        setType("BigPromDivider");
    }

    @Override
    public int layoutId() {
        return R.layout.item_new_home_promotion_divider;
    }

    @Override
    public int getCellHeight() {
        return ResourceUtil.getDimensionPixelSize2(R.dimen.size_10dp);
    }

    @Override
    public int getMinHeightPx() {
        // The minimum is the fixed 10dp size, while the height set in onBindModelData can differ
        // from it.
        return getCellHeight();
    }

    @Override
    public void onBindModelData(BigPromotionFloorVOViewModel model) {
        super.onBindModelData(model);
        BigPromotionFloorVO floorVO = model.getYxData();
        cellModel = HomePromotionBuilder.getInstance().createDividerModel(floorVO);
        if (cellModel.height != cachedHeight) {
            cachedHeight = cellModel.height;
            int designedWidth = getDesignedWidth();
            // scale the designed height to the screen width
            int h = cachedHeight * ScreenUtils2.getScreenWidth() / designedWidth;
            // The view may have no layout params yet, so wrap-content params are created for the
            // height to be set on.
            if (asyncView.getLayoutParams() == null) {
                ViewGroup.LayoutParams originLayoutParams = new ViewGroup.LayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                asyncView.setLayoutParams(originLayoutParams);
            }
            asyncView.getLayoutParams().height = h;
            if (backgroundView != null && backgroundView.getLayoutParams() != null) {
                backgroundView.getLayoutParams().height = h;
            }
        }
        // 加载背景
        if (backgroundView != null) {
            // Without a picture URL the color is parsed with 0 as fallback and the image is
            // cleared with Uri.EMPTY, so a picture from an earlier bind does not stay.
            if (TextUtils.isEmpty(cellModel.backgroundUrl)) {
                backgroundView.setBackgroundColor(ColorUtils.parseColor(cellModel.backgroundColor, 0));
                backgroundView.setImageURI(Uri.EMPTY);
            } else {
                // The color is reset to 0 so a color from an earlier bind does not show behind the
                // picture.
                backgroundView.setBackgroundColor(0);
                ImageLoadHelper.loadWithParams(backgroundView, cellModel.backgroundUrl, cellModel.startY, getDesignedWidth
                        (), getDesignedHeight(), ScreenUtils2.getScreenWidth(), 0);
            }
        }
    }

    @Override
    public TextView[] getTitles() {
        return new TextView[0];
    }

    @Override
    public TextView[] getBenefits() {
        return new TextView[0];
    }

    @Override
    public PromotionGoodsView[] getGoodsViews() {
        return new PromotionGoodsView[0];
    }

    @Override
    public GifDraweeView[] getGifViews() {
        return new GifDraweeView[0];
    }
}
