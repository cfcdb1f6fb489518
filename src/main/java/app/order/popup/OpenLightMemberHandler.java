/*
 * Serves as the one ResponseCallback for every request it sends and tells responses apart by the
 * request's class name. openLightMember submits the order, and a successful submit keeps the order
 * and routes to its url, setting waitingResult. checkResult(true) then either refreshes a pending
 * share card or queries the order's status. A first answer that is not paid schedules
 * checkResult(false) after the order's delay. Either final answer, or any query error, goes
 * through finishLightMember. That method stores the status, reports it, forgets the order and
 * refreshes the checkout.
 */
package app.order.popup;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.netease.talnolor.httptask.orderpay.OpenBusinessVO;
import com.netease.talnolor.httptask.orderpay.ShareFirstCardInitVO;
import com.netease.talnolor.httptask.orderpay.lightspmc.EasyMemOrderSubmitResult;
import com.netease.talnolor.httptask.orderpay.lightspmc.EasyMemOrderType;
import com.netease.yanxuan.module.pay.presenter.ordercommodity.OrderCommoditiesPresenter;

import app.dialog.LoadingDialogHelper;
import app.http.request.ResponseCallback;
import app.network.ErrorHandler;
import app.order.status.EasyMemOrderStatusReport;
import app.order.status.EasyMemOrderSubmit;
import app.order.status.QueryOrderStatus;
import app.order.status.QueryOrderStatusSecond;
import router.SchemeRouter;

/**
 * The checkout's light-member and share-first-card openings. A light membership is opened by
 * submitting its order and following the returned url to pay for it; back on the checkout its
 * status is queried (a second time after the returned delay when it is not paid yet), reported,
 * and the checkout reloads with it. The share-first card opens its share page and the checkout
 * reloads on return.
 */
public class OpenLightMemberHandler implements ResponseCallback {

    private final Activity activity;
    private final OrderCommoditiesPresenter presenter;
    /**
     * On the main looper, so the delayed second query runs on the main thread, as the loading
     * dialog calls in checkResult need.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Set by a successful submit and nulled by finishLightMember. While it is null, status query
     * responses are ignored.
     */
    private EasyMemOrderSubmitResult lightMemberOrder;
    /**
     * Pending share-card business. checkResult handles it before any light-member order.
     */
    private OpenBusinessVO shareCardBusiness;
    /**
     * True from routing to the pay or share page until checkResult runs.
     */
    private boolean waitingResult;
    /**
     * Starts at QUERY_ORDER_STATUS_INIT and keeps the last finished status; a new submit does not
     * reset it.
     */
    private int lightMemberStatus = EasyMemOrderType.QUERY_ORDER_STATUS_INIT;

    public OpenLightMemberHandler(Activity activity, OrderCommoditiesPresenter presenter) {
        this.activity = activity;
        this.presenter = presenter;
    }

    public void openLightMember() {
        LoadingDialogHelper.showLoading(activity, true);
        new EasyMemOrderSubmit().query(this);
    }

    public void openShareCard(ShareFirstCardInitVO card, long activityId, String activityUrl, String extendInfo) {
        // Without a url nothing is routed, nothing is kept and waitingResult is left as it was.
        if (TextUtils.isEmpty(activityUrl)) {
            return;
        }
        shareCardBusiness = new OpenBusinessVO();
        shareCardBusiness.type = OpenBusinessVO.TYPE_SHARE_FIRST_CARD;
        shareCardBusiness.backType = EasyMemOrderType.EASY_MEM_BACK_TYPE;
        shareCardBusiness.extendInfo = extendInfo;
        waitingResult = true;
        SchemeRouter.route(activity, activityUrl);
    }

    public boolean isWaitingResult() {
        return waitingResult;
    }

