package com.netease.yanxuan.common.talnolor.util.yunshangfu;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.netease.talnolor.db.talnolor.GlobalInfo;
import com.netease.yanxuan.Screens;
import com.netease.yanxuan.WzpServer;
import com.netease.yanxuan.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

import app.account.UserSession;
import router.SchemeRouter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class YsfConsultListDialogActivityTest {

    // Customer service's routes ask for a signed-in user.
    @Before
    public void signIn() {
        // the app's frame-rate monitor asks for every next frame: frames come only as the clock moves
        ShadowChoreographer.setPaused(true);
        UserSession.setLogin(true);
    }

    @After
    public void signOut() {
        UserSession.setLogin(false);
    }

    private static <T extends Activity> T open(Class<T> screen, String url) {
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        SchemeRouter.route(from, url);
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        T page = Robolectric.buildActivity(screen, intent).setup().get();
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        return page;
    }

    // Customer service asks the user to pick what to consult about: goods of an order, or any of four lists.
    @Test
    public void typeTwoOffersFourListsAndAnyOtherTypeOneListWithoutTabs() {
        TabLayout four = open(YsfConsultListDialogActivity.class, YsfConsultListDialogActivity.ROUTER_URL + "?type_id=2")
                .findViewById(R.id.tab_consult);
        assertEquals(View.VISIBLE, four.getVisibility());
        assertEquals(4, four.getTabCount());

        TabLayout one = open(YsfConsultListDialogActivity.class, YsfConsultListDialogActivity.ROUTER_URL)
                .findViewById(R.id.tab_consult);
        assertEquals(View.GONE, one.getVisibility());
    }

    // A chat's staff request asks the user which viewed goods to consult about: the list comes from the server, and
    // the goods sent go back to the chat.
    @Test
    public void theViewedGoodsListShowsTheServersGoodsAndHandsThePickedOneBack() throws Exception {
        // the user has taken the privacy policy: before that the app sends no request
        GlobalInfo.setHomePrivacyFlag(true);
        try (WzpServer server = WzpServer.start()) {
            server.enqueue("/xhr/kf/recommendList.json", "{\"code\":\"200\",\"data\":{\"viewItemList\":["
                    + "{\"id\":7,\"name\":\"Linen shirt\",\"primaryPicUrl\":\"\",\"simpleDesc\":\"Cool in summer\",\"primaryRetailPrice\":\"99\",\"serviceGroup\":3}]}}");
            Activity from = Robolectric.buildActivity(Activity.class).setup().get();
            YsfConsultListDialogActivity.startForResult(from, 4, 2);
            YsfConsultListDialogActivity page = Robolectric.buildActivity(YsfConsultListDialogActivity.class,
                    shadowOf(from).getNextStartedActivityForResult().intent).setup().get();
            ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);

            assertEquals("4", server.takeRequest("/xhr/kf/recommendList.json").params.getString("type"));
            Screens.awaitText(page.getWindow().getDecorView(), "Linen shirt");
            page.findViewById(R.id.sku_send).performClick();

            assertEquals(Activity.RESULT_OK, shadowOf(page).getResultCode());
            assertEquals(7L, shadowOf(page).getResultIntent().getLongExtra("item_id", 0));
            assertEquals(3L, shadowOf(page).getResultIntent().getLongExtra("service_group", 0));
        } finally {
            GlobalInfo.setHomePrivacyFlag(false);
        }
    }

    // The chat's after-sale quick entry lists the user's after-sale records from the server; a tapped record goes to
    // the chat (the customer-service SDK's product message) and the list slides out and closes.
    @Test
    public void theAfterSaleListShowsTheServersRecordsAndClosesOnAPick() throws Exception {
        GlobalInfo.setHomePrivacyFlag(true);
        try (WzpServer server = WzpServer.start()) {
            server.enqueue("/xhr/kf/recommendList.json", "{\"code\":\"200\",\"data\":{\"aftersaleList\":[{\"id\":5,"
                    + "\"applyId\":\"A5\",\"orderId\":9,\"name\":\"Steel kettle\",\"picUrlList\":[\"\"],\"specValueList\":[\"1.5L\"],"
                    + "\"statusDesc\":\"Refunding\",\"createTime\":1700000000000}]}}");
            YsfConsultListDialogActivity page = Screens.open(from -> YsfConsultListDialogActivity.start(from, 3, null));

            assertEquals("3", server.takeRequest("/xhr/kf/recommendList.json").params.getString("type"));
            Screens.awaitText(page.getWindow().getDecorView(), "Steel kettle");
            View row = Screens.findText(page.getWindow().getDecorView(), "Steel kettle");
            while (!(row.getParent() instanceof RecyclerView)) {
                row = (View) row.getParent();
            }
            row.performClick();
            // it slides out, then closes
            Screens.await(page::isFinishing);
        } finally {
            GlobalInfo.setHomePrivacyFlag(false);
        }
    }

    // Consulting about an order: the list shows each order's packages with their status.
    @Test
    public void theOrderListShowsEachOrdersPackagesAndTheirStatus() throws Exception {
        GlobalInfo.setHomePrivacyFlag(true);
        try (WzpServer server = WzpServer.start()) {
            server.enqueue("/xhr/kf/recommendList.json", "{\"code\":\"200\",\"data\":{\"orderList\":[{\"id\":9,\"no\":\"N9\","
                    + "\"packageList\":[{\"id\":1,\"sequence\":1,\"name\":\"Steel kettle\",\"statusDesc\":\"Shipped\",\"status\":3},"
                    + "{\"id\":2,\"sequence\":2,\"statusDesc\":\"Signed for\",\"status\":5,\"picUrlList\":[\"\",\"\"]}]}]}}");
            YsfConsultListDialogActivity page = Screens.open(from -> YsfConsultListDialogActivity.start(from, 1, null));

            assertEquals("1", server.takeRequest("/xhr/kf/recommendList.json").params.getString("type"));
            Screens.awaitText(page.getWindow().getDecorView(), "Shipped");
            assertTrue(Screens.showsAllRows(page, "Signed for"));
            assertTrue(Screens.showsAllRows(page, page.getString(R.string.oda_package_name_formatter, "2")));
        } finally {
            GlobalInfo.setHomePrivacyFlag(false);
        }
    }
}
