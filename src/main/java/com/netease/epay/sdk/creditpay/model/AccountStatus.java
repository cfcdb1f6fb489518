/*
 * Holds a wallet account status: one nested AccountInfo with string fields for the account id,
 * status, status enum, status description and available amount, plus the raw JSON.
 */
package com.netease.epay.sdk.creditpay.model;

import org.json.JSONObject;

public class AccountStatus {
    public AccountInfo xdAccountInfo;

    public static class AccountInfo {
        public String accountId;// 钱包账户id
        public String status;// 钱包状态
        public String statusEn;// 钱包状态枚举
        public String statusDetail;// 钱包状态描述
        public String availableAmount;// 可用额度

        /**
         * The raw JSON object is kept alongside the parsed fields and is not included in toString.
         */
        public JSONObject originalJsonObject;

        @Override
        public String toString() {
            return "AccountInfo{" +
                    "accountId='" + accountId + '\'' +
                    ", status='" + status + '\'' +
                    ", statusEn='" + statusEn + '\'' +
                    ", statusDetail='" + statusDetail + '\'' +
                    ", availableAmount='" + availableAmount + '\'' +
                    '}';
        }
    }
}
