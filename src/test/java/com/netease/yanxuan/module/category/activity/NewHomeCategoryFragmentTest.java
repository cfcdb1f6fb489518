package com.netease.yanxuan.module.category.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TabWidget;

import com.netease.yanxuan.AppStart;
import com.netease.yanxuan.R;
import com.netease.yanxuan.module.search.activity.SearchActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

/** The main page's category tab: its search bar opens the search page as a category-tab search. */
@RunWith(RobolectricTestRunner.class)
public class NewHomeCategoryFragmentTest {

    @Test
    public void categoryTabSearchBarOpensTheSearchPage() throws Exception {
        Activity main = AppStart.launch(false);
        TabWidget tabs = AppStart.find(main.getWindow().getDecorView(), TabWidget.class);
        tabs.getChildTabViewAt(1).performClick();
        ShadowLooper.idleMainLooper(10, TimeUnit.SECONDS);

        View searchBar = main.findViewById(R.id.ll_category_search);
        assertNotNull(searchBar);
        searchBar.performClick();

        Intent started = shadowOf(main).getNextStartedActivity();
        assertEquals(SearchActivity.class.getName(), started.getComponent().getClassName());
        // 3: opened from the category tab
        assertEquals("3", started.getStringExtra("source"));
    }
}
