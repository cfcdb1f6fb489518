/*
 * Holds one grid item width, computed once at class load from screen width.
 */
package app.home;

import com.netease.yanxuan.R;

import app.util3.ResourceUtil;
import app.util3.ScreenUtil;

public final class GridItemSizes {

    public static final int itemWidth = (int) ((ScreenUtil.getScreenWidth() - 3 * ResourceUtil.getDimensionPixelSize2(R.dimen.ding1_5x))/ 2.35);

}
