package com.netease.talnolor.httptask.search;

import com.netease.libs.neimodel.BaseModel;

/**
 * 查询联想词
 */
public class QueryTagVO extends BaseModel {
    /**
     * 该查询词的实体类型
     */
    public long type;

    /**
     * 查询词对应的实体id
     */
    public long itemId;

    /**
     * 查询词
     */
    public String showName;

    /**
     * 查询词补充显示信息
     */
    public String concatName;

    /**
     * 查询词对应的图片链接
     */
    public String picUrl;

    /**
     * 扩展字段
     */
    public String extra;
}
