/*
 * Describes one debug entry by its title, pic, DebugEnum type and a checked flag.
 */
package com.netease.yanxuan.module.home.mainframe.debug;

import com.netease.libs.neimodel.BaseModel;

public class DebugInfoItemModel extends BaseModel {
    public String title;
    public String pic;
    public DebugEnum type;
    public boolean checked; //标记
}
