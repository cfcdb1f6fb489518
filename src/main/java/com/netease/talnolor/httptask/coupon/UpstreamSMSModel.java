/*
 * Holds a phone number, a code, a validity period stored as an int and a list of ComplexTextVO
 * text entries.
 */
package com.netease.talnolor.httptask.coupon;

import com.netease.libs.neimodel.BaseModel;
import com.netease.talnolor.neimodel.ComplexTextVO;

import java.util.List;

public class UpstreamSMSModel extends BaseModel {
    public String phone;
    public String code;
    public int validTime;
    public List<ComplexTextVO> textList;
}
