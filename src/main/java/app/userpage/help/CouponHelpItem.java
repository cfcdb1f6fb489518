/*
 * Help entry that pairs the coupon FeatureFlagTask with the coupon URL read from HelpCenterModel.
 */
package app.userpage.help;

import app.userpage.feature.FeatureFlagTask;
import com.netease.talnolor.httptask.userpage.helpcenter.HelpCenterModel;

/**
 * 代金券协议
 */
public class CouponHelpItem extends HelpItemBase {

    @Override
    public FeatureFlagTask getPageType() {
        return FeatureFlagTask.createCoupon();
    }

    @Override
    public String getUrl(HelpCenterModel model) {
        return model.getCouponUrl();
    }
}
