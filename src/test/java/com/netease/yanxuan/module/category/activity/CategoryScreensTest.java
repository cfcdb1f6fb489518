package com.netease.yanxuan.module.category.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import com.netease.yanxuan.R;
import com.netease.yanxuan.module.base.view.YXErrorView;
import com.netease.yanxuan.module.home.category.activity.CategoryPushActivity;
import com.netease.yanxuan.module.home.category.activity.HomeCategoryActivity;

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
 * The category screens, each opened by its router URL as the category tab and the home cells open them:
 * each lays out its list or tabs, and with no server its load fails to the full-page error view.
 */
@RunWith(RobolectricTestRunner.class)
public class CategoryScreensTest {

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

    private static void assertShownWithFailedLoad(Activity page, int... ids) {
        for (int id : ids) {
            assertTrue(page.findViewById(id).isShown());
        }
        assertTrue("the failed load shows the error view", errorView(page.getWindow().getDecorView()).isShown());
    }

    private static YXErrorView errorView(View root) {
        if (root instanceof YXErrorView && root.getVisibility() == View.VISIBLE) {
            return (YXErrorView) root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                YXErrorView found = errorView(((ViewGroup) root).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Test
    public void allProducts() {
        assertShownWithFailedLoad(open("talnolor://allproducts?categoryid=1005000", AllProductsActivity.class),
                R.id.srv_product_detail);
    }

    @Test
    public void secondLevelCategoryTabs() {
        assertShownWithFailedLoad(open("talnolor://categoryl2?categoryid=1005000&subcategoryid=1008002",
                CategoryL2Activity.class), R.id.tab_layout, R.id.vp_category);
    }

    @Test
    public void homePushedCategory() {
        assertShownWithFailedLoad(open("talnolor://homepage_categoryl2?categoryid=1005000",
                CategoryPushActivity.class), R.id.recyclerView);
    }

    @Test
    public void homeCategoryList() {
        assertShownWithFailedLoad(open("talnolor://categorylist1?categoryid=1005000", HomeCategoryActivity.class),
                R.id.srv_category_detail);
    }

    @Test
    public void categoryList() {
        assertShownWithFailedLoad(open(NewCategoryActivity.ROUTER_URL + "?categoryid=1005000",
                NewCategoryActivity.class), R.id.recyclerview);
    }
}
