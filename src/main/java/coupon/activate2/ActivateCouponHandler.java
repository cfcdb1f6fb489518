/*
 * Drives coupon activation on behalf of a presenter. It owns a CouponActivateController and acts
 * as that controller's listener. Success or failure is forwarded to the presenter when the
 * presenter implements ActiveCouponListener. When the controller asks for a redo after a phone
 * verification, the same code is sent again.
 */
package coupon.activate2;

import android.content.Context;

import com.netease.talnolor.httptask.coupon.ActiveCouponResultModel;

import app.util3.LogUtils2;
import app.coupon.ActivateCouponRequest;
import com.netease.yanxuan.module.base.presenter.BasePresenter;
import activitydialog.activecoupon.ActiveCouponListener;
import coupon.activate.callback.ActivateCouponListener;
import coupon.activate.callback.CouponActivateController;

public class ActivateCouponHandler implements ActivateCouponListener {
    public BasePresenter basePresenter;
    public CouponActivateController presenter;
    public String couponCode;
    public ActiveCouponListener resultListener;

    public ActivateCouponHandler(Context context, BasePresenter presenter) {
        this.basePresenter = presenter;
        this.presenter = new CouponActivateController(context, this);
    }

    /**
     * Sends the request straight to the controller's HTTP callbacks, so unlike startQuery no
     * progress dialog is shown. It needs a non-null controller, so it must not run after release.
     */
    public final void doActivate() {
        new ActivateCouponRequest(couponCode, 2).query(presenter);
    }

    public void release() {
        basePresenter = null;
        this.presenter.detach();
        this.presenter = null;
        resultListener = null;
    }

    public void activateWithCode(String code) {
        // resultListener stays null, and results are only logged, when the presenter does not
        // implement ActiveCouponListener.
        if (basePresenter instanceof ActiveCouponListener) {
            resultListener = (ActiveCouponListener) basePresenter;
        }
        couponCode = code;
        doActivate();
    }

    @Override
    public void onActiveFailed(int result) {
        LogUtils2.debug("ActivateCouponHandler", "onActiveFailed");
        if (resultListener != null) {
            resultListener.onActiveFailed(result);
        }
    }

    @Override
    public void onActiveRedo() {
        doActivate();
    }

    @Override
    public void onActiveSuccess(ActiveCouponResultModel data) {
        LogUtils2.debug("ActivateCouponHandler", "onActiveSuccess");
        if (resultListener != null) {
            resultListener.onActiveSuccess(data);
        }
    }
}
