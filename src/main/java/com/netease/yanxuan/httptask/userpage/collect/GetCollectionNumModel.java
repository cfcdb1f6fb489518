/*
 * Counts of collected goods and of collected topics.
 */
package com.netease.yanxuan.httptask.userpage.collect;

import com.netease.libs.neimodel.BaseModel;

/**
 * 获取订阅的商品和专题数量
 */
public class GetCollectionNumModel extends BaseModel {
    public int count;
    public int topicCount;
}
