/*
 * Topic module: a linked list title and the topics below it, each an IndexTopicVO3.
 */
package com.netease.talnolor.httptask.home.recommend;

import com.netease.libs.neimodel.BaseModel;

import java.util.List;

public class IndexTopicModuleVO extends BaseModel {
    /*专题列表标题*/
    public String title;
    /*专题列表标题直达URI*/
    public String titleSchemeUrl;
    /*专题列表*/
    public List<IndexTopicVO3> topicList;
}
