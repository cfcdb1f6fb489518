package com.netease.yanxuan.httptask.userpage.kefu;

import com.netease.libs.neimodel.BaseModel;

/**
 * The customer service phone number the server gives.
 */
public class GetKeFuModel extends BaseModel {
    public String tel;

    public String getTel() {
        return tel;
    }
}
