/*
 * Hosts a set of preemption list tabs in a view pager, together with a code entry bar that is
 * shown only on the first tab. onCreate sets the layout and calls initViews, which reads the
 * starting tab and wires the code bar to a BindPreemptionPresenter built around this activity's
 * presenter. It then lets that presenter create the pager adapter, which comes back through
 * setViewPagerAdapter before the starting tab is selected. Bind results return to the manager
 * presenter, which can lock the code bar through lockActiveView; list presenters in the tabs call
 * the same method with the lock flag from each list reply.
 */
package com.netease.yanxuan.module.userpage.preemption.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;

import androidx.viewpager.widget.ViewPager;

import com.netease.hearttouch.router.HTRouter;
import com.netease.yanxuan.R;
import com.netease.yanxuan.common.view.viewpagerforslider.ViewPagerForSlider;
import com.netease.yanxuan.common.talnolor.view.codeactiveview.YXCodeActiveView;
import com.netease.yanxuan.module.base.activity.BaseHideKeyBoardActionBarActivity;
import com.netease.yanxuan.module.userpage.preemption.adapter.PreemptionPagerAdapter;
import com.netease.yanxuan.module.userpage.preemption.presenter.BindPreemptionPresenter;
import com.netease.yanxuan.module.userpage.preemption.presenter.PreemptionManagerPresenter;

import app.network.DeepLinks;
import intent.IntentUtils;
import router.SchemeRouter;
import app.util.ResourceUtil;
import app.codeactive.CodeActiveViewLocker;

import java.util.HashMap;

/**
 * Reachable through the router URL below; start builds a routed URI from ROUTER_HOST instead of
 * starting the activity directly.
 */
@HTRouter(url = PreemptionManagerActivity.ROUTER_URL)
public class PreemptionManagerActivity extends BaseHideKeyBoardActionBarActivity<PreemptionManagerPresenter> implements CodeActiveViewLocker {

    public static final String ROUTER_HOST = "preemption";
    public static final String ROUTER_URL = "talnolor://preemption";
    private ViewPagerForSlider mViewPagerForSlider;
    /**
     * Starting tab; stays 0 unless the launching intent carries a "tab" extra.
     */
    private int mTabPosition = 0;
    /**
     * Empty strip placed as a decor view at the top of the pager; its visibility is switched
     * together with the code bar's.
     */
    private LinearLayout mLinearLayout;
    private YXCodeActiveView mActiveView;

    private void initContentView() {
        mViewPagerForSlider = findViewById(R.id.vp_preemption);
        mActiveView = findViewById(R.id.cav_code_active_view);
        // The manager presenter implements BindPreemptionCallback, so bind outcomes from the code
        // bar end up in its onBindPreemptionSuccess and onBindPreemptionFailed.
        BindPreemptionPresenter bindPresenter = new BindPreemptionPresenter(presenter);
        mActiveView.setOnActiveClickListener(bindPresenter);
        mLinearLayout = new LinearLayout(this);
        ViewPager.LayoutParams layoutParams = new ViewPager.LayoutParams();
        // Height comes from R.dimen.cav_root_height; the strip fills the pager's width and sits at
        // its top.
        layoutParams.height = ResourceUtil.getDimensionPixelSize2(R.dimen.cav_root_height);
        layoutParams.width = ViewPager.LayoutParams.MATCH_PARENT;
        layoutParams.gravity = Gravity.TOP;
        mViewPagerForSlider.addDecorView(mLinearLayout, layoutParams);
    }

    private void initPager() {
        // initPageAdapter creates the adapter and calls setViewPagerAdapter, so the pager has its
        // pages and count before setCurrentItem below.
        presenter.initPageAdapter();
        // Pages within three positions of the current one are kept, so nearby tab fragments are
        // not torn down on each switch.
        mViewPagerForSlider.setOffscreenPageLimit(3);
        mViewPagerForSlider.setPagingEnabled(false);
        mViewPagerForSlider.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // the code input bar is only shown on the first tab
                mLinearLayout.setVisibility(position == 0 ? View.VISIBLE : View.GONE);
                mActiveView.setVisibility(position == 0 ? View.VISIBLE : View.GONE);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // mTabPosition comes from processParams, so that must run first. ViewPager clamps an
        // out-of-range tab into 0..count-1. The listener above is registered first, so it sees
        // this initial selection.
        mViewPagerForSlider.setCurrentItem(mTabPosition);
    }

    private void processParams() {
        Intent intent = getIntent();
        mTabPosition = IntentUtils.getIntExtra(intent, "tab", 0);
    }

    public static void start(Activity context) {
        HashMap<String, String> params = new HashMap<>();
        SchemeRouter.route(context, DeepLinks.Companion.buildTalnolorUriQuery(ROUTER_HOST, params));
    }

    @Override
    public String getPageUrl() {
        return "talnolor://preemptionunused";
    }

    /**
     * Returns the tab's fragment from the adapter, which hands back its cached instance or makes a
     * new one. Gives null before the pager or its adapter exists, or when index is outside
     * 0..count-1; with three titles, an index of 3 or -1 gives null.
     */
    public PreemptionPagerFragment getFragmentByTab(int index) {
        if (mViewPagerForSlider == null || mViewPagerForSlider.getAdapter() == null) {
            return null;
        }
        if (index < 0 || index > mViewPagerForSlider.getAdapter().getCount() - 1) {
            return null;
        }
        PreemptionPagerAdapter adapter = (PreemptionPagerAdapter) mViewPagerForSlider.getAdapter();
        return (PreemptionPagerFragment) adapter.getItem(index);
    }

    /**
     * Order matters: processParams fills mTabPosition before initPager selects it, and
     * initContentView assigns the views the page listener touches before initPager registers that
     * listener and fires it.
     */
    public void initViews() {
        setTitle(ResourceUtil.getString2(R.string.preemption_title));
        setRightView(R.mipmap.all_help_ic);
        // The presenter's onClick opens the help page only when the clicked view's id is
        // nav_right_container.
        setRightClickListener(presenter);
        setSepLineVisible(false);
        processParams();
        initContentView();
        initPager();
    }

    @Override
    public void onPageStatistics() {
    }

    @Override
    public void initPresenter() {
        presenter = new PreemptionManagerPresenter(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout has to be in place before initViews looks up its views by id.
        setRealContentView(R.layout.activity_preemption_manager);
        initViews();
    }

    @Override
    public void onDestroy() {
        mActiveView.setOnActiveClickListener(null);
        // Clears only the single listener slot filled by setViewPagerAdapter; the listener added
        // in initPager through addOnPageChangeListener stays registered.
        mViewPagerForSlider.setOnPageChangeListener(null);
        super.onDestroy();
    }

    public void setViewPagerAdapter(PreemptionPagerAdapter adapter) {
        mViewPagerForSlider.setAdapter(adapter);
        // The adapter also listens to page changes, so its currentPosition follows the selected
        // tab.
        mViewPagerForSlider.setOnPageChangeListener(adapter);
    }

    /**
     * Called with true by the manager presenter on bind failure code 614, and by list presenters
     * with each reply's lock flag, which may be false and so unlock the bar.
     */
    @Override
    public void lockActiveView(boolean used) {
        mActiveView.setLocked(used);
    }
}
