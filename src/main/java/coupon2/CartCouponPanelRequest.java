/*
 * Requests the cart coupon panel from a fixed API path and has the reply parsed as
 * CouponPanelModel, setting no method, headers or parameters of its own.
 */
package coupon2;

import com.netease.talnolor.http.wzp.common.BaseWzpCommonRequestTask;
import com.netease.talnolor.httptask.shoppingcart.coupon.CouponPanelModel;

/**
 * 购物车中的优惠券面板
 */
public class CartCouponPanelRequest extends BaseWzpCommonRequestTask {

    @Override
    public String getApi() {
        return "/xhr/coupon/list/cartCouponPanel.json";
    }

    @Override
    public Class getModelClass() {
        return CouponPanelModel.class;
    }
}
