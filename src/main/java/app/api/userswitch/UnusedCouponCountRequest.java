/*
 * Asks for the number of unused coupons, with no parameters, and parses the reply into the
 * ItemCountVO count model.
 */
package app.api.userswitch;

import app.charles.intercept.wzp.BaseWzpRequestTask;
import com.netease.talnolor.httptask.goods.ItemCountVO;

public class UnusedCouponCountRequest extends BaseWzpRequestTask {
    @Override
    public Class getModelClass() {
        return ItemCountVO.class;
    }

    @Override
    public String buildUrl() {
        return "/xhr/coupon/countUnused.json";
    }
}
