/*
 * Plain data holder for an account's id, status, status detail, available amount and account JSON,
 * all kept as strings. The full constructor sets every field, and the no-argument constructor
 * leaves them all null.
 */
package com.netease.yanxuan.common.talnolor.util.pay;

import com.netease.libs.neimodel.BaseModel;

public class NEBaiTiaoStatusModel extends BaseModel {
    public String accountId;
    public String status;
    public String statusDetail;
    public String availableAmount;
    public String jsonAccountInfo;

    public NEBaiTiaoStatusModel(String accountId, String status, String statusDetail, String availableAmount, String jsonAccountInfo) {
        this.accountId = accountId;
        this.status = status;
        this.statusDetail = statusDetail;
        this.availableAmount = availableAmount;
        this.jsonAccountInfo = jsonAccountInfo;
    }

    public NEBaiTiaoStatusModel() {

    }
}
