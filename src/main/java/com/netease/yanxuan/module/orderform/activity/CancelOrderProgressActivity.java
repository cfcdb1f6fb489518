/*
 * Shows the progress of an order cancellation in a list, opened through a deep link that carries a
 * return id. onCreate sets the layout, and initContentView passes the list to
 * CancelOrderProgressPresenter to fill. The presenter also handles clicks on the
 * btn_service_cancel_order button.
 */
package com.netease.yanxuan.module.orderform.activity;

import android.content.Context;
import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.netease.hearttouch.htrefreshrecyclerview.HTRefreshRecyclerView;
import com.netease.hearttouch.router.HTRouter;
import com.netease.yanxuan.R;
import com.netease.yanxuan.module.base.activity.BaseActionBarActivity;
import com.netease.yanxuan.module.orderform.presenter.CancelOrderProgressPresenter;

import router.SchemeRouter;

import java.util.HashMap;

import app.network.DeepLinks;

@HTRouter(url = "talnolor://" + CancelOrderProgressActivity.ROUTER_HOST)
public class CancelOrderProgressActivity extends BaseActionBarActivity<CancelOrderProgressPresenter> {
    public static final String ROUTER_HOST = "ordercancelprogress";
    private void initContentView() {
        setTitle(R.string.rpa_title);
        setShowBackIcon(true);

        HTRefreshRecyclerView recyclerView = (HTRefreshRecyclerView) findView(R.id.rv_progress_cancel_order);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // With the change animation duration set to zero, item changes update without a crossfade.
        recyclerView.getItemAnimator().setChangeDuration(0);
        presenter.initData(recyclerView);

        findViewById(R.id.btn_service_cancel_order).setOnClickListener(presenter);
    }

    /**
     * The return id travels as the returnid query parameter; for example, 42 becomes returnid=42.
     */
    public static void start(final Context context, final long returnId) {
        SchemeRouter.start(context, DeepLinks.Companion.buildTalnolorUriQuery(ROUTER_HOST, new HashMap<String, String>(){{
            put("returnid", Long.toString(returnId));
        }}));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRealContentView(R.layout.activity_cancel_order_progress);
        initContentView();
    }

    @Override
    public void initPresenter() {
        this.presenter = new CancelOrderProgressPresenter(this);
    }
}
