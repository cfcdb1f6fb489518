/*
 * One row of a savings table: a plain text left side and a right side made of several styled text
 * pieces.
 */
package com.netease.talnolor.httptask.orderpay;

import com.netease.libs.neimodel.BaseModel;
import com.netease.talnolor.neimodel.ComplexTextVO;

import java.util.List;

public class SaveMoneyTableRowVO extends BaseModel {

    public String leftDesc;

    // 这里是多个后端不同字体的文本
    public List<ComplexTextVO> rightDesc;
}
