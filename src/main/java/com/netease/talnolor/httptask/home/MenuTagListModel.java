/*
 * Has the same fields and types as ManuTagListModel: title, hasMore flag and a ManuTagVO list.
 */
package com.netease.talnolor.httptask.home;

import com.netease.libs.neimodel.BaseModel;

import java.util.List;

public class MenuTagListModel extends BaseModel {
    public String title;
    public boolean hasMore;
    public List<ManuTagVO> manuTagList;
}
