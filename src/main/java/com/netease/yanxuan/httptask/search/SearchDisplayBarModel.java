/*
 * Plain data holder for the search bar and its bubble. It carries a version string, the bar, short
 * and long bubble and toast texts, and two integer counts. The type field pairs with the two
 * constants declared at the end, 1 to close the bubble and 2 to show its text.
 */
package com.netease.yanxuan.httptask.search;

import com.netease.libs.neimodel.BaseModel;

public class SearchDisplayBarModel extends BaseModel {

    /**
     * 气泡状态
     */
    public int type;

    /**
     * 更新版本号
     */
    public String resetVersion;

    /**
     * 搜索栏描述
     */
    public String desc;

    /**
     * 气泡简短文案
     */
    public String shortDesc;

    /**
     * 气泡完整文案
     */
    public String longDesc;

    /**
     * 吐司显示文案
     */
    public String toastDesc;

    /**
     * 默认显示的搜索个性化字段
     */
    public int oldNum;

    /**
     * 新版apk默认显示的搜索个性化字段
     */
    public int newNum;

    /**
     * 关气泡
     */
    public static final int TYPE_CLOSE_BUBBLE = 1;

    /**
     * 开气泡（搜索展示气泡文案）
     */
    public static final int TYPE_SHOW_BUBBLE = 2;
}
