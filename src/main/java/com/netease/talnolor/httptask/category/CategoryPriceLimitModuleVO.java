package com.netease.talnolor.httptask.category;

import com.netease.libs.neimodel.BaseModel;
import com.netease.talnolor.httptask.goods.glass.CommonSchemeInfoVO;

import java.util.List;

/**
 * 一级类目模块列表-标题信息
 */

public class CategoryPriceLimitModuleVO extends BaseModel {
    // 模块标题文案
    public String name;
    // 更多落地页跳转信息
    public CommonSchemeInfoVO moreText;
    // 商品信息
    public List<CategoryItemVO> itemList;
}
