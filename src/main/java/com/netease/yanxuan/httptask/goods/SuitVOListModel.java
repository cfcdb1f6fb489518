/*
 * Data model wrapping a list of SuitVO bundle entries.
 */
package com.netease.yanxuan.httptask.goods;

import com.netease.libs.neimodel.BaseModel;

import java.util.List;

public class SuitVOListModel extends BaseModel {
    public List<SuitVO> suitList;
}
