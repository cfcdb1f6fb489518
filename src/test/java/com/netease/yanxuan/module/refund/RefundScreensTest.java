/*
 * Drives the after-sale screens under Robolectric as a signed-in user, with their loads answered
 * by the loopback WZP server of the SignedIn rule. A test queues JSON answers per URL, opens a
 * screen through its own static start method with Screens.open, and waits with await for text or
 * rows built from those answers. It then checks the title, the request the screen sent (query
 * params or JSON body, read back with takeRequest) and what taps open: dialogs, popup windows,
 * pickers or the next activity. Answers must be queued before the load that consumes them, which
 * means before Screens.open or before the tap that triggers a later load.
 */
package com.netease.yanxuan.module.refund;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.netease.talnolor.httptask.refund.AfterSaleSkuVO;
import com.netease.talnolor.httptask.refund.ExchangeRequestVO;
import com.netease.talnolor.httptask.refund.info.AfterSaleReasonVO;
import com.netease.talnolor.httptask.refund.info.RefundRequestVO;
import com.netease.talnolor.httptask.refund.select.RefundAlertMsgVO;
import com.netease.yanxuan.R;
import com.netease.yanxuan.AppStart;
import com.netease.yanxuan.Screens;
import com.netease.yanxuan.SignedIn;
import com.netease.yanxuan.common.talnolor.view.yxwebview.YXWebView;
import com.netease.yanxuan.module.refund.detail.activity.ExchangeDetailActivity;
import com.netease.yanxuan.module.refund.detail.activity.RefundDetailActivity;
import com.netease.yanxuan.module.refund.entrance.activity.InvoiceListActivity;
import com.netease.yanxuan.module.refund.entrance.activity.OrderAfterSaleEntranceActivity;
import com.netease.yanxuan.module.refund.entrance.activity.RefundEntranceActivity;
import com.netease.yanxuan.module.refund.info.activity.AfterSaleSendActivity;
import com.netease.yanxuan.module.refund.info.activity.ExchangeInfoActivity;
import com.netease.yanxuan.module.refund.info.activity.QueryDisassembleActivity;
import com.netease.yanxuan.module.refund.info.activity.RefundGiftCardInfoActivity;
import com.netease.yanxuan.module.refund.info.activity.RefundInfoActivity;
import com.netease.yanxuan.module.refund.info.model.GoodsSupportInfo;
import com.netease.yanxuan.module.refund.info.model.RefundInfoParam;
import com.netease.yanxuan.module.refund.info.view.TimePickerView;
import com.netease.yanxuan.module.refund.list.activity.ExchangeListActivity;
import com.netease.yanxuan.module.refund.list.activity.RefundListActivity;
import com.netease.yanxuan.module.refund.progress.activity.RefundProgressActivity;
import com.netease.yanxuan.module.refund.prompt.activity.ConfirmExchangeActivity;
import com.netease.yanxuan.module.refund.prompt.activity.RefundPromptActivity;
import com.netease.yanxuan.module.refund.record.activity.PersonRefundActivity;
import com.netease.yanxuan.module.refund.select.activity.ExchangeSelectActivity;
import com.netease.yanxuan.module.refund.select.activity.RefundGiftCardSelectActivity;
import com.netease.yanxuan.module.refund.select.activity.RefundSelectActivity;
import com.netease.yanxuan.module.refund.view.OpenButton;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import java.util.Collections;

import refund.picker.RefundPickerView;

import static com.netease.yanxuan.Screens.await;
import static com.netease.yanxuan.Screens.showsAllRows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

// The after-sale screens (entrance, record, package and goods choice, forms, prompts, detail, progress) as the order
// detail, the user page and one another start them, signed in. Their loads go by WZP to a loopback WZP server that each
// test feeds.
@RunWith(RobolectricTestRunner.class)
public class RefundScreensTest {

    /** The server's packages that may have an after-sale, and a package's goods to choose from. */
    private static final String PACKAGES = "{\"list\":[{\"id\":12,\"orderId\":11,\"orderNo\":\"N11\",\"name\":\"Linen shirt\",\"specValueList\":[\"M\"],\"picUrlList\":[],\"canAftersale\":true}]}";
    /**
     * The single sku both goods-choice screens list; its count of 1 is what the count dialog shows
     * when opened.
     */
    private static final String GOODS = "{\"skuList\":[{\"skuId\":1,\"name\":\"Linen shirt\",\"count\":1,\"currentVolume\":1,\"specValueList\":[\"M\"]}]}";

    /**
     * Each test gets a signed-in user and a fresh server; signedIn.server is where answers are
     * queued and where sent requests are read back.
     */
    @Rule
    public final SignedIn signedIn = SignedIn.withWzpServer();

    /**
     * Reads the nav bar's title view; a screen without R.id.nav_title makes this throw rather than
     * return.
     */
    private static String title(Activity screen) {
        return ((TextView) screen.findViewById(R.id.nav_title)).getText().toString();
    }

    /** The server's answer to the next request at url. */
    private void answer(String url, String data) {
        // The data is spliced into the envelope unescaped, so it must itself be valid JSON; a
        // failing answer is queued with signedIn.server.enqueue directly, because this always
        // writes code "200".
        signedIn.server.enqueue(url, "{\"code\":\"200\",\"data\":" + data + "}");
    }

