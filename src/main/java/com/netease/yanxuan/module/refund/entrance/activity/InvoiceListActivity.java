/*
 * A web page screen that first requests an invoice-list URL from the help-center request and then
 * loads that URL. mUrlRequest tracks the request in flight. getUrl does nothing while a request is
 * pending, the error callback and a successful model response clear the field, and onDestroy
 * cancels the request if it is still running. On error, the shared error view offers a retry that
 * calls getUrl again.
 */
package com.netease.yanxuan.module.refund.entrance.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import app.network.ErrorHandler;

import app.helpcenter.HelpCenterRequest;

import com.netease.hearttouch.hthttp.HttpCallback;
import com.netease.hearttouch.router.HTRouter;
import com.netease.volley.Request;
import com.netease.talnolor.httptask.userpage.helpcenter.HelpCenterModel;
import com.netease.yanxuan.module.base.webview.YXRefreshBrateRelActivity;

import router.SchemeRouter;

@HTRouter(url = InvoiceListActivity.ROUTER_AFTER_SALE_INVOICE_URL)
public class InvoiceListActivity extends YXRefreshBrateRelActivity implements HttpCallback {
    /**
     * The route bound to this activity by the annotation above; start routes to it.
     */
    public static final String ROUTER_AFTER_SALE_INVOICE_URL = "talnolor://aftersaleinvoice";

    private Request mUrlRequest;

    public static void start(Activity activity) {
        if (activity == null) {
            return;
        }
        SchemeRouter.route(activity, ROUTER_AFTER_SALE_INVOICE_URL);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getUrl();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mUrlRequest != null && !mUrlRequest.isCanceled()) {
            mUrlRequest.cancel();
        }
    }

    @Override
    public void onHttpErrorResponse(int requestID, String url, int errorCode, String msg) {
        // Cleared before the error is shown so that the retry click can start a new request.
        mUrlRequest = null;

        ErrorHandler.showError(InvoiceListActivity.this, errorCode, msg, true, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getUrl();
            }
        });
    }

    @Override
    public void onHttpSuccessResponse(int requestID, String url, Object t) {
        // Only a HelpCenterModel response loads the page and clears the request; a response of any
        // other type leaves mUrlRequest set.
        if (t instanceof HelpCenterModel) {
            showUrl(((HelpCenterModel) t).invoiceListUrl);
            mUrlRequest = null;
        }
    }

    private void getUrl() {
        if (mUrlRequest != null) {
            return;
        }
        mUrlRequest = HelpCenterRequest.createInvoiceList().query(this);
    }

    private void showUrl(String url) {
        loadUrl(url);
    }
}
