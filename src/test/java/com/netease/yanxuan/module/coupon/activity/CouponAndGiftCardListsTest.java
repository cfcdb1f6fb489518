package com.netease.yanxuan.module.coupon.activity;

import android.view.View;
import android.widget.EditText;

import androidx.viewpager.widget.ViewPager;

import com.netease.talnolor.db.talnolor.GlobalInfo;
import com.netease.yanxuan.AppStart;
import com.netease.yanxuan.R;
import com.netease.yanxuan.Screens;
import com.netease.yanxuan.SignedIn;
import com.netease.yanxuan.WzpServer;
import com.netease.yanxuan.module.coupon.mergelist.AggregationActivity;
import com.netease.yanxuan.module.coupon.view.CouponActiveView;
import com.netease.yanxuan.module.giftcards.activity.GiftCardsManagerActivity;
import com.netease.yanxuan.module.userpage.helpcenter.TargetUrlActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import giftcard2.GiftCardFragmentDialog;

import static com.netease.yanxuan.Screens.await;
import static com.netease.yanxuan.Screens.awaitText;
import static com.netease.yanxuan.Screens.findText;
import static com.netease.yanxuan.Screens.open;
import static com.netease.yanxuan.Screens.toastText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/** A signed-in user's coupons and gift cards, each list with a code to redeem. */
@RunWith(RobolectricTestRunner.class)
public class CouponAndGiftCardListsTest {

    @Rule
    public final SignedIn signedIn = new SignedIn();

    @Test
    public void couponsOpenOnTheAskedTabListTheServersCouponsAndOfferACodeOnlyOnTheFirst() throws Exception {
        GlobalInfo.setHomePrivacyFlag(true);
        CouponManageActivity usable;
        try (WzpServer server = WzpServer.start()) {
            // each of the three tabs' pages asks for its list: a coupon with a plain tag and a member tag
            for (int i = 0; i < 3; i++) {
                server.enqueue("/xhr/coupon/list.json", "{\"code\":\"200\",\"data\":{\"hasMore\":false,\"list\":[{\"id\":8,"
                        + "\"name\":\"Kitchen 20 off\",\"cash\":20,\"usable\":true,\"tagList\":[{\"tagType\":0,\"tagName\":\"New\"},"
                        + "{\"tagType\":1,\"tagName\":\"Pro\"}]}]}}");
            }
            // under the usable coupons: the server's deals, its closing line, and the goods it recommends
            server.enqueue("/xhr/coupon/list/extModule.json", "{\"code\":\"200\",\"data\":{\"saleModule\":{\"title\":\"Deals for you\","
                    + "\"desc\":\"More deals\",\"saleList\":[{\"itemId\":3,\"title\":\"Linen sheet\",\"retailPrice\":59,\"buttonDesc\":\"Buy\"}]}}}");
            server.enqueue("/xhr/coupon/rcmd.json", "{\"code\":\"200\",\"data\":{\"itemList\":[{\"id\":1,\"name\":\"Steel kettle\"}]}}");
            usable = open(CouponManageActivity::start);
            awaitText(usable.getWindow().getDecorView(), "Kitchen 20 off");
            // the deals and the recommendations come by their own requests, after the list
            for (String text : new String[]{"Deals for you", "Linen sheet", "More deals", "Steel kettle"}) {
                await(() -> Screens.showsAllRows(usable, text));
            }
        }
        assertNotNull(findText(usable.getWindow().getDecorView(), "New"));
        assertEquals(0, ((ViewPager) usable.findViewById(R.id.vp_coupon)).getCurrentItem());
        assertEquals(View.VISIBLE, usable.findViewById(R.id.cav_coupon_active_view).getVisibility());

        usable.findViewById(R.id.nav_right_container).performClick();
        assertEquals(TargetUrlActivity.class.getName(), shadowOf(usable).getNextStartedActivity().getComponent().getClassName());

        CouponManageActivity used = open(CouponManageActivity.ROUTER_URL + "?tab=1");
        assertEquals(1, ((ViewPager) used.findViewById(R.id.vp_coupon)).getCurrentItem());
    }

