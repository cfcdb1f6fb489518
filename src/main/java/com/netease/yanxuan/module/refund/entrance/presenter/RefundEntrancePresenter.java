/*
 * Runs the after-sale entrance screen: it reads the order and package ids from the launching
 * intent, picks the repair and price-protect URLs, and sends each row tap to a refund, exchange,
 * progress, service or invoice screen. processIntent must run first, because hideButtonIfNeeded
 * and the click handlers read the fields it fills. Refund and exchange selections are started with
 * request code 1. onActivityResult catches that code and opens the progress page. It uses the kind
 * of flow chosen last, which the click handlers record in mIsExchange.
 */
package com.netease.yanxuan.module.refund.entrance.presenter;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.StringRes;

import com.netease.yanxuan.R;
import com.netease.yanxuan.module.base.presenter.BaseActivityPresenter;
import com.netease.yanxuan.module.refund.entrance.activity.InvoiceListActivity;
import com.netease.yanxuan.module.refund.entrance.activity.RefundEntranceActivity;
import com.netease.yanxuan.module.refund.list.activity.ExchangeListActivity;
import com.netease.yanxuan.module.refund.list.activity.RefundListActivity;
import com.netease.yanxuan.module.refund.progress.activity.RefundProgressActivity;
import com.netease.yanxuan.module.refund.record.activity.PersonRefundActivity;
import com.netease.yanxuan.module.refund.select.activity.ExchangeSelectActivity;
import com.netease.yanxuan.module.refund.select.activity.RefundGiftCardSelectActivity;
import com.netease.yanxuan.module.refund.select.activity.RefundSelectActivity;

import app.util.ResourceUtil;

import app.aftersale.AfterSaleTracker;
import app.refund.RefundEntranceManager;
import intent.IntentUtils;
import router.SchemeRouter;

/**
 * 退款入口页面业务逻辑
 */
public class RefundEntrancePresenter extends BaseActivityPresenter<RefundEntranceActivity> {
    private String mOrderId;
    private String mPackageId;
    private String mProtectUrl;
    private String mRepairUrl;
    /**
     * Read from the "giftcard" extra. 0 picks the normal refund selection, 1 picks the gift-card
     * selection, and any other value starts nothing; it is also passed on to the progress page.
     */
    private int mRefundType = -1;
    /**
     * Also sent as the tracking source, but only for the price-protect and repair taps; the other
     * rows track 0.
     */
    private int mFrom; // value is 1 or 2  1:传递过来的订单号和包裹号进入，2：退款页面进入
    /**
     * Set by whichever apply button was tapped last, so the result handler knows to report type 2
     * for an exchange.
     */
    private boolean mIsExchange = false;

    public RefundEntrancePresenter(RefundEntranceActivity target) {
        super(target);
    }

    /**
     * 按钮消失显示逻辑
     */
    public void hideButtonIfNeeded() {
        // The apply button is shown only when the "returnoption" extra is exactly 1; a missing
        // extra counts as 0 and hides it.
        final int returnoption = IntentUtils.getInt(target.getIntent(), "returnoption", 0);
        target.setApplyButtonVisibility(returnoption == 1);
        // 有订单号或包裹号时，隐藏发票入口
        if (!TextUtils.isEmpty(mOrderId) || !TextUtils.isEmpty(mPackageId)) {
            target.hideInvoiceButton();
        }
    }

