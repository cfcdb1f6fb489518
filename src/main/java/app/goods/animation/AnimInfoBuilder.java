/*
 * Captures a view's measured size and window position into a GoodsAnimInfo, with the screen width
 * as the maximum size, so an animation can start from where the view sits.
 */
package app.goods.animation;

import android.view.View;

import com.netease.yanxuan.module.goods.animation.model.GoodsAnimInfo;

import app.util3.ScreenUtil;

public class AnimInfoBuilder {
    public static GoodsAnimInfo createAnimInfo(String url, View view) {
        GoodsAnimInfo animInfo = new GoodsAnimInfo();
        animInfo.setImageUrl(url);
        fillAnimInfo(animInfo, view);
        return animInfo;
    }

    public static GoodsAnimInfo fillAnimInfo(GoodsAnimInfo animInfo, View view) {
        animInfo.setWidth(view.getMeasuredWidth());
        animInfo.setHeight(view.getMeasuredHeight());
        animInfo.setMaxSize(ScreenUtil.getScreenWidth());
        int[] viewGlobalPosition = new int[2];
        view.getLocationInWindow(viewGlobalPosition);
        animInfo.setLeft(viewGlobalPosition[0]);
        // Subtracting the status bar height turns the window y into a y measured from below the
        // status bar.
        animInfo.setTop(viewGlobalPosition[1] - ScreenUtil.getStatusBarHeight());
        return animInfo;
    }

}
