/*
 * Binds a banner row that shows a live session's cover picture across the full screen width, with
 * a fixed height ratio. In refresh, the cover and its overlay layer get the same size so the layer
 * covers it exactly, then the picture is loaded at that size with square corners and a default
 * avatar as placeholder. Params supplies the layout this holder is inflated from.
 */
package com.netease.yanxuan.module.live.notice.holder;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.netease.hearttouch.htrecycleview.TRecycleViewHolder;
import com.netease.hearttouch.htrecycleview.base.TBaseRecycleViewHolder;
import com.netease.yanxuan.R;
import com.netease.yanxuan.databinding.ItemLiveAnchorInfoBinding;
import com.netease.yanxuan.module.live.model.LiveInfoVO;

import common.adapter.ItemModel;
import common.adapter.ViewHolderParams;
import ui.image.ImageLoadHelper;
import app.util.ResourceUtil;
import util.ScreenUtils2;

@ViewHolderParams(params = LiveNoticeBannerViewHolder.Params.class)
public class LiveNoticeBannerViewHolder extends TRecycleViewHolder<LiveInfoVO> {
    private static final float ASPECT_RATIO = 0.47733334F;
    /**
     * Read once when the class loads, so every banner uses the screen width from that moment.
     */
    private static final int WIDTH = ScreenUtils2.getScreenWidth();
    /**
     * Example: a width of 1080 gives 1080 × 0.47733334 ≈ 515.52, which rounds to 516.
     */
    private static final int HEIGHT = Math.round(WIDTH * ASPECT_RATIO);

    ItemLiveAnchorInfoBinding mItemLiveAnchorInfoBinding;

    public LiveNoticeBannerViewHolder(View view, Context context, RecyclerView recyclerView) {
        super(view, context, recyclerView);
    }

    @Override
    public void inflate() {
        mItemLiveAnchorInfoBinding = ItemLiveAnchorInfoBinding.bind(view);
    }

    @Override
    public void refresh(ItemModel<LiveInfoVO> model) {
        LiveInfoVO data = model.getDataModel();

        ViewGroup.LayoutParams params = mItemLiveAnchorInfoBinding.sdvCover.getLayoutParams();
        params.width = WIDTH;
        params.height = HEIGHT;
        mItemLiveAnchorInfoBinding.sdvCover.setLayoutParams(params);

        params = mItemLiveAnchorInfoBinding.sdvCoverLayer.getLayoutParams();
        params.width = WIDTH;
        params.height = HEIGHT;
        mItemLiveAnchorInfoBinding.sdvCoverLayer.setLayoutParams(params);

        // The four zero radii keep the corners square, and the size passed matches the view size
        // set above.
        ImageLoadHelper.loadRoundedWithPlaceholder(mItemLiveAnchorInfoBinding.sdvCover, data.coverSubPic, WIDTH, HEIGHT, 0F, 0F, 0F, 0F,
                ResourceUtil.getDrawable2(R.mipmap.all_default_avatar));
    }

    public static class Params extends TBaseRecycleViewHolder.ResIdProvider {

        @Override
        public int resId() {
            return R.layout.item_live_anchor_info;
        }
    }
}
