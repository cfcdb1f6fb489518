/*
 * A page of TopicVO entries with a type list and a hasMore flag.
 */
package com.netease.talnolor.httptask.synolor;

import com.netease.libs.neimodel.BaseModel;

import java.util.List;

public class SynoLorModel extends BaseModel {

    public List<TopicVO> list;

    public List<TopicTypeVO> typeList;
    /**
     * 是否有更多数据
     */
    public boolean hasMore;
}
