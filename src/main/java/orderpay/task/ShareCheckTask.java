/*
 * Sends a share check request with the expiry time as a query string; getModelClass returns null,
 * so no response model class is supplied.
 */
package orderpay.task;

import app.charles.intercept.wzp.BaseWzpRequestTask;

/**
 * 分享校验
 */
public class ShareCheckTask extends BaseWzpRequestTask {

    public ShareCheckTask(long expireTime) {
        queryParams.put("expireTime", Long.toString(expireTime));
    }

    @Override
    public Class getModelClass() {
        return null;
    }

    @Override
    public String buildUrl() {
        return "/xhr/marketing/share/check.json";
    }

}
