/*
 * Fixes the book-time check endpoint; subclasses supply the query parameters and the response
 * model.
 */
package app.http.order;

import com.netease.talnolor.http.wzp.common.BaseWzpCommonRequestTask;

public abstract class BookTimeCheckRequest extends BaseWzpCommonRequestTask {

    @Override
    public String getApi() {
        return "/xhr/order/bookTime/check.json";
    }
}
