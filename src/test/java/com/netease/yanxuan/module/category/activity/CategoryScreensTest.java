package com.netease.yanxuan.module.category.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.netease.hearttouch.htrefreshrecyclerview.HTRefreshRecyclerView;
import com.netease.talnolor.httptask.config.FloatIconModel;
import com.netease.talnolor.db.talnolor.GlobalInfo;
import com.netease.yanxuan.AppStart;
import com.netease.yanxuan.R;
import com.netease.yanxuan.Screens;
import com.netease.yanxuan.WzpServer;
import com.netease.yanxuan.common.view.viewpagerforslider.SlidingTabLayout;
import com.netease.yanxuan.module.home.category.activity.CategoryPushActivity;
import com.netease.yanxuan.module.home.category.activity.HomeCategoryActivity;
import com.netease.yanxuan.module.live.common.MeldeBexView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowChoreographer;

import app.floaticon.FloatIconManager;
import router.SchemeRouter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The category screens, each opened by its router URL as the category tab and the home cells open them: each
 * asks its list of the server (WZP) and shows the goods and categories of the answer. The category list's page asks
 * each tab's goods once: the tab's own fetch waits for the page's first fetch of that tab.
 */
@RunWith(RobolectricTestRunner.class)
public class CategoryScreensTest {

    private static final String GOODS = "[{\"id\":1,\"name\":\"Tea cup\",\"categoryId\":1008002},"
            + "{\"id\":2,\"name\":\"Tea pot\",\"categoryId\":1008002}]";

    private WzpServer server;
    private ActivityController<? extends Activity> page;

    @Before
    public void startServer() throws Exception {
        // the user has taken the privacy policy: the app sends requests
        GlobalInfo.setHomePrivacyFlag(true);
        server = WzpServer.start();
    }

    @After
    public void closePageAndStopServer() {
        // a page left open goes on asking (its timers and pollers) into the next tests
        if (page != null) {
            page.pause().stop().destroy();
        }
        server.close();
    }

    private Activity open(String url, Class<? extends Activity> expected) {
        // the app's frame-rate monitor asks for every next frame: frames come only as the clock moves
        ShadowChoreographer.setPaused(true);
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        SchemeRouter.route(caller, url);
        Intent intent = shadowOf(caller).getNextStartedActivity();
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        page = Robolectric.buildActivity(expected, intent).setup();
        return page.get();
    }

    /** A tap on the text: its first clickable view takes it. */
    private static void tap(View text) {
        while (!text.isClickable()) {
            text = (View) text.getParent();
        }
        text.performClick();
    }

    private static void awaitGoods(Activity page) {
        View window = page.getWindow().getDecorView();
        Screens.awaitText(window, "Tea cup");
        assertNotNull(Screens.findText(window, "Tea pot"));
    }

    @Test
    public void allProducts() throws Exception {
        server.enqueue("/xhr/list/v2/items", "{\"code\":\"200\",\"data\":{\"hasMore\":false,\"itemList\":" + GOODS + "}}");
        Activity page = open("talnolor://allproducts?categoryid=1005000", AllProductsActivity.class);
        assertEquals(1, JSON.parseObject(server.takeRequest("/xhr/list/v2/items").body).getIntValue("page"));
        awaitGoods(page);
    }

    @Test
    public void allProductsPages() throws Exception {
        String goods = "{\"code\":\"200\",\"data\":{\"hasMore\":true,\"itemList\":" + GOODS + "}}";
        server.enqueue("/xhr/list/v2/items", goods);
        Activity page = open("talnolor://allproducts?categoryid=1005000", AllProductsActivity.class);
        server.takeRequest("/xhr/list/v2/items");
        awaitGoods(page);
        HTRefreshRecyclerView list = page.findViewById(R.id.srv_product_detail);
        // a next page that fails is asked again by the next load
        list.startLoadMore();
        assertEquals(2, JSON.parseObject(server.takeRequest("/xhr/list/v2/items").body).getIntValue("page"));
        Screens.await(() -> Screens.toastText() != null);
        server.enqueue("/xhr/list/v2/items", "{\"code\":\"200\",\"data\":{\"hasMore\":true,\"itemList\":["
                + "{\"id\":3,\"name\":\"Tea tray\"},{\"id\":4,\"name\":\"Tea spoon\"}]}}");
        list.startLoadMore();
        assertEquals(2, JSON.parseObject(server.takeRequest("/xhr/list/v2/items").body).getIntValue("page"));
        Screens.awaitText(page.getWindow().getDecorView(), "Tea tray");
        // a pull to refresh starts again at the first page
        server.enqueue("/xhr/list/v2/items", goods);
        list.startRefresh();
        assertEquals(1, JSON.parseObject(server.takeRequest("/xhr/list/v2/items").body).getIntValue("page"));
    }

