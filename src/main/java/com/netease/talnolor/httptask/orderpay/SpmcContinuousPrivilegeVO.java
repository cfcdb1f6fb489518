/*
 * One privilege entry for a renewal dialog: a title, a type code, an icon URL and a rich-text
 * description list.
 */
package com.netease.talnolor.httptask.orderpay;

import com.netease.libs.neimodel.BaseModel;
import com.netease.talnolor.neimodel.ComplexTextVO;

import java.util.List;

public class SpmcContinuousPrivilegeVO extends BaseModel {
    public String title; // 标题
    /**
     * As an int it reads 0 when unset, which matches the first listed kind.
     */
    public int type; // 权益图标权益类型 0:退换货 1:物流
    public String picUrl; // 权益图标
    public List<ComplexTextVO> desc;
}
