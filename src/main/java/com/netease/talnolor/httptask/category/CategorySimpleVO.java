package com.netease.talnolor.httptask.category;

import com.netease.libs.neimodel.BaseModel;

/**
 * <pre>
 *
 * 分类数据vo
 * 包含一级分类和二级分类
 * </pre>
 */
public class CategorySimpleVO extends BaseModel {
    public long id;     // 分组id
    public String name; // 分组名称
    public boolean exposed;
    /**
     * icon is an int here, not an image address like picUrl in the other category models.
     */
    public int icon;
}