    private static void awaitText(Activity screen, String text) {
        // Searches the whole window, dialogs excepted, and keeps polling while findText returns
        // null.
        await(() -> Screens.findText(screen.getWindow().getDecorView(), text) != null);
    }

    private static GoodsSupportInfo support() {
        // An empty JSON object leaves every field at its default, so the screen receives support
        // info with no capability switched on.
        return JSON.parseObject("{}", GoodsSupportInfo.class);
    }

    @Test
    public void theAfterSaleEntryOpensTheRecordOfAfterSales() throws Exception {
        // Two answers are queued, because the record loads both the after-sale list and the
        // service strip.
        answer("/xhr/aftersale/list.json", "{\"afterSaleList\":[{\"id\":1,\"applyId\":\"14\",\"name\":\"Linen shirt\","
                + "\"specValueList\":[\"M\"],\"picUrlList\":[]}]}");
        // The strip of services to apply for heads the record.
        answer("/xhr/aftersale/entrance.json", "{\"entranceList\":[{\"type\":1,\"showSwitch\":true,\"title\":\"Refund only\"}]}");
        // The entrance's start lands on the record screen, which is why Screens.open yields a
        // PersonRefundActivity.
        PersonRefundActivity record = Screens.open(RefundEntranceActivity::start);
        assertEquals(record.getString(R.string.rra_title), title(record));
        await(() -> showsAllRows(record, "Linen shirt"));
        // The record's first load asks for page 1.
        assertEquals("1", signedIn.server.takeRequest("/xhr/aftersale/list.json").params.getString("page"));
        await(() -> showsAllRows(record, "Refund only"));
    }

    @Test
    public void aPackagesAfterSaleEntranceShowsTheServicesItOffers() throws Exception {
        answer("/xhr/aftersale/entrance.json", "{\"entranceList\":[{\"type\":1,\"showSwitch\":true,\"title\":\"Refund only\","
                + "\"desc\":\"Goods not sent back\"}]}");
        // The second id, "12", is what the entrance must send as packageId.
        OrderAfterSaleEntranceActivity entrance = Screens.open(a -> OrderAfterSaleEntranceActivity.start(a, "11", "12", 0));
        assertEquals(entrance.getString(R.string.action_bar_choose_service_title), title(entrance));
        awaitText(entrance, "Refund only");
        assertEquals("12", signedIn.server.takeRequest("/xhr/aftersale/entrance.json").params.getString("packageId"));
    }

    @Test
    public void thePackagesToRefundLoad() {
        answer("/xhr/aftersale/packageList.json", PACKAGES);
        RefundListActivity packages = Screens.open(RefundListActivity::start);
        assertEquals(packages.getString(R.string.rea_apply_refund), title(packages));
        awaitText(packages, "Linen shirt");
    }

    // The refund list hands an order id past the int range to the order detail whole too.
    @Test
    public void aRefundPackagesGoodsOpenItsOrderEvenWithALongOrderId() {
        // 8589934603 is 2^33 + 11, above Integer.MAX_VALUE (2147483647), and its low 32 bits give
        // 11; an id cut down to int would therefore still look like a valid order, so the full
        // string is what the test checks.
        answer("/xhr/aftersale/packageList.json", PACKAGES.replace("\"orderId\":11", "\"orderId\":8589934603"));
        RefundListActivity packages = Screens.open(RefundListActivity::start);
        awaitText(packages, "Linen shirt");
        // Tapping the goods row starts the order detail; getNextStartedActivity returns that
        // intent without running it.
        packages.findViewById(R.id.ll_goods_refund_list).performClick();
        android.content.Intent order = org.robolectric.Shadows.shadowOf(packages).getNextStartedActivity();
        assertEquals("8589934603", order.getStringExtra("orderid"));
    }

    @Test
    public void thePackagesToExchangeLoad() throws Exception {
        answer("/xhr/aftersale/packageList.json", PACKAGES);
        ExchangeListActivity packages = Screens.open(ExchangeListActivity::start);
        assertEquals(packages.getString(R.string.rea_apply_exchange), title(packages));
        awaitText(packages, "Linen shirt");
        // The exchange list asks for packages of type 1.
        assertEquals("1", signedIn.server.takeRequest("/xhr/aftersale/packageList.json").params.getString("type"));
    }

