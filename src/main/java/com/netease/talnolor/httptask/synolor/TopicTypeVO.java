/*
 * Category under a topic: type, title, picture, article count text and link.
 */
package com.netease.talnolor.httptask.synolor;

import com.netease.libs.neimodel.BaseModel;

/**
 * 专题下的分类实体
 */
public class TopicTypeVO extends BaseModel {

    public int type;
    public String title;
    public String picUrl;
    public String articleCount;
    public String schemeUrl;
}
