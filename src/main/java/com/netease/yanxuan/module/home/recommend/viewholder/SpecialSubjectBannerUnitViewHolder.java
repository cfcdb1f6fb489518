/*
 * Banner-row variant of the topic card that keeps all binding and click handling from
 * SpecialSubjectSingleViewHolder and changes only its layout, item width and image height.
 */
package com.netease.yanxuan.module.home.recommend.viewholder;

import common.adapter.ViewHolderParams;
import app.util.ScreenUtils2;
import app.util.ResourceUtil;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.netease.hearttouch.htrecycleview.base.TBaseRecycleViewHolder;
import com.netease.yanxuan.R;

@ViewHolderParams(params = SpecialSubjectBannerUnitViewHolder.Params.class)
public class SpecialSubjectBannerUnitViewHolder extends SpecialSubjectSingleViewHolder {
    /**
     * Width is the screen width minus two content paddings, divided by 1.2, computed once at class
     * load. For example, a 1080px screen with 30px padding gives (1080 - 60) / 1.2 = 850px.
     */
    private static int sItemWidth = (int) ((ScreenUtils2.getScreenWidth() - (ResourceUtil.getDimensionPixelSize(R.dimen.yx_content_padding) * 2)) / 1.2f);

    @Override
    public int getImageHeight() {
        // Overrides the base image height with a fixed 161dp.
        return ResourceUtil.getDimensionPixelSize(R.dimen.size_161dp);
    }

    @Override
    public int getItemWidth() {
        // Returns the shared static width in place of the base full screen width.
        return sItemWidth;
    }

    public static class Params extends TBaseRecycleViewHolder.ResIdProvider {
        @Override
        public int resId() {
            return R.layout.item_rec_specialsubject_banner_unit;
        }
    }

    public SpecialSubjectBannerUnitViewHolder(View itemView, Context context, RecyclerView recyclerView) {
        super(itemView, context, recyclerView);
    }
}
