/*
 * Drives the checkout and order detail screens under Robolectric and checks which list dialog each
 * action opens and what its rows show. Each checkout is built from an order JSON assembled in the
 * test and opened through Screens.open. Order detail data and submit answers come from the fake
 * server held by the SignedIn rule, queued per path before the action that requests them. A dialog
 * is found either as ShadowDialog's latest one right after a tap, or, for the submit, by searching
 * every shown dialog for an expected text. Afterwards the test reads back the request the screen
 * sent, where the request itself is the thing being checked.
 */
package com.netease.yanxuan.common.talnolor.util.dialog.viewholder;

import android.app.Dialog;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.netease.talnolor.httptask.orderpay.ComposedOrderModel;
import com.netease.yanxuan.AppStart;
import com.netease.yanxuan.R;
import com.netease.yanxuan.Screens;
import com.netease.yanxuan.SignedIn;
import com.netease.yanxuan.module.orderform.activity.OrderDetailActivity;
import com.netease.yanxuan.module.pay.activity.OrderCommoditiesActivity;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import app.account.UserSession;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

// The list dialogs whose rows are this package's holders, as the order screens show them: the checkout's before a
// submit (goods whose message must be written, an unchosen save-money card), when the server refuses a submit (each
// refusal code with its own rows), and behind its help icons (a goods' restrictions, the offers, the pro rights, the
// save-money card, a glasses goods' prescription); the order detail's prices, pro savings and a deposit order's gift
// promotion.
@RunWith(RobolectricTestRunner.class)
public class OrderDialogRowsTest {

    /**
     * Gives each test a signed-in state and a fake server. Tests queue JSON answers on
     * signedIn.server by request path and read sent requests back with takeRequest.
     */
    @Rule
    public final SignedIn signedIn = SignedIn.withWzpServer();

    @Before
    public void signIn() {
        // Runs before every test, so each screen sees user id "7".
        UserSession.setUserId("7");
    }

    private static OrderCommoditiesActivity checkout(String goods) {
        // With no extra fields the order holds only its price, the hide-address switch and one
        // package with the given goods.
        return checkout("", goods);
    }

    private static OrderCommoditiesActivity checkout(String fields, String goods) {
        // no address asked: the order hides it
        String order = "{" + fields + "\"actualPrice\":12.5,\"orderInitSwitchVO\":{\"addressHide\":true},\"orderPackageInfoList\":[{\"seqNo\":\"1\","
                + "\"orderCartItemList\":[" + goods + "]}]}";
        // fields is pasted in right after the opening brace, so it must end with a comma. For
        // example, "\"activityList\":[...]," gives
        // "{\"activityList\":[...],\"actualPrice\":12.5,...}". goods is pasted inside
        // orderCartItemList, one JSON object per item, separated by commas.
        return Screens.open(a -> OrderCommoditiesActivity.start(a, JSON.parseObject(order, ComposedOrderModel.class), "1,2"));
    }

    /** Taps the order button and returns the dialog that shows the text. */
    private static Dialog submitShows(OrderCommoditiesActivity checkout, String text) {
        // The tap alone triggers the dialog; the submit answer, when a test needs one, is already
        // queued.
        checkout.findViewById(R.id.order_btn).performClick();
        // A one-slot array lets the lambda hand the matching dialog back, because a lambda cannot
        // assign a local variable.
        Dialog[] shown = new Dialog[1];
        Screens.await(() -> {
            // Every shown dialog is searched, not just the latest. isShowing skips dialogs already
            // dismissed, so in the refusal loop an earlier dialog cannot match again.
            for (Dialog dialog : ShadowDialog.getShownDialogs()) {
                if (dialog.isShowing() && Screens.findText(dialog.getWindow().getDecorView(), text) != null) {
                    shown[0] = dialog;
                    return true;
                }
            }
            return false;
        });
        return shown[0];
    }

    @Test
    public void goodsWhoseMessageMustBeWrittenAreListedBeforeTheSubmit() {
        // Both items have a required message, so the one dialog must list both: the helper finds
        // it by the first name, and the assert checks the second.
        OrderCommoditiesActivity checkout = checkout(
                "{\"id\":1,\"skuId\":5,\"name\":\"Engraved pen\",\"count\":1,\"specValueList\":[\"Black\"],\"remarkInfo\":{\"required\":true,\"canRemark\":true}},"
                + "{\"id\":2,\"skuId\":6,\"name\":\"Named mug\",\"count\":2,\"specValueList\":[\"White\"],\"remarkInfo\":{\"required\":true,\"canRemark\":true}}");
        Dialog dialog = submitShows(checkout, "Engraved pen");
        assertNotNull(Screens.findText(dialog.getWindow().getDecorView(), "Named mug"));
    }

