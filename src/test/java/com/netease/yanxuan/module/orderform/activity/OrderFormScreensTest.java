package com.netease.yanxuan.module.orderform.activity;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.alibaba.fastjson.JSON;
import com.netease.talnolor.db.talnolor.GlobalInfo;
import com.netease.talnolor.httptask.orderform.DeliveryVO;
import com.netease.talnolor.httptask.orderform.OrderDetailInfoVO;
import com.netease.talnolor.module.orderform.activity.ModifyAddressActivity;
import com.netease.yanxuan.AppStart;
import com.netease.yanxuan.R;
import com.netease.yanxuan.Screens;
import com.netease.yanxuan.WzpServer;
import com.netease.yanxuan.module.base.view.YXErrorView;
import com.netease.yanxuan.module.orderform.view.OrderTypeView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.http.order.OrderDetailRequest;

import static com.netease.yanxuan.Screens.await;
import static com.netease.yanxuan.Screens.awaitErrorView;
import static com.netease.yanxuan.Screens.toastText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

// The order screens as the order list, the order detail and the user page start them (their own start methods and
// routes), signed in. Their loads go by WZP to a loopback WZP server that each test feeds.
@RunWith(RobolectricTestRunner.class)
public class OrderFormScreensTest {

    private WzpServer server;

    @Before
    public void signIn() throws Exception {
        Screens.signIn();
        // The user has taken the privacy policy: before that the app sends no request.
        GlobalInfo.setHomePrivacyFlag(true);
        server = WzpServer.start();
    }

    @After
    public void signOut() {
        server.close();
        GlobalInfo.setHomePrivacyFlag(false);
        Screens.signOut();
    }

    private boolean shows(Activity screen, String text) {
        return Screens.findText(screen.getWindow().getDecorView(), text) != null;
    }

    private static String title(Activity screen) {
        return ((TextView) screen.findViewById(R.id.nav_title)).getText().toString();
    }

    @Test
    public void theUserPagesOrderEntryOpensTheOrderListWithTheServersTabsAndOrders() throws Exception {
        server.enqueue("/xhr/order/orderTabs.json", "{\"code\":\"200\",\"data\":{\"tabs\":[1,2]}}");
        // The list of all orders and the next status page (to pay), which the pager builds beside it.
        String orders = "{\"code\":\"200\",\"data\":{\"list\":[{\"id\":11,\"no\":\"N20240102\",\"packageList\":[]}]}}";
        server.enqueue("/xhr/order/getList.json", orders).enqueue("/xhr/order/getList.json", orders);
        // The older entry routes to the same host as the order list.
        OrderAggregationActivity list = Screens.open(a -> MyOrderFormsActivity.start(a, 0));
        ViewPager2 pager = list.findViewById(R.id.order_aggregation_pager);
        await(() -> pager.getAdapter() != null);
        assertEquals(2, pager.getAdapter().getItemCount());
        // Two tabs: the title becomes their switch.
        assertTrue(AppStart.find(list.getWindow().getDecorView(), OrderTypeView.class).isShown());
        await(() -> shows(list, list.getString(R.string.mofa_order_form_number_formatter, "N20240102")));
        assertEquals("0", server.takeRequest("/xhr/order/getList.json").params.getString("status"));
    }

    @Test
    public void theOrderDetailLoadsTheOrderAndOffersPayAndCancelOnlyWhileItIsUnpaid() throws Exception {
        server.enqueue("/xhr/order/getDetail.json", "{\"code\":\"200\",\"data\":{\"id\":11,"
                + "\"payOption\":true,\"cancelOption\":true,\"actualPrice\":12.5,\"packageList\":[]}}");
        OrderDetailActivity detail = Screens.open(a -> OrderDetailActivity.start(a, 11L, 1));
        TextView price = detail.findViewById(R.id.tv_oda_price_value);
        await(() -> "¥12.5".contentEquals(price.getText()));
        assertEquals("11", server.takeRequest("/xhr/order/getDetail.json").params.getString("orderId"));
        assertTrue(price.isShown());
        assertTrue(detail.findViewById(R.id.btn_oda_pay_order).isShown());
        assertTrue(detail.findViewById(R.id.btn_oda_cancel_order).isShown());

        // The answer for the order once it is paid.
        detail.presenter.onHttpSuccessResponse(0, OrderDetailRequest.class.getName(), JSON.parseObject("{\"id\":11,"
                + "\"deleteOption\":true,\"actualPrice\":12.5,\"packageList\":[]}", OrderDetailInfoVO.class));
        assertFalse(detail.findViewById(R.id.btn_oda_pay_order).isShown());
        assertFalse(detail.findViewById(R.id.btn_oda_cancel_order).isShown());
    }

