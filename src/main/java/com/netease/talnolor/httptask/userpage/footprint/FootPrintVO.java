/*
 * One dated group of category items, plus view-side flags for checkbox visibility and for
 * selection of the group.
 */
package com.netease.talnolor.httptask.userpage.footprint;

import com.netease.libs.neimodel.BaseModel;
import com.netease.talnolor.httptask.category.CategoryItemVO;

import java.util.List;

public class FootPrintVO extends BaseModel {
    public String date;
    public List<CategoryItemVO> itemList;

    // local state 本地变量
    public boolean localIsShowCheckBox;
    public boolean isChecked;
}
