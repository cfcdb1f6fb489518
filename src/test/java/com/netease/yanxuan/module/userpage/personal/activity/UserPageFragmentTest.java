package com.netease.yanxuan.module.userpage.personal.activity;

import android.view.View;
import android.widget.TabWidget;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.netease.yanxuan.AppStart;
import com.netease.yanxuan.R;
import com.netease.yanxuan.Screens;
import com.netease.yanxuan.WzpServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

import app.account.UserSession;

import static com.netease.yanxuan.Screens.awaitText;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class UserPageFragmentTest {

    // The app keeps its preferences in memory beyond one test: the next test starts signed out.
    @After
    public void signOut() {
        UserSession.setLogin(false);
    }

    @Test
    public void aSignedInUsersMineTabShowsTheUserPageWithTheServersData() throws Exception {
        UserSession.setLogin(true);
        try (WzpServer server = WzpServer.start()) {
            server.enqueue("/xhr/user/getDetail.json", "{\"code\":\"200\",\"data\":{\"userid\":\"7\",\"nickname\":\"Grace\"}}");
            server.enqueue("/xhr/user/myFund.json", "{\"code\":\"200\",\"data\":{\"fundList\":[{\"sequence\":1,\"fundName\":\"Gift balance\",\"fundValue\":\"12.50\",\"fundType\":1,\"targetUrl\":\"talnolor://giftcards\"}],"
                    + "\"cardList\":[{\"cardType\":1,\"processDesc\":\"Card progress\",\"cardButton\":{\"content\":\"Use card\"}}]}}");
            server.enqueue("/xhr/user/myBenefit.json", "{\"code\":\"200\",\"data\":{\"benefit\":[{\"type\":1,\"sequen\":1,\"desc\":\"Free shipping\"},{\"type\":2,\"sequen\":2,\"desc\":\"Birthday gift\"}],\"service\":[]}}");
            server.enqueue("/xhr/superMc/ucenter/spmcBenefits.json", "{\"code\":\"200\",\"data\":{\"type\":1000,\"buttonDesc\":\"Join Pro\",\"benefitsMaterials\":["
                    + "{\"type\":1,\"desc\":\"Coupons each month\",\"mainData\":\"30\",\"subData\":\"New\"},"
                    + "{\"type\":7,\"desc\":\"Free towel\",\"mainData\":\"0\",\"subData\":\"19\"},"
                    + "{\"type\":3,\"desc\":\"Video membership\",\"mainData\":\"9\",\"subData\":\"25\",\"childMaterials\":[{\"picUrl\":\"http://localhost/v1.png\"},{\"picUrl\":\"http://localhost/v2.png\"}]}]}}");
            // the user's config (the start asks for it twice too): its promotion banner
            String config = "{\"code\":\"200\",\"data\":{\"promotion\":{\"promotions\":[{\"picUrl\":\"http://localhost/b.png\",\"schemeUrl\":\"talnolor://coupon\"}]}}}";
            for (int i = 0; i < 3; i++) {
                server.enqueue("/xhr/user/checkConfig.json", config);
            }
            server.enqueue("/xhr/user/guideArea.json", "{\"code\":\"200\",\"data\":{\"type\":2,\"itemName\":\"Rate the kettle\",\"desc\":\"Tell others\",\"picUrl\":\"http://localhost/k.png\",\"schemeUrl\":\"talnolor://comment\"}}");
            // once the page's data is in, the server's saving-card offer pops up
            server.enqueue("/xhr/user/popWindows.json", "{\"code\":\"200\",\"data\":{\"popIdStr\":\"p1\",\"saveMoneyCardPopWindowVO\":"
                    + "{\"picUrl\":\"http://localhost/c.png\",\"schemeUrl\":\"talnolor://coupon\",\"picRatio\":1.0}}}");
            server.enqueue("/xhr/rcmd/userCenter.json", "{\"code\":\"200\",\"data\":{\"hasMore\":false,\"itemList\":[{\"id\":1,\"name\":\"Steel kettle\"},{\"id\":2,\"name\":\"Tea cup\"}]}}");
            FragmentActivity main = (FragmentActivity) AppStart.launch(false);
            TabWidget tabs = AppStart.find(main.getWindow().getDecorView(), TabWidget.class);

            tabs.getChildTabViewAt(4).performClick();
            ShadowLooper.idleMainLooper(10, TimeUnit.SECONDS);

            UserPageFragment userPage = null;
            for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
                if (fragment instanceof UserPageFragment) {
                    userPage = (UserPageFragment) fragment;
                }
            }
            assertNotNull(userPage);
            assertTrue(userPage.isVisible());
            View window = main.getWindow().getDecorView();
            // the page asks the server for the user first
            assertNotNull(server.takeRequest("/xhr/user/getDetail.json"));
            // The rows of the server's answers: the user, funds, a fund card, the Pro offer with its coupons, goods and
            // virtual benefits, the order guide, benefits (a margin between two).
            for (String text : new String[]{"Grace", "Gift balance", "12.50", "Use card", "Join Pro", "Coupons each month",
                    "Free towel", "Video membership", "Rate the kettle", "Free shipping", "Birthday gift"}) {
                awaitText(window, text);
            }
            // the virtual benefits' pictures, and the promotion banner of the user's config
            assertNotNull(window.findViewById(R.id.iv_pro_viretual_benifits_item));
            Screens.await(() -> Screens.showsAllRows(window, "Grace") && window.findViewById(R.id.userpage_auto_scroll_banner) != null
                    && window.findViewById(R.id.userpage_auto_scroll_banner).isShown());
            Screens.await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                    && ShadowDialog.getLatestDialog().findViewById(R.id.save_money_card_pic) != null);
            ShadowDialog.getLatestDialog().findViewById(R.id.cancel).performClick();
            // The recommended goods close the list.
            userPage.refreshRecyclerView.scrollToPosition(userPage.refreshRecyclerView.getAdapter().getItemCount() - 1);
            awaitText(window, "Steel kettle");

            // Back on the mine tab from another tab, the page loads again: now the Pro savings to claim, in a row.
            server.enqueue("/xhr/superMc/ucenter/spmcBenefits.json", "{\"code\":\"200\",\"data\":{\"type\":1003,\"benefitsMaterials\":["
                    + "{\"type\":2,\"desc\":\"Kettle subsidy\",\"mainData\":\"39\",\"subData\":\"59\"}]}}");
            tabs.getChildTabViewAt(0).performClick();
            tabs.getChildTabViewAt(4).performClick();
            awaitText(window, "Kettle subsidy");
        }
    }
}
