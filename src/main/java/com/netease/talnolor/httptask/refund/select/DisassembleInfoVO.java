/*
 * Groups a can-disassemble flag, its tip text and a ShipAddressVO into one model with public
 * fields and no logic.
 */
package com.netease.talnolor.httptask.refund.select;

import com.netease.libs.neimodel.BaseModel;
import com.netease.talnolor.httptask.address.ShipAddressVO;

public class DisassembleInfoVO extends BaseModel {

    /**
     * 是否可拆单
     */
    public boolean canDisassemble;
    /**
     * 拆单提示信息
     */
    public String disassembleTip;
    /**
     * 地址
     */
    public ShipAddressVO address;
}
