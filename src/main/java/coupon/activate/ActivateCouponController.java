/*
 * Activates a coupon code by sending an ObtainCouponRequest and passing the outcome on to the
 * presenter, but only when that presenter implements ActiveCouponListener. activateCoupon stores
 * the code and picks the listener, then queryActivation sends the request with an
 * ActiveCouponPresenter built around this controller as its callback. That presenter reports back
 * through onActiveSuccess, onActiveFailed or onActiveRedo. A redo resends the stored code. detach
 * clears every reference, so no query may run after it.
 */
package coupon.activate;

import android.content.Context;

import com.netease.talnolor.common.util.LogUtil;
import com.netease.talnolor.httptask.coupon.ActiveCouponResultModel;
import com.netease.yanxuan.module.activitydlg.getcoupon.ActiveCouponListener;
import com.netease.yanxuan.module.base.presenter.BasePresenter;

import app.coupon.ObtainCouponRequest;
import coupon.ActiveCouponCallback;
import coupon.ActiveCouponPresenter;

public class ActivateCouponController implements ActiveCouponCallback {
    public String couponCode;
    public BasePresenter presenter;
    public ActiveCouponListener getCouponView;
    public ActiveCouponPresenter resultCallback;

    public ActivateCouponController(Context context, BasePresenter presenter) {
        this.presenter = presenter;
        // The result presenter gets this controller as its callback, which is how the three
        // overridden methods below receive the outcome.
        resultCallback = new ActiveCouponPresenter(context, this);
    }

    public final void queryActivation() {
        new ObtainCouponRequest(couponCode, 2).query(resultCallback);
    }

    public void detach() {
        presenter = null;
        // Release happens before the reference is cleared, because afterwards there is nothing
        // left to release.
        resultCallback.release();
        resultCallback = null;
        getCouponView = null;
    }

    public void activateCoupon(String couponCode) {
        // When the presenter is not a listener, getCouponView keeps whatever value it had before,
        // which is null unless an earlier call set it.
        if (presenter instanceof ActiveCouponListener) {
            getCouponView = (ActiveCouponListener) presenter;
        }
        this.couponCode = couponCode;
        queryActivation();
    }

    @Override
    public void onActiveFailed(int errCode) {
        LogUtil.logDebugNoThrowable("ActivateCouponHandler", "onActiveFailed");
        if (getCouponView != null) {
            getCouponView.onActiveFailed(errCode);
        }
    }

    @Override
    public void onActiveSuccess(ActiveCouponResultModel data) {
        LogUtil.logDebugNoThrowable("ActivateCouponHandler", "onActiveSuccess");
        if (getCouponView != null) {
            getCouponView.onActiveSuccess(data);
        }
    }

    @Override
    public void onActiveRedo() {
        // Resends the code stored by the last activateCoupon call.
        queryActivation();
    }
}
