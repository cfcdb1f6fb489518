/*
 * A full-width topic cell built on TangramHomeTopicHolder. It gives the parent a picture width of
 * the screen width minus two 10dp margins and a height at a fixed ratio of that width. It also
 * clears its own padding after the parent refreshes.
 */
package com.netease.yanxuan.tangram.templates.customviews;

import android.content.Context;

import com.netease.yanxuan.R;
import app.util3.ResourceUtil;
import app.util3.ScreenUtil;
import com.netease.talnolor.tangram.ext.TangramCellParam;

/**
 * 首页 - 大专题
 */
@TangramCellParam(layoutId = R.layout.item_new_home_topic_item, value = "SingleTopic")
public class TangramHomeSingleTopicHolder extends TangramHomeTopicHolder {
    // 大图宽度
    private static final int BIG_TOPIC_WIDTH = ScreenUtil.getScreenWidth() - 2 * ResourceUtil.getDimensionPixelSize(R.dimen.size_10dp);
    // 大图高度
    private static final int BIG_TOPIC_HEIGHT = (int) (BIG_TOPIC_WIDTH * 0.5591549F);

    public TangramHomeSingleTopicHolder(Context context) {
        super(context);
    }

    @Override
    protected int getTopicWidth() {
        // Both sizes are static, so they are computed once when the class loads. Example: a 1080
        // px screen with 30 px per 10dp gives 1080 − 60 = 1020 px wide and (int)(1020 × 0.5591549)
        // = 570 px high.
        return BIG_TOPIC_WIDTH;
    }

    @Override
    protected int getTopicHeight() {
        return BIG_TOPIC_HEIGHT;
    }

    @Override
    protected int getHolderMinHeight() {
        // The minimum height leaves 62dp below the picture, so the 570 px picture above gives 570
        // px plus 62dp.
        return BIG_TOPIC_HEIGHT + ResourceUtil.getDimensionPixelSize(R.dimen.size_62dp);
    }

    @Override
    protected void refresh() {
        super.refresh();
        // This runs after super.refresh, so a zero padding overrides any padding set there.
        setPadding(0, 0, 0, 0);
    }
}
