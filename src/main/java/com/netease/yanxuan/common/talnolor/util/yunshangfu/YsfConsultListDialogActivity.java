/*
 * Shows a bottom-sheet style list picker as an activity reached through a router link. initView
 * reads the type, selector model and request code from the intent and stores the model and code in
 * static fields of YsfConsultListDialogPresenter. It then fills a ViewPager with one
 * YsfConsultListFragment, or with four tabbed pages when the type is 2. The container slides up
 * while the root fades in. Tapping outside, the cancel icon or back runs the reverse animation,
 * and the activity finishes only when that animation ends.
 */
package com.netease.yanxuan.common.talnolor.util.yunshangfu;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.fastjson.JSON;
import com.google.android.material.tabs.TabLayout;
import com.netease.hearttouch.router.HTRouter;
import com.netease.yanxuan.R;
import com.netease.yanxuan.module.base.activity.BaseBlankActivity;
import com.netease.yanxuan.module.base.presenter.EmptyActivityPresenter;
import com.netease.yanxuan.module.base.view.YXBlankView;
import com.netease.yanxuan.module.base.view.YXErrorView;
import com.qiyukf.unicorn.api2.model.OpenSelectorModel;

import app.network.DeepLinks;
import app.util.ResourceUtil;

import intent.IntentUtils;
import router.SchemeRouter;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Registers the activity under ROUTER_URL, so the links built by start and startForResult from
 * ROUTER_HOST open this screen.
 */
@HTRouter(url = YsfConsultListDialogActivity.ROUTER_URL)
public class YsfConsultListDialogActivity extends BaseBlankActivity<EmptyActivityPresenter> {

    public static final String ROUTER_HOST = "consultlist";
    public static final String ROUTER_URL = "talnolor://" + ROUTER_HOST;
    /**
     * Length in milliseconds shared by the enter and exit animations.
     */
    private static final int DURATION = 250;
    private View mRoot;
    private View mContainer;
    private ImageView mBtnCancel;
    private TextView mTvConsultTitle;

    /**
     * Each animator set is rebuilt on every enter or exit call rather than reused.
     */
    private AnimatorSet mPushInAni;
    private AnimatorSet mSlideOutAni;

