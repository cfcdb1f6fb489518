/*
 * Routed screen that hosts a HomeCategoryFragment outside the home tabs. It reads a title and a
 * first-level category id from the intent. The id is wrapped in a CategoryL1VO and passed to the
 * fragment as JSON, with the tab flag set to false.
 */
package com.netease.yanxuan.module.home.category.activity;

import android.os.Bundle;

import androidx.fragment.app.FragmentTransaction;

import com.netease.hearttouch.router.HTRouter;
import com.netease.yanxuan.R;
import com.netease.talnolor.httptask.category.CategoryL1VO;
import com.netease.yanxuan.module.base.activity.BaseActionBarActivity;

import app.track.TrackEvents;
import app.util.JsonUtil;

import intent.IntentUtils;

@HTRouter(url = "talnolor://categorylist1")
public class HomeCategoryActivity extends BaseActionBarActivity {

    public static final String HOME_CATEGORY_HOST = "categorylist1";

    private long mCategoryId;
    public final String KEY_CATEGORY_L1 = "categoryL1Id";
    public final String KEY_TITLE = "title";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String title = IntentUtils.getStringExtra(getIntent(), KEY_TITLE, "");
        setTitle(title);

        // 添加categoryId
        HomeCategoryFragment homeCategoryFragment = new HomeCategoryFragment();
        CategoryL1VO categoryL1VO = new CategoryL1VO();
        // A missing extra yields id 0.
        mCategoryId = IntentUtils.getLongExtra(getIntent(), KEY_CATEGORY_L1, 0L);
        categoryL1VO.id = mCategoryId;
        Bundle bundle = new Bundle();
        bundle.putString("page_item_data", JsonUtil.toJsonString(categoryL1VO,true));
        // With false, the fragment reports an empty page URL.
        bundle.putBoolean("home_category_is_tab",false);
        homeCategoryFragment.setArguments(bundle);
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        ft.add(R.id.content_view, homeCategoryFragment);
        ft.commit();
    }

    @Override
    public void initPresenter() {

    }

    @Override
    public void onPageStatistics() {
        TrackEvents.viewCateLev1(mCategoryId,false);
    }
}