    @Test
    public void aGoodsWarningOpensItsRestrictions() {
        OrderCommoditiesActivity checkout = checkout("{\"id\":1,\"skuId\":5,\"name\":\"Wine gift box\",\"count\":1,\"specValueList\":[\"Red\"],"
                + "\"warnDesc\":\"Limited service\",\"warnDlg\":{\"title\":\"Service limits\",\"content\":["
                + "{\"title\":\"No returns\",\"content\":\"Opened bottles cannot be returned\"},"
                + "{\"title\":\"No express\",\"content\":\"Ships by land only\"}]}}");
        // The warning icon appears only once the item row with warnDesc is bound and shown, so the
        // click waits for it.
        Screens.await(() -> checkout.findViewById(R.id.img_commodity_warn) != null && checkout.findViewById(R.id.img_commodity_warn).isShown());
        checkout.findViewById(R.id.img_commodity_warn).performClick();
        // Taken at once after the click, so the latest dialog is the one that click opened.
        Dialog limits = ShadowDialog.getLatestDialog();
        Screens.awaitText(limits.getWindow().getDecorView(), "Opened bottles cannot be returned");
        assertNotNull(Screens.findText(limits.getWindow().getDecorView(), "No returns"));
        // the second restriction, scrolled to (the list has a capped height)
        AppStart.find(limits.getWindow().getDecorView(), RecyclerView.class).scrollToPosition(1);
        Screens.awaitText(limits.getWindow().getDecorView(), "Ships by land only");
    }

    @Test
    public void thePricesHelpListsTheOrdersOffers() {
        // The offer and its sub-tip go in as order-level fields, ahead of actualPrice.
        OrderCommoditiesActivity checkout = checkout("\"activityList\":[{\"tip\":\"Spend 99, save 10\",\"price\":10,\"subTips\":[\"Kitchen goods only\"]}],",
                "{\"id\":1,\"skuId\":5,\"name\":\"Linen shirt\",\"count\":1,\"specValueList\":[\"M\"]}");
        // the price rows are the list's last: lay the whole list out
        Screens.showsAllRows(checkout, "Linen shirt");
        // Clicked only after showsAllRows has laid out the price rows at the list's end, where
        // this view lives.
        checkout.findViewById(R.id.activity_price_help_ll).performClick();
        Dialog offers = ShadowDialog.getLatestDialog();
        Screens.awaitText(offers.getWindow().getDecorView(), "Spend 99, save 10");
        assertNotNull(Screens.findText(offers.getWindow().getDecorView(), "Kitchen goods only"));
    }

