/*
 * Shows the coupon count as the description of icon 4 and then refreshes the user page. A null
 * payload or a failure refreshes without touching the icon.
 */
package app.userpage.callback;

import com.netease.yanxuan.R;
import com.netease.yanxuan.httptask.goods.ItemCountVO;
import com.netease.yanxuan.module.userpage.personal.model.UserPageManageViewModel;
import com.netease.yanxuan.module.userpage.personal.presenter.UserPagePresenter;

import app.userpage.icon.UserPageIconManager;
import app.util3.ResourceUtil;

/**
 * 优惠券 数量
 */

public class CouponCountCallback extends UserPageTabCallback {
    public CouponCountCallback(UserPagePresenter presenter) {
        super(presenter);
    }

    @Override
    public void onSucceeded(int requestCode, String requestUrl, Object obj) {

        ItemCountVO itemCountVO = (ItemCountVO) obj;
        // A null payload leaves the previous coupon text in place.
        if (itemCountVO == null) {
            UserPageManageViewModel.getInstance().refresh();
            return;
        }
        int count = itemCountVO.getCount();
        String couponCount = "";
        // Non-positive counts clear the text. For example, 3 is formatted through the
        // coupon-number string resource, while 0 gives "".
        if (count > 0) {
            couponCount = ResourceUtil.getFormattedString(R.string.userpage_coupon_number_format, count);
        }
        // Written before the refresh so the refreshed page reads the new text.
        UserPageIconManager.getInstance().updateIconDesc(4, couponCount);
        UserPageManageViewModel.getInstance().refresh();
    }

    @Override
    public void onFailed(int values, String msg, int exceptionCode, String code) {
        UserPageManageViewModel.getInstance().refresh();
    }
}
