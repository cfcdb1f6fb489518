/*
 * Content of a savings dialog: a heading built from styled text pieces and a table whose entries
 * are SaveMoneyVO.
 */
package com.netease.talnolor.httptask.orderpay;

import com.netease.libs.neimodel.BaseModel;
import com.netease.talnolor.neimodel.ComplexTextVO;

import java.util.List;

public class SpmcDialogSaveMoneyVO extends BaseModel {

    public List<ComplexTextVO> topDesc;

    public List<SaveMoneyVO> savemoneyTable;
}
