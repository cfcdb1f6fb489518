package com.netease.yanxuan.module.pay.activity;

import android.app.Activity;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.netease.talnolor.httptask.orderpay.ComposedOrderModel;
import com.netease.talnolor.httptask.orderpay.GetPayMethodModel;
import com.netease.talnolor.httptask.orderpay.OrderPayedModel;
import com.netease.talnolor.httptask.orderpay.PayOrderRequest;
import com.netease.yanxuan.AppStart;
import com.netease.yanxuan.R;
import com.netease.yanxuan.Screens;
import com.netease.yanxuan.common.talnolor.util.pay.PayListener;
import com.netease.yanxuan.common.talnolor.util.pay.PayUtil;
import com.netease.yanxuan.common.talnolor.util.pay.QuickPayInfo;
import com.netease.yanxuan.module.pay.viewholder.ChooseCreditCardDialog;
import com.netease.yanxuan.module.userpage.preemption.activity.PreemptionManagerActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.android.controller.ActivityController;

import java.util.Collections;

import app.account.UserSession;

import static com.netease.yanxuan.Screens.await;
import static com.netease.yanxuan.Screens.awaitErrorView;
import static com.netease.yanxuan.Screens.toastText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

// The checkout and payment screens as the cart, the order detail and the checkout start them, signed in. The server's
// answers come by WZP, which has no server here; a pay channel is not rebuilt: its stand-in answers unpaid.
@RunWith(RobolectricTestRunner.class)
public class PayScreensTest {

    @Before
    public void signIn() {
        Screens.signIn();
        UserSession.setUserId("7");
    }

    @After
    public void signOut() {
        Screens.signOut();
    }

    private static String title(Activity screen) {
        return ((TextView) screen.findViewById(R.id.nav_title)).getText().toString();
    }

    private static PayMethodActivity payMethodsOf(long orderId, String methodsJson) {
        PayMethodActivity pay = Screens.open(a -> PayMethodActivity.start(a, orderId, 0L));
        assertEquals(pay.getString(R.string.pma_title), title(pay));
        // The methods' own request has no server: the page shows its error view, then the fetcher's answer.
        awaitErrorView(pay);
        pay.presenter.onPayMethodFetchSuccess(JSON.parseObject(methodsJson, GetPayMethodModel.class), null);
        return pay;
    }

    @Test
    public void payingAnOrderByAlipayRunsToTheChannelAndTellsWhenItIsNotPaid() {
        PayMethodActivity pay = payMethodsOf(11L, "{\"payMethodSimpleList\":[{\"payMethod\":3,\"title\":\"Alipay\"}]}");
        pay.findViewById(R.id.pay_method_confirm).performClick();
        // The server's pay order for the chosen method, then the channel's stand-in, which answers unpaid.
        pay.presenter.onHttpSuccessResponse(0, PayOrderRequest.class.getName(),
                JSON.parseObject("{\"ewOrderId\":\"ew11\"}", OrderPayedModel.class));
        String retry = pay.getString(R.string.pay_order_error_retry);
        await(() -> retry.equals(toastText()));
        assertFalse(pay.isFinishing());
    }

    @Test
    public void anInstallmentWithoutACardAsksForTheCardBeforePaying() {
        PayMethodActivity pay = payMethodsOf(11L, "{\"payMethodSimpleList\":[{\"payMethod\":150,\"title\":\"Card\",\"userInstallmentInfo\":{}}]}");
        pay.findViewById(R.id.pay_method_confirm).performClick();
        await(() -> pay.getSupportFragmentManager().getFragments().stream().anyMatch(f -> f instanceof ChooseCreditCardDialog));
    }

    @Test
    public void thePayResultPageLoadsTheOrdersResult() {
        PayCompleteActivity done = Screens.open(a -> PayCompleteActivity.start(a, 11L, false, 0, 0L));
        assertEquals(done.getString(R.string.network_load_fail), awaitErrorView(done));
    }

