/*
 * Tag attached to a collected item: an int type plus a description.
 */
package com.netease.yanxuan.httptask.userpage.collect;

import com.netease.libs.neimodel.BaseModel;

public class CollectItemTagVO extends BaseModel {
    /**
     * 标签类型
     */
    public int type;
    public String desc;


}
