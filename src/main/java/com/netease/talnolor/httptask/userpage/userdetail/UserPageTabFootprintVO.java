/*
 * Footprint tab page: dated groups, a more-pages flag, and skip and degrade flags.
 */
package com.netease.talnolor.httptask.userpage.userdetail;

import com.netease.libs.neimodel.BaseModel;

import java.util.List;

public class UserPageTabFootprintVO extends BaseModel {
    public boolean skipFlag;
    public List<FootprintVO> list;
    public boolean hasMore;
    public boolean degrade;                //是否降级


}
