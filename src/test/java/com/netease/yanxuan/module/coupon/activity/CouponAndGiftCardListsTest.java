package com.netease.yanxuan.module.coupon.activity;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.netease.talnolor.db.talnolor.GlobalInfo;
import com.netease.yanxuan.R;
import com.netease.yanxuan.SignedIn;
import com.netease.yanxuan.WzpServer;
import com.netease.yanxuan.module.coupon.view.CouponActiveView;
import com.netease.yanxuan.module.giftcards.activity.GiftCardsManagerActivity;
import com.netease.yanxuan.module.userpage.helpcenter.TargetUrlActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static com.netease.yanxuan.Screens.await;
import static com.netease.yanxuan.Screens.findText;
import static com.netease.yanxuan.Screens.open;
import static com.netease.yanxuan.Screens.toastText;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** A signed-in user's coupons and gift cards, each list with a code to redeem. */
@RunWith(RobolectricTestRunner.class)
public class CouponAndGiftCardListsTest {

    @Rule
    public final SignedIn signedIn = new SignedIn();

    @Test
    public void couponsOpenOnTheAskedTabAndOfferACodeOnlyOnTheFirst() {
        CouponManageActivity usable = open(CouponManageActivity::start);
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
            CouponManageActivity coupons = open(CouponManageActivity::start);
            CouponActiveView active = coupons.findViewById(R.id.cav_coupon_active_view);
            active.codeInput.setText("ABCD1234");
            active.exchangeButton.performClick();

            await(() -> coupons.getString(R.string.cma_active_success).equals(toastText()));
            assertEquals("ABCD1234", server.takeRequest("/xhr/coupon/obtain.json").params.getString("activationCode"));
        }
    }

    @Test
    public void giftCardsOpenOnTheAskedList() {
        GiftCardsManagerActivity cards = open(host -> GiftCardsManagerActivity.start(host, 1));

        assertEquals(1, ((ViewPager) cards.findViewById(R.id.gift_card_page)).getCurrentItem());
    }

    // The cards' list asks the server whether a card may be added, then for the cards, and lists them under their total.
    @Test
    public void giftCardsListTheServersCards() throws Exception {
        GlobalInfo.setHomePrivacyFlag(true);
        try (WzpServer server = WzpServer.start()) {
            server.enqueue("/xhr/giftCard/checkAddStatus.json", "{\"code\":\"200\",\"data\":{\"hasPayPassword\":true}}");
            server.enqueue("/xhr/giftCard/list.json", "{\"code\":\"200\",\"data\":{\"balance\":50,"
                    + "\"cardList\":[{\"status\":3,\"balance\":50,\"type\":\"Gift card\",\"serialNumber\":\"GC-0001\"}]}}");
            GiftCardsManagerActivity cards = open(host -> GiftCardsManagerActivity.start(host, 0));

            await(() -> findText(cards.getWindow().getDecorView(), "GC-0001") != null);
            assertEquals("0", server.takeRequest("/xhr/giftCard/list.json").params.getString("giftCardGroup"));
        }
    }
}
