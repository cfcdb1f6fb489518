/*
 * Reuses the single-topic holder for the waterfall feed, giving each topic the goods card width
 * and reporting itself as a waterfall item.
 */
package com.netease.yanxuan.module.home.newrecommend.viewholder;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.netease.hearttouch.htrecycleview.ViewHolderLayout;
import com.netease.yanxuan.R;
import com.netease.yanxuan.module.home.newrecommend.HomeRcmdConstants;

/**
 * 专题（瀑布流）
 */
@ViewHolderLayout(resId = R.layout.item_new_home_topic_item)
public class HomeRcmdTopicHolder extends HomeSingleTopicHolder {

    public HomeRcmdTopicHolder(View view, Context context, RecyclerView rvList) {
        super(view, context, rvList);
    }

    public HomeRcmdTopicHolder(final Context context, RecyclerView rvList) {
        super(context, rvList);
        // Only this constructor tags the item view as a waterfall item; the view-based constructor
        // does not set the tag here.
        itemView.setTag(HomeRcmdConstants.WATERFALL_ITEM_TAG);
    }

    @Override
    protected int getTopicWidth() {
        // Topic width equals the waterfall goods card width.
        return HomeRcmdGoodsViewHolder.GOODS_SIZE;
    }

    @Override
    protected boolean isWaterFall() {
        return true;
    }
}