    @Test
    public void anOrdersGiftButtonOpensTheGiftDialogWithTheServersShareText() {
        server.enqueue("/xhr/order/getDetail.json", "{\"code\":\"200\",\"data\":{\"id\":11,"
                + "\"packageList\":[],\"shareInfo\":{\"dialogInfo\":{\"buttonText\":\"Share for a gift\"}}}}");
        OrderDetailActivity detail = Screens.open(a -> OrderDetailActivity.start(a, 11L, 1));
        // The price is written on each bind of the order, shown or not.
        await(() -> ((TextView) detail.findViewById(R.id.tv_oda_price_value)).getText().length() > 0);
        detail.findViewById(R.id.btn_oda_get_gift).performClick();
        detail.getSupportFragmentManager().executePendingTransactions();
        GetGiftDialogFragment gift = (GetGiftDialogFragment) detail.getSupportFragmentManager().findFragmentByTag("");
        assertEquals("Share for a gift", ((TextView) gift.getView().findViewById(R.id.tv_share_get_gift)).getText().toString());
    }

    @Test
    public void theDeliveryTrackOfAPackageShowsItsCourierAndSteps() throws Exception {
        server.enqueue("/xhr/order/getDelivery2.json", "{\"code\":\"200\",\"data\":{\"deliveryList\":[{\"company\":\"SF Express\","
                + "\"number\":\"SF100\",\"content\":[{\"desc\":\"Signed for\",\"time\":\"2024-01-02\"}],\"skuList\":[]}]}}");
        OrderFormTrackActivity track = Screens.open(a -> OrderFormTrackActivity.start(a, 11L, 12L));
        assertEquals(track.getString(R.string.ofta_title), title(track));
        await(() -> shows(track, "SF Express"));
        assertEquals("12", server.takeRequest("/xhr/order/getDelivery2.json").params.getString("packageId"));
        assertTrue(shows(track, "SF100"));
        // The steps follow the courier's row.
        RecyclerView steps = AppStart.find(track.getWindow().getDecorView(), RecyclerView.class);
        steps.scrollToPosition(steps.getAdapter().getItemCount() - 1);
        await(() -> shows(track, "Signed for"));
    }

    @Test
    public void theDeliverysGoodsPageListsTheGoodsOfThePackage() {
        DeliveryVO delivery = JSON.parseObject("{\"company\":\"SF\",\"skuList\":[{\"id\":1,\"name\":\"a\"},{\"id\":2,\"name\":\"b\"}]}", DeliveryVO.class);
        OrderFormTrackShowGoodsActivity goods = Screens.open(a -> OrderFormTrackShowGoodsActivity.start(a, delivery));
        assertEquals(goods.getString(R.string.ofta_show_commodity), title(goods));
        RecyclerView list = AppStart.find(goods.getWindow().getDecorView(), RecyclerView.class);
        assertEquals(2, list.getAdapter().getItemCount());
    }

    @Test
    public void theOrderSearchOpensWithItsSearchBarAndNoResults() {
        OrderSearchActivity search = Screens.open(a -> OrderSearchActivity.start(a, null));
        TextView input = search.findViewById(R.id.search_input);
        assertEquals(search.getString(R.string.ods_search_view_hint), input.getHint().toString());
        assertTrue(search.findViewById(R.id.search_bar).isShown());
    }

