/*
 * Declares the cart coupon panel query: it adds no parameters, only the endpoint path and
 * CouponPanelModel as the response model class.
 */
package coupon;

import app.charles.intercept.wzp.BaseWzpRequestTask;

import com.netease.talnolor.httptask.shoppingcart.coupon.CouponPanelModel;

/**
 * 购物车优惠促销面板查询接口
 */
public class CartCouponPanelRequest extends BaseWzpRequestTask {

    @Override
    public Class getModelClass() {
        return CouponPanelModel.class;
    }

    @Override
    public String buildUrl() {
        return "/xhr/coupon/list/cartCouponPanel.json";
    }
}
