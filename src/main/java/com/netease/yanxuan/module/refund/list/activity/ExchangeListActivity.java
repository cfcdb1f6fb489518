/*
 * Screen showing a paged, pull-to-refresh list that leaves all data work to ExchangeListPresenter.
 * The activity builds the list view and registers the presenter as its refresh and load-more
 * listener. It exposes setAdapter and endLoadMore so the presenter can fill the list and finish
 * each load. Activity results reach the presenter before the base class, and the screen is opened
 * through the router by its scheme URL.
 */
package com.netease.yanxuan.module.refund.list.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.netease.hearttouch.htrefreshrecyclerview.HTRefreshRecyclerView;
import com.netease.hearttouch.router.HTRouter;
import com.netease.yanxuan.R;
import com.netease.yanxuan.module.base.activity.BaseActionBarActivity;
import com.netease.yanxuan.module.refund.list.presenter.ExchangeListPresenter;

import app.aftersale.AfterSaleTracker;

import app.util.ResourceUtil;

import router.SchemeRouter;

@HTRouter(url = ExchangeListActivity.ROUTER_URL)
public class ExchangeListActivity extends BaseActionBarActivity<ExchangeListPresenter> {

    public static final String ROUTER_HOST = "selreplacepackages";
    public static final String ROUTER_URL = "talnolor://" + ROUTER_HOST;

    private HTRefreshRecyclerView mRvList;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRealContentView(R.layout.activity_refund_list);
        setTitle(R.string.rea_apply_exchange);
        initContentView();
    }

    private void initContentView() {
        mRvList = (HTRefreshRecyclerView) findView(R.id.rv_refund_list);
        mRvList.setLayoutManager(new LinearLayoutManager(this));
        // The presenter, created in initPresenter, must already exist here because it is
        // registered for both load-more and refresh, so those gestures drive its requests.
        mRvList.setOnLoadMoreListener(presenter);
        mRvList.setOnRefreshListener(presenter);
        initBlankView(R.mipmap.refund_empty_goods_ic, R.string.ela_no_goods);
        setBlankViewMargin(0, 0, 0,
                ResourceUtil.getDimensionPixelSize2(R.dimen.rsa_blank_view_margin_bottom));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The presenter sees the result first. It uses it to refresh the list and open the detail
        // page.
        this.presenter.onActivityResult(requestCode, resultCode, data);
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void initPresenter() {
        presenter = new ExchangeListPresenter(this);
    }

    public void setAdapter(RecyclerView.Adapter adapter) {
        mRvList.setAdapter(adapter);
    }

    public void endLoadMore(boolean hasMore) {
        // Called by the presenter after every list response: it passes the page's hasMore flag on
        // success and false on error.
        mRvList.setRefreshCompleted(hasMore);
    }

    @Override
    public void onPageStatistics() {
        AfterSaleTracker.trackViewSwitchList();
    }

    public static void start(Activity activity) {
        SchemeRouter.open(activity, ROUTER_URL);
    }
}
