package com.netease.talnolor.httptask.category;

import com.netease.libs.neimodel.BaseModel;
import com.netease.talnolor.httptask.goods.glass.CommonSchemeInfoVO;

import java.util.List;

/**
 * 分类页 一级列表 分组实体类
 */

public class CategoryGroupVO extends BaseModel {

    /**
     * 分组名称
     */
    public String name;

    /**
     * 唯一键
     */
    public long id;

    /**
     * 二级列表
     */
    public List<CategoryL2VO> categoryList;

    /**
     * 是否展示榜单
     */
    public CommonSchemeInfoVO rankPage;
}