    @Override
    public void initPresenter() {
        presenter = new EmptyActivityPresenter(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        trySetVerticalOrientation();
        setRealContentView(R.layout.dialog_order_consult_list_choose);
        initView();
    }

    @Override
    public boolean isNeedStatusBarTransparent() {
        return true;
    }

    private void initView() {
        mContainer = contentView.findViewById(R.id.ll_order_consult_list_container);
        mBtnCancel = contentView.findViewById(R.id.iv_consult_order_cancel);
        mTvConsultTitle = contentView.findViewById(R.id.tv_consult_order_title);
        // The outer area and the cancel icon both dismiss through the animated exit, not an
        // immediate finish.
        contentView.findViewById(R.id.view_outer_consult_list).setOnClickListener((v) -> finishSelf());
        mBtnCancel.setOnClickListener((v) -> finishSelf());
        mRoot = contentView.findViewById(R.id.ll_root_consult_list);
        // Posting defers the enter animation until the views have been measured; run directly,
        // getMeasuredHeight could still be 0 and the slide would cover no distance.
        mRoot.post(() -> {
            onAnimEnter();
        });
        TabLayout tabLayout = contentView.findViewById(R.id.tab_consult);
        ViewPager viewPager = contentView.findViewById(R.id.vp_consult);
        // A missing type_id falls back to 1. The type picks the title and decides between one page
        // and four tabbed pages.
        int type = IntentUtils.getIntExtra(getIntent(), "type_id", 1);
        setListTitle(type);
        OpenSelectorModel selectorModel = IntentUtils.getSerializableExtra(getIntent(), "selector_info", null, OpenSelectorModel.class);
        int request_code = IntentUtils.getIntExtra(getIntent(), "request_code", 0);
        List<TabItem> items = new ArrayList<>();
        // These static fields are written before any page fragment is created, so the pages and
        // presenter share the same selector model and request code.
        YsfConsultListDialogPresenter.mOpenSelectorModel = selectorModel;
        YsfConsultListDialogPresenter.mRequestCode = request_code;
        YsfConsultListFragment fragment = YsfConsultListFragment.newInstance(type);
        // Type 2 builds four pages with page types 2, 4, 5 and 6; the fragment already created for
        // the incoming type becomes the first page.
        if (type == 2) {
            items.add(new TabItem("订单商品", fragment));
            items.add(new TabItem("我的浏览", YsfConsultListFragment.newInstance(4)));
            items.add(new TabItem("购物车", YsfConsultListFragment.newInstance(5)));
            items.add(new TabItem("收藏", YsfConsultListFragment.newInstance(6)));
            tabLayout.setVisibility(View.VISIBLE);
            tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
                @Override
                public void onTabSelected(TabLayout.Tab tab) {
                    setTabSelectStyle(tab);
                }

                @Override
                public void onTabUnselected(TabLayout.Tab tab) {
                    // Reverts a tab leaving selection to 14sp, gray_99 and normal weight, undoing
                    // setTabSelectStyle.
                    TextView view = (TextView) tab.getCustomView();
                    if (view != null) {
                        view.setTextSize(14.f);
                        view.setTextColor(ResourceUtil.getColor2(R.color.gray_99));
                        view.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                    }
                }

                @Override
                public void onTabReselected(TabLayout.Tab tab) {

                }
            });
        } else {
            // Any other type shows a single untitled page with the tab bar removed from layout.
            items.add(new TabItem("", fragment));
            tabLayout.setVisibility(View.GONE);
        }
        // Linking the TabLayout before the adapter is set lets it build its tabs from getPageTitle
        // when the adapter arrives on the next line; false stops it from following later data
        // changes.
        tabLayout.setupWithViewPager(viewPager, false);
        viewPager.setAdapter(new ConsultPagerAdapter(getSupportFragmentManager(), items));
        // Custom tab views are only needed when several pages exist. Because they are attached
        // after the tabs exist, the first tab is given the selected style here by hand; for type 2
        // that is the order tab at index 0.
        if (items.size() > 1) {
            for (int i = 0; i < items.size(); i++) {
                TabItem tabItem = items.get(i);
                TabLayout.Tab tab = tabLayout.getTabAt(i);
                setTab(tab, tabItem.title);
                if (i == 0) {
                    setTabSelectStyle(tab);
                }
            }
        }
    }

    private void onAnimEnter() {
        // The container starts shifted down by its own height and moves back to 0. For example,
        // with a height of 600px it translates from 600 to 0 over 250ms at constant speed while
        // the root alpha goes from 0 to 1.
        int height = mContainer.getMeasuredHeight();
        mPushInAni = new AnimatorSet();
        ObjectAnimator contentAni = ObjectAnimator.ofFloat(mContainer, View.TRANSLATION_Y.getName(), height, 0f);
        ObjectAnimator rootAni = ObjectAnimator.ofFloat(mRoot, View.ALPHA.getName(), 0.f, 1f);
        mPushInAni.playTogether(contentAni, rootAni);
        mPushInAni.setDuration(DURATION);
        mPushInAni.setInterpolator(new LinearInterpolator());
        mPushInAni.start();
        mPushInAni.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
            }
        });
        mContainer.setVisibility(View.VISIBLE);
    }

    /**
     * Mirrors the enter animation: the container slides down by its measured height while the root
     * fades out. The activity stays alive until the slide-out ends.
     */
    private void onAnimExit() {
        int height = mContainer.getMeasuredHeight();
        mSlideOutAni = new AnimatorSet();
        ObjectAnimator contentAni = ObjectAnimator.ofFloat(mContainer, View.TRANSLATION_Y.getName(), 0f, height);
        ObjectAnimator rootAni = ObjectAnimator.ofFloat(mRoot, View.ALPHA.getName(), 1f, 0f);
        mSlideOutAni.playTogether(contentAni, rootAni);
        mSlideOutAni.setDuration(DURATION);
        mSlideOutAni.setInterpolator(new LinearInterpolator());
        mSlideOutAni.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                finish();
            }
        });
        // The finishing listener is attached before start so the end callback is not missed.
        mSlideOutAni.start();
    }

    /**
     * A null tab is ignored. Otherwise the default tab label is replaced by a centered TextView in
     * the unselected gray_99 color, which the select and unselect handlers later restyle.
     */
    private void setTab(@Nullable TabLayout.Tab tab, String title) {
        if (tab == null) {
            return;
        }
        TextView view = new TextView(this);
        view.setText(title);
        view.setTextColor(ResourceUtil.getColor2(R.color.gray_99));
        view.setGravity(Gravity.CENTER);
        view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));
        tab.setCustomView(view);
    }

    /**
     * The selected style is 19sp, gray_33 and bold; tabs without a custom TextView are left
     * unchanged.
     */
    private void setTabSelectStyle(TabLayout.Tab tab) {
        if (tab == null) {
            return;
        }
        TextView view = (TextView) tab.getCustomView();
        if (view != null) {
            view.setTextSize(19f);
            view.setTextColor(ResourceUtil.getColor2(R.color.gray_33));
            view.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        }
    }

    /**
     * The blank view is created once, hidden and added to fl_container_consult_list. Later calls
     * only update its hint and icon.
     */
    @Override
    public void initBlankView(int iconRes, int hintRes) {
        if (yxBlankView == null) {
            yxBlankView = YXBlankView.create(this);
            yxBlankView.setVisibility(View.GONE);
            ViewGroup root = findViewById(R.id.fl_container_consult_list);
            root.addView(yxBlankView);
        }
        yxBlankView.setBlankHint(ResourceUtil.getString2(hintRes));
        yxBlankView.setBlankIconDrawable(ResourceUtil.getDrawable2(iconRes));
    }

    /**
     * Same lazy, single creation as the blank view, but the hint text is passed in directly
     * instead of as a string resource.
     */
    @Override
    public void initErrorView(int errorResId, String strErrorDesc) {
        if (yxErrorView == null) {
            yxErrorView = YXErrorView.create(this);
            yxErrorView.setVisibility(View.GONE);
            ViewGroup root = findViewById(R.id.fl_container_consult_list);
            root.addView(yxErrorView);
        }
        yxErrorView.setBlankHint(strErrorDesc);
        yxErrorView.setBlankIconDrawable(ResourceUtil.getDrawable2(errorResId));
    }


    /**
     * Pairs a tab title with the page fragment shown under it.
     */
    public static class TabItem {
        public String title;
        public YsfConsultListFragment fragment;

        public TabItem(String title, YsfConsultListFragment fragment) {
            this.title = title;
            this.fragment = fragment;
        }
    }

    /**
     * Types 2 and 4 share the goods title. Any value other than 1 to 4, such as 5 or 6, leaves the
     * title as set in the layout.
     */
    public void setListTitle(int going) {
        switch (going) {
            case 1:
                mTvConsultTitle.setText(ResourceUtil.getString2(R.string.qiyu_please_choose_order));
                break;
            case 2:
            case 4:
                mTvConsultTitle.setText(ResourceUtil.getString2(R.string.qiyu_please_choose_goods));
                break;
            case 3:
                mTvConsultTitle.setText(ResourceUtil.getString2(R.string.qiyu_please_choose_after_sale));
                break;
        }

    }

    /**
     * Serves the prebuilt fragments in list order instead of creating pages on demand.
     */
    public static class ConsultPagerAdapter extends FragmentStatePagerAdapter {
        public final List<TabItem> tabItems;

        public ConsultPagerAdapter(@NonNull FragmentManager fm, List<TabItem> tabItems) {
            // With this behavior only the page on screen is moved to the resumed state; the others
            // stay started.
            super(fm, FragmentStatePagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
            // A null list becomes an empty one, giving zero pages instead of a
            // NullPointerException in getCount.
            this.tabItems = tabItems == null ? new ArrayList<>() : tabItems;
        }

        @NonNull
        @Override
        public Fragment getItem(int position) {
            // Returns the same instance held in the list each time, so a page keeps its fragment
            // object for the life of the adapter.
            return tabItems.get(position).fragment;
        }

        @Override
        public int getCount() {
            return tabItems.size();
        }

        @Nullable
        @Override
        public CharSequence getPageTitle(int position) {
            return tabItems.get(position).title;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            // Pages are kept instead of being removed.
        }
    }

    @Override
    public void onBackPressed() {
        // Back goes through the same animated exit instead of finishing at once.
        finishSelf();
    }

    public void finishSelf() {
        onAnimExit();
    }


    /**
     * Sends the selector model as a JSON string and the type as text in the link query. No
     * request_code is sent, so initView reads its default of 0.
     */
    public static void start(Context context, int from, OpenSelectorModel model) {
        HashMap<String, String> params = new HashMap<>();
        params.put("selector_info", JSON.toJSONString(model));
        params.put("type_id", Integer.toString(from));
        SchemeRouter.route(context, DeepLinks.Companion.buildTalnolorUriQuery(YsfConsultListDialogActivity.ROUTER_HOST, params));
    }

    /**
     * No selector_info is sent here, so initView stores a null model. The request code goes both
     * into the query and to routeForResult.
     */
    public static void startForResult(Context context, int from, int request_code) {
        HashMap<String, String> params = new HashMap<>();
        params.put("type_id", Integer.toString(from));
        params.put("request_code", Integer.toString(request_code));
        SchemeRouter.routeForResult(context, DeepLinks.Companion.buildTalnolorUriQuery(YsfConsultListDialogActivity.ROUTER_HOST, params),request_code);
    }
}
