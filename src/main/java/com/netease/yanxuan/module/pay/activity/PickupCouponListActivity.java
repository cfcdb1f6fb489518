/*
 * Shows the coupon list for a cart, whose data is passed as the cartVO query parameter of a
 * talnolor route. PickupCouponListPresenter fills and refreshes the list, and calls
 * setRefreshComplete and showBlankView to report back to the activity.
 */
package com.netease.yanxuan.module.pay.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.netease.hearttouch.htrefreshrecyclerview.HTRefreshRecyclerView;
import com.netease.hearttouch.router.HTRouter;
import com.netease.yanxuan.R;
import com.netease.yanxuan.module.base.activity.BaseActionBarActivity;
import com.netease.yanxuan.module.base.view.YXBlankView;
import com.netease.yanxuan.module.pay.presenter.PickupCouponListPresenter;

import app.util.ResourceUtil;

import router.SchemeRouter;

import java.util.HashMap;
import java.util.Map;

import app.network.DeepLinks;

@HTRouter(url = PickupCouponListActivity.ROUTER_URL)
public class PickupCouponListActivity extends BaseActionBarActivity<PickupCouponListPresenter> {

    public static final String ROUTER_HOST = "orderingdeliverticket";
    public static final String ROUTER_URL = "talnolor://orderingdeliverticket";
    private HTRefreshRecyclerView mRv;
    private YXBlankView mNoCouponView;

    /**
     * Runs after the layout is set; the presenter is attached as the refresh listener and given
     * the list before fetchData, so results have somewhere to render.
     */
    private void initContentView() {
        mRv = this.findViewById(R.id.pickup_coupon_list);
        mNoCouponView = this.findViewById(R.id.no_coupon_view);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        mRv.setLayoutManager(linearLayoutManager);
        mRv.setOnRefreshListener(presenter);
        presenter.initRecyclerView(mRv);
        presenter.fetchData();
    }

    /**
     * The cart is sent as a string query parameter, so it must fit in a URI value.
     */
    public static void start(Activity from, int requestCode, String cartVO){
        Map<String, String> params = new HashMap<>();
        params.put("cartVO", cartVO);
        SchemeRouter.start(from, DeepLinks.Companion.buildTalnolorUriQuery(ROUTER_HOST, params));
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRealContentView(R.layout.activity_pickup_coupon_list);
        setTitle(ResourceUtil.getString2(R.string.oca_pickup_coupon_desc));
        initContentView();
    }

    @Override
    public void initPresenter() {
        presenter = new PickupCouponListPresenter(this);
    }

    /**
     * isAll is passed straight to the list's setRefreshCompleted.
     */
    public void setRefreshComplete(boolean isAll) {
        mRv.setRefreshCompleted(isAll);
    }

    @Override
    public void showBlankView(boolean show) {
        // GONE instead of INVISIBLE, so the empty view takes no layout space while hidden.
        mNoCouponView.setVisibility(show ? View.VISIBLE : View.GONE);
    }
}
