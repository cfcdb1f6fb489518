/*
 * Collected item entry holding its id, picture URL, a tag and the sequen value.
 */
package com.netease.yanxuan.httptask.userpage.collect;

import com.netease.libs.neimodel.BaseModel;

public class CollectItem4CenterVO extends BaseModel {
    public long itemId;
    public String picUrl;
    public CollectItemTagVO tag;
    public int sequen;
}
