package com.netease.epay.sdk.model;

/**
 * The answer of redirect_kylin.htm: where an account association goes next.
 */
public class KylinRedirectResp {
    public KylinResult kylinResult;

    public static class KylinResult {
        /**
         * "200" when the association may go on.
         */
        public String kylinCode;
        public String kylinMsg;
        public KylinData kylinData;
    }

    public static class KylinData {
        public String route;
        public String ext;
    }
}
