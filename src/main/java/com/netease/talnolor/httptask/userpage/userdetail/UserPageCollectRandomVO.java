/*
 * Titled list of collected items for a user page section.
 */
package com.netease.talnolor.httptask.userpage.userdetail;

import com.netease.libs.neimodel.BaseModel;
import com.netease.yanxuan.httptask.userpage.collect.CollectItem4CenterVO;

import java.util.List;

public class UserPageCollectRandomVO extends BaseModel {
    public String title;
    public List<CollectItem4CenterVO> itemList;
}
