/*
 * Pairs a group name with the list of debug entries it holds.
 */
package com.netease.yanxuan.module.home.mainframe.debug;

import com.netease.libs.neimodel.BaseModel;

import java.util.List;

public class DebugInfoGroupModel extends BaseModel {
    public String groupName;
    public List<DebugInfoItemModel> items;
}
