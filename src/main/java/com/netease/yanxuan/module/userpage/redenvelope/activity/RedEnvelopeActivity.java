/*
 * Hosts the red envelope screen: it sets up the action bar with a title and a help icon whose
 * clicks go to the presenter, looks up the slider pager, then asks the presenter to build the
 * pager adapter. setViewPagerAdapter attaches the adapter to the pager and also registers it as a
 * page-change listener, which onDestroy removes again.
 */
package com.netease.yanxuan.module.userpage.redenvelope.activity;

import android.content.Context;
import android.os.Bundle;

import com.netease.hearttouch.router.HTRouter;
import com.netease.yanxuan.R;
import com.netease.yanxuan.common.view.viewpagerforslider.ViewPagerForSlider;
import com.netease.yanxuan.module.base.activity.BaseActionBarActivity;
import com.netease.yanxuan.module.userpage.redenvelope.adapter.RedEnvelopeAdapter;
import com.netease.yanxuan.module.userpage.redenvelope.presenter.RedEnvelopePresenter;

import app.util.ResourceUtil;

import router.SchemeRouter;

@HTRouter(url = RedEnvelopeActivity.HT_ROUTER_URL)
public class RedEnvelopeActivity extends BaseActionBarActivity<RedEnvelopePresenter> {
    public static final String HT_ROUTER_URL = "talnolor://redenvelope";
    private RedEnvelopeAdapter mAdapter;
    private ViewPagerForSlider mSlider;

    private void initNav() {
        setTitle(ResourceUtil.getString(R.string.red_envelope));
        setRightView(R.mipmap.all_help_ic);
        setRightClickListener(presenter);
        setSepLineVisible(false);
    }

    /**
     * Opens the screen through the scheme router using the same URL the class is registered under.
     */
    public static void start(Context context) {
        SchemeRouter.open(context, HT_ROUTER_URL);
    }

    @Override
    public void initPresenter() {
        presenter = new RedEnvelopePresenter(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRealContentView(R.layout.activity_red_envelope);
        initNav();
        // mSlider is looked up here, before initPager, because setViewPagerAdapter and onDestroy
        // both dereference it.
        initViews();
        initPager();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        mSlider.removeOnPageChangeListener(mAdapter);
    }

    public void setViewPagerAdapter(RedEnvelopeAdapter adapter) {
        mAdapter = adapter;
        mSlider.setAdapter(adapter);
        // A limit of 2 keeps up to two neighbours of the current page alive, so in a three-page
        // pager every page stays created.
        mSlider.setOffscreenPageLimit(2);
        mSlider.addOnPageChangeListener(mAdapter);
    }

    private void initPager() {
        presenter.initPagerAdapter();
    }

    private void initViews() {
        mSlider = (ViewPagerForSlider) findView(R.id.red_envelope);
    }
}