    @Test
    public void theGoodsToRefundLoadAndTheirCountMayBeTyped() throws Exception {
        answer("/xhr/aftersale/packageSelect.json", GOODS);
        // Arguments are package "12", order "11" and request code 1.
        RefundSelectActivity select = Screens.open(a -> RefundSelectActivity.startForResult(a, "12", "11", 1));
        assertEquals(select.getString(R.string.refund_choose_goods_title), title(select));
        awaitText(select, "Linen shirt");
        // The refund's goods are asked for with type 2.
        assertEquals("2", JSON.parseObject(signedIn.server.takeRequest("/xhr/aftersale/packageSelect.json").body).getString("type"));
        // A tap on the goods' count opens the dialog to type it.
        select.findViewById(R.id.edit_commodity_count_et).performClick();
        // The count dialog is the latest dialog created; its field starts at the goods' count of 1
        // from GOODS.
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertEquals("1", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.edit_commodity_count_et)).getText().toString());
    }

    @Test
    public void theNextStepOfARefundNeedsAGoodsChosen() {
        // No packageSelect answer is queued, so nothing is loaded and no goods can be chosen
        // before Next is tapped.
        RefundSelectActivity select = Screens.open(a -> RefundSelectActivity.startForResult(a, "12", "11", 1));
        select.findViewById(R.id.next_step).performClick();
        String choose = select.getString(R.string.rsa_select_goods);
        // Screens.toasted is polled until the toast carrying the "choose goods" string has been
        // shown.
        await(() -> Screens.toasted(choose));
    }

    /**
     * A single-sku request for order 11, package 12, with empty applyId and default reason, plus
     * empty support info.
     */
    private static RefundInfoParam formParam() {
        return new RefundInfoParam.RefundInfoParamBuilder().orderId("11").packageId("12").applyId("").dftReason("")
                .skuList(JSON.parseArray("[{\"skuId\":1,\"name\":\"Cup\",\"count\":1,\"currentVolume\":1}]", AfterSaleSkuVO.class))
                .supportInfo(support()).build();
    }

    @Test
    public void theRefundFormLoadsTheContactAndListsSeveralGoodsInADialog() throws Exception {
        answer("/xhr/return/defaultContact.json", "{\"name\":\"Han Meimei\",\"mobile\":\"13900000000\"}");
        // The two skus have counts and volumes 1 and 2, so the multi-goods row is expected to show
        // the count string formatted with 1 + 2 = 3.
        RefundInfoParam param = new RefundInfoParam.RefundInfoParamBuilder().orderId("11").packageId("12").applyId("").dftReason("")
                .skuList(JSON.parseArray("[{\"skuId\":1,\"name\":\"Cup\",\"count\":1,\"currentVolume\":1},"
                        + "{\"skuId\":2,\"name\":\"Plate\",\"count\":2,\"currentVolume\":2}]", AfterSaleSkuVO.class))
                .supportInfo(support()).build();
        RefundInfoActivity form = Screens.open(a -> RefundInfoActivity.startForResult(a, param, 1));
        assertEquals(form.getString(R.string.ria_common_title), title(form));
        // The form shows its content once the contact has come: several goods in one row, with their number.
        String count = form.getString(R.string.oca_commodities_count, 3);
        await(() -> showsAllRows(form, count));
        // The contact is looked up by the order id taken from the param.
        assertEquals("11", signedIn.server.takeRequest("/xhr/return/defaultContact.json").params.getString("orderId"));
        // The row opens the list of the goods.
        form.findViewById(R.id.layoutRefundInfoMultiSkuItem).performClick();
        // The goods list dialog's decor view is searched, not the form's window.
        View dialog = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        // Waiting for "Plate" means the list has been filled, after which "Cup" must already be
        // present.
        Screens.awaitText(dialog, "Plate");
        assertNotNull(Screens.findText(dialog, "Cup"));
    }

    @Test
    public void theExchangeFormShowsTheChosenGoods() {
        // The form sends no load: it is built from the caller's goods (one sku: the single-goods row), then the
        // reason and photos row and the rules.
        ExchangeInfoActivity form = Screens.open(a -> ExchangeInfoActivity.startForResult(a, formParam(), 1));
        assertEquals(form.getString(R.string.eia_title), title(form));
        assertTrue(form.findViewById(R.id.ll_root_exchange_info).isShown());
        assertEquals(3, ((RecyclerView) form.findViewById(R.id.rv_exchange_info)).getAdapter().getItemCount());
        assertNotNull(Screens.findText(form.getWindow().getDecorView(), "Cup"));
        assertTrue(Screens.shows(form, R.string.rsa_next_step));
    }

    @Test
    public void theGoodsToExchangeLoad() throws Exception {
        answer("/xhr/aftersale/packageSelect.json", GOODS);
        ExchangeSelectActivity select = Screens.open(a -> ExchangeSelectActivity.startForResult(a, "12", "11", 1));
        assertEquals(select.getString(R.string.refund_choose_goods_title), title(select));
        awaitText(select, "Linen shirt");
        // This screen sends the package id in the JSON body, not as a query parameter.
        assertEquals("12", JSON.parseObject(signedIn.server.takeRequest("/xhr/aftersale/packageSelect.json").body).getString("packageId"));
    }

    @Test
    public void theGiftCardsToRefundLoad() throws Exception {
        // Two cards, so the list must hold more than one row.
        answer("/xhr/return/giftcardPackageDetail.json", "{\"giftcardList\":[{\"serialNumber\":\"G-100\",\"faceValue\":50,\"statusDesc\":\"Unused\"},"
                + "{\"serialNumber\":\"G-200\",\"faceValue\":50,\"statusDesc\":\"Unused\"}]}");
        RefundGiftCardSelectActivity select = Screens.open(a -> RefundGiftCardSelectActivity.startForResult(a, "12", "11", 1));
        assertEquals(select.getString(R.string.rgcsa_title), title(select));
        // Once the first card shows, the second must already be laid out, so it is checked without
        // waiting.
        awaitText(select, "G-100");
        assertTrue(showsAllRows(select, "G-200"));
        assertEquals("12", signedIn.server.takeRequest("/xhr/return/giftcardPackageDetail.json").params.getString("packageId"));
    }

    @Test
    public void aRefundsDetailShowsItsStatusPickupTimeRejectedGoodsAndSums() {
        // One answer carries every part the detail shows: a pickup step (cellType 3 with a time),
        // a goods row with glasses custom info of type 2, a rejected goods and a visible price
        // entity.
        answer("/xhr/return/detail.json", "{\"returnVO\":{\"id\":14,\"statusDesc\":\"Refund approved\",\"priceEntityExtDesc\":\"Freight is kept\","
                + "\"aftersaleProgress\":{\"stepList\":[{\"title\":\"Courier comes\",\"cellType\":3,\"address\":{\"name\":\"Li Lei\","
                + "\"address\":\"2 Road\",\"time\":\"10:00-12:00\"}}]},\"skuList\":[{\"skuId\":1,\"name\":\"Linen shirt\",\"count\":1,"
                + "\"specValueList\":[\"M\"],\"customInfo\":{\"type\":2,\"glassCustomInfo\":{\"sph\":{\"left\":\"-2.00\",\"right\":\"-2.50\"},"
                + "\"glassFeature\":{\"value\":\"Blue light\"}}}}],\"rejectedSkuList\":[{\"skuId\":2,\"name\":\"Worn cap\",\"count\":1,\"reason\":\"Worn\","
                + "\"specValue\":\"Red;L\"}],\"priceEntityList\":[{\"id\":\"sum\",\"title\":\"Refund sum\",\"showPrice\":\"9.9\",\"visibleOption\":true}]}}");
        // Type 0 makes the detail load /xhr/return/detail.json; the gift-card test below passes 1
        // and is answered at giftcardDetail.json.
        RefundDetailActivity detail = Screens.open(a -> RefundDetailActivity.startActivity(a, "14", 0));
        assertEquals(detail.getString(R.string.rda_title), title(detail));
        awaitText(detail, "Refund approved");
        // The sum row is expected as refund_points_formatter filled with the entity's title and
        // showPrice.
        for (String row : new String[]{"Freight is kept", "10:00-12:00", "Worn cap",
                detail.getString(R.string.refund_points_formatter, "Refund sum", "9.9")}) {
            assertTrue(row, showsAllRows(detail, row));
        }
        // the made-to-order glasses show their prescription
        detail.findViewById(R.id.view_hint_refund_detail).performClick();
        // The prescription opens in a dialog, so that dialog's window is searched.
        View glasses = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        assertTrue(showsAllRows(glasses, "Blue light"));
        // The right-eye value "-2.50" shows, not only the left one.
        assertTrue(showsAllRows(glasses, "-2.50"));
    }

    @Test
    public void aRefundsGoodsOpenOnATapOfTheirButton() {
        answer("/xhr/return/detail.json", "{\"returnVO\":{\"id\":14,\"statusDesc\":\"Refund approved\",\"skuList\":[{\"skuId\":1,"
                + "\"name\":\"Linen shirt\",\"count\":1,\"specValueList\":[\"M\"]}]}}");
        RefundDetailActivity detail = Screens.open(a -> RefundDetailActivity.startActivity(a, "14", 0));
        await(() -> showsAllRows(detail, "Linen shirt"));
        // The goods' open button is found only after the goods row has shown.
        OpenButton open = detail.findViewById(R.id.ob_refund_detail);
        open.performClick();
        // A tap turns the arrow to 180 degrees; getRotation is compared with zero tolerance.
        assertEquals(180f, open.arrowView.getRotation(), 0f);
    }

    @Test
    public void aGiftCardRefundsDetailShowsItsCardsReasonAndDescription() {
        answer("/xhr/return/giftcardDetail.json", "{\"returnVO\":{\"id\":14,\"statusDesc\":\"Cards refunded\",\"reason\":\"Bought twice\","
                + "\"reasonDesc\":\"Ordered by mistake\",\"giftcardList\":[{\"serialNumber\":\"G-100\",\"faceValue\":50}]}}");
        // Type 1 selects the gift-card detail, answered at giftcardDetail.json.
        RefundDetailActivity detail = Screens.open(a -> RefundDetailActivity.startActivity(a, "14", 1));
        await(() -> showsAllRows(detail, "Cards refunded"));
        for (String row : new String[]{"Bought twice", "Ordered by mistake"}) {
            assertTrue(row, showsAllRows(detail, row));
        }
    }

    @Test
    public void anExchangesDetailShowsItsStatusGoodsAndTheAddressToSendThemTo() {
        // Its first step is the courier form, whose company picker needs the couriers.
        answer("/xhr/exchange/detail.json", "{\"id\":\"14\",\"statusDesc\":\"Exchange approved\",\"aftersaleProgress\":{\"stepList\":["
                + "{\"title\":\"Send it back\",\"cellType\":2,\"address\":{\"name\":\"Warehouse 2\",\"address\":\"5 Road\"}}]},\"applySkuList\":[{\"skuId\":1,"
                + "\"name\":\"Linen shirt\",\"count\":1,\"specValueList\":[\"M\"]}],\"sendBackSkuList\":[{\"skuId\":3,\"name\":\"Sent cup\","
                + "\"count\":1,\"specValueList\":[]}],\"rejectSkuList\":[{\"skuId\":2,\"name\":\"Worn cap\",\"count\":1,\"specValueList\":[]}],"
                + "\"exchangeSendBackInfo\":{\"address\":{\"name\":\"Warehouse\",\"address\":\"3 Road\"},\"userContactInfo\":{\"name\":\"Han Meimei\","
                + "\"mobile\":\"13900000000\"}}}");
        // Both answers are queued before opening, because the courier step asks for the courier
        // list while the detail is being built.
        answer("/xhr/common/expressList.json", "{\"expressList\":[\"SF Express\"]}");
        // The exchange detail takes only the apply id, with no type.
        ExchangeDetailActivity detail = Screens.open(a -> ExchangeDetailActivity.startActivity(a, "14"));
        assertEquals(detail.getString(R.string.rda_title), title(detail));
        awaitText(detail, "Exchange approved");
        // The rows cover the step's address, the goods asked for, sent back and rejected, and the
        // address to send to.
        for (String row : new String[]{"Warehouse 2", "Linen shirt", "Sent cup", "Worn cap", "Warehouse"}) {
            assertTrue(row, showsAllRows(detail, row));
        }
    }

    @Test
    public void aRefundsProgressShowsEachKindOfStep() throws Exception {
        // A step of each kind: a message, the courier form (its company picker needs the couriers first), the address to
        // send to, the pickup time, the courier sent, a refusal, the pickup check, the rating button and the three states
        // of a rating.
        answer("/xhr/aftersale/progress.json", "{\"afterSaleProgress\":{\"applyId\":\"14\",\"stepList\":["
                + "{\"title\":\"Request sent\",\"cellType\":1},"
                + "{\"title\":\"Send it back\",\"cellType\":2,\"address\":{\"name\":\"Warehouse 2\",\"address\":\"5 Road\"}},"
                + "{\"title\":\"Send it here\",\"cellType\":3,\"address\":{\"name\":\"Warehouse A\",\"address\":\"6 Road\"}},"
                + "{\"title\":\"Courier comes\",\"cellType\":3,\"address\":{\"name\":\"Li Lei\",\"address\":\"7 Road\",\"time\":\"10:00\"}},"
                + "{\"title\":\"Sent back\",\"cellType\":4,\"express\":{\"company\":\"SF Express\",\"number\":\"SF9\"}},"
                + "{\"title\":\"Refused\",\"cellType\":5,\"reject\":{\"rejectReason\":\"Out of window\",\"kfMobile\":\"400\"}},"
                + "{\"title\":\"Pickup checked\",\"cellType\":6,\"sendBackStep\":{}},"
                + "{\"title\":\"Done\",\"cellType\":7,\"aftersaleEvaluateVO\":{\"buttonName\":\"Rate us\",\"buttonEnable\":true}},"
                + "{\"title\":\"Rate it\",\"cellType\":8,\"aftersaleEvaluateInfo\":{\"evaluateStatus\":1}},"
                + "{\"title\":\"Rated\",\"cellType\":8,\"aftersaleEvaluateInfo\":{\"evaluateStatus\":2,\"evaluateDetail\":{\"feedback\":\"Quick\",\"star\":5}}},"
                + "{\"title\":\"Rating closed\",\"cellType\":8,\"aftersaleEvaluateInfo\":{\"evaluateStatus\":3}}]}}");
        // Needed for the cellType 2 courier step's company picker.
        answer("/xhr/common/expressList.json", "{\"expressList\":[\"SF Express\"]}");
        // Type 0 is the refund kind of progress for apply id "14".
        RefundProgressActivity progress = Screens.open(a -> RefundProgressActivity.startRefundProgress(a, "14", 0));
        await(() -> showsAllRows(progress, "Request sent"));
        // The progress is loaded by apply id, the same id the screen was started with.
        assertEquals("14", signedIn.server.takeRequest("/xhr/aftersale/progress.json").params.getString("applyId"));
        // One check per kind of step: addresses, pickup time, express number, pickup check, rating
        // button, and the pending, rated and closed ratings.
        for (String row : new String[]{"Warehouse 2", "Warehouse A", "10:00", "SF9", "Pickup checked",
                "Rate us", "Rate it", "Quick", "Rating closed"}) {
            assertTrue(row, showsAllRows(progress, row));
        }
        // The refusal's title, reason and the service number share one text.
        assertTrue(showsAllRows(progress, "Refused\nOut of window\n" + progress.getString(R.string.rpa_verify_fail_mobile_prefix) + "400"));
        // The step that asks for a rating opens the rating dialog with the server's labels.
        answer("/xhr/aftersale/evaluate/tag/get.json", "{\"goodPoints\":[\"Fast refund\"],\"badPoints\":[\"Slow refund\"]}");
        // The tap triggers the tag load; its answer was queued just above, after the progress had
        // loaded.
        progress.findViewById(R.id.pre_comment_ll).performClick();
        // Waits until the rating dialog exists and has its "satisfied" option, that is, until the
        // tags have been used to build it.
        await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.good_ll) != null);
        assertEquals("14", signedIn.server.takeRequest("/xhr/aftersale/evaluate/tag/get.json").params.getString("applyId"));
        // Satisfied: its labels to pick from.
        ShadowDialog.getLatestDialog().findViewById(R.id.good_ll).performClick();
        // Choosing "satisfied" shows the good labels from the server.
        assertNotNull(Screens.findText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "Fast refund"));
    }

    // Labels picked under "not satisfied" are dropped when the user moves to "just so so", which shows none.
    @Test
    public void aJustSoSoRatingSendsNoLabelPickedUnderAnotherRating() throws Exception {
        // A single step asking for a rating, so pre_comment_ll is that step's button.
        answer("/xhr/aftersale/progress.json", "{\"afterSaleProgress\":{\"applyId\":\"14\",\"stepList\":["
                + "{\"title\":\"Rate it\",\"cellType\":8,\"aftersaleEvaluateInfo\":{\"evaluateStatus\":1}}]}}");
        // The tags are queued before opening, because the dialog's load is triggered only later by
        // the tap.
        answer("/xhr/aftersale/evaluate/tag/get.json", "{\"goodPoints\":[\"Fast refund\"],\"badPoints\":[\"Slow refund\"]}");
        RefundProgressActivity progress = Screens.open(a -> RefundProgressActivity.startRefundProgress(a, "14", 0));
        await(() -> showsAllRows(progress, "Rate it"));
        progress.findViewById(R.id.pre_comment_ll).performClick();
        await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.no_good_ll) != null);
        Dialog rating = ShadowDialog.getLatestDialog();
        // "Not satisfied" first, so that the bad label "Slow refund" can be picked.
        rating.findViewById(R.id.no_good_ll).performClick();
        // The label is picked by tapping its text view.
        Screens.findText(rating.getWindow().getDecorView(), "Slow refund").performClick();
        // Switching to "just so so" must drop the label picked under the other rating.
        rating.findViewById(R.id.just_so_so_ll).performClick();
        rating.findViewById(R.id.submit).performClick();
        // No answer is queued for update.json; the test reads only the request the submit sent.
        JSONObject sent = JSON.parseObject(signedIn.server.takeRequest("/xhr/aftersale/evaluate/update.json").body);
        // "Just so so" is sent as star 3, with an empty userPoints array.
        assertEquals("3", sent.getString("star"));
        assertTrue(sent.getJSONArray("userPoints").isEmpty());
    }

    @Test
    public void theRefundPromptShowsTheServersMessageGoodsAndSums() {
        // A goods, a lucky pack (it has a description) and the sums.
        RefundPromptActivity prompt = Screens.open(a -> RefundPromptActivity.startForResult(a, JSON.parseObject("{\"title\":\"T\","
                + "\"showTotalPrice\":\"20.0\",\"skuAlertList\":[{\"name\":\"Linen shirt\",\"count\":1},{\"name\":\"Lucky pack\",\"count\":1,"
                + "\"desc\":\"Three surprises\"}]}", RefundAlertMsgVO.class), 1));
        // The prompt loads nothing; everything comes from the RefundAlertMsgVO passed to
        // startForResult.
        assertEquals(prompt.getString(R.string.rppa_title), title(prompt));
        // The message's title fills the hint text as it is.
        assertEquals("T", ((TextView) prompt.findViewById(R.id.tv_hint_refund_prompt)).getText().toString());
        // "Three surprises" is the lucky pack's desc, so a description row is expected in addition
        // to the name rows.
        for (String row : new String[]{"Linen shirt", "Three surprises"}) {
            assertTrue(row, showsAllRows(prompt, row));
        }
    }

    @Test
    public void theExchangePromptShowsTheGoodsAndTheAddressToSendThemTo() {
        answer("/xhr/exchange/itemList.json", "{\"list\":[{\"skuId\":1,\"name\":\"Linen shirt\",\"count\":1,\"price\":9.9,"
                + "\"skuSpecDesc\":\"M\"}],\"address\":{\"name\":\"Warehouse\",\"mobile\":\"400\",\"address\":\"3 Road\"},"
                + "\"userContactInfo\":{\"name\":\"Han Meimei\",\"mobile\":\"13900000000\"}}");
        // An empty exchange request, empty support info and apply id "14"; the goods and address
        // come only from itemList.json.
        ConfirmExchangeActivity prompt = Screens.open(a -> ConfirmExchangeActivity.startForResult(a,
                JSON.parseObject("{}", ExchangeRequestVO.class), support(), "14", 1));
        assertEquals(prompt.getString(R.string.cga_title), title(prompt));
        awaitText(prompt, "Linen shirt");
        // The send-to address comes from the same answer as the goods.
        awaitText(prompt, "Warehouse");
    }

    @Test
    public void aFailedLoadOfTheGoodsChoicesLetsTheUserAskAgain() throws Exception {
        answer("/xhr/exchange/itemList.json", "{\"list\":[{\"skuId\":1,\"name\":\"Linen shirt\",\"count\":1,\"canExchange\":true}],"
                + "\"address\":{\"name\":\"Warehouse\"},\"userContactInfo\":{\"name\":\"Han Meimei\",\"mobile\":\"13900000000\"}}");
        // Only the first optionalSkuList request gets this failure; nothing is queued for the
        // retry, since the test checks only that it was sent.
        signedIn.server.enqueue("/xhr/exchange/optionalSkuList.json", "{\"code\":\"400\",\"errorMsg\":\"Try later\"}");
        ConfirmExchangeActivity prompt = Screens.open(a -> ConfirmExchangeActivity.startForResult(a,
                JSON.parseObject("{}", ExchangeRequestVO.class), support(), "14", 1));
        awaitText(prompt, "Linen shirt");
        // Tapping the spec row loads the goods choices, which fail with code 400.
        prompt.findViewById(R.id.rl_spec_confirm_goods).performClick();
        // The toast carries the server's errorMsg as it is.
        await(() -> Screens.toasted("Try later"));
        prompt.findViewById(R.id.rl_spec_confirm_goods).performClick();
        // Two requests taken from the queue prove that the second tap sent a new load after the
        // failure.
        assertNotNull(signedIn.server.takeRequest("/xhr/exchange/optionalSkuList.json"));
        assertNotNull(signedIn.server.takeRequest("/xhr/exchange/optionalSkuList.json"));
    }

    @Test
    public void theGiftCardRefundFormShowsOnceTheContactHasCome() throws Exception {
        answer("/xhr/return/defaultContact.json", "{\"name\":\"Han Meimei\",\"mobile\":\"13900000000\"}");
        // No cards, package "12", order "11", an empty string and one reason, which later becomes
        // the picker's only choice.
        RefundGiftCardInfoActivity form = Screens.open(a -> RefundGiftCardInfoActivity.startForResult(a,
                Collections.emptyList(), "12", "11", "", JSON.parseArray("[{\"reasonId\":\"1\",\"reasonDesc\":\"Not as described\"}]",
                        AfterSaleReasonVO.class), 1));
        assertEquals(form.getString(R.string.ria_gift_card_title), title(form));
        // The scroll view becomes visible only after the contact answer has arrived.
        await(() -> form.findViewById(R.id.sv_refund_info).isShown());
        assertEquals("11", signedIn.server.takeRequest("/xhr/return/defaultContact.json").params.getString("orderId"));
        // The contact's name prefills the name field.
        assertEquals("Han Meimei", ((TextView) form.findViewById(R.id.et_name_refund_info)).getText().toString());

        // The reason comes from a picker of the reasons the form was given; the one picked shows on the form.
        form.findViewById(R.id.tv_reason_refund_info).performClick();
        // The picker is read from the private field mReasonPicker by reflection.
        RefundPickerView reasons = ReflectionHelpers.getField(form, "mReasonPicker");
        assertTrue(reasons.isShowing());
        // Completing with nothing scrolled picks the only reason there is.
        reasons.picker.findViewById(R.id.tv_complete_refund_info).performClick();
        assertEquals("Not as described", ((TextView) form.findViewById(R.id.tv_reason_refund_info)).getText().toString());
    }

    @Test
    public void theAfterSaleInvoicesOpenThePageTheServerNames() {
        // The invoice page is whatever invoiceListUrl the server returns.
        answer("/xhr/help/getUrl.json", "{\"invoiceListUrl\":\"http://127.0.0.1:1/invoices\"}");
        InvoiceListActivity invoices = Screens.open(InvoiceListActivity::start);
        // Polls for a YXWebView under the decor view whose h5Url equals the server's URL exactly.
        await(() -> {
            YXWebView page = AppStart.find(invoices.getWindow().getDecorView(), YXWebView.class);
            return page != null && "http://127.0.0.1:1/invoices".equals(page.h5Url);
        });
    }

    @Test
    public void theSendBackChoiceShowsTheServersWaysToSendTheFreightAndThePickupTimes() {
        answer("/xhr/aftersale/doorPickInitV2.json", "{\"doorPickTitle\":\"Courier picks up\",\"shipAddress\":{\"id\":1,"
                + "\"name\":\"Han Meimei\",\"mobile\":\"13900000000\",\"provinceName\":\"Zhejiang\",\"cityName\":\"Hangzhou\","
                + "\"districtName\":\"Binjiang\",\"address\":\"2 Road\"},\"priceEntityList\":[{\"title\":\"Return freight\","
                + "\"showPrice\":\"0.0\",\"visibleOption\":true}],\"sendBackTimeList\":[{\"day\":\"Monday\",\"timeList\":[{}]}]}");
        // The goods may be picked up at the door: the pickup form shows, with the freight.
        GoodsSupportInfo pickup = JSON.parseObject("{\"goodsSupportPickup\":true}", GoodsSupportInfo.class);
        // The flag true, order "11", apply "14", then 1, support info with pickup on, and request
        // code 1.
        AfterSaleSendActivity send = Screens.open(a -> AfterSaleSendActivity.startForResult(a, true, "11", "14", 1, pickup, 1));
        assertEquals(send.getString(R.string.assa_title), title(send));
        awaitText(send, "Courier picks up");
        // The return freight comes from the answer's priceEntityList, shown with the pickup form.
        assertTrue(showsAllRows(send, "Return freight"));
        // The time row opens the picker of the server's days.
        send.findViewById(R.id.rl_send_time_after_sale_send).performClick();
        // The time picker opens as a popup window, taken as the latest popup known to the shadow
        // application.
        PopupWindow picker = org.robolectric.Shadows.shadowOf(send.getApplication()).getLatestPopupWindow();
        assertTrue(picker.isShowing());
        assertNotNull(AppStart.find(picker.getContentView(), TimePickerView.class));
    }

    // A day scrolled to and left without confirming must not move the time wheel off the confirmed slot on reopening.
    @Test
    public void thePickupTimePickerReopensOnTheConfirmedDayAndTime() {
        // Two days with two slots each, so day 1 slot 1 (Tuesday 14-18) differs from the default
        // 0/0.
        answer("/xhr/aftersale/doorPickInitV2.json", "{\"doorPickTitle\":\"Courier picks up\",\"sendBackTimeList\":["
                + "{\"day\":\"Monday\",\"timeList\":[{\"time\":\"9-12\"},{\"time\":\"14-18\"}]},"
                + "{\"day\":\"Tuesday\",\"timeList\":[{\"time\":\"9-12\"},{\"time\":\"14-18\"}]}]}");
        GoodsSupportInfo pickup = JSON.parseObject("{\"goodsSupportPickup\":true}", GoodsSupportInfo.class);
        AfterSaleSendActivity send = Screens.open(a -> AfterSaleSendActivity.startForResult(a, true, "11", "14", 1, pickup, 1));
        awaitText(send, "Courier picks up");
        View timeRow = send.findViewById(R.id.rl_send_time_after_sale_send);
        timeRow.performClick();
        PopupWindow window = org.robolectric.Shadows.shadowOf(send.getApplication()).getLatestPopupWindow();
        TimePickerView picker = AppStart.find(window.getContentView(), TimePickerView.class);
        // Day 1 and slot 1 are confirmed first, which makes them the confirmed choice.
        picker.dayWheel.setCurrentItem(1);
        picker.timeWheel.setCurrentItem(1);
        picker.confirmButton.performClick();
        // Reopened, only the day is scrolled back to 0, and the window is dismissed without
        // confirming.
        timeRow.performClick();
        picker.dayWheel.setCurrentItem(0);
        window.dismiss();
        timeRow.performClick();
        // The picker found at the first open is read again, so these checks pass only if the
        // reopened popup shows that same view, back on day 1 and slot 1.
        assertEquals(1, picker.dayWheel.getCurrentItem());
        assertEquals(1, picker.timeWheel.getCurrentItem());
    }

    // An order id past the int range reaches the order detail whole.
    @Test
    public void aPackagesGoodsOpenItsOrderEvenWithALongOrderId() {
        // Same long order id as the refund-list test above, going through the exchange list
        // instead.
        answer("/xhr/aftersale/packageList.json", PACKAGES.replace("\"orderId\":11", "\"orderId\":8589934603"));
        ExchangeListActivity packages = Screens.open(ExchangeListActivity::start);
        awaitText(packages, "Linen shirt");
        packages.findViewById(R.id.ll_goods_refund_list).performClick();
        // The next started intent must carry the order id as the full string extra "orderid".
        android.content.Intent order = org.robolectric.Shadows.shadowOf(packages).getNextStartedActivity();
        assertEquals("8589934603", order.getStringExtra("orderid"));
    }

    @Test
    public void theDisassembleQueryListsTheGoodsThatMayBeTakenApartAndGoesOnOnlyOnceTheUserHasChosen() {
        // Both skus can be taken apart, each with a tip and a pickup address, so both are listed.
        String canDisassemble = "\"disassembleInfo\":{\"canDisassemble\":true,\"disassembleTip\":\"Taken apart at home\",\"address\":{\"name\":\"Li Lei\"}}";
        // The query loads nothing; its rows come from the RefundRequestVO passed in, with empty
        // support info.
        QueryDisassembleActivity query = Screens.open(a -> QueryDisassembleActivity.startForResult(a, JSON.parseObject("{\"skuList\":["
                + "{\"skuId\":1,\"name\":\"Sofa\",\"count\":1," + canDisassemble + "},{\"skuId\":2,\"name\":\"Bed\",\"count\":1," + canDisassemble + "}]}",
                RefundRequestVO.class), support(), 1));
        assertEquals(query.getString(R.string.qda_title), title(query));
        for (String row : new String[]{"Sofa", "Bed", "Taken apart at home"}) {
            assertTrue(row, showsAllRows(query, row));
        }
        // Submitting with no choice made must only toast.
        query.findViewById(R.id.refund_submit).performClick();
        String choose = query.getString(R.string.qda_query_disassemble);
        await(() -> Screens.toasted(choose));
        // The screen stays open, so no result has been returned to the caller.
        assertFalse(query.isFinishing());
    }
}