    @Test
    public void secondLevelCategoryTabs() throws Exception {
        server.enqueue("/xhr/list/subCate.json", "{\"code\":\"200\",\"data\":{\"category\":{\"id\":1005000,"
                + "\"name\":\"Kitchen\",\"allSubCategoryList\":[{\"id\":1008002,\"name\":\"Cups\"},"
                + "{\"id\":1008001,\"name\":\"Pots\"}]}}}");
        server.enqueue("/xhr/list/categorySimple.json", "{\"code\":\"200\",\"data\":{\"categoryList\":["
                + "{\"id\":1005000,\"name\":\"Kitchen\"},{\"id\":1006000,\"name\":\"Bedding\"}]}}");
        // the pager makes the chosen tab's page and the next one, and each asks its goods, in no fixed order: the server
        // answers by url, so both answers hold goods
        String goods = "{\"code\":\"200\",\"data\":{\"hasMore\":false,"
                + "\"category\":{\"id\":1008002,\"name\":\"Cups\",\"frontName\":\"Cups for every tea\"},\"itemList\":" + GOODS + "}}";
        server.enqueue("/xhr/list/l2Items.json", goods).enqueue("/xhr/list/l2Items.json", goods);
        Activity page = open("talnolor://categoryl2?supercategoryid=1005000&categoryid=1008002", CategoryL2Activity.class);
        assertEquals("1005000", server.takeRequest("/xhr/list/subCate.json").params.getString("categoryId"));
        View window = page.getWindow().getDecorView();
        Screens.awaitText(window, "Cups");
        assertNotNull(Screens.findText(window, "Pots"));
        assertNotNull(Screens.findText(window, "Kitchen"));
        awaitGoods(page);
        // the tab's goods under the sub-category's own line
        assertNotNull(Screens.findText(window, "Cups for every tea"));
        // the last goods of a tab that is not the last: the way on names the next tab, and a tap there shows it
        Screens.await(() -> Screens.showsAllRows(window, "Tea pot") && window.findViewById(R.id.next_category_name) != null);
        TextView next = window.findViewById(R.id.next_category_name);
        assertEquals("Pots", next.getText().toString());
        tap(next);
        assertEquals(1, ((ViewPager) page.findViewById(R.id.vp_category)).getCurrentItem());
        // the title opens the first-level categories: another one loads its own sub-categories
        tap(Screens.findText(window, "Kitchen"));
        PopupWindow categories = shadowOf(page.getApplication()).getLatestPopupWindow();
        assertTrue(categories.isShowing());
        server.enqueue("/xhr/list/subCate.json", "{\"code\":\"200\",\"data\":{\"category\":{\"id\":1006000,"
                + "\"name\":\"Bedding\",\"allSubCategoryList\":[{\"id\":1009001,\"name\":\"Quilts\"}]}}}");
        tap(Screens.findText(categories.getContentView(), "Bedding"));
        assertEquals("1006000", server.takeRequest("/xhr/list/subCate.json").params.getString("categoryId"));
        Screens.awaitText(window, "Quilts");
    }

