/*
 * Sends the personal page's network requests and routes their answers to per-request handlers.
 * Each query method builds one request and queries it with the presenter as callback.
 * onHttpSuccessResponse and onHttpErrorResponse look up the handler registered under the request's
 * class name and forward the response to it. queryAll fires seven queries in a row without waiting
 * for any answer, so responses can come back in any order.
 */
package com.netease.yanxuan.module.userpage.personal.manager;

import android.text.TextUtils;

import app.userpage.callbacks.BenefitCallback;
import app.userpage.callbacks.FundInfoCallback;
import app.userpage.callbacks.GuideAreaCallback;
import app.userpage.callbacks.OrderStatusCallback;
import app.userpage.callbacks.ProDataCallback;
import app.userpage.callbacks.RecommendGoodsCallback;
import app.userpage.callbacks.UserCheckConfigCallback;
import app.userpage.callbacks.UserInfoDetailCallback;
import app.userpage.callbacks.UserPageCallback;

import app.config.UserCheckConfigManager;
import app.util.DateUtils;

import com.netease.talnolor.db.talnolor.GlobalInfo;
import com.netease.yanxuan.module.userpage.personal.presenter.UserPagePresenter;

import java.util.HashMap;

import http.request.user.OrderStatusRequest;
import http.request.user.UserCenterGuideAreaRequest;

import http.user.MyFundRequest;
import http.user.SpmcBenefitsRequest;
import http.user.UserBenefitRequest;
import http.user.UserCheckConfigRequest;
import http.user.UserInfoDetailRequest;
import http.user.UserRecommendRequest;

public class UserPageHttpManager {

    public UserPagePresenter presenter;
    /**
     * Keyed by request class name, so each request type maps to one handler, and each handler is
     * built around the same presenter.
     */
    public HashMap<String /* requestName */, UserPageCallback> requestHandlers;

    public UserPageHttpManager(UserPagePresenter presenter) {
        this.presenter = presenter;
        requestHandlers = new HashMap<String, UserPageCallback>() {
            {
                put(OrderStatusRequest.class.getName(), new OrderStatusCallback(presenter));
                put(UserCenterGuideAreaRequest.class.getName(), new GuideAreaCallback(presenter));
                put(UserInfoDetailRequest.class.getName(), new UserInfoDetailCallback(presenter));
                put(UserCheckConfigRequest.class.getName(), new UserCheckConfigCallback(presenter));
                put(UserRecommendRequest.class.getName(), new RecommendGoodsCallback(presenter));
                put(MyFundRequest.class.getName(), new FundInfoCallback(presenter));
                put(UserBenefitRequest.class.getName(), new BenefitCallback(presenter));
                put(SpmcBenefitsRequest.class.getName(), new ProDataCallback(presenter));
            }
        };
    }

    public void onHttpErrorResponse(int respondType, String requestName, final int code, final String msg) {
        // A request name with no handler is ignored and raises no error; the success path does the
        // same.
        if (null != requestHandlers && null != requestHandlers.get(requestName)) {
            requestHandlers.get(requestName).onFailure(respondType, requestName, code, msg);
        }
    }

    public void onHttpSuccessResponse(final int respondType, String requestName, Object object) {
        if (null != requestHandlers && null != requestHandlers.get(requestName)) {
            requestHandlers.get(requestName).onSuccess(respondType, requestName, object);
        }
    }

    /**
     * Sends UserBenefitRequest, whose answer the map routes to BenefitCallback.
     */
    public final void queryPointsTips() {
        new UserBenefitRequest().query(presenter);
    }

    /**
     * Sends MyFundRequest, which is routed to FundInfoCallback.
     */
    public final void queryTaskList() {
        new MyFundRequest().query(presenter);
    }

    /**
     * Sends UserCenterGuideAreaRequest, which is routed to GuideAreaCallback; reloadCoupons reuses
     * this.
     */
    public final void queryUserCoupons() {
        new UserCenterGuideAreaRequest().query(presenter);
    }

    /**
     * Sends OrderStatusRequest, which is routed to OrderStatusCallback.
     */
    public final void queryUserProfile() {
        new OrderStatusRequest().query(presenter);
    }

    public final void queryCheckInStatus() {
        // The stored fatigue value is read as "date&count". The flag is set only when the date
        // part equals today's formatted date and the count is above 90. For example, today's date
        // with 95 gives true, while today's date with 90, or a past date, gives false.
        boolean isPop = false;
        String data = GlobalInfo.getUserpageProFatigue();
        if (!TextUtils.isEmpty(data)) {
            String[] userProInfo = data.split("&");
            if (userProInfo.length == 2 && DateUtils.formatDate(System.currentTimeMillis()).equals(userProInfo[0])) {
                try {
                    if (Integer.parseInt(userProInfo[1]) > 90) {
                        isPop = true;
                    }
                } catch (Exception e) {

                }
            }
        }
        // The answer is routed to ProDataCallback.
        new SpmcBenefitsRequest(isPop).query(presenter);
    }

    /**
     * Sends UserRecommendRequest with 0 and an empty string. It is reached through
     * reloadUserAssets rather than queryAll, and its answer is routed to RecommendGoodsCallback.
     */
    public final void queryUserAssets() {
        new UserRecommendRequest(0L, "").query(presenter);
    }

    /**
     * Sends UserInfoDetailRequest, which is routed to UserInfoDetailCallback.
     */
    public final void queryRecommend() {
        new UserInfoDetailRequest().query(presenter);
    }

    public void queryAll() {
        queryUserProfile();
        queryUserCoupons();
        queryRecommend();
        queryFootprint();
        queryTaskList();
        queryPointsTips();
        queryCheckInStatus();
    }

    /**
     * Goes through UserCheckConfigManager instead of building a request here; a
     * UserCheckConfigRequest answer is routed to UserCheckConfigCallback.
     */
    public final void queryFootprint() {
        UserCheckConfigManager.getInstance().fetchCheckConfig(presenter);
    }

    public void reloadCoupons() {
        queryUserCoupons();
    }

    public void reloadUserAssets() {
        queryUserAssets();
    }
}