    @Test
    public void theProMemberBannersHelpListsTheRights() {
        // spmcSwitch true with a dialog body makes the pro banner and its help icon appear; the
        // one privilege's name is the text checked.
        OrderCommoditiesActivity checkout = checkout("\"spmcInitVO\":{\"spmcSwitch\":true,\"actualCardPrice\":99,\"spmcDialogVO\":{\"title\":\"Pro rights\","
                + "\"spmcPrivilegeVO\":{\"privilegeItems\":[{\"name\":\"Free shipping\",\"simpleDesc\":\"On every order\"}]}}},",
                "{\"id\":1,\"skuId\":5,\"name\":\"Linen shirt\",\"count\":1,\"specValueList\":[\"M\"]}");
        checkout.findViewById(R.id.super_mem_more_ic).performClick();
        Screens.awaitText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "Free shipping");
    }

    @Test
    public void theSaveMoneyCardBannersHelpAnswersWithTheCardsRedEnvelopes() {
        // type 2 with an enabled banner shows the save-money card banner. hasRedEnvelopes on the
        // help item goes with the card's redEnvelopes list, whose condition text is checked after
        // scrolling.
        OrderCommoditiesActivity checkout = checkout("\"economicalCardInitVO\":{\"type\":2,\"bannerVO\":{\"enable\":true,"
                + "\"helpDialog\":{\"dialogTitle\":\"About the card\",\"items\":[{\"question\":\"What does it give?\",\"answer\":\"Red envelopes each month\",\"hasRedEnvelopes\":true}]},"
                + "\"redEnvelopes\":[{\"name\":\"Monthly\",\"redPacketPrice\":5,\"condition\":\"Over 50\",\"count\":1}]}},",
                "{\"id\":1,\"skuId\":5,\"name\":\"Linen shirt\",\"count\":1,\"specValueList\":[\"M\"]}");
        checkout.findViewById(R.id.new_save_money_card_banner_more_ic).performClick();
        View help = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        Screens.awaitText(help, "Red envelopes each month");
        // the card's red envelopes follow its answer, two a row
        AppStart.find(help, RecyclerView.class).scrollToPosition(1);
        Screens.awaitText(help, "Over 50");
    }

    @Test
    public void aPaidOrdersPricesListItsExclusivePricesAndItsProSavingsHelpWhatThePlusCardSaved() throws Exception {
        // Queued before the detail screen opens, so its first detail request gets this order. The
        // exclusive price and the savings list are the two parts checked.
        signedIn.server.enqueue("/xhr/order/getDetail.json", "{\"code\":\"200\",\"data\":{\"id\":11,\"actualPrice\":12.5,\"packageList\":[],"
                + "\"exclusivePriceList\":[{\"tip\":\"Pro member price\",\"price\":5,\"type\":100002}],"
                + "\"spmcMoneySaveVO\":{\"totalSaveDesc\":\"Saved \",\"totalSavePrice\":\"10.00\",\"alertTitle\":\"Your savings\","
                + "\"spmcMoneySaveList\":[{\"title\":\"Member price\",\"desc\":\"-8.00\"},{\"title\":\"Free shipping\",\"desc\":\"-2.00\"}]}}}");
        OrderDetailActivity detail = Screens.open(a -> OrderDetailActivity.start(a, 11L, 1));
        // Waits until the savings total row, built from totalSaveDesc followed by totalSavePrice
        // ("Saved " + "10.00"), is laid out.
        Screens.await(() -> Screens.showsAllRows(detail, "Saved 10.00"));
        assertTrue(Screens.showsAllRows(detail, "Pro member price"));
        // The help button is looked up in the total's parent view, because the screen may hold
        // more than one view with this id.
        View calc = Screens.findText(detail.getWindow().getDecorView(), "Saved 10.00");
        ((View) calc.getParent()).findViewById(R.id.activity_price_help_ll).performClick();
        View savings = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        Screens.awaitText(savings, "Member price");
        assertNotNull(Screens.findText(savings, "-8.00"));
    }

    @Test
    public void aGlassesGoodsPrescriptionOpensFromItsRow() {
        OrderCommoditiesActivity checkout = checkout("{\"id\":1,\"skuId\":5,\"name\":\"Reading glasses\",\"count\":1,\"specValueList\":[\"Black\"],"
                + "\"customInfo\":{\"type\":2,\"glassCustomInfo\":{\"sph\":{\"left\":\"-3.00\",\"right\":\"-2.50\"},\"pd\":{\"value\":\"62\"}}}}");
        Screens.await(() -> checkout.findViewById(R.id.tv_customization_info) != null && checkout.findViewById(R.id.tv_customization_info).isShown());
        checkout.findViewById(R.id.tv_customization_info).performClick();
        View prescription = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        Screens.awaitText(prescription, "-3.00");
        assertNotNull(Screens.findText(prescription, "62"));
    }

    @Test
    public void payingADepositOrderOffersTheGoodsGiftPromotion() throws Exception {
        // Type 12 with payOption and orderStepId 0 makes this a deposit order that can still be
        // paid. Its single package's sku 5 is the one the promotion request must carry.
        signedIn.server.enqueue("/xhr/order/getDetail.json", "{\"code\":\"200\",\"data\":{\"id\":11,\"type\":12,\"payOption\":true,\"actualPrice\":12.5,"
                + "\"orderDepositPurchase\":{\"orderStepId\":0},\"packageList\":[{\"id\":12,\"sequence\":1,"
                + "\"skuList\":[{\"id\":1,\"skuId\":5,\"name\":\"Linen shirt\",\"count\":1,\"specValueList\":[\"M\"]}]}]}}");
        // Answers the request made when pay is tapped; its one gift promotion is the text awaited
        // in the dialog.
        signedIn.server.enqueue("/xhr/order/orderbeforeinit.json", "{\"code\":\"200\",\"data\":{\"promList\":[{\"promId\":3,\"promType\":1,"
                + "\"promName\":\"Buy one, get a towel\",\"promFlag\":\"Gift\"}]}}");
        OrderDetailActivity detail = Screens.open(a -> OrderDetailActivity.start(a, 11L, 1));
        Screens.await(() -> Screens.showsAllRows(detail, "Linen shirt"));
        detail.findViewById(R.id.btn_oda_pay_order).performClick();
        // Both checks are needed: there may be no dialog yet, or only an earlier one, until the
        // promotion answer arrives.
        Screens.await(() -> ShadowDialog.getLatestDialog() != null
                && Screens.findText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "Buy one, get a towel") != null);
        // The request made on pay carries the order's skuId, 5, taken from its package.
        assertEquals("5", signedIn.server.takeRequest("/xhr/order/orderbeforeinit.json").params.getString("skuId"));
    }

    @Test
    public void aSaveMoneyCardLeftUnchosenIsOfferedOnceBeforeTheSubmitAndPayingDirectlySubmits() throws Exception {
        // deterrentDialogFlag true and a banner with checked false make the submit offer the card
        // first; the two button texts come from openBtnDesc and payDirectBtnDesc.
        OrderCommoditiesActivity checkout = checkout("\"economicalCardInitVO\":{\"type\":2,\"deterrentDialogFlag\":true,"
                + "\"openBtnDesc\":\"Open the card and pay\",\"payDirectBtnDesc\":\"Just pay\",\"currentOrderDeduction\":3.5,\"benefitMoney\":40,"
                + "\"bannerVO\":{\"enable\":true,\"checked\":false}},",
                "{\"id\":1,\"skuId\":5,\"name\":\"Linen shirt\",\"count\":1,\"specValueList\":[\"M\"]}");
        Dialog offer = submitShows(checkout, "Open the card and pay");
        // Tapping the pay-direct button submits the order without asking again.
        Screens.findText(offer.getWindow().getDecorView(), "Just pay").performClick();
        // submitted as it stands: without the card
        String submitted = signedIn.server.takeRequest("/xhr/order/submit.json").body;
        // The submitted body carries economicalCardInfo, and useEconomicalCard is false because
        // the card was never chosen.
        assertFalse(JSON.parseObject(submitted).getJSONObject("economicalCardInfo").getBooleanValue("useEconomicalCard"));
    }

    @Test
    public void theServersRefusalsOfASubmitListTheirGoodsCouponsAndOffers() throws Exception {
        OrderCommoditiesActivity checkout = checkout("{\"id\":1,\"skuId\":5,\"name\":\"Linen shirt\",\"count\":1,\"specValueList\":[\"M\"]}");
        // Each row holds the refusal code, the errorMsg payload, and a text that only that code's
        // dialog shows.
        String[][] refusals = {
                // sold out: the goods, back to the cart
                {"602", "{\"skuList\":[{\"name\":\"Linen shirt\",\"count\":1,\"errTypeDesc\":\"Sold out\",\"specValueList\":[\"M\"]}]}", "Sold out"},
                // coupons handed out by this order
                {"643", "{\"couponSendOutList\":[{\"couponName\":\"Ten off next time\",\"promotionType\":\"Gift\"}]}", "Ten off next time"},
                // offers that no longer apply
                {"648", "{\"title\":\"Offers changed\",\"submitAlertInfoList\":[{\"promTitle\":\"Two for one\",\"reason\":\"Ended\",\"promType\":\"Sale\"}]}", "Two for one"},
                // goods whose after-sale service does not reach the address
                {"710", "{\"skuList\":[{\"name\":\"Install kit\",\"count\":1,\"retailPrice\":20.0,\"specValueList\":[\"Std\"]}]}", "Install kit"},
        };
        for (String[] refusal : refusals) {
            // toJSONString turns the payload into a quoted JSON string, so errorMsg arrives as
            // text. For example, code 602 gives {"code":"602","errorMsg":"{\"skuList\":[...]}"}.
            signedIn.server.enqueue("/xhr/order/submit.json", "{\"code\":\"" + refusal[0] + "\",\"errorMsg\":" + JSON.toJSONString(refusal[1]) + "}");
            Dialog dialog = submitShows(checkout, refusal[2]);
            // The code is the assert message, so a failure names the refusal that did not show.
            assertTrue(refusal[0], dialog.isShowing());
            // Dismissed so the next round's search only matches the next dialog.
            dialog.dismiss();
        }
    }
}
