/*
 * Shows one large topic card across the screen width by giving HomeTopicHolder a fixed width and
 * height.
 */
package com.netease.yanxuan.module.home.newrecommend.viewholder;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.netease.hearttouch.htrecycleview.ViewHolderLayout;
import com.netease.yanxuan.R;
import app.util.ResourceUtil;
import util.ScreenUtils2;
import com.netease.yanxuan.module.home.newrecommend.HomeRecommendHelper;

/**
 * 首页大话题模块 Holder
 */

@ViewHolderLayout(resId = R.layout.item_new_home_topic_item)
public class HomeSingleTopicHolder extends HomeTopicHolder {
    // 大话题宽度：屏幕宽度减去左右两侧边距
    private static final int BIG_TOPIC_WIDTH = ScreenUtils2.getScreenWidth() - ResourceUtil.getDimensionPixelSize(R.dimen.size_10dp) * 2;
    /**
     * Height is the width times a fixed ratio, truncated; for example, a 1060 px width gives 592
     * px.
     */
    private final int BIG_TOPIC_HEIGHT = (int) (BIG_TOPIC_WIDTH * 0.5591549F);

    public HomeSingleTopicHolder(Context ctx, RecyclerView parent) {
        super(ctx, parent);
    }

    public HomeSingleTopicHolder(View itemView, Context ctx, RecyclerView parent) {
        super(itemView, ctx, parent);
    }

    @Override
    public void inflate() {
        super.inflate();
        // The shared row layout setup is skipped only when isWaterFall returns true.
        if (!isWaterFall()) {
            HomeRecommendHelper.setupLayout(view);
        }

    }

    /**
     * Returns false here; an override decides whether inflate skips the row layout setup.
     */
    protected boolean isWaterFall() {
        return false;
    }

    @Override
    protected int getTopicWidth() {
        return BIG_TOPIC_WIDTH;
    }

    @Override
    protected int getTopicHeight() {
        return BIG_TOPIC_HEIGHT;
    }

    @Override
    protected int getHolderMinHeight() {
        // The minimum height is the image height plus a fixed 62dp; for example, 592 px plus 62dp
        // converted to pixels.
        int height = BIG_TOPIC_HEIGHT;
        height += ResourceUtil.getDimensionPixelSize(R.dimen.size_62dp);
        return height;
    }


}
