/*
 * One page of TopicVO2 results for a normal tab, with a hasMore flag for paging.
 */
package com.netease.talnolor.httptask.synolor;

import com.netease.libs.neimodel.BaseModel;

import java.util.List;
import com.netease.yanxuan.httptask.synolor.TopicVO2;

public class NormalTabDataModel extends BaseModel {
    public List<TopicVO2> result;
    public boolean hasMore;
}
