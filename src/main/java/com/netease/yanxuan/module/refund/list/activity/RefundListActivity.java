/*
 * Screen showing a paged, pull-to-refresh list with the same layout and list wiring as the
 * exchange list, but driven by RefundListPresenter and with its own title, empty-state text and
 * page tracking. The presenter fills the list through setAdapter and finishes each load through
 * endLoadMore. Activity results reach the presenter before the base class sees them.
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
import com.netease.yanxuan.module.refund.list.presenter.RefundListPresenter;

import app.aftersale.AfterSaleTracker;

import app.network.DeepLinks;

import app.util.ResourceUtil;

import router.SchemeRouter;

import java.util.HashMap;

@HTRouter(url = RefundListActivity.ROUTER_URL)
public class RefundListActivity extends BaseActionBarActivity<RefundListPresenter> {

    public static final String ROUTER_HOST = "selreturnpackages";
    public static final String ROUTER_URL = "talnolor://" + ROUTER_HOST;

    private HTRefreshRecyclerView mRvList;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRealContentView(R.layout.activity_refund_list);
        setTitle(R.string.rea_apply_refund);
        initContentView();
    }

    private void initContentView() {
        mRvList = (HTRefreshRecyclerView) findView(R.id.rv_refund_list);
        mRvList.setLayoutManager(new LinearLayoutManager(this));
        // Both pull gestures are handled by the presenter, which initPresenter creates and which
        // must therefore exist before this runs.
        mRvList.setOnLoadMoreListener(presenter);
        mRvList.setOnRefreshListener(presenter);
        initBlankView(R.mipmap.refund_empty_goods_ic, R.string.rsa_no_goods);
        setBlankViewMargin(0, 0, 0,
                ResourceUtil.getDimensionPixelSize2(R.dimen.rsa_blank_view_margin_bottom));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The presenter sees the result first and uses it to refresh the list and open the detail
        // page, passing a gift-card flag.
        this.presenter.onActivityResult(requestCode, resultCode, data);
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void initPresenter() {
        presenter = new RefundListPresenter(this);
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
        AfterSaleTracker.trackViewRefundList();
    }

    public static void start(Activity activity) {
        // A null activity is ignored instead of being handed to the router.
        if (activity == null) {
            return;
        }
        // Opens a URI that DeepLinks builds from ROUTER_HOST and an empty parameter map, rather
        // than ROUTER_URL as the exchange list does.
        HashMap<String, String> params = new HashMap<>();
        SchemeRouter.open(activity, DeepLinks.Companion.buildTalnolorUriQuery(ROUTER_HOST, params));
    }
}