    /**
     * firstQuery: the first status query on return; a second one follows when it is not paid yet.
     */
    public void checkResult(boolean firstQuery) {
        // Cleared first in every case, so isWaitingResult reports one pending return per routing.
        waitingResult = false;
        if (shareCardBusiness != null) {
            // Taken and nulled before the refresh, so a second checkResult does not refresh the
            // same share card again.
            OpenBusinessVO business = shareCardBusiness;
            shareCardBusiness = null;
            presenter.refreshOrder(business);
        } else if (lightMemberOrder != null) {
            LoadingDialogHelper.showLoading(activity, false);
            // The first check sends QueryOrderStatus and the delayed one sends
            // QueryOrderStatusSecond; onHttpSuccessResponse branches on which class answered.
            long orderId = lightMemberOrder.orderId;
            (firstQuery ? new QueryOrderStatus(orderId) : new QueryOrderStatusSecond(orderId)).query(this);
        }
    }

    /**
     * The light membership's last status (EasyMemOrderType.QUERY_ORDER_STATUS_*), sent with the submit.
     */
    public int getOpenType() {
        return lightMemberStatus;
    }

    private void finishLightMember(int status) {
        lightMemberStatus = status;
        // Sent while the order id is still at hand. Its own response matches no branch below, so
        // that response only dismisses the loading dialog.
        new EasyMemOrderStatusReport(lightMemberOrder.orderId, status).query(this);
        // Nulled so that late or repeated query responses for this order are ignored.
        lightMemberOrder = null;
        OpenBusinessVO business = new OpenBusinessVO();
        business.type = OpenBusinessVO.TYPE_DEFAULT;
        business.status = status;
        business.backType = EasyMemOrderType.EASY_MEM_BACK_TYPE;
        presenter.refreshOrder(business);
    }

    @Override
    public void onHttpSuccessResponse(int tid, String className, Object result) {
        // Every response, including the status report's, dismisses the loading dialog first.
        LoadingDialogHelper.dismissLoading(activity);
        if (EasyMemOrderSubmit.class.getName().equals(className) && result instanceof EasyMemOrderSubmitResult) {
            lightMemberOrder = (EasyMemOrderSubmitResult) result;
            // With an empty url the order is kept, but waitingResult stays false.
            if (!TextUtils.isEmpty(lightMemberOrder.url)) {
                waitingResult = true;
                SchemeRouter.route(activity, lightMemberOrder.url);
            }
        } else if (QueryOrderStatus.class.getName().equals(className) && lightMemberOrder != null) {
            // Compared as a boxed Integer, so any other result, including a non-Integer one,
            // counts as not paid.
            if (Integer.valueOf(EasyMemOrderType.QUERY_ORDER_STATUS_SUCCESS).equals(result)) {
                finishLightMember(EasyMemOrderType.QUERY_ORDER_STATUS_SUCCESS);
            } else {
                // Not paid yet: waits the order's second field in seconds before the second query.
                // For example, 3 gives a 3000 ms delay.
                handler.postDelayed(() -> checkResult(false), lightMemberOrder.second * 1000L);
            }
        } else if (QueryOrderStatusSecond.class.getName().equals(className) && lightMemberOrder != null) {
            // The second answer is final: success, or else FAIL, with no further retry.
            finishLightMember(Integer.valueOf(EasyMemOrderType.QUERY_ORDER_STATUS_SUCCESS).equals(result)
                    ? EasyMemOrderType.QUERY_ORDER_STATUS_SUCCESS : EasyMemOrderType.QUERY_ORDER_STATUS_FAIL);
        }
    }

    @Override
    public void onHttpErrorResponse(int tid, String className, int errorCode, String errorMsg) {
        LoadingDialogHelper.dismissLoading(activity);
        if (EasyMemOrderSubmit.class.getName().equals(className)) {
            // A failed submit only shows the error; no order is kept.
            ErrorHandler.showErrorCode(errorCode, errorMsg);
        } else if ((QueryOrderStatus.class.getName().equals(className)
                || QueryOrderStatusSecond.class.getName().equals(className)) && lightMemberOrder != null) {
            // A failed query ends the opening as FAIL, just as an unpaid second answer does.
            finishLightMember(EasyMemOrderType.QUERY_ORDER_STATUS_FAIL);
        }
    }
}
