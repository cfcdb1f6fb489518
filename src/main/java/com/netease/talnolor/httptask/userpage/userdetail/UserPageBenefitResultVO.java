/*
 * Collects the user page benefit payload: benefit and service lists of the same entry type, a QR
 * code url, the sign-in entry and one fission entry.
 */
package com.netease.talnolor.httptask.userpage.userdetail;

import com.netease.libs.neimodel.BaseModel;

import java.util.List;

public class UserPageBenefitResultVO extends BaseModel {
    public List<UserCenterBenefitVO> benefit;// List<UserCenterBenefitVO> : [{type:0,sequen:1,picUrl:xxxxxx,schemeUrl:xxxxxx,desc:xxxxx},{...} ...]
    public List<UserCenterBenefitVO> service;
    public String qrUrl; // 二维码url
    public UserCenterSignInVO signInVO; // 签到
    public UserCenterBenefitVO welfareFission; // 涨粉区
}
