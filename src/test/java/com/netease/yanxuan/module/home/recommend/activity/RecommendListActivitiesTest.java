package com.netease.yanxuan.module.home.recommend.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import com.netease.hearttouch.htrefreshrecyclerview.HTRefreshRecyclerView;
import com.netease.talnolor.db.talnolor.GlobalInfo;
import com.netease.yanxuan.R;
import com.netease.yanxuan.Screens;
import com.netease.yanxuan.WzpServer;
import com.netease.yanxuan.module.base.view.YXErrorView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

import router.SchemeRouter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The home page's goods list screens, each opened by its router URL as the home cells open them. When their
 * list request fails, each shows its title over its list and the full-page error view that reloads; the
 * popular list's answer to the reload (by WZP) then lists its goods in pairs.
 */
@RunWith(RobolectricTestRunner.class)
public class RecommendListActivitiesTest {

    private static final String POPULAR = "/xhr/list/popularItem2.json";

    private static Activity open(String url, Class<? extends Activity> expected) {
        // the app's frame-rate monitor asks for every next frame: frames come only as the clock moves
        ShadowChoreographer.setPaused(true);
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        SchemeRouter.route(caller, url);
        Intent intent = shadowOf(caller).getNextStartedActivity();
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        Activity page = Robolectric.buildActivity(expected, intent).setup().get();
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
        return page;
    }

    private static String title(Activity page) {
        return ((TextView) page.findViewById(R.id.nav_title)).getText().toString();
    }

    private static boolean errorViewGone(Activity page) {
        for (View v : page.getWindow().getDecorView().getTouchables()) {
            if (v.getParent().getParent().getParent() instanceof YXErrorView && v.isShown()) {
                return false;
            }
        }
        return true;
    }

    private static void assertLoadFailedShown(Activity page, int listId) {
        assertTrue(page.findViewById(listId).isShown());
        View error = null;
        for (View v : page.getWindow().getDecorView().getTouchables()) {
            if (v.getId() == R.id.bt_blank_view && v.getParent().getParent().getParent() instanceof YXErrorView) {
                error = v;
            }
        }
        assertTrue("the failed load shows the error view and its reload button", error != null && error.isShown());
        assertEquals(page.getString(R.string.network_load_fail),
                ((TextView) ((View) error.getParent()).findViewById(R.id.tv_blank_view)).getText().toString());
    }

    @Test
    public void popularGoodsFailThenListTheAnswersGoodsInPairs() throws Exception {
        // the user has taken the privacy policy: the app sends requests
        GlobalInfo.setHomePrivacyFlag(true);
        try (WzpServer server = WzpServer.start()) {
            server.enqueue(POPULAR, 500, "{}", null);
            TopGoodsRcmdActivity page = (TopGoodsRcmdActivity) open("talnolor://popular", TopGoodsRcmdActivity.class);
            assertEquals(page.getString(R.string.recommend_title_top_text), title(page));
            Screens.awaitErrorView(page);
            assertLoadFailedShown(page, R.id.top_recyclerview);

            server.enqueue(POPULAR, "{\"code\":\"200\",\"data\":{\"tabList\":[{},{}],\"itemList\":["
                    + "{\"id\":1,\"name\":\"Goods 1\"},{\"id\":2,\"name\":\"Goods 2\"},{\"id\":3,\"name\":\"Goods 3\"}]}}");
            // a tap on the error view reloads
            page.findViewById(R.id.blank_view).performClick();
            HTRefreshRecyclerView list = page.findViewById(R.id.top_recyclerview);
            // title, tabs, spacer, two rows of goods (a pair and one), end spacer
            Screens.await(() -> list.getAdapter().getItemCount() == 6);
            assertTrue(errorViewGone(page));
        }
    }

    @Test
    public void newGoods() {
        Activity page = open("talnolor://newgoods", NewGoodsListActivity.class);
        assertEquals(page.getString(R.string.new_goods), title(page));
        assertLoadFailedShown(page, R.id.recyclerView);
    }

    @Test
    public void preNewGoods() {
        Activity page = open("talnolor://newgoodspre", PreNewGoodsListActivity.class);
        assertEquals(page.getString(R.string.recommend_pre_new_title), title(page));
        assertLoadFailedShown(page, R.id.recyclerView);
    }

    @Test
    public void tagGoods() {
        Activity page = open("talnolor://tag?tagId=12", TagActivity.class);
        assertLoadFailedShown(page, R.id.recyclerView);
    }

    @Test
    public void manufacturersSwitchBetweenRecommendAndSortedLists() {
        Activity page = open("talnolor://manutaglist", ManuActivity.class);
        assertEquals(page.getString(R.string.manu_tag_list), title(page));
        assertLoadFailedShown(page, R.id.manu_tag_layout);
        CheckBox sort = page.findViewById(R.id.checkbox_shopcart_mode);
        assertEquals(page.getString(R.string.manu_search), sort.getText().toString());
        sort.performClick();
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertTrue(page.findViewById(R.id.manu_index_bar).isShown());
        assertTrue(!page.findViewById(R.id.manu_tag_layout).isShown());
    }
}
