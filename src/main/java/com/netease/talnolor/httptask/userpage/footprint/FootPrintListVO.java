/*
 * Holds one page of footprint groups, a flag for further pages, and two view-side flags for
 * selecting the whole list.
 */
package com.netease.talnolor.httptask.userpage.footprint;

import com.netease.libs.neimodel.BaseModel;

import java.util.List;

/**
 * 用户足迹列表
 */
public class FootPrintListVO extends BaseModel {
    public List<FootPrintVO> list;
    public boolean hasMore;

    // local state 本地变量
    public boolean localAllChecked;//列表内所有商品都被选中了
    public boolean localCanAllCheck;//是否能允许全选
}
