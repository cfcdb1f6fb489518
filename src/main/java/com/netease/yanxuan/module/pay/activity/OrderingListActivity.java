/*
 * Shows the list of order packages on its own page. start caches the package list, the item count
 * and the ship address under fixed PreferenceCache keys. It then opens the route for a result with
 * request code 1234 and no query parameters. On creation the presenter handles navigation clicks
 * and builds the list adapter.
 */
package com.netease.yanxuan.module.pay.activity;

import android.app.Activity;
import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.network.DeepLinks;

import com.netease.hearttouch.router.HTRouter;
import com.netease.yanxuan.R;
import com.netease.talnolor.httptask.address.ShipAddressVO;
import com.netease.talnolor.httptask.orderpay.OrderInitPackageInfoVO;
import com.netease.yanxuan.module.base.activity.BaseActionBarActivity;
import com.netease.yanxuan.module.pay.presenter.OrderingListPresenter;

import router.SchemeRouter;

import cache.PreferenceCache;

import java.util.List;

@HTRouter(url = "talnolor://orderinglist")
public class OrderingListActivity extends BaseActionBarActivity<OrderingListPresenter> {
    public static final String ROUTER_HOST = "orderinglist";
    private RecyclerView mCommodityList;

    /**
     * Null lists and null addresses are not written, but count is always stored, so a new value
     * replaces the previous count.
     */
    public static void start(Activity from, int count, List<OrderInitPackageInfoVO> packageList, ShipAddressVO address) {
        if (packageList != null) {
            PreferenceCache.INSTANCE.put("ordering_list_packages", packageList);
        }
        PreferenceCache.INSTANCE.put("ordering_list_count", count);
        if (address != null) {
            PreferenceCache.INSTANCE.put("ordering_list_address", address);
        }
        SchemeRouter.openForResult(from, DeepLinks.Companion.buildTalnolorUriQuery(ROUTER_HOST, null), 1234);
    }

    @Override
    public void initPresenter() {
        presenter = new OrderingListPresenter(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A restored instance finishes at once instead of rebuilding its views.
        if (savedInstanceState != null) {
            finish();
            return;
        }
        setRealContentView(R.layout.activity_ordering_list);
        // The presenter itself is the navigation click listener.
        setNavigationOnClickListener(presenter);
        mCommodityList = findViewById(R.id.commodity_list);
        // A vertical linear layout is set before the presenter attaches its adapter.
        mCommodityList.setLayoutManager(new LinearLayoutManager(this));
        presenter.initRvAdapter(mCommodityList);
    }

    @Override
    public String getPageUrl() {
        return "talnolor://orderinglist";
    }

    public RecyclerView getRecyclerView() {
        return mCommodityList;
    }
}
