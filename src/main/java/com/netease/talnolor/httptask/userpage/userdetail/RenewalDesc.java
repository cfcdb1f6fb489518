package com.netease.talnolor.httptask.userpage.userdetail;

import com.netease.libs.neimodel.BaseModel;

/**
 * desc : 续费信息
 */
public class RenewalDesc extends BaseModel<Void> {
    /**
     * Held as a Nullable field in UserCenterSpmcBenefitsVO; check before use.
     */
    public String mainText; // title
    public String subText; // 描述
    public String buttonDesc; // 按钮
    public String targetUrl; // 目标地址
}
