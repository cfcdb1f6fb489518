/*
 * Data holder for one size table: a name, rows of size values as nested string lists, remarks,
 * role-specific values with completion tips, and a help entry.
 */
package com.netease.talnolor.httptask.goods.caldenex;

import com.netease.libs.neimodel.BaseModel;
import com.netease.talnolor.httptask.goods.glass.CommonSchemeInfoVO;

import java.util.List;

public class SizeDetailVO extends BaseModel {
    public String name;
    public List<List<String>> itemSizeValueList;
    public String remarks;
    /**
     * 匹配到的角色尺码信息,如果为true，就展示文案和勾，否则引导文案
     * 引导用户填写相应的尺码数据，跳转到相应的尺码助手中进行填写
     */
    public boolean roleSizeComplete;
    public String roleName;
    public String roleSizeCompleteTips;
    public List<List<String>> roleSizeValueList;
    /**
     * Defaults to -1 when unset, so readers must treat -1 as no valid list position.
     */
    public int recommendIndex = -1; // 内部数据，推荐尺码角标
    public CommonSchemeInfoVO helpInfo;
}
