/*
 * Drives the main page's category tab: each test launches the app, clicks the TabWidget's second
 * tab and then reads the window's texts and views. The two tests that start a loopback WZP server
 * queue its answers per request path before launching, so each request the tab sends finds an
 * answer ready. They then take the recorded requests back from the server and check their
 * parameters. The search-bar test starts no server and checks only the intent that the click
 * starts.
 */
package com.netease.yanxuan.module.category.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TabWidget;

import com.alibaba.fastjson.JSON;
import com.netease.yanxuan.AppStart;
import com.netease.yanxuan.R;
import com.netease.yanxuan.Screens;
import com.netease.yanxuan.WzpServer;
import com.netease.yanxuan.module.search.activity.SearchActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

/**
 * The main page's category tab: it lists the first-level categories that it asks for (by WZP) and the sub-categories of
 * the first; its search bar opens the search page as a category-tab search.
 */
@RunWith(RobolectricTestRunner.class)
public class NewHomeCategoryFragmentTest {

    @Test
    public void categoryTabListsTheCategoriesAndTheSubCategoriesOfTheFirst() throws Exception {
        // The server is closed when the try block ends, so its queued answers and recorded
        // requests never carry into the next test.
        try (WzpServer server = WzpServer.start()) {
            // Two first-level categories, 11 and 12; the tab picks the first, so the sub-category
            // answer below describes category 11.
            server.enqueue("/xhr/list/categorySimple/v2.json", "{\"code\":\"200\",\"data\":{\"categoryList\":["
                    + "{\"id\":11,\"name\":\"Bedding\"},{\"id\":12,\"name\":\"Kitchen\"}]}}");
            // Sheets (111) carries two goods groups, Cotton (1) and Silk (2); Pillows (112)
            // carries none. The groups are what the last part of this test taps.
            server.enqueue("/xhr/list/subCate/v2.json", "{\"code\":\"200\",\"data\":{\"category\":{\"id\":11,\"name\":\"Bedding\","
                    + "\"subCategoryList\":[{\"id\":111,\"name\":\"Sheets\",\"categoryGroupList\":[{\"id\":1,\"name\":\"Cotton\"},"
                    + "{\"id\":2,\"name\":\"Silk\"}]},{\"id\":112,\"name\":\"Pillows\"}]}}}");
            // the pages of both sub-categories ask for their goods at once: whichever asks first, each gets goods
            for (int i = 0; i < 2; i++) {
                // The same answer is queued twice, one for each sub-category page. Its category id
                // is always 111, so the test learns which page asked only from the request bodies,
                // not from what is shown.
                server.enqueue("/xhr/list/category/items", "{\"code\":\"200\",\"data\":{\"hasMore\":false,\"showFilter\":true,"
                        + "\"category\":{\"id\":111,\"name\":\"Sheets\"},\"bannerList\":[{\"id\":5,\"picUrl\":\"http://127.0.0.1/s.png\"}],"
                        + "\"itemList\":[{\"id\":21,\"name\":\"Linen sheet\"},{\"id\":22,\"name\":\"Cotton sheet\"}]}}");
            }
            // Launched before any tab is touched; the category tab's requests start only after the
            // click below.
            Activity main = AppStart.launch(false);
            TabWidget tabs = AppStart.find(main.getWindow().getDecorView(), TabWidget.class);
            // Index 1 is the second tab, the category tab.
            tabs.getChildTabViewAt(1).performClick();

            View window = main.getWindow().getDecorView();
            // A sub-category name showing means both the category list and the sub-category answer
            // have been drawn.
            Screens.await(() -> Screens.findText(window, "Sheets") != null);
            assertNotNull(Screens.findText(window, "Pillows"));
            assertNotNull(Screens.findText(window, "Bedding"));
            assertNotNull(Screens.findText(window, "Kitchen"));
            // the first category is chosen and its sub-categories asked for
            assertEquals("11", server.takeRequest("/xhr/list/subCate/v2.json").params.getString("categoryId"));
            // the first sub-category's page: its goods
            Screens.awaitText(window, "Linen sheet");
            // both pages asked
            Set<Long> asked = new HashSet<>();
            // Exactly two item requests are taken, one per page; they go into a set because the
            // pages may ask in either order.
            for (int i = 0; i < 2; i++) {
                asked.add(JSON.parseObject(server.takeRequest("/xhr/list/category/items").body).getLongValue("categoryId"));
            }
            // The set must be {111, 112}: the ids of Sheets and Pillows, each asked once.
            assertEquals(new HashSet<>(Arrays.asList(111L, 112L)), asked);
            // the first one's second goods group, with no goods: the list keeps the groups and says it is empty
            server.enqueue("/xhr/list/category/items", "{\"code\":\"200\",\"data\":{\"hasMore\":false,\"showFilter\":true,"
                    + "\"category\":{\"id\":111,\"name\":\"Sheets\"},\"itemList\":[]}}");
            // The empty answer is queued before the tap, so the request that Silk's tap sends gets
            // it.
            Screens.awaitText(window, "Silk");
            Screens.findText(window, "Silk").performClick();
            // Silk's id in the sub-category answer is 2, so the request's categoryGroupId must be
            // 2.
            assertEquals(2, JSON.parseObject(server.takeRequest("/xhr/list/category/items").body).getLongValue("categoryGroupId"));
            Screens.await(() -> {
                // The blank view may not be inflated yet, so it is checked for null before
                // isShown.
                View blank = window.findViewById(R.id.category_blank_view);
                return blank != null && blank.isShown();
            });
        }
    }

