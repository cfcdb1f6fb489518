// Stand-in for the result of the maker's aggregate pay channel (billing, not rebuilt).
package com.netease.nepaggregate.sdk.open;

public class NEPAggregatePayResult {

    public enum PayCode {
        SUCCESS(0, "paid"),
        ERROR_FAIL(-1, "not paid");

        private final int payCode;
        private final String payDesc;

        PayCode(int payCode, String payDesc) {
            this.payCode = payCode;
            this.payDesc = payDesc;
        }

        public int getPayCode() {
            return payCode;
        }

        public String getPayDesc() {
            return payDesc;
        }
    }

    public PayCode code;

    public NEPAggregatePayResult(PayCode code) {
        this.code = code;
    }
}