    // A tab's next page that comes back empty is no failure: the goods stay, and the next page is asked from the same last goods.
    @Test
    public void anEmptyNextPageKeepsTheGoodsAndTheirCursor() throws Exception {
        server.enqueue("/xhr/list/subCate.json", "{\"code\":\"200\",\"data\":{\"category\":{\"id\":1005000,"
                + "\"name\":\"Kitchen\",\"allSubCategoryList\":[{\"id\":1008002,\"name\":\"Cups\"}]}}}");
        String cups = "{\"code\":\"200\",\"data\":{\"hasMore\":true,\"category\":{\"id\":1008002,\"name\":\"Cups\"},\"itemList\":";
        server.enqueue("/xhr/list/l2Items.json", cups + GOODS + "}}");
        Activity page = open("talnolor://categoryl2?supercategoryid=1005000&categoryid=1008002", CategoryL2Activity.class);
        awaitGoods(page);
        server.takeRequest("/xhr/list/l2Items.json");
        HTRefreshRecyclerView list = AppStart.find(page.getWindow().getDecorView(), HTRefreshRecyclerView.class);
        server.enqueue("/xhr/list/l2Items.json", cups + "[]}}");
        list.startLoadMore();
        assertEquals(2, JSON.parseObject(server.takeRequest("/xhr/list/l2Items.json").body).getLongValue("itemId"));

        server.enqueue("/xhr/list/l2Items.json", cups.replace("true", "false") + "[{\"id\":3,\"name\":\"Tea tray\"},{\"id\":4,\"name\":\"Tea spoon\"}]}}");
        // the list asks again once the empty page is in
        Screens.await(() -> {
            list.startLoadMore();
            return Screens.showsAllRows(page, "Tea tray");
        });
        assertEquals(2, JSON.parseObject(server.takeRequest("/xhr/list/l2Items.json").body).getLongValue("itemId"));
        assertNotNull(Screens.findText(page.getWindow().getDecorView(), "Tea cup"));
        // an empty page is no failure
        assertNull(Screens.toastText());
    }

    @Test
    public void aFootprintThatTheFloatIconsNoLongerHoldIsNotOffered() throws Exception {
        FloatIconManager icons = FloatIconManager.getInstance();
        icons.onIconsLoaded(JSON.parseObject("{\"list\":[{\"type\":2}]}", FloatIconModel.class));
        icons.onIconsLoaded(JSON.parseObject("{\"list\":[{\"type\":4}]}", FloatIconModel.class));
        ViewGroup root = open("talnolor://categoryl2?supercategoryid=1005000&categoryid=1008002", CategoryL2Activity.class)
                .findViewById(R.id.root_view);
        for (int i = 0; i < root.getChildCount(); i++) {
            View child = root.getChildAt(i);
            assertFalse(child instanceof ImageView && ((ImageView) child).getDrawable() != null
                    && shadowOf(((ImageView) child).getDrawable()).getCreatedFromResId() == R.mipmap.floatwindow_floatwindow_footmark_ic);
        }
    }

    @Test
    public void homePushedCategory() throws Exception {
        server.enqueue("/xhr/list/item/v1/categoryl1/all.json", "{\"code\":\"200\",\"data\":{\"hasMore\":false,"
                + "\"categoryL1Info\":{\"id\":1005000,\"name\":\"Kitchen\"},"
                + "\"bannerPic\":[{\"id\":1,\"picUrl\":\"http://127.0.0.1/b.png\"}],\"subCategoryList\":["
                + "{\"id\":1,\"name\":\"Pots\"},{\"id\":2,\"name\":\"Pans\"},{\"id\":3,\"name\":\"Jugs\"},"
                + "{\"id\":4,\"name\":\"Bowls\"}],"
                + "\"categoryList\":[{\"id\":1008002,\"name\":\"Cups\",\"frontName\":\"Cups\"}],\"itemList\":" + GOODS + "}}");
        Activity page = open("talnolor://homepage_categoryl2?categoryl1id=1005000&categoryl2id=1008002",
                CategoryPushActivity.class);
        assertEquals("1005000", server.takeRequest("/xhr/list/item/v1/categoryl1/all.json").params.getString("categoryL1Id"));
        awaitGoods(page);
        // the entries to its sub-categories above the goods, and the goods' section title
        assertNotNull(Screens.findText(page.getWindow().getDecorView(), "Bowls"));
        assertNotNull(Screens.findText(page.getWindow().getDecorView(), "Cups"));
    }

    @Test
    public void homePushedCategoryWithNoSubCategoriesShowsItsTitle() throws Exception {
        server.enqueue("/xhr/list/item/v1/categoryl1/all.json", "{\"code\":\"200\",\"data\":{\"hasMore\":false,"
                + "\"categoryL1Info\":{\"id\":1005000,\"name\":\"Kitchen\"},\"categoryList\":[],\"itemList\":[]}}");
        Activity page = open("talnolor://homepage_categoryl2?categoryl1id=1005000", CategoryPushActivity.class);
        server.takeRequest("/xhr/list/item/v1/categoryl1/all.json");
        // a category with nothing under it yet: the page still takes the category's name
        Screens.awaitText(page.getWindow().getDecorView(), "Kitchen");
    }

