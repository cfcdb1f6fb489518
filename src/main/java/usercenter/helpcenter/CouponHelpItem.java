/*
 * Help-center entry for coupons: builds the coupon request type and reads couponUrl from the given
 * model, which must be non-null.
 */
package usercenter.helpcenter;

import com.netease.talnolor.httptask.userpage.helpcenter.HelpCenterModel;

import app.helpcenter.HelpCenterRequest;

public class CouponHelpItem extends BaseHelpCenterItem {

    @Override
    public HelpCenterRequest getType() {
        return HelpCenterRequest.createCoupon();
    }

    @Override
    public String getUrl(HelpCenterModel model) {
        return model.couponUrl;
    }
}
