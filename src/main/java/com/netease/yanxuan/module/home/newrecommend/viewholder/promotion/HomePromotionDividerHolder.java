/*
 * Draws a thin promotion divider whose height comes from the bound cell model, scaled from design
 * units to the screen width. Each bind fills the background either with a solid color or with a
 * slice of a background image, and the scaled height is applied to both the item view and the
 * background view.
 */
package com.netease.yanxuan.module.home.newrecommend.viewholder.promotion;

import common.adapter.ItemModel;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.netease.hearttouch.htrecycleview.ViewHolderLayout;
import com.netease.yanxuan.R;
import app.util3.ColorUtils2;
import app.util.ResourceUtil;
import util.ScreenUtils2;
import com.netease.yanxuan.common.yanxuan.util.image.ImageLoader;
import com.netease.talnolor.module.home.newrecommend.model.HomePromotionCellModel;

/**
 * 首页促销区分隔条
 */
@ViewHolderLayout(resId = R.layout.item_new_home_promotion_divider)
public class HomePromotionDividerHolder extends BasePromotionHolder {
    private HomePromotionCellModel mModel;

    private int mUIHeight;

    public HomePromotionDividerHolder(Context context, RecyclerView recyclerView) {
        super(context, recyclerView);
    }

    public HomePromotionDividerHolder(View itemView, Context context, RecyclerView recyclerView) {
        super(itemView, context, recyclerView);
    }

    @Override
    protected int getCellHeight() {
        // Fixed 10dp value returned to the base holder, independent of the model's own height
        // field.
        return ResourceUtil.getDimensionPixelSize(R.dimen.size_10dp);
    }

    @Override
    public void refresh(ItemModel<HomePromotionCellModel> item) {
        // Rebinding the same model instance is a no-op, so layout and image work only happen when
        // a different model arrives.
        if (mModel == item.getDataModel()) {
            return;
        }
        mModel = item.getDataModel();

        if (mModel.height != mUIHeight) {
            mUIHeight = item.getDataModel().height;
            // Converts design units to pixels, e.g. screen width 1080, model height 20 and design
            // width 750 give 1080 * 20 / 750 = 28 (integer division drops the .8).
            int height = ScreenUtils2.getScreenWidth() * mUIHeight / getDesignedWidth();
            view.getLayoutParams().height = height;
            mSdvBackground.getLayoutParams().height = height;
        }
        if (mSdvBackground != null) {
            // Without an image URL the view shows the parsed color, falling back to 0 (fully
            // transparent), and the image is cleared so a recycled view drops its old picture.
            if (TextUtils.isEmpty(mModel.backgroundUrl)) {
                mSdvBackground.setBackgroundColor(ColorUtils2.parseColor(mModel.backgroundColor, 0));
                mSdvBackground.setImageURI(Uri.EMPTY);
            } else {
                mSdvBackground.setBackgroundColor(0);
                // With an image, the solid color is reset to 0 and the image is loaded from offset
                // startY, mapped from the design size onto the screen width.
                ImageLoader.loadBackground(mSdvBackground, mModel.backgroundUrl, mModel.startY, getDesignedWidth(), getDesignedHeight(), ScreenUtils2.getScreenWidth(), 0);
            }
        }
    }

    @Override
    protected int getDesignedHeight() {
        return mUIHeight;
    }
}
