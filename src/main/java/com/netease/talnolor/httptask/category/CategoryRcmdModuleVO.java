/*
 * Product module with a title, a type code, a more-link and its items, built on the statistics
 * base model.
 */
package com.netease.talnolor.httptask.category;

import com.netease.talnolor.httptask.goods.glass.CommonSchemeInfoVO;
import com.netease.talnolor.statistics.BaseStatisticsModel;

import java.util.List;

public class CategoryRcmdModuleVO extends BaseStatisticsModel {
    /**
     * Codes for type: 1 for hot, 2 for latest.
     */
    public static final int TYPE_HOT = 1;
    public static final int TYPE_LATEST = 2;

    public long id;
    public String name;
    public int type;
    public CommonSchemeInfoVO moreText;
    public List<CategoryItemVO> itemList;
}