    @Test
    public void homeCategoryList() throws Exception {
        server.enqueue("/xhr/v2/list/item.json", "{\"code\":\"200\",\"data\":{\"hasMore\":false,"
                + "\"categoryList\":[{\"id\":1008002,\"name\":\"Cups\",\"frontName\":\"Cups\"}],\"itemList\":" + GOODS + ","
                + "\"filterList\":[{\"filterId\":\"3\",\"title\":\"Material\",\"itemList\":[{\"id\":31,\"name\":\"Glass\"}]}]}}");
        Activity page = open("talnolor://categorylist1?categoryL1Id=1005000", HomeCategoryActivity.class);
        assertEquals(1005000, JSON.parseObject(server.takeRequest("/xhr/v2/list/item.json").body).getLongValue("categoryId"));
        awaitGoods(page);
        // the list's sort and filter bar: the filter is the one-state item of the bar
        assertTrue(Screens.shows(page, R.string.rga_selector_filter));
        // which opens the panel of the answer's filters
        tap(Screens.findText(page.getWindow().getDecorView(), page.getString(R.string.rga_selector_filter)));
        PopupWindow panel = shadowOf(page.getApplication()).getLatestPopupWindow();
        assertTrue(panel.isShowing());
        Screens.awaitText(panel.getContentView(), "Material");
        // a filter that leaves no goods: the list says so under the bar
        server.enqueue("/xhr/v2/list/item.json", "{\"code\":\"200\",\"data\":{\"hasMore\":false,\"itemList\":[]}}");
        Screens.awaitText(panel.getContentView(), "Glass");
        tap(Screens.findText(panel.getContentView(), "Glass"));
        panel.getContentView().findViewById(R.id.rv_combine_filter_confirm).performClick();
        JSONObject chosen = JSON.parseObject(server.takeRequest("/xhr/v2/list/item.json").body).getJSONArray("filter").getJSONObject(0);
        assertEquals("3", chosen.getString("filterId"));
        assertEquals(31, chosen.getJSONArray("value").getLongValue(0));
        Screens.await(() -> {
            View none = page.findViewById(R.id.v_filter_none);
            return none != null && none.isShown();
        });
        // the panel again, reset: the server has no filters left for the category, and the panel lists none
        tap(Screens.findText(page.getWindow().getDecorView(), page.getString(R.string.rga_selector_filter)));
        server.enqueue("/xhr/search/filter/query.json", "{\"code\":\"200\",\"data\":{}}");
        panel.getContentView().findViewById(R.id.rv_combine_filter_reset).performClick();
        server.takeRequest("/xhr/search/filter/query.json");
        RecyclerView filters = panel.getContentView().findViewById(R.id.rv_combine_filter_list);
        Screens.await(() -> filters.getAdapter().getItemCount() == 0);
        panel.dismiss();
    }

    // A category list refreshed while its goods groups changed: the tab row names the new groups.
    @Test
    public void aRefreshedCategoryListShowsItsNewGoodsGroups() throws Exception {
        String index = "{\"code\":\"200\",\"data\":{\"categoryTabList\":[{\"groupId\":0,\"name\":\"All\"},";
        server.enqueue("/xhr/category/index.json", index + "{\"groupId\":1,\"name\":\"Pans\"}]}}");
        Activity page = open(NewCategoryActivity.ROUTER_URL + "?categoryL1Id=1005000", NewCategoryActivity.class);
        View window = page.getWindow().getDecorView();
        Screens.awaitText(window, "Pans");

        server.enqueue("/xhr/category/index.json", index + "{\"groupId\":2,\"name\":\"Kettles\"}]}}");
        AppStart.find(window, HTRefreshRecyclerView.class).startRefresh();
        Screens.awaitText(window, "Kettles");
        assertNull(Screens.findText(window, "Pans"));
    }

