/*
 * Collect tab data: degrade and skip flags plus a list of recommendation card data.
 */
package com.netease.talnolor.httptask.userpage.userdetail;

import com.netease.libs.neimodel.BaseModel;
import com.netease.talnolor.httptask.home.newrecommend.IndexRcmdCardDataVO;

import java.util.List;

public class UserPageTabCollectVO extends BaseModel {

    public boolean degrade;
    public boolean skipFlag;
    public List<IndexRcmdCardDataVO> collectCardDataList;
}
