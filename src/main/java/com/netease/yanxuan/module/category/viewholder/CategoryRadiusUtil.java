/*
 * Holds corner radii as float pixel values. Each is read from a dp dimension resource once, when
 * the class is first loaded, so resources must be reachable at that point.
 */
package com.netease.yanxuan.module.category.viewholder;

import com.netease.yanxuan.R;

import app.util.ResourceUtil;

public final class CategoryRadiusUtil {
    public static final float RADIUS_2_DP = ResourceUtil.getDimension2(R.dimen.size_2dp);
    public static final float RADIUS_4_DP = ResourceUtil.getDimension2(R.dimen.size_4dp);
    public static final float RADIUS_6_DP = ResourceUtil.getDimension2(R.dimen.size_6dp);
    public static final float RADIUS_8_DP = ResourceUtil.getDimension2(R.dimen.size_8dp);
    public static final float RADIUS_25_DP = ResourceUtil.getDimension2(R.dimen.size_25dp);

}
