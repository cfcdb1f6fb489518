/*
 * Holds an option menu: one find entry and a list of feedback menu entries.
 */
package com.netease.talnolor.httptask.home.newrecommend;

import com.netease.libs.neimodel.BaseModel;

import java.util.List;

public class OptionMenuVO extends BaseModel {

    public OptionMenuItemVO find; // 找到这个内容

    public List<OptionMenuItemVO> menus; // 问题反馈

}
