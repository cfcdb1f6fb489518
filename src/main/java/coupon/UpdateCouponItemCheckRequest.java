/*
 * Updates which coupon items are selected in the cart. It sends three fields of the check model as
 * a JSON body and returns the same CouponPanelModel as the panel query.
 */
package coupon;

import app.charles.intercept.wzp.BaseWzpRequestTask;

import com.netease.talnolor.httptask.shoppingcart.coupon.CouponPanelModel;
import com.netease.talnolor.httptask.shoppingcart.coupon.UpdateCouponItemCheckModel;

public class UpdateCouponItemCheckRequest extends BaseWzpRequestTask {

    public UpdateCouponItemCheckRequest(UpdateCouponItemCheckModel checkModel) {
        flags = 1;
        // The body parameters are sent as JSON, as this header declares.
        headers.put("Content-Type", "application/json;");

        // A null model still sends the request, with no body parameters.
        if (checkModel != null) {
            bodyParams.put("cartSelect", checkModel.cartSelect);
            bodyParams.put("simpleCartCouponItems", checkModel.simpleCartCouponItems);
            bodyParams.put("selectCouponCode", checkModel.selectCouponCode);
        }
    }

    @Override
    public Class getModelClass() {
        return CouponPanelModel.class;
    }

    @Override
    public String buildUrl() {
        return "/xhr/pelbeVia/updateCouponItemCheck.json";
    }
}
