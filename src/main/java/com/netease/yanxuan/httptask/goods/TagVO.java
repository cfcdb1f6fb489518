/*
 * A category entry whose id and name are reached only through getters and setters; isLast is a
 * public flag that starts false.
 */
package com.netease.yanxuan.httptask.goods;

import com.netease.libs.neimodel.BaseModel;

//分类数据
public class TagVO extends BaseModel {
    private long id;
    private String tagName;
    public boolean isLast = false;

    public long getId() {
        return id;
    }

    public String getTagName() {
        return tagName;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setTagName(String tagName) {
        this.tagName = tagName;
    }
}
