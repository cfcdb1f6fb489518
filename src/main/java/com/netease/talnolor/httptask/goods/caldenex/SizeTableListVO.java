/*
 * Data holder of a list of simple size table entries plus an operation method string.
 */
package com.netease.talnolor.httptask.goods.caldenex;

import com.netease.libs.neimodel.BaseModel;

import java.util.List;

public class SizeTableListVO extends BaseModel {
    public List<ItemSizeTableSimpleVO> itemSizeTableList;
    public String operationMethod;
}
