/*
 * Hosts the routed after-sale entrance screen, a vertical list of entrance rows filled in by
 * AfterSaleEntrancePresenter. The two start methods build a route from ROUTER_HOST and a parameter
 * map and open it through RouterUtils; the map keys are the ones the presenter's init reads back
 * from the intent. onCreate sets the title and layout, prepares the RecyclerView, then asks the
 * presenter to load data, and the presenter later hands its adapter back through setAdapter.
 * Activity results go to the presenter, which opens the progress page after a completed apply
 * flow.
 */
package com.netease.yanxuan.module.refund.entrance.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.netease.yanxuan.R;
import com.netease.talnolor.http.UrlGenerator;
import com.netease.yanxuan.module.base.activity.BaseActionBarActivity;
import com.netease.yanxuan.module.refund.entrance.presenter.AfterSaleEntrancePresenter;

import e.i.g.h.RouteUrl;
import e.i.g.h.RouterUtils;
import e.i.r.u.PageStatistics;

import java.util.HashMap;

@RouteUrl(url = AfterSaleEntranceActivity.ROUTER_URL)
public class AfterSaleEntranceActivity extends BaseActionBarActivity<AfterSaleEntrancePresenter> {
    public static final String ROUTER_URL = "talnolor://returnservice";
    public static final String ROUTER_HOST = "returnservice";
    public static final int REQUEST_CODE_APPLY = 1;
    public RecyclerView mRvList;

    /**
     * The keys packageid, orderid and giftcard must match what AfterSaleEntrancePresenter.init
     * reads; refundType is sent as text, so 1 becomes "1" and is parsed back to an int there. A
     * null activity does nothing.
     */
    public static void start(Activity activity, String orderId, String packageId, int refundType) {
        if (activity == null) {
            return;
        }
        HashMap<String, String> map = new HashMap<>();
        map.put("packageid", packageId);
        map.put("orderid", orderId);
        map.put("giftcard", String.valueOf(refundType));
        RouterUtils.open(activity, UrlGenerator.l(ROUTER_HOST, map));
    }

    /**
     * With an empty map the presenter falls back to "" for both ids and -1 for the refund type, so
     * refund and exchange taps open the list screens instead of a select screen.
     */
    public static void start(Activity activity) {
        if (activity == null) {
            return;
        }
        HashMap<String, String> map = new HashMap<>();
        RouterUtils.open(activity, UrlGenerator.l(ROUTER_HOST, map));
    }

    @Override
    public void initPresenter() {
        presenter = new AfterSaleEntrancePresenter(this);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // super runs first, then the presenter checks for request code 1 with RESULT_OK.
        presenter.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(R.string.rea_action_bar_title);
        setRealContentView(R.layout.activity_after_sale_entrance);
        mRvList = (RecyclerView) findView(R.id.rv_after_sale_entrance);
        // The layout manager is set before presenter.init so the adapter supplied later can lay
        // out rows straight away.
        mRvList.setLayoutManager(new LinearLayoutManager(this));
        // Must come after mRvList is assigned, because a successful response calls setAdapter,
        // which uses mRvList.
        presenter.init();
    }

    @Override
    public void onPageStatistics() {
        PageStatistics.statAfterSaleEntrance();
    }

    /**
     * Called by the presenter each time entrance data is bound; every call replaces the previous
     * adapter.
     */
    public void setAdapter(RecyclerView.Adapter adapter) {
        mRvList.setAdapter(adapter);
    }
}
