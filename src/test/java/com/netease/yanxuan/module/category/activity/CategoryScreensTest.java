package com.netease.yanxuan.module.category.activity;

import android.app.Activity;
import android.content.Intent;

import androidx.fragment.app.FragmentActivity;

import com.netease.yanxuan.R;
import com.netease.yanxuan.module.base.activity.BaseActivity;
import com.netease.yanxuan.module.base.activity.BaseFragment;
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
        assertTrue("the failed load shows the error view", ((BaseActivity<?>) page).yxErrorView.isShown());
    }

    /** The page's list stands in its fragment, with the fragment's own error view. */
    private static void assertFragmentShownWithFailedLoad(Activity page, int id) {
        BaseFragment<?> list = (BaseFragment<?>) ((FragmentActivity) page).getSupportFragmentManager()
                .findFragmentById(R.id.content_view);
        assertTrue(list.requireView().findViewById(id).isShown());
        assertTrue("the failed load shows the error view", list.errorView.isShown());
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
        assertFragmentShownWithFailedLoad(open("talnolor://categorylist1?categoryid=1005000", HomeCategoryActivity.class),
                R.id.srv_category_detail);
    }

    @Test
    public void categoryList() {
        assertShownWithFailedLoad(open(NewCategoryActivity.ROUTER_URL + "?categoryid=1005000",
                NewCategoryActivity.class), R.id.recyclerview);
    }
}