    /**
     * 申请退货结果返回
     *
     * @param requestCode 请求code
     * @param resultCode  返回code
     * @param data        intent
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Code 1 matches the request code used by both the refund and exchange selection launches.
        if (requestCode == 1 && resultCode == Activity.RESULT_OK) {
            String refundId = data.getStringExtra("returnid");
            RefundProgressActivity.startRefundProgress(target, refundId, mIsExchange ? 2 : mRefundType);
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.layout_progress_refund_entrance) {
            PersonRefundActivity.start(target, mOrderId);
            onClickItem(R.string.rea_refund_progress, 0);
        } else if (id == R.id.layout_apply_refund_entrance) {
            onRefundSelectClick();
            onClickItem(R.string.rea_apply_refund, 0);
        } else if (id == R.id.layout_apply_exchange) {
            onExchangeClick();
            onClickItem(R.string.rea_apply_exchange, 0);
        } else if (id == R.id.layout_apply_protect_entrance) {
            // With no URL the tap does nothing, not even tracking.
            if (!TextUtils.isEmpty(mProtectUrl)) {
                SchemeRouter.openUrl(target, mProtectUrl);
                onClickItem(R.string.rea_price_protect, mFrom);
            }
        } else if (id == R.id.layout_apply_repair_entrance) {
            if (!TextUtils.isEmpty(mRepairUrl)) {
                SchemeRouter.openUrl(target, mRepairUrl);
                onClickItem(R.string.rea_repair, mFrom);
            }
        } else if (id == R.id.layout_online_customer_service) {
            // The customer-service link is the fixed scheme string with a title and entranceType=4
            // appended as query parameters, then routed like any other URL.
            final Uri.Builder builder = Uri.parse("talnolor://customerservice").buildUpon();
            builder.appendQueryParameter("title", ResourceUtil.getString(R.string.qiyu_kefu_title));
            builder.appendQueryParameter("entranceType", String.valueOf(4));
            SchemeRouter.openUrl(target, builder.toString());
            onClickItem(R.string.rea_refund_online_customer_service, 0);
        } else if (id == R.id.layout_invoice) {
            InvoiceListActivity.start(target);
            onClickItem(R.string.rea_invoice, 0);

        }
    }

    /**
     * 处理Intent传入参数
     */
    public void processIntent() {
        Intent intent = target.getIntent();
        // With no intent all fields keep their defaults: null ids and URLs, refund type -1, source
        // 0.
        if (intent == null) {
            return;
        }
        mOrderId = IntentUtils.getString(intent, "orderid", "");
        mPackageId = IntentUtils.getString(intent, "packageid", "");
        mRefundType = IntentUtils.getInt(intent, "giftcard", -1);

        // No order id means the user-level URLs are used and the source is 2, whatever the package
        // id holds.
        if (TextUtils.isEmpty(mOrderId)) {
            mRepairUrl = RefundEntranceManager.getInstance().getRepairUserUrl();
            mProtectUrl = RefundEntranceManager.getInstance().getPriceProtectUserUrl();
            mFrom = 2;
        } else {
            // Both ids must parse as longs for the order-level URLs. If either does not, the
            // user-level URLs are used instead.
            try {
                mRepairUrl = RefundEntranceManager.getInstance().getRepairOrderUrl(Long.valueOf(mOrderId), Long.valueOf(mPackageId));
                mProtectUrl = RefundEntranceManager.getInstance().getPriceProtectOrderUrl(Long.valueOf(mOrderId), Long.valueOf(mPackageId));
            } catch (NumberFormatException e) {
                mRepairUrl = RefundEntranceManager.getInstance().getRepairUserUrl();
                mProtectUrl = RefundEntranceManager.getInstance().getPriceProtectUserUrl();
            }
            // The source stays 1 even after the fallback. For example, orderid "123" with an empty
            // packageid fails Long.valueOf(""), which gives user-level URLs but mFrom 1.
            mFrom = 1;
        }
    }

    private void onExchangeClick() {
        mIsExchange = true;

        // Both ids must be present to go straight to the exchange selection for that package;
        // otherwise the user picks from the exchange list.
        if (TextUtils.isEmpty(mOrderId) || TextUtils.isEmpty(mPackageId)) { //如果订单为空
            ExchangeListActivity.start(target);
        } else {
            ExchangeSelectActivity.startForResult(target, mPackageId, mOrderId, 1);
        }
    }

    private void onRefundSelectClick() {
        mIsExchange = false;
        if (TextUtils.isEmpty(mOrderId) || TextUtils.isEmpty(mPackageId)) { //如果订单为空
            RefundListActivity.start(target);
        } else {
            // Only types 0 and 1 launch a selection screen. With -1, which is the default when the
            // extra is missing, the tap starts nothing but is still tracked by the caller.
            switch (mRefundType) {
                case 0:
                    RefundSelectActivity.startForResult(target, mPackageId, mOrderId, 1);
                    break;
                case 1:
                    RefundGiftCardSelectActivity.startForResult(target, mPackageId, mOrderId, 1);
                    break;
                default:
                    break;
            }
        }

    }

    /**
     * Tracks the localized row title, not a resource id, together with the source value.
     */
    private void onClickItem(@StringRes int titleResId, int from) {
        AfterSaleTracker.trackClickAfterSale(ResourceUtil.getString(titleResId), from);
    }

    public int getFrom() {
        return mFrom;
    }

    public String getProtectUrl() {
        return mProtectUrl;
    }

    public String getRepairUrl() {
        return mRepairUrl;
    }
}
