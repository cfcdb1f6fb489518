/*
 * One activity serves eight router URLs, each a pair of a host constant and a full URL constant.
 * showContent reads the host of the URL that opened the activity and picks the matching
 * HelpCenterItem. It then runs that item's request and loads the URL the item takes from the
 * returned HelpCenterModel. The agreement and SPMC items also receive the intent. The static start
 * helpers open these pages through SchemeRouter, with startAgreement also adding an agreement-type
 * query parameter. A failed request shows an error view whose retry runs the whole lookup again.
 */
package com.netease.yanxuan.module.userpage.helpcenter;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import app.network.DeepLinks;
import app.network.ErrorHandler;
import app.router.UrlUtils;

import com.netease.hearttouch.hthttp.HttpCallback;
import com.netease.hearttouch.router.HTRouter;
import com.netease.talnolor.common.util.LogUtil;
import com.netease.talnolor.httptask.userpage.helpcenter.HelpCenterModel;
import com.netease.yanxuan.module.base.webview.BrateRelModel;
import com.netease.yanxuan.module.base.webview.YXRefreshBrateRelActivity;
import com.netease.yanxuan.module.base.webview.YXRefreshWebViewActionBarActivity;

import router.SchemeRouter;

import java.util.HashMap;

import usercenter.helpcenter.AgreementHelpItem;
import usercenter.helpcenter.CouponHelpItem;
import usercenter.helpcenter.HelpCenterItem;
import usercenter.helpcenter.InvoiceHelpItem;
import usercenter.helpcenter.PreemptionHelpItem;
import usercenter.helpcenter.PushHelpItem;
import usercenter.helpcenter.RedEnvelopeHelpItem;
import usercenter.helpcenter.AfterSaleHelpItem;
import usercenter.helpcenter.SpmcAgreeHelpItem;

/**
 * 指定url的页面
 */
@HTRouter(url = {TargetUrlActivity.ROUTER_REFUND_URL, TargetUrlActivity.ROUTER_AGREEMENT_URL,
        TargetUrlActivity.ROUTER_COUPON_HELP_URL, TargetUrlActivity.ROUTER_RED_ENVELOPE_HELP_URL,
        TargetUrlActivity.ROUTER_INVOICE_HELP_URL, TargetUrlActivity.ROUTER_PREEMPTION_HELP_URL,
        TargetUrlActivity.ROUTER_PUSH_HELP_URL, TargetUrlActivity.ROUTER_SPMC_ARGEEMENT_URL})
public class TargetUrlActivity extends YXRefreshBrateRelActivity {
    // Each *_HOST value is what showContent switches on, and each *_URL value is listed in the
    // HTRouter annotation so that the router opens this activity for it.
    public static final String ROUTER_REFUND_HOST = "returnagree";
    public static final String ROUTER_REFUND_URL = "talnolor://returnagree";
    public static final String ROUTER_AGREEMENT_HOST = "agreement";
    public static final String ROUTER_AGREEMENT_URL = "talnolor://agreement";
    public static final String ROUTER_INVOICE_HELP_HOST = "invoicehelp";
    public static final String ROUTER_INVOICE_HELP_URL = "talnolor://invoicehelp";
    public static final String ROUTER_COUPON_HELP_HOST = "couponhelp";
    public static final String ROUTER_COUPON_HELP_URL = "talnolor://couponhelp";
    public static final String ROUTER_RED_ENVELOPE_HELP_HOST = "redenvelopehelp";
    public static final String ROUTER_RED_ENVELOPE_HELP_URL = "talnolor://redenvelopehelp";
    public static final String ROUTER_PREEMPTION_HELP_HOST = "preemptionhelp";
    public static final String ROUTER_PREEMPTION_HELP_URL = "talnolor://preemptionhelp";
    public static final String ROUTER_PUSH_HELP_HOST = "pushhelp";
    public static final String ROUTER_PUSH_HELP_URL = "talnolor://pushhelp";
    public static final String ROUTER_SPMC_AGREEMENT_HOST = "spmcagreement";
    public static final String ROUTER_SPMC_ARGEEMENT_URL = "talnolor://spmcagreement";

    // Query key written by startAgreement; AgreementHelpItem receives the intent that carries it.
    public static final String KEY_AGREEMENT_TYPE = "agreementtype";

