/*
 * Page of collected goods and topics with a count and a paging flag.
 */
package com.netease.yanxuan.httptask.userpage.collect;

import com.netease.libs.neimodel.BaseModel;
import com.netease.talnolor.httptask.category.CategoryItemVO;
import com.netease.talnolor.httptask.synolor.TopicVO;

import java.util.List;

public class CollectVO extends BaseModel {
    /**
     * hasMore starts true in a new instance.
     */
    public boolean hasMore = true;
    public int count;
    public List<CategoryItemVO> itemList;
    public List<TopicVO> topicList;
}