    // A self-run first-level category whose answer holds no sub-categories: the previous category's sub-categories go.
    @Test
    public void aSelfRunCategoryWithoutSubCategoriesShowsNone() throws Exception {
        try (WzpServer server = WzpServer.start()) {
            // Category 12 carries kind 1, the only field that sets it apart from Bedding; the test
            // expects that field to route its tap to the self-run request.
            server.enqueue("/xhr/list/categorySimple/v2.json", "{\"code\":\"200\",\"data\":{\"categoryList\":["
                    + "{\"id\":11,\"name\":\"Bedding\"},{\"id\":12,\"name\":\"Own brand\",\"kind\":1}]}}");
            server.enqueue("/xhr/list/subCate/v2.json", "{\"code\":\"200\",\"data\":{\"category\":{\"id\":11,\"name\":\"Bedding\","
                    + "\"subCategoryList\":[{\"id\":111,\"name\":\"Sheets\"}]}}}");
            // The self-run answer's data object is empty, so it holds no sub-category list at all.
            server.enqueue("/xhr/list/yxSelfCategory.json", "{\"code\":\"200\",\"data\":{}}");
            Activity main = AppStart.launch(false);
            AppStart.find(main.getWindow().getDecorView(), TabWidget.class).getChildTabViewAt(1).performClick();
            View window = main.getWindow().getDecorView();
            // Bedding's Sheets showing marks the starting state, before the other category is
            // tapped.
            Screens.await(() -> Screens.findText(window, "Sheets") != null);

            Screens.tap(Screens.findText(window, "Own brand"));
            // takeRequest returns the recorded request; non-null shows the tap sent the self-run
            // request.
            assertNotNull(server.takeRequest("/xhr/list/yxSelfCategory.json"));
            // Sheets disappearing shows the old sub-categories are dropped rather than kept when
            // the new answer has none.
            Screens.await(() -> Screens.findText(window, "Sheets") == null);
        }
    }

    @Test
    public void categoryTabSearchBarOpensTheSearchPage() throws Exception {
        // No server is started here, so no answers are queued; the search bar is expected to work
        // without any loaded categories.
        Activity main = AppStart.launch(false);
        TabWidget tabs = AppStart.find(main.getWindow().getDecorView(), TabWidget.class);
        tabs.getChildTabViewAt(1).performClick();
        // Ten seconds of main-looper time let the tab finish whatever it posts before the search
        // bar is looked up.
        ShadowLooper.idleMainLooper(10, TimeUnit.SECONDS);

        View searchBar = main.findViewById(R.id.ll_category_search);
        assertNotNull(searchBar);
        searchBar.performClick();

        // The click does not open the search page in this test; Robolectric only records the
        // intent, which is read back here.
        Intent started = shadowOf(main).getNextStartedActivity();
        assertEquals(SearchActivity.class.getName(), started.getComponent().getClassName());
        // 3: opened from the category tab
        assertEquals("3", started.getStringExtra("source"));
    }
}
