package com.netease.yanxuan.module.category.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.alibaba.fastjson.JSON;
import com.netease.talnolor.db.talnolor.GlobalInfo;
import com.netease.yanxuan.R;
import com.netease.yanxuan.Screens;
import com.netease.yanxuan.WzpServer;
import com.netease.yanxuan.module.mainpage.activity.MainPageActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

import router.SchemeRouter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The second category screen, opened by its router URL with a first-level category: its search entrance
 * takes the navigation bar's centre, its tabs pager shows the tabs that it asks for (by WZP) and each tab's page its
 * sections and goods, and the mask at the tabs' right end opens the category tab.
 */
@RunWith(RobolectricTestRunner.class)
public class NewCategory2ActivityTest {

    @Test
    public void searchInTheBarTabsAndTheMaskOpensTheCategoryTab() throws Exception {
        // the user has taken the privacy policy: the app sends requests
        GlobalInfo.setHomePrivacyFlag(true);
        try (WzpServer server = WzpServer.start()) {
            server.enqueue("/xhr/category/tab", "{\"code\":\"200\",\"data\":{\"categoryTabList\":["
                    + "{\"id\":1,\"name\":\"Teaware\"},{\"id\":2,\"name\":\"Cookware\"}]}}");
            // each tab's page: its quick entries (five or more), its banner and its ranking module, then its goods
            for (int i = 0; i < 2; i++) {
                server.enqueue("/xhr/category/v2/index", "{\"code\":\"200\",\"data\":{\"quavoZaList\":["
                        + "{\"text\":\"Mugs\"},{\"text\":\"Kettles\"},{\"text\":\"Trays\"},{\"text\":\"Jars\"},"
                        + "{\"text\":\"Spoons\"}],\"bannerPicList\":[{\"id\":5,\"picUrl\":\"http://127.0.0.1/b.png\"}],"
                        + "\"rcmdModuleList\":["
                        + "{\"id\":3,\"name\":\"Top picks\",\"itemList\":[{\"id\":1,\"name\":\"Tea cup\"}]}]}}");
                server.enqueue("/xhr/category/v2/item/list", "{\"code\":\"200\",\"data\":{\"hasMore\":false,"
                        + "\"itemList\":[{\"id\":2,\"name\":\"Tea pot\"},{\"id\":4,\"name\":\"Tea tray\"}]}}");
            }
            // the app's frame-rate monitor asks for every next frame: frames come only as the clock moves
            ShadowChoreographer.setPaused(true);
            Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
            SchemeRouter.route(caller, NewCategory2Activity.ROUTER_URL + "?categoryL1Id=1005000");
            Intent intent = shadowOf(caller).getNextStartedActivity();
            assertEquals(NewCategory2Activity.class.getName(), intent.getComponent().getClassName());
            NewCategory2Activity page = Robolectric.buildActivity(NewCategory2Activity.class, intent).setup().get();
            ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);

            assertTrue(page.getNavigationBarContainer().findViewById(R.id.new2_category_layout).isShown());
            assertTrue(page.findViewById(R.id.new2CategoryVp).isShown());
            assertEquals(1005000, JSON.parseObject(server.takeRequest("/xhr/category/tab").body).getLongValue("l1CategoryId"));
            View window = page.getWindow().getDecorView();
            Screens.awaitText(window, "Cookware");
            Screens.awaitText(window, "Top picks");
            assertNotNull(Screens.findText(window, "Spoons"));
            assertNotNull(window.findViewById(R.id.sdv_banner));
            Screens.awaitText(window, "Tea tray");
            page.findViewById(R.id.new2RightMask).performClick();
            assertEquals(MainPageActivity.class.getName(),
                    shadowOf(page).getNextStartedActivity().getComponent().getClassName());
        }
    }
}