    // helpCenterItem is assigned exactly once in every non-returning branch, so it is effectively
    // final and the anonymous callback below can capture it.
    private void showContent() {
        HelpCenterItem helpCenterItem;
        Uri targetUri = UrlUtils.getRouterTargetUrl(getIntent());
        // A String switch compares hosts with equals. For example, ROUTER_COUPON_HELP_URL has host
        // "couponhelp" and selects CouponHelpItem. An unmatched host returns before any request,
        // and no page is loaded.
        switch (targetUri.getHost()) {
            case ROUTER_AGREEMENT_HOST:
                helpCenterItem = new AgreementHelpItem(getIntent());
                break;
            case ROUTER_COUPON_HELP_HOST:
                helpCenterItem = new CouponHelpItem();
                break;
            case ROUTER_INVOICE_HELP_HOST:
                helpCenterItem = new InvoiceHelpItem();
                break;
            case ROUTER_PREEMPTION_HELP_HOST:
                helpCenterItem = new PreemptionHelpItem();
                break;
            case ROUTER_RED_ENVELOPE_HELP_HOST:
                helpCenterItem = new RedEnvelopeHelpItem();
                break;
            case ROUTER_REFUND_HOST:
                helpCenterItem = new AfterSaleHelpItem();
                break;
            case ROUTER_SPMC_AGREEMENT_HOST:
                helpCenterItem = new SpmcAgreeHelpItem(getIntent());
                break;
            case ROUTER_PUSH_HELP_HOST:
                helpCenterItem = new PushHelpItem();
                break;
            default:
                return;
        }
        // getType supplies the request to run. Only a HelpCenterModel result is turned into a URL,
        // so any other result type loads nothing.
        helpCenterItem.getType().query(new HttpCallback() {
            @Override
            public void onHttpSuccessResponse(int tid, String className, Object result) {
                if (result instanceof HelpCenterModel) {
                    final String url = helpCenterItem.getUrl((HelpCenterModel) result);
                    loadUrl(url);
                }
            }

            @Override
            public void onHttpErrorResponse(int tid, String className, int errorCode, String errorMsg) {
                LogUtil.logInfoChunked("TargetUrl", "请求最新url失败");
                // The retry runs showContent again, redoing the host lookup and the request.
                ErrorHandler.showError(TargetUrlActivity.this, errorCode, errorMsg, true, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        showContent();
                    }
                });
            }
        });
    }

    // Each start helper does nothing for a null Activity or Context and otherwise opens its fixed
    // router URL.
    public static void startRefund(Activity activity) {
        if (activity != null)
            SchemeRouter.start(activity, ROUTER_REFUND_URL);
    }

    public static void startCouponHelp(Activity activity) {
        if (activity != null)
            SchemeRouter.start(activity, ROUTER_COUPON_HELP_URL);
    }

    public static void startPreemptionHelp(Activity activity) {
        if (activity != null)
            SchemeRouter.start(activity, ROUTER_PREEMPTION_HELP_URL);
    }

    // The agreement type travels as a string query parameter, so a type of 2 becomes
    // agreementtype=2 on the agreement router URI.
    public static void startAgreement(Context context, int agreementType) {
        if (context == null)
            return;
        HashMap<String, String> params = new HashMap<>();
        params.put(KEY_AGREEMENT_TYPE, String.valueOf(agreementType));
        SchemeRouter.start(context, DeepLinks.Companion.buildTalnolorUriQuery(ROUTER_AGREEMENT_HOST, params));
    }

    public static void startInvoiceHelp(Activity activity) {
        if (activity != null)
            SchemeRouter.start(activity, ROUTER_INVOICE_HELP_URL);
    }

    public static void startSpmcAgreement(Context context) {
        if (context != null)
            SchemeRouter.start(context, ROUTER_SPMC_ARGEEMENT_URL);
    }

    public static void startPushHelp(Context context) {
        if (context != null)
            SchemeRouter.start(context, ROUTER_PUSH_HELP_URL);
    }

    public static void startRedEnvelopeHelp(Activity activity) {
        if (activity != null)
            SchemeRouter.start(activity, ROUTER_RED_ENVELOPE_HELP_URL);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Loading starts at once on creation; nothing delays the request until the web view is
        // ready.
        showContent();
    }

    @Override
    public void onWebPreInit() {
        super.onWebPreInit();
        // Registers this screen's holder under the static key 0, which HelpCenterActivity also
        // writes, so the most recent registration decides the holder.
        YXRefreshWebViewActionBarActivity.VIEW_HOLDERS.put(0, TargetUrlWebViewViewHolder.class);
        mDataModel = new BrateRelModel();
        mIsRefreshEnabled = false;
    }


}
