/*
 * Weex module that activates a coupon code for script and reports a number through the callback: 1
 * on success, 0 if the login step is abandoned, and otherwise the activation's error code. When
 * c.uc() is false, it registers a login listener, opens LoginActivity, and activates only after
 * login succeeds. startActivateCoupon tears down any previous listener object and request before
 * creating new ones, so at most one activation is tracked. onActivityDestroy releases both.
 */
package com.netease.yanxuan.weex.module;

import com.netease.volley.Request;
import com.netease.yanxuan.db.talnolor.c;
import com.netease.talnolor.httptask.coupon.ActiveCouponResultModel;
import com.netease.yanxuan.httptask.login.g;
import com.netease.yanxuan.module.coupon.b.b;
import com.netease.yanxuan.module.login.activity.LoginActivity;
import com.netease.yanxuan.module.login.presenter.LoginResultListenerDispatcher;
import com.taobao.weex.annotation.JSMethod;
import com.taobao.weex.bridge.JSCallback;
import com.taobao.weex.common.WXModule;

/**
 * coupon results will be provided below:
 * SUCCESS == 1;
 * ERROR_CANCELLED == 0;
 * other failures pass the error code reported by the coupon activation.
 */
public class NECoupon extends WXModule {

    /**
     * Listener object for the current activation. Its onActiveRedo path re-sends the request with
     * the same code.
     */
    private b mCouponImpl;
    private Request mLastRequest;


    @Override
    public void onActivityDestroy() {
        if(mCouponImpl !=null) {
            mCouponImpl.destroy();
            mCouponImpl = null;
        }
        if(mLastRequest != null) {
            mLastRequest.cancel();
            mLastRequest = null;
        }
    }

    @JSMethod
    public void activateCoupon(final String couponCode, final JSCallback callback) {
        if(c.uc()) {
            //已登录
            startActivateCoupon(couponCode,callback);
        } else {
            //未登录
            LoginResultListenerDispatcher.EF().a(new g() {
                @Override
                public void onLoginSuccess() {
                    startActivateCoupon(couponCode,callback);
                }
                @Override
                public void pN() {
                    notifyResult(0,callback);
                }
            });
            LoginActivity.start(mWXSDKInstance.getUIContext());
        }
    }

    /**
     * The prior listener and request are released first. After that mCouponImpl is null, so a new
     * one is always built, bound to this call's code and callback.
     */
    private void startActivateCoupon(final String couponCode, final JSCallback callback) {
        if (mCouponImpl != null) {
            mCouponImpl.destroy();
            mCouponImpl = null;
        }
        if(mLastRequest != null) {
            mLastRequest.cancel();
            mLastRequest = null;
        }
        if (mCouponImpl == null) {
            mCouponImpl = new b(mWXSDKInstance.getUIContext(), new com.netease.yanxuan.module.coupon.b.a() {
                @Override
                public void onActiveSuccess(ActiveCouponResultModel model) {
                    mLastRequest = null;
                    notifyResult(1,callback);
                }

                @Override
                public void onActiveFailed(int errorCode) {
                    mLastRequest = null;
                    notifyResult(errorCode,callback);
                }

                @Override
                public void onActiveRedo() {
                    // Retries the same code with the same listener and updates mLastRequest, so
                    // onActivityDestroy still cancels the retry.
                    mLastRequest = activeCouponCode(couponCode, mCouponImpl);
                }
            }, couponCode);
        }
        mLastRequest = activeCouponCode(couponCode, mCouponImpl);
    }

    private void notifyResult(final int result, final JSCallback callback) {
        callback.invoke(result);
    }

    /**
     * Builds the coupon HTTP task from the code and the constant 2 and returns the Request from
     * query so it can be cancelled later. The parameter shadows the field of the same name.
     */
    private Request activeCouponCode(String couponCode, b mCouponImpl) {
        com.netease.yanxuan.httptask.coupon.a couponImpl = new com.netease.yanxuan.httptask.coupon.a(couponCode, 2);
        return couponImpl.query(mCouponImpl);
    }
}
