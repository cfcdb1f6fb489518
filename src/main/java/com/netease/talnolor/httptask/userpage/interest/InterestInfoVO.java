package com.netease.talnolor.httptask.userpage.interest;

import com.netease.libs.neimodel.BaseModel;

/**
 * @description 用户兴趣分区信息
 */

public class InterestInfoVO extends BaseModel {
    // 兴趣标签主页链接
    public String interestSchemeUrl;
    // 是否有选过兴趣标签
    public boolean chooseInterestFlag;

}
