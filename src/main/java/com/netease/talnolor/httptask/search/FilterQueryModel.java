/*
 * Holds one field, a list of CommonFilterItemVO items, which stays null unless set.
 */
package com.netease.talnolor.httptask.search;

import com.netease.libs.neimodel.BaseModel;
import com.netease.talnolor.httptask.home.list.CommonFilterItemVO;

import java.util.List;

public class FilterQueryModel extends BaseModel {
    public List<CommonFilterItemVO> filterItemList;

}
