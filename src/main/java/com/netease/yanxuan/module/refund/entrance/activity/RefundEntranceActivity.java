/*
 * An after-sale entry screen with a fixed set of buttons for refund, progress, customer service,
 * exchange, invoice, repair and price protection, and every button click goes to the presenter.
 * The start methods build a deep link on the app's scheme with a returnoption flag; the longer
 * overload also adds package id, order id and gift card values. In onCreate,
 * presenter.processIntent runs before the views are built, and initContentView then reads
 * getRepairUrl and getProtectUrl from the presenter to decide which buttons show. The presenter
 * can afterwards hide the invoice or apply buttons through the two public methods at the end.
 */
package com.netease.yanxuan.module.refund.entrance.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.aftersale.AfterSaleTracker;

import app.track.TrackEvents;

import com.netease.yanxuan.R;
import com.netease.talnolor.db.talnolor.GlobalInfo;
import com.netease.yanxuan.module.base.activity.BaseActionBarActivity;
import com.netease.yanxuan.module.refund.entrance.presenter.RefundEntrancePresenter;

import intent.IntentUtils;

import router.SchemeRouter;

import java.util.HashMap;

import app.network.DeepLinks;

/**
 * 申请售后入口界面
 */
public class RefundEntranceActivity extends BaseActionBarActivity<RefundEntrancePresenter> {
    public static final String ROUTER_HOST = "returnservice";                                                                                                 // 路由中指向该界面的链接
    public static final String ROUTER_URL = "talnolor://" + ROUTER_HOST;                                                                                       // 路由中指向该界面的链接

    public static final int REQUEST_CODE_APPLY = 1;

    /**
     * The values sent as the returnoption query parameter: 0 when the option is disabled and 1
     * when it is enabled.
     */
    public static final int RETURN_OPTION_DISABLED = 0;
    public static final int RETURN_OPTION_ENABLED = 1;

    public static void start(Activity activity) {
        if (activity == null) {
            return;
        }
        HashMap<String, String> map = new HashMap<>();
        // The no-argument start always enables the return option and passes no order details.
        map.put("returnoption",String.valueOf(RETURN_OPTION_ENABLED));
        String url = DeepLinks.Companion.buildTalnolorUriQuery(ROUTER_HOST, map);
        SchemeRouter.route(activity, url);
    }

    public static void start(Activity activity, String packageId, String orderId, int giftCard, boolean returnOptionEnabled) {
        if (activity == null) {
            return;
        }
        HashMap<String, String> map = new HashMap<>();
        map.put("packageid", packageId);
        map.put("orderid", orderId);
        map.put("giftcard", String.valueOf(giftCard));
        // The boolean is stored as the string "1" or "0", so true gives returnoption 1.
        map.put("returnoption", String.valueOf(returnOptionEnabled ? RETURN_OPTION_ENABLED : RETURN_OPTION_DISABLED));
        String url = DeepLinks.Companion.buildTalnolorUriQuery(ROUTER_HOST, map);
        SchemeRouter.route(activity, url);
    }

