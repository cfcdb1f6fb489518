/*
 * Reuses the notice product row for items in an ongoing live. The constructor clears isNoticeItem,
 * so taps on type-0 items open the spec popup. refresh first runs the parent binding, then
 * overwrites the button text, fills a number or "hot" badge whose corners follow isExplaining, and
 * tracks the exposure.
 */
package com.netease.yanxuan.module.live.notice.holder;

import common.adapter.ItemModel;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.netease.hearttouch.htrecycleview.base.TBaseRecycleViewHolder;
import com.netease.yanxuan.R;
import com.netease.yanxuan.module.live.model.LiveItemInfoVO;

import common.adapter.ViewHolderParams;

import app.live.tracking.LiveTracker;
import app.util.ResourceUtil;

@ViewHolderParams(params = LiveOnGoingGoodItemViewHolder.Params.class)
public class LiveOnGoingGoodItemViewHolder extends LiveNoticeGoodItemViewHolder {

    public LiveOnGoingGoodItemViewHolder(View itemView, Context context, RecyclerView rv) {
        super(itemView, context, rv);
        isNoticeItem = false;
    }

    /**
     * Hot items get a two-colour gradient and others a single colour resource. The top corners are
     * always rounded; the bottom-right corner is square while the item is being explained and
     * rounded otherwise.
     */
    private GradientDrawable getGoodsNumDrawable(boolean isExplaining, boolean isHor) {
        GradientDrawable gradientDrawable = new GradientDrawable();
        if (isHor) {
            int[] colors = {Color.parseColor("#FF6938"), Color.parseColor("#DE1B21")};
            gradientDrawable.setColors(colors);
        } else {
            int jumpAlphaColor = ResourceUtil.getColor2(R.color.black_alpha60);
            gradientDrawable.setColor(jumpAlphaColor);
        }
        float radius = ResourceUtil.getDimensionPixelSize2(R.dimen.size_4dp);
        gradientDrawable.setCornerRadii(new float[]{radius, radius, 0, 0, isExplaining ? 0 : radius, isExplaining ? 0 : radius, 0, 0});
        return gradientDrawable;
    }

    @Override
    public void refresh(ItemModel<LiveItemInfoVO> data) {
        super.refresh(data);
        LiveItemInfoVO itemInfoVO = data.getDataModel();
        if (!TextUtils.isEmpty(itemInfoVO.buttonText)) {
            mItemLiveNoticeGoodBinding.btnFetchNow.setText(itemInfoVO.buttonText);
        } else {
            // Without buttonText, status 1 shows the fetch-now text and any other status the
            // go-and-look text. This also replaces the sold-out text the parent set for style 2.
            mItemLiveNoticeGoodBinding.btnFetchNow.setText(ResourceUtil.getString2(itemInfoVO.status == 1
                ? R.string.live_fetch_now : R.string.discovery_new_screening_go_and_look));
        }
        // Hot items show the hot string instead of their number; for example, hot false with
        // number 3 shows "3".
        mItemLiveNoticeGoodBinding.tvNum.setText(itemInfoVO.hot ? ResourceUtil.getString2(R.string.hot) : String.valueOf(itemInfoVO.number));
        mItemLiveNoticeGoodBinding.tvNum.setBackground(getGoodsNumDrawable(isExplaining, itemInfoVO.hot));
        // Unlike the parent's exposure, this call runs on every refresh; the last argument is 0
        // for hot items and 1 otherwise.
        LiveTracker.showLiveItem(itemInfoVO.itemId, itemInfoVO.localLiveId, itemInfoVO.hot ? 0 : 1);
    }

    /**
     * Declares the same layout as LiveNoticeGoodItemViewHolder, so both holders bind the same view
     * ids.
     */
    public static class Params extends TBaseRecycleViewHolder.ResIdProvider {

        @Override
        public int resId() {
            return R.layout.item_live_notice_good;
        }
    }
}