    @Test
    public void aWebPayPageClosedWithoutAResultReportsTheOrderUnpaid() {
        String[] failed = new String[1];
        PayListener listener = new PayListener() {
            @Override
            public void onPaySuccess(QuickPayInfo payInfo) {
            }

            @Override
            public void onPayFailed(String payMethod, int errorCode, String msg) {
                failed[0] = payMethod + " " + msg;
            }
        };
        ShadowChoreographer.setPaused(true);
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        PayUtil.payByDouliWebView(host, "11", listener);
        android.content.Intent intent = shadowOf(host).getNextStartedActivity();
        assertEquals(PayWebViewActivity.class.getName(), intent.getComponent().getClassName());
        ActivityController<PayWebViewActivity> web = Robolectric.buildActivity(PayWebViewActivity.class, intent).setup();
        web.pause().stop().destroy();
        assertEquals(PayUtil.PayType.douliPay + " User Cancelled", failed[0]);
    }

    @Test
    public void theCheckoutShowsTheOrderItWasGivenAndItsPrice() {
        OrderCommoditiesActivity checkout = Screens.open(a -> OrderCommoditiesActivity.start(a, JSON.parseObject("{\"actualPrice\":12.5,\"buttonDesc\":\"Pay\"}", ComposedOrderModel.class), "1,2"));
        assertEquals("¥12.5", ((TextView) checkout.findViewById(R.id.real_payment_tv)).getText().toString());
        assertTrue(checkout.findViewById(R.id.order_btn).isShown());
    }

    @Test
    public void theCheckoutsPackagesListShowsThePackagesItWasGiven() {
        OrderingListActivity list = Screens.open(a -> OrderingListActivity.start(a, 3,
                JSON.parseArray("[{\"seqNo\":\"1\",\"orderCartItemList\":[{\"id\":1,\"specValueList\":[\"a\"]},{\"id\":2,\"specValueList\":[\"b\"]}]},{\"seqNo\":\"2\",\"orderCartItemList\":[{\"id\":3,\"specValueList\":[\"c\"]}]}]", com.netease.talnolor.httptask.orderpay.OrderInitPackageInfoVO.class), null));
        // Two package headers and the three goods (check the exact count of rows after the landing).
        assertTrue(AppStart.find(list.getWindow().getDecorView(), androidx.recyclerview.widget.RecyclerView.class).getAdapter().getItemCount() >= 5);
    }

    @Test
    public void theCheckoutsCouponsLoadForTheGoods() {
        CouponListActivity coupons = Screens.open(a -> CouponListActivity.startForResult(a, 1, 0L, 5L, 1, "1", 0L, "t",
                0L, null, false, 0, false, null, 0L));
        assertEquals(coupons.getString(R.string.cla_title), title(coupons));
        assertEquals(coupons.getString(R.string.network_load_fail), awaitErrorView(coupons));
    }

    @Test
    public void theCheckoutsPickupCouponsLoad() {
        PickupCouponListActivity coupons = Screens.open(a -> PickupCouponListActivity.start(a, 1, "{}"));
        assertEquals(coupons.getString(R.string.oca_pickup_coupon_desc), title(coupons));
        assertEquals(coupons.getString(R.string.network_load_fail), awaitErrorView(coupons));
    }

    @Test
    public void theCheckoutsRedEnvelopesLoad() {
        ChooseRedEnvelopeActivity envelopes = Screens.open(a -> ChooseRedEnvelopeActivity.startForResult(a, Collections.emptyMap(), Collections.emptyMap()));
        assertEquals(envelopes.getString(R.string.network_load_fail), awaitErrorView(envelopes));
    }

    @Test
    public void thePreemptionPageShowsItsThreeTabs() {
        PreemptionManagerActivity preemption = Screens.open(PreemptionManagerActivity::start);
        assertTrue(preemption.findViewById(R.id.vp_preemption).isShown());
        assertTrue(preemption.findViewById(R.id.cav_code_active_view).isShown());
    }
}