    @Override
    public void initPresenter() {
        presenter = new RefundEntrancePresenter(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs before fallBack, so anything it sets up is in place when initContentView reads the
        // repair and protect URLs.
        presenter.processIntent();
        setTitle(R.string.rea_action_bar_title);
        fallBack();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        presenter.onActivityResult(requestCode, resultCode, data);
    }


    @Override
    public void onPageStatistics() {
        TrackEvents.viewAfterSale();
        // from defaults to -1 when the intent lacks that extra. The page view is always tracked,
        // but the repair event is sent only when a repair URL exists.
        int from = IntentUtils.getIntExtra(getIntent(), "from", -1);
        if (TextUtils.isEmpty(presenter.getRepairUrl())) return;
        AfterSaleTracker.trackShowRepair(from);
    }

    /**
     * 兜底方案
     */
    private void fallBack() {
        // Builds the static button layout; onCreate calls it once, after processIntent.
        setTitle(R.string.rea_action_bar_title);
        setRealContentView(R.layout.activity_refund_entrance);
        initContentView();
    }

    /**
     * Gathers, keyed by name, the same three inputs that initContentView uses to decide button
     * visibility.
     */
    private HashMap<String, Object> getOptions() {
        HashMap<String, Object> options = new HashMap<>();
        options.put("repairUrl", presenter.getRepairUrl());
        options.put("exchangeOption", GlobalInfo.isExchangeSwitch());
        options.put("protectUrl", presenter.getProtectUrl());
        return options;
    }

    private void initContentView() {
        // The three arrays are parallel, so index i of each gives one button's layout id, label
        // and icon, and an entry added to one must go into all three at the same position. For
        // example, index 3 is the exchange button with the barter icon.
        int[] btnLayoutIds = new int[]{
                R.id.layout_apply_refund_entrance,
                R.id.layout_progress_refund_entrance,
                R.id.layout_online_customer_service,
                R.id.layout_apply_exchange,
                R.id.layout_invoice,
                R.id.layout_apply_repair_entrance,
                R.id.layout_apply_protect_entrance};
        int[] btnTextIds = new int[]{
                R.string.rea_apply_refund,
                R.string.rea_refund_progress,
                R.string.rea_refund_online_customer_service,
                R.string.rea_apply_exchange,
                R.string.rea_invoice,
                R.string.rea_repair,
                R.string.rea_price_protect};
        int[] btnIconIds = new int[]{
                R.mipmap.refund_apply_ic,
                R.mipmap.refund_record_ic,
                R.mipmap.all_service_ic,
                R.mipmap.refund_profile_service_ic_barter,
                R.mipmap.refund_invoice_ic,
                R.mipmap.refund_profile_maintain_ic,
                R.mipmap.refund_profile_price_ic
        };
        //维修入口判断
        String repairUrl = presenter.getRepairUrl();
        //保价入口判断
        String protectUrl = presenter.getProtectUrl();

        View layoutBtn;
        TextView tvName;
        ImageView ivIcon;

        // Every button gets its label, its icon and the presenter as click listener. Only the
        // exchange, repair and protect buttons then have their visibility changed; the others keep
        // the layout's default.
        for (int i = 0; i < btnLayoutIds.length; i++) {
            layoutBtn = findView(btnLayoutIds[i]);
            tvName = layoutBtn.findViewById(R.id.item_name);
            ivIcon = layoutBtn.findViewById(R.id.item_icon);

            tvName.setText(btnTextIds[i]);
            ivIcon.setImageResource(btnIconIds[i]);
            layoutBtn.setOnClickListener(presenter);
            //判断换货入口
            if (btnLayoutIds[i] == R.id.layout_apply_exchange) {
                // Shown only while the global exchange switch is on.
                layoutBtn.setVisibility(GlobalInfo.isExchangeSwitch() ? View.VISIBLE : View.GONE);
            }
            //判断维修入口
            if (btnLayoutIds[i] == R.id.layout_apply_repair_entrance) {
                // TextUtils.isEmpty treats null and empty alike, so either one hides the button.
                layoutBtn.setVisibility(TextUtils.isEmpty(repairUrl) ? View.GONE : View.VISIBLE);
            }
            //判断保价入口
            if (btnLayoutIds[i] == R.id.layout_apply_protect_entrance) {
                layoutBtn.setVisibility(TextUtils.isEmpty(protectUrl) ? View.GONE : View.VISIBLE);
            }
        }
        // Each divider follows the same condition as its button, so no divider is left over when a
        // button is hidden.
        findViewById(R.id.divider_apply_exchange).setVisibility(GlobalInfo.isExchangeSwitch() ? View.VISIBLE : View.GONE);
        findViewById(R.id.divider_repair_entrance).setVisibility(TextUtils.isEmpty(repairUrl) ? View.GONE : View.VISIBLE);
        findViewById(R.id.divider_protect_entrance).setVisibility(TextUtils.isEmpty(protectUrl) ? View.GONE : View.VISIBLE);
        // Runs after the loop, so any visibility the presenter changes here is not reset by it.
        presenter.hideButtonIfNeeded();
    }

    /**
     * Hides the invoice button and its divider together; nothing in this class shows them again.
     */
    public void hideInvoiceButton() {
        findViewById(R.id.layout_invoice).setVisibility(View.GONE);
        findViewById(R.id.divider_apply_invoice).setVisibility(View.GONE);
    }

    /**
     * Shows or hides the apply-refund button and its divider together, so they always have the
     * same visibility.
     */
    public void setApplyButtonVisibility(boolean visible) {
        int visibility = visible ? View.VISIBLE : View.GONE;
        findViewById(R.id.layout_apply_refund_entrance).setVisibility(visibility);
        findViewById(R.id.divider_refund_entrance).setVisibility(visibility);
    }

}
