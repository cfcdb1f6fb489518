/*
 * Sends the cart's coupon selection as a JSON POST body and expects the refreshed coupon panel
 * back, parsed into the same CouponPanelModel that the panel request uses.
 */
package coupon2;

import com.netease.talnolor.http.wzp.common.BaseWzpCommonRequestTask;
import com.netease.talnolor.httptask.shoppingcart.coupon.CouponPanelModel;
import com.netease.talnolor.httptask.shoppingcart.coupon.UpdateCouponItemCheckModel;

/**
 * 更新购物车中优惠券的选中状态
 */
public class UpdateCouponItemCheckRequest extends BaseWzpCommonRequestTask {

    public UpdateCouponItemCheckRequest( UpdateCouponItemCheckModel updateCouponItemCheckModel ) {
        // POST with a JSON body
        mMethod = 1;
        mHeaderMap.put( "Content-Type", "application/json;" );
        // With a null model the request is still built with its method and header set, but none of
        // the three body fields are added.
        if (updateCouponItemCheckModel != null) {
            mBodyMap.put( "cartSelect", updateCouponItemCheckModel.cartSelect );
            mBodyMap.put( "simpleCartCouponItems", updateCouponItemCheckModel.simpleCartCouponItems );
            mBodyMap.put( "selectCouponCode", updateCouponItemCheckModel.selectCouponCode );
        }
    }

    @Override
    public String getApi() {
        return "/xhr/pelbeVia/updateCouponItemCheck.json";
    }

    @Override
    public Class getModelClass() {
        return CouponPanelModel.class;
    }
}
