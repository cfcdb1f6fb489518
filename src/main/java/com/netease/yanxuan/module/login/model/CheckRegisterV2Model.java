package com.netease.yanxuan.module.login.model;

import com.netease.libs.neimodel.BaseModel;

/**
 * Answer of the mobile register check: the account the mobile now belongs to.
 */
public class CheckRegisterV2Model extends BaseModel {
    /**
     * 账号显示名称
     */
    public String aliasSsn;

    /**
     * 用户名称
     */
    public String userName;
}