    // A code typed on the usable tab goes to the server, whose answer the screen tells the user.
    @Test
    public void aCodeOnTheUsableTabIsRedeemedByTheServer() throws Exception {
        GlobalInfo.setHomePrivacyFlag(true);
        try (WzpServer server = WzpServer.start()) {
            server.enqueue("/xhr/coupon/obtain.json", "{\"code\":\"200\",\"data\":{\"result\":1}}");
            for (int i = 0; i < 3; i++) { // each tab's page asks, in no fixed order
                server.enqueue("/xhr/coupon/list.json", "{\"code\":\"200\",\"data\":{\"hasMore\":false,\"list\":[]}}");
            }
            CouponManageActivity coupons = open(CouponManageActivity::start);
            // no usable coupon yet: the list's empty row
            await(() -> Screens.showsAllRows(coupons, "No coupons yet"));
            CouponActiveView active = coupons.findViewById(R.id.cav_coupon_active_view);
            active.codeInput.setText("ABCD1234");
            active.exchangeButton.performClick();

            await(() -> coupons.getString(R.string.cma_active_success).equals(toastText()));
            assertEquals("ABCD1234", server.takeRequest("/xhr/coupon/obtain.json").params.getString("activationCode"));
        }
    }

    @Test
    public void giftCardsOpenOnTheAskedListWithTheServersPickUpCoupons() throws Exception {
        GlobalInfo.setHomePrivacyFlag(true);
        try (WzpServer server = WzpServer.start()) {
            // both lists' pages (the gift cards' and the pick-up coupons') ask for their cards
            for (int i = 0; i < 2; i++) {
                server.enqueue("/xhr/giftCard/checkAddStatus.json", "{\"code\":\"200\",\"data\":{\"hasPayPassword\":true}}");
                server.enqueue("/xhr/giftCard/list.json", "{\"code\":\"200\",\"data\":{\"balance\":30,"
                        + "\"cardList\":[{\"status\":3,\"balance\":30,\"type\":\"Pick-up coupon\",\"serialNumber\":\"PC-0001\"}]}}");
            }
            GiftCardsManagerActivity cards = open(host -> GiftCardsManagerActivity.start(host, 1));

            assertEquals(1, ((ViewPager) cards.findViewById(R.id.gift_card_page)).getCurrentItem());
            awaitText(cards.getWindow().getDecorView(), "Pick-up coupon PC-0001");
        }
    }

