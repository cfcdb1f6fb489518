/*
 * Binds a thin divider between promotion floors. It shows no goods, titles, benefits or GIFs, only
 * a background that is either a solid color or an image. On each bind the parent binds first, and
 * then a divider model is built from the floor data. The model's designed height is scaled to the
 * screen width and applied to the root and background only when it differs from the last height
 * seen. The reported cell and minimum heights stay a fixed 10dp whatever the model height is.
 */
package com.netease.talnolor.tangram.templates.customviews.bigpromotion;

import android.content.Context;
import android.graphics.Color;
import android.net.Uri;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.netease.talnolor.httptask.home.newrecommend.BigPromotionFloorVO;
import com.netease.yanxuan.module.home.newrecommend.view.GifDraweeView;
import com.netease.yanxuan.module.home.newrecommend.view.PromotionGoodsView;
import com.netease.talnolor.tangram.ext.TangramCellParam;
import com.netease.yanxuan.tangram.templates.customviews.viewmodels.BigPromotionFloorVOViewModel;

import app.util3.ColorUtils2;
import app.util3.ResourceUtil;
import app.util3.ScreenUtil;
import core.image.ImageLoader;
import app.tangram.promotion.PromotionCellManager;

@TangramCellParam(value = "BigPromDivider",
        layoutId = com.netease.talnolor.R.layout.item_new_home_promotion_divider)
public class TangramHomeBigPromDividerHolder extends TBasePromotionHolder {
    /**
     * Designed height of the last applied model; it starts at 0, so a model height of 0 on the
     * first bind leaves the layout untouched.
     */
    public int lastHeight;

    public TangramHomeBigPromDividerHolder(@NonNull Context itemView) {
        super(itemView);
        setType("BigPromDivider");
    }

    @Override
    public PromotionGoodsView[] getGoodsViews() {
        return new PromotionGoodsView[0];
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
    public GifDraweeView[] getGifViews() {
        return new GifDraweeView[0];
    }

    @Override
    public void onBindModelData(BigPromotionFloorVOViewModel model) {
        super.onBindModelData(model);
        BigPromotionFloorVO modelData = model.getYxData();
        cellModel = PromotionCellManager.getInstance().buildDividerModel(modelData);
        // Skipping the resize when the height is unchanged avoids resetting layout params on every
        // rebind of a reused holder.
        if (cellModel.height != lastHeight) {
            lastHeight = cellModel.height;
            // scale the designed height to the current screen width
            int newHeight = ScreenUtil.getScreenWidth() * lastHeight / getDesignedWidth();
            // A root without layout params would make the height assignment below fail, so default
            // wrap-content params are created first.
            if (rootView.getLayoutParams() == null) {
                rootView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            }
            rootView.getLayoutParams().height = newHeight;
            if (backgroundView != null && backgroundView.getLayoutParams() != null) {
                backgroundView.getLayoutParams().height = newHeight;
            }
        }
        if (backgroundView != null) {
            if (TextUtils.isEmpty(cellModel.backgroundUrl)) {
                backgroundView.setBackgroundColor(ColorUtils2.parseColorOrDefault(cellModel.backgroundColor, Color.TRANSPARENT));
                // Clearing the image keeps a background loaded by an earlier bind of this reused
                // holder from showing over the color.
                backgroundView.setImageURI(Uri.EMPTY);
            } else {
                // The color is reset to transparent so a color from an earlier bind does not show
                // around the loaded image.
                backgroundView.setBackgroundColor(Color.TRANSPARENT);
                ImageLoader.loadTransformed(backgroundView, cellModel.backgroundUrl, cellModel.startY, getDesignedWidth(), getDesignedHeight(), ScreenUtil.getScreenWidth(), 0);
            }
        }
    }

    @Override
    public int getMinHeightPx() {
        return getCellHeight();
    }

    @Override
    public int getCellHeight() {
        return ResourceUtil.getDimensionPixelSize2(com.netease.talnolor.R.dimen.size_10dp);
    }
}
