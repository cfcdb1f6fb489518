/*
 * Bonus balance and spend as doubles, a flag for using bonus, description texts and a link.
 */
package com.netease.talnolor.httptask.orderpay;

import com.netease.libs.neimodel.BaseModel;
import com.netease.talnolor.neimodel.ComplexTextVO;

import java.util.List;

public class BonusInfoVO extends BaseModel {

    public double bonusBalance;
    public double bonusExpense;
    public boolean useBonus;
    public List<ComplexTextVO> bonusDesc;
    public String bonusSchemaUrl;
}
