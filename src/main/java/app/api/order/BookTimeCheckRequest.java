/*
 * Abstract base whose subclasses share the book-time check URL and supply their own parameters and
 * model class.
 */
package app.api.order;

import app.charles.intercept.wzp.BaseWzpRequestTask;

/**
 * 查询预约时限
 */
public abstract class BookTimeCheckRequest extends BaseWzpRequestTask {

    @Override
    public String buildUrl() {
        return "/xhr/order/bookTime/check.json";
    }
}
