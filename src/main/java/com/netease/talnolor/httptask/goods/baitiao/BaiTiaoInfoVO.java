/*
 * Data holder pairing a title with a list of InstallmentInfoVO entries.
 */
package com.netease.talnolor.httptask.goods.baitiao;

import com.netease.libs.neimodel.BaseModel;

import java.util.List;

public class BaiTiaoInfoVO extends BaseModel {
    public String title;
    public List<InstallmentInfoVO> installmentInfoList;
}