    // The cards' list asks the server whether a card may be added, then for the cards, and lists them under their total.
    @Test
    public void giftCardsListTheServersCards() throws Exception {
        GlobalInfo.setHomePrivacyFlag(true);
        try (WzpServer server = WzpServer.start()) {
            // both lists' pages (the gift cards' and the pick-up coupons') ask for their cards, in no fixed order
            for (int i = 0; i < 2; i++) {
                server.enqueue("/xhr/giftCard/checkAddStatus.json", "{\"code\":\"200\",\"data\":{\"hasPayPassword\":true}}");
                server.enqueue("/xhr/giftCard/list.json", "{\"code\":\"200\",\"data\":{\"balance\":50,"
                        + "\"cardList\":[{\"status\":3,\"balance\":50,\"type\":\"Gift card\",\"serialNumber\":\"GC-0001\"}]}}");
            }
            GiftCardsManagerActivity cards = open(host -> GiftCardsManagerActivity.start(host, 0));

            await(() -> findText(cards.getWindow().getDecorView(), "GC-0001") != null);
            // one of the pages' requests asks for the gift cards' group
            String group;
            do {
                group = server.takeRequest("/xhr/giftCard/list.json").params.getString("giftCardGroup");
            } while (!"0".equals(group));

            // Cards bought as goods are bound after the pay password: the server checks it, then the dialog lists the
            // user's bought cards to choose from.
            server.enqueue("/xhr/payPassword/verify.json", "{\"code\":\"200\",\"data\":{}}");
            server.enqueue("/xhr/order/giftcard/giftCardList.json", "{\"code\":\"200\",\"data\":{\"hasMore\":false,"
                    + "\"giftCardList\":[{\"id\":3,\"serialNumber\":\"EC-0003\",\"secretCode\":\"ABCD1234\",\"faceValue\":100}]}}");
            cards.findViewById(R.id.gift_cards_add_new_layout_batch_bind).performClick();
            AppStart.find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), EditText.class).setText("123456");
            assertEquals("123456", server.takeRequest("/xhr/payPassword/verify.json").params.getString("password"));
            await(() -> ShadowDialog.getLatestDialog() instanceof GiftCardFragmentDialog);
            awaitText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "EC-0003");
        }
    }

    // Without cards each list says so under its total: the gift cards' and the pick-up coupons' own empty rows.
    @Test
    public void giftCardListsWithoutCardsSaySo() throws Exception {
        GlobalInfo.setHomePrivacyFlag(true);
        try (WzpServer server = WzpServer.start()) {
            for (int i = 0; i < 2; i++) {
                server.enqueue("/xhr/giftCard/checkAddStatus.json", "{\"code\":\"200\",\"data\":{\"hasPayPassword\":true}}");
                server.enqueue("/xhr/giftCard/list.json", "{\"code\":\"200\",\"data\":{\"balance\":0,\"cardList\":[]}}");
            }
            GiftCardsManagerActivity cards = open(host -> GiftCardsManagerActivity.start(host, 0));

            awaitText(cards.getWindow().getDecorView(), "No gift cards yet");
            awaitText(cards.getWindow().getDecorView(), "No pick-up coupons yet");
        }
    }

    // A coupon's "add to reach it" list, by its route: the server's goods for the coupon, under the server's title.
    @Test
    public void aCouponsGoodsListShowsTheServersGoodsForThatCoupon() throws Exception {
        GlobalInfo.setHomePrivacyFlag(true);
        try (WzpServer server = WzpServer.start()) {
            server.enqueue("/xhr/list/coupon/coudan", "{\"code\":\"200\",\"data\":{\"title\":\"Kitchen deals\",\"hasMore\":false,"
                    + "\"priceRange\":[{\"minPrice\":0,\"maxPrice\":50,\"priceText\":\"Under 50\"}],\"itemList\":[{\"id\":1,\"name\":\"Steel kettle\"}]}}");
            AggregationActivity goods = open("talnolor://aggregation?id=C9");

            assertEquals("C9", server.takeRequest("/xhr/list/coupon/coudan").params.getString("id"));
            awaitText(goods.getWindow().getDecorView(), "Steel kettle");
            assertNotNull(findText(goods.getWindow().getDecorView(), "Kitchen deals"));

            // A price range of the server's asks the list again within it; with no goods there the list says so.
            server.enqueue("/xhr/list/coupon/coudan", "{\"code\":\"200\",\"data\":{\"hasMore\":false,\"itemList\":[]}}");
            awaitText(goods.getWindow().getDecorView(), "Under 50");
            findText(goods.getWindow().getDecorView(), "Under 50").performClick();
            assertEquals("50", server.takeRequest("/xhr/list/coupon/coudan").params.getString("maxPrice"));
            awaitText(goods.getWindow().getDecorView(), "No goods here yet");
            assertNull(findText(goods.getWindow().getDecorView(), "Steel kettle"));
        }
    }

    // A first page of two goods with more to come lists both.
    @Test
    public void aCouponsGoodsListShowsAPageOfTwoGoodsWithMoreToCome() throws Exception {
        GlobalInfo.setHomePrivacyFlag(true);
        try (WzpServer server = WzpServer.start()) {
            server.enqueue("/xhr/list/coupon/coudan", "{\"code\":\"200\",\"data\":{\"title\":\"Kitchen deals\",\"hasMore\":true,"
                    + "\"itemList\":[{\"id\":1,\"name\":\"Steel kettle\"},{\"id\":2,\"name\":\"Tea pot\"}]}}");
            AggregationActivity goods = open("talnolor://aggregation?id=C9");
            awaitText(goods.getWindow().getDecorView(), "Steel kettle");
            assertNotNull(findText(goods.getWindow().getDecorView(), "Tea pot"));
        }
    }
}
