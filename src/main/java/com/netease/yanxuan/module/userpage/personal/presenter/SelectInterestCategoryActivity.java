/*
 * Shows a screen for choosing interest categories that is reached through a router URL, and start
 * opens that URL through the scheme router. onCreate sets the content layout and builds a
 * navigation bar in code, whose back button finishes the activity. It then fills a guide view
 * pager from a fragment adapter. Views of the page are reported through onPageStatistics.
 */
package com.netease.yanxuan.module.userpage.personal.presenter;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import androidx.viewpager.widget.ViewPager;

import com.facebook.drawee.view.SimpleDraweeView;
import com.netease.hearttouch.router.HTRouter;
import com.netease.yanxuan.R;
import com.netease.yanxuan.module.base.activity.BaseBlankActivity;
import com.netease.libs.uibase.NavigationBar;
import com.netease.yanxuan.module.splash.guidewidget.GuideViewPager;
import com.netease.yanxuan.module.splash.guidewidget.PersonalInterestFragmentAdapter;

import app.util.ResourceUtil;

import router.SchemeRouter;

import java.util.ArrayList;
import java.util.List;

import stats.mypage.MyPageTracker;

import app.network.DeepLinks;

@HTRouter(url = SelectInterestCategoryActivity.ROUTER_URL)
public class SelectInterestCategoryActivity extends BaseBlankActivity {

    /**
     * ROUTER_HOST repeats the host part of ROUTER_URL, and start builds its link from the host
     * alone, so the two constants must be changed together.
     */
    public static final String ROUTER_HOST = "personalinterest";
    public static final String ROUTER_URL = "talnolor://personalinterest";

    private PersonalInterestFragmentAdapter adapter;
    private GuideViewPager viewPager;

    public static void start(Activity activity) {
        // The link is built from the host with a null query argument, so no parameters travel with
        // it.
        SchemeRouter.open(activity, DeepLinks.Companion.buildTalnolorUriQuery(ROUTER_HOST,null));
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRealContentView(R.layout.activity_select_interest_category);
        FrameLayout navigationBarContainer = findViewById(R.id.navigation_bar_container);
        NavigationBar navigationBar = new NavigationBar(this);
        // The bar is created in code and added to a container from the layout, so the layout only
        // reserves its place.
        navigationBarContainer.addView(navigationBar);
        SimpleDraweeView bgNav = findViewById(R.id.nav_background);
        navigationBar.setLeftBackImage(R.drawable.selector_back_btn_navigationbar_red);
        navigationBar.setBackButtonClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        navigationBar.setTitle(ResourceUtil.getString2(R.string.personal_choose_interest_category));
        // The background goes on the separate nav_background view, which sits behind the bar, and
        // not on the bar itself.
        bgNav.setBackgroundDrawable(ResourceUtil.getDrawable2(R.color.yx_title_bottom_bar));
        navigationBar.setSepLineVisiable(true);
        viewPager = findViewById(R.id.guide_view_pager);
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
            }
        });
        // The list has a single entry, and it is passed with a count of 1, so the adapter is built
        // for exactly one page.
        List<String> interestList = new ArrayList<>();
        interestList.add("1");
        adapter = new PersonalInterestFragmentAdapter(getSupportFragmentManager(),1,interestList);
        viewPager.setAdapter(adapter);
        // After the adapter is attached, this asks the pager to read the adapter's content again.
        adapter.notifyDataSetChanged();
    }

    @Override
    public void initPresenter() {

    }

    @Override
    public void onPageStatistics() {
        // Records a view of the interest page with the my-page tracker.
        MyPageTracker.viewMineInterest();
    }
}
