/*
 * Gives a title and jump URL to a list of ZhongChouVO entries.
 */
package com.netease.talnolor.httptask.home.newitem;

import com.netease.libs.neimodel.BaseModel;

import java.util.List;

public class NewItemZcVO extends BaseModel {
    public String zcTitle;
    public String zcJumpUrl;
    public List<ZhongChouVO> zhongChouVOList;
}
