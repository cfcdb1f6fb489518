/*
 * Fixes the width of one of four grid columns: the screen width, less two side margins and three
 * 16dp gaps, divided by four.
 */
package app.ui.grid;

import com.qiyukf.unicorn.R;

import app.util3.ResourceUtil;
import app.util3.ScreenUtil;

public interface GridConstants {
    /**
     * item的宽度
     */
    public static final int itemWidth = (ScreenUtil.getScreenWidth()
            - 2 * ResourceUtil.getDimensionPixelSize(R.dimen.yx_margin)
            - 3 * ResourceUtil.getDimensionPixelSize(com.netease.yanxuan.R.dimen.size_16dp)) / 4;
}
