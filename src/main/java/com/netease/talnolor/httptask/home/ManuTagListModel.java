/*
 * Data holder of a title, a hasMore flag and a list of ManuTagVO entries.
 */
package com.netease.talnolor.httptask.home;

import com.netease.libs.neimodel.BaseModel;

import java.util.List;

public class ManuTagListModel extends BaseModel {
    public String title;
    public boolean hasMore;
    public List<ManuTagVO> manuTagList;
}
