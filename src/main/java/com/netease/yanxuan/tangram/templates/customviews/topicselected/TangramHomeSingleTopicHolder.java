/*
 * Full-width version of the topic card. It reuses the parent's binding, click handling and
 * exposure calls, but sizes the image to the screen width minus two 10dp margins, with a height
 * scaled from that width. It also clears the parent's right padding after each refresh.
 */
package com.netease.yanxuan.tangram.templates.customviews.topicselected;

import android.content.Context;

import com.netease.yanxuan.R;
import app.util3.ResourceUtil;
import util.ScreenUtils2;
import com.netease.talnolor.tangram.ext.TangramCellParam;

@TangramCellParam(value = "SingleTopic", layoutId =  R.layout.item_new_home_topic_item)
public class TangramHomeSingleTopicHolder extends TangramHomeTopicHolder {
    private static final int BIG_TOPIC_WIDTH;
    private static final int BIG_TOPIC_HEIGHT;

    static {
        // Worked at class load: with a 1080 px screen and 30 px for size_10dp, width is 1020 and
        // height is (int)(1020 × 0.5591549) = 570.
        BIG_TOPIC_WIDTH = ScreenUtils2.getScreenWidth() - 2 * ResourceUtil.getDimenPx(R.dimen.size_10dp);
        BIG_TOPIC_HEIGHT = (int) (BIG_TOPIC_WIDTH * 0.5591549F);
    }

    public TangramHomeSingleTopicHolder(Context context) {
        super(context);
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
        // The reported minimum height is the image height plus a fixed 62dp allowance.
        return BIG_TOPIC_HEIGHT + ResourceUtil.getDimenPx(R.dimen.size_62dp);
    }

    @Override
    protected void refresh() {
        super.refresh();
        // Runs after super.refresh() so that it overrides the 10dp right padding the parent sets.
        setPadding(0, 0, 0, 0);
    }

}