    @Test
    public void categoryList() throws Exception {
        server.enqueue("/xhr/category/index.json", "{\"code\":\"200\",\"data\":{"
                + "\"bannerPicList\":[{\"id\":1,\"picUrl\":\"http://127.0.0.1/b.png\"}],"
                + "\"quavoZaList\":[{\"text\":\"Pots\"},{\"text\":\"Cups\"}],"
                + "\"shuntList\":[{\"jumpUrl\":\"talnolor://newgoods\"}],"
                + "\"rcmdModuleList\":[{\"id\":3,\"name\":\"Top picks\",\"itemList\":" + GOODS + "}],"
                + "\"categoryTabList\":[{\"groupId\":0,\"name\":\"All\"},{\"groupId\":1,\"name\":\"Pans\"},"
                + "{\"groupId\":2,\"name\":\"Woks and pots\"},{\"groupId\":3,\"name\":\"Kettles and jugs\"},"
                + "{\"groupId\":4,\"name\":\"Knives and boards\"},{\"groupId\":5,\"name\":\"Bowls and plates\"},"
                + "{\"groupId\":6,\"name\":\"Trays\"}]}}");
        // the page asks the first two tabs' goods at once, in no fixed order: each gets goods
        String tabGoods = "{\"code\":\"200\",\"data\":{\"hasMore\":false,\"itemList\":" + GOODS + "}}";
        server.enqueue("/xhr/category/v2/item/list.json", tabGoods).enqueue("/xhr/category/v2/item/list.json", tabGoods);
        server.enqueue("/xhr/category/liveInfo.json", "{\"code\":\"200\",\"data\":{\"liveInfo\":{\"liveId\":7,"
                + "\"forceShow\":true,\"picUrl\":\"http://127.0.0.1/l.png\"}}}");
        Activity page = open(NewCategoryActivity.ROUTER_URL + "?categoryL1Id=1005000", NewCategoryActivity.class);
        assertEquals("1005000", server.takeRequest("/xhr/category/index.json").params.getString("categoryId"));
        // the page's sections above the goods: its quick entries and its ranking module
        View window = page.getWindow().getDecorView();
        Screens.awaitText(window, "Pots");
        assertNotNull(Screens.findText(window, "Top picks"));
        awaitGoods(page);
        // a tab for each goods group: the first tab's goods end with the space that leads to the next tab
        Screens.awaitText(window, "Pans");
        // the category's live room floats over the page
        Screens.await(() -> AppStart.find(window, MeldeBexView.class) != null);
        // its window is tall enough to hold the whole live view
        MeldeBexView live = AppStart.find(window, MeldeBexView.class);
        assertTrue(live.getLayoutParams().height >= live.meldeBexBinding.meldeBexRoundContainer.getLayoutParams().height);
        // more tabs than the row holds: scrolled down until the tabs stand at the page's top, the arrow at the row's
        // end drops the list of every tab (the page's list binds the tab row once it scrolls into the window)
        RecyclerView pageList = null;
        for (View v = Screens.findText(window, "Pots"); v.getParent() instanceof View; v = (View) v.getParent()) {
            if (v instanceof RecyclerView) {
                pageList = (RecyclerView) v;
            }
        }
        RecyclerView outerList = pageList;
        Screens.await(() -> {
            if (AppStart.find(window, SlidingTabLayout.class) != null) {
                return true;
            }
            outerList.scrollBy(0, 100);
            return false;
        });
        View row = AppStart.find(window, SlidingTabLayout.class);
        while (!(row.getParent() instanceof RecyclerView)) {
            row = (View) row.getParent();
        }
        RecyclerView list = (RecyclerView) row.getParent();
        ((LinearLayoutManager) list.getLayoutManager()).scrollToPositionWithOffset(list.getChildAdapterPosition(row), 0);
        Screens.await(() -> {
            SlidingTabLayout tabs = AppStart.find(window, SlidingTabLayout.class);
            return tabs != null && tabs.dropDownArrowView != null;
        });
        AppStart.find(window, SlidingTabLayout.class).dropDownArrowView.performClick();
        // a row not yet at the top is scrolled there first, and the list drops once it is
        Screens.await(() -> shadowOf(page.getApplication()).getLatestPopupWindow() != null);
        PopupWindow tabs = shadowOf(page.getApplication()).getLatestPopupWindow();
        assertTrue(tabs.isShowing());
        Screens.awaitText(tabs.getContentView(), "Trays");
        tabs.dismiss();
        // dropped again while it slides away, the list stays down
        AppStart.find(window, SlidingTabLayout.class).dropDownArrowView.performClick();
        assertTrue(tabs.isShowing());
        tabs.dismiss();
    }
}
