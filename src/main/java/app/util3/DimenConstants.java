/*
 * Pixel sizes are read once through ResourceUtil when the class first loads, so resources must be
 * reachable through AppContext before any field is touched.
 */
package app.util3;

import com.netease.yanxuan.R;

/**
 * 尺寸常量（像素值）
 *
 */
public final class DimenConstants {
    public static final float size2dp = ResourceUtil.getDimension3(R.dimen.size_2dp);
    public static final float size4dp = ResourceUtil.getDimension3(R.dimen.size_4dp);
    public static final float size8dp;

    static {
        ResourceUtil.getDimension3(R.dimen.size_6dp);
        size8dp = ResourceUtil.getDimension3(R.dimen.size_8dp);
        ResourceUtil.getDimension3(R.dimen.size_25dp);
    }
}