    @Test
    public void cancellingAnOrderShowsTheRulesBeforePaymentAndASubmitButton() {
        ApplyCancelOrderActivity cancel = Screens.open(a -> ApplyCancelOrderActivity.start(a, 11L, 0, false));
        assertEquals(cancel.getString(R.string.oda_apply_cancel_order), title(cancel));
        // An unpaid order (no order_before_pay from this start) tells the rules before payment.
        assertEquals(cancel.getString(R.string.oda_after_cancel_rules_before_pay),
                ((TextView) cancel.findViewById(R.id.order_cancel_desc)).getText().toString());
        assertEquals(cancel.getString(R.string.ria_submit),
                ((TextView) cancel.findViewById(R.id.nav_right_text)).getText().toString());
    }

    @Test
    public void anOrderIsCancelledOnlyWithAReason() {
        ApplyCancelOrderActivity cancel = Screens.open(a -> ApplyCancelOrderActivity.start(a, 11L, 0, false));
        cancel.findViewById(R.id.nav_right_container).performClick();
        String reason = cancel.getString(R.string.oda_select_cancel_reason);
        await(() -> reason.equals(toastText()));
        assertFalse(cancel.isFinishing());
    }

    @Test
    public void theCancelProgressShowsItsErrorViewWhenTheLoadFailsAndLoadsAgainOnATap() {
        String url = "/xhr/aftersale/progress.json";
        server.enqueue(url, 500, "{\"code\":\"200\"}", null);
        server.enqueue(url, "{\"code\":\"200\",\"data\":{\"afterSaleProgress\":{\"applyId\":\"13\","
                + "\"stepList\":[{\"title\":\"Cancel requested\",\"cellType\":1}]}}}");
        CancelOrderProgressActivity progress = Screens.open(a -> CancelOrderProgressActivity.start(a, 13L));
        assertEquals(progress.getString(R.string.network_load_fail), awaitErrorView(progress));
        assertTrue(progress.findViewById(R.id.btn_service_cancel_order).isShown());

        AppStart.find(progress.getWindow().getDecorView(), YXErrorView.class).findViewById(R.id.blank_view).performClick();
        await(() -> shows(progress, "Cancel requested"));
    }

    @Test
    public void changingTheAddressOfAnOrderLoadsItsAddresses() throws Exception {
        server.enqueue("/xhr/address/queryDataForModifyPage.json", "{\"code\":\"200\",\"data\":{\"modifyNotice\":\"Change it once\","
                + "\"shipAddressList\":[{\"id\":1,\"name\":\"Li Lei\",\"mobile\":\"13800000000\",\"address\":\"1 Road\"}]}}");
        ModifyAddressActivity modify = Screens.open(a -> ModifyAddressActivity.Companion.start(a, 11L));
        assertEquals("修改地址", title(modify));
        await(() -> shows(modify, "Li Lei"));
        assertEquals("11", server.takeRequest("/xhr/address/queryDataForModifyPage.json").params.getString("orderId"));
        assertTrue(shows(modify, "Change it once"));
    }

    @Test
    public void theReceiptConfirmedPageShowsThePackageItWasConfirmedFor() {
        ReceiptConfirmActivity done = Screens.open(a -> ReceiptConfirmActivity.start(a,
                JSON.parseObject("{\"id\":11}", com.netease.talnolor.neimodel.OrderSimpleInfoVO.class),
                JSON.parseObject("{\"id\":12,\"sequence\":2}", com.netease.talnolor.neimodel.OrderPackageSimpleVO.class),
                null));
        assertEquals(done.getString(R.string.oda_package_name_formatter, "2"),
                ((TextView) done.findViewById(R.id.tv_package_name)).getText().toString());
        assertEquals(done.getString(R.string.mofa_transaction_completed),
                ((TextView) done.findViewById(R.id.tv_package_status)).getText().toString());
        assertFalse(done.findViewById(R.id.tv_receipt_tips).getVisibility() == View.VISIBLE);
    }
}
