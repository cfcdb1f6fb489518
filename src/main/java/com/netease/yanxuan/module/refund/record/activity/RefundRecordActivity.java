/*
 * Shows the user's return and refund application records in a pull-to-refresh list, opened by the
 * returngoodsrecords route with an order id. onCreate sets the layout and title, wires the list to
 * RefundRecordPresenter as drag and refresh listener, and as load-more listener only when
 * presenter.isTotalList() is true, then asks the presenter to build its adapter. While the window
 * lacks focus, touch dispatch is blocked. A RESULT_OK return for REQUEST_CODE or
 * REQUEST_CODE_COMMENT refreshes the list.
 */
package com.netease.yanxuan.module.refund.record.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.MotionEvent;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.netease.hearttouch.htrecycleview.bga.BGARecycleViewAdapter;
import com.netease.hearttouch.htrefreshrecyclerview.HTRefreshRecyclerView;
import com.netease.yanxuan.R;
import com.netease.talnolor.http.UrlGenerator;
import com.netease.yanxuan.module.base.activity.BaseActionBarActivity;
import com.netease.yanxuan.module.refund.record.presenter.RefundRecordPresenter;

import e.i.g.h.RouteUrl;
import e.i.g.h.RouterUtils;
import e.i.r.u.PageStatistics;

import java.util.HashMap;

@RouteUrl(url = RefundRecordActivity.ROUTER_URL)
public class RefundRecordActivity extends BaseActionBarActivity<RefundRecordPresenter> {

    public static final String ROUTER_URL = "talnolor://returngoodsrecords";
    public static final String ROUTER_HOST = "returngoodsrecords";

    /**
     * Mirrors the last value given to onWindowFocusChanged and starts true so touches work before
     * the first focus callback.
     */
    public boolean hasFocus = true;
    public static final int REQUEST_CODE_COMMENT = 101;

    /**
     * Value 1; a RESULT_OK return with this code triggers a refresh.
     */
    public final int REQUEST_CODE = 0x01;
    public HTRefreshRecyclerView rvRecord;

    private void initViews() {
        rvRecord = (HTRefreshRecyclerView) findView(R.id.rv_record_refund);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        rvRecord.setLayoutManager(linearLayoutManager);
        initBlankView(R.mipmap.all_empty_order_ic, R.string.rra_no_record);
        rvRecord.setRecyclerViewDragListener(presenter);
        rvRecord.setOnRefreshListener(presenter);
        // Load-more is attached only when isTotalList is true; otherwise the list supports refresh
        // only.
        if (presenter.isTotalList()) {
            rvRecord.setOnLoadMoreListener(presenter);
        }
    }

    /**
     * The order id goes under the orderid key and may be null or empty.
     */
    public static void start(Activity context, String orderId) {
        HashMap<String, String> parmas = new HashMap<>();
        parmas.put("orderid", orderId);
        RouterUtils.open(context, UrlGenerator.l(ROUTER_HOST, parmas));
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // When hasFocus is false, super is skipped by short-circuit and the event is reported as
        // not consumed, so no view receives it.
        return hasFocus && super.dispatchTouchEvent(ev);
    }

    public void endRefresh(boolean hasMore) {
        // hasMore is passed through so the list knows whether further pages can be requested.
        rvRecord.setRefreshCompleted(hasMore);
    }

    @Override
    public void initPresenter() {
        presenter = new RefundRecordPresenter(this);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Both request codes lead to the same refresh; super still runs for every result.
        if (requestCode == REQUEST_CODE && resultCode == RESULT_OK) {
            presenter.onRefresh();
        } else if (requestCode == REQUEST_CODE_COMMENT && resultCode == RESULT_OK) {
            presenter.onRefresh();
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRealContentView(R.layout.activity_refund_record);
        setTitle(R.string.rra_title);
        initViews();
        // initViews runs first so rvRecord exists before anything calls setAdapter.
        presenter.initAdapter();
    }

    @Override
    public void onPageStatistics() {
        PageStatistics.statRefundRecord(presenter.getOrderId());
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // Stored after super so dispatchTouchEvent blocks touches as soon as focus is lost.
        this.hasFocus = hasFocus;
    }

    public void setAdapter(BGARecycleViewAdapter adapter) {
        rvRecord.setAdapter(adapter);
    }

}
