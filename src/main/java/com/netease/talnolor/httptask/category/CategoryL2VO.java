/*
 * Second-level category with display names, images, a type code, a jump address, its position and
 * nested groups. It links to its parent through superCategoryId and to a search tag through
 * queryTagVO.
 */
package com.netease.talnolor.httptask.category;

import com.alibaba.fastjson.JSONObject;
import com.netease.libs.neimodel.BaseModel;
import com.netease.talnolor.httptask.search.QueryTagVO;

import java.util.List;

/**
 * <pre>
 *
 * 二级分类详细信息数据vo
 * </pre>
 */
public class CategoryL2VO extends BaseModel {
    /**
     * Values for categoryType. The field starts at NORMAL_TYPE, so a response without categoryType
     * reads as a normal category.
     */
    public static final int NORMAL_TYPE = 0;
    public static final int SALE_TYPE = 1;

    public long id;                            // 二级分类ID
    public String name;                        // 二级分类名称
    public String frontName;                   // 前端侧二级分类对外展示名称
    public String bannerUrl;                   //分类顶部图
    public String frontNameIcon;
    public int categoryType = NORMAL_TYPE;     // two type: normal, sale
    public JSONObject extra;
    public int localKind;
    public long groupId;
    public boolean isAllGoods = false;
    public String prettyBannerUrl;
    public String schemeUrl;                   // 跳转地址
    public int position;
    public List<CategoryGroupVO> categoryGroupList;
    public String topItemId;
    public boolean showFilterTab;
    public long superCategoryId;
    public QueryTagVO queryTagVO;
}
