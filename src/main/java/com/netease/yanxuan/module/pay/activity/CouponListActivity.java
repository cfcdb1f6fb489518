/*
 * Screen for choosing an order coupon, reached through the yxordercoupontable route.
 * startForResult packs the order context into query parameters and routes for a result. onCreate
 * sets up the layout and connects the refresh list, confirm button, coupon activation view and
 * help icon to the CouponListPresenter built in initPresenter, then has the presenter build the
 * list and fetch data. The presenter reports back through setRefreshComplete and showBlankView.
 */
package com.netease.yanxuan.module.pay.activity;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.track.TrackEvents;

import com.alibaba.fastjson.JSON;
import com.netease.hearttouch.htrefreshrecyclerview.HTRefreshRecyclerView;
import com.netease.hearttouch.router.HTRouter;
import com.netease.yanxuan.R;
import com.netease.yanxuan.httptask.orderpay.ComposeBuySelectVO;
import com.netease.yanxuan.module.base.activity.BaseHideKeyBoardActionBarActivity;
import com.netease.yanxuan.module.base.view.YXBlankView;
import com.netease.yanxuan.module.coupon.view.CouponActiveView;
import com.netease.yanxuan.module.pay.presenter.CouponListPresenter;

import router.SchemeRouter;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

import app.network.DeepLinks;

@HTRouter(url = CouponListActivity.ROUTER_URL)
public class CouponListActivity extends BaseHideKeyBoardActionBarActivity<CouponListPresenter> {
    private Button mBtnSure;
    private CouponActiveView mCouponActiveView;
    private YXBlankView mNoCouponView;
    private HTRefreshRecyclerView mRecyclerView;
    public static final String ROUTER_URL = "talnolor://yxordercoupontable";
    public static final String ROUTER_HOST = "yxordercoupontable";

    /**
     * Every value goes in as a string. orderid, extraservice, compose_buy and the patient id are
     * added only when set (a positive id, non-empty text or a non-null object), so the target can
     * tell a missing value from zero. Example: orderId 0 leaves orderid out entirely.
     */
    public static void startForResult(Activity activity, int request_code, long selectedCouponId, long skuId, int count, String selectIdList, long selectedAddressId, String transactionId,
                                      long orderId, String extraService, boolean open_spmc, int spmc_card_type, boolean userSelectCoupon,
                                      @Nullable ComposeBuySelectVO composeBuySelectVO, long composePatientId) {
        HashMap<String, String> map = new HashMap<>();
        map.put("selected_coupon_id", String.valueOf(selectedCouponId));
        map.put("sku_id", String.valueOf(skuId));
        map.put("count", String.valueOf(count));
        map.put("select_id_list", selectIdList);
        map.put("selected_address_id", String.valueOf(selectedAddressId));
        map.put("transactionId", transactionId);
        if (orderId > 0) {
            map.put("orderid", String.valueOf(orderId));
        }
        if (!TextUtils.isEmpty(extraService)) {
            map.put("extraservice", extraService);
        }
        map.put("open_spmc", String.valueOf(open_spmc));
        map.put("spmcCardType", String.valueOf(spmc_card_type));
        map.put("userSelectCoupon", String.valueOf(userSelectCoupon));
        if (composeBuySelectVO != null) {
            // The combo-buy selection is sent as a fastjson JSON string in a single parameter.
            map.put("compose_buy", JSON.toJSONString(composeBuySelectVO));
        }
        if (composePatientId > 0) {
            map.put("compose_buy_KEY_COMPOSE_PATIENT_ID", String.valueOf(composePatientId));
        }
        // The host string is the same as ROUTER_HOST; the result comes back to activity under
        // request_code.
        SchemeRouter.routeForResult(activity, DeepLinks.Companion.buildTalnolorUriQuery("yxordercoupontable", map), request_code);
    }

    /**
     * Each view passes its events straight to the presenter, so the presenter has to implement the
     * refresh, click and activation listeners.
     */
    private void initContentView() {
        this.mRecyclerView = (HTRefreshRecyclerView) this.contentView.findViewById(R.id.coupon_list_rv);
        this.mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        this.mRecyclerView.setOnRefreshListener(this.presenter);
        this.mBtnSure = (Button) this.contentView.findViewById(R.id.coupon_list_sure);
        this.mBtnSure.setOnClickListener(this.presenter);
        this.mCouponActiveView = (CouponActiveView) this.contentView.findViewById(R.id.coupon_active_view);
        this.mCouponActiveView.setActiveCodeListener(this.presenter);
        this.mNoCouponView = (YXBlankView) this.contentView.findViewById(R.id.no_coupon_view);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRealContentView(R.layout.activity_coupon_list);
        setTitle(R.string.cla_title);
        setRightView(R.mipmap.all_help_ic);
        setRightClickListener(this.presenter);
        initContentView();
        // The views must exist before the presenter takes the recycler view and starts fetching,
        // which is why initContentView runs first.
        this.presenter.initList(this.mRecyclerView);
        this.presenter.fetchData();
    }

    @Override
    public Set<String> provideFilterKeys() {
        HashSet<String> hashSet = new HashSet<>();
        hashSet.add("select_id_list");
        return hashSet;
    }

    @Override
    public void initPresenter() {
        this.presenter = new CouponListPresenter(this);
    }

    @Override
    public void onPageStatistics() {
        TrackEvents.viewCouponSelect();
    }

    /**
     * Called by the presenter when a refresh finishes, to end the recycler view's refresh state.
     */
    public void setRefreshComplete(boolean refreshCompleted) {
        this.mRecyclerView.setRefreshCompleted(refreshCompleted);
    }

    @Override
    public void showBlankView(boolean show) {
        // A hidden blank view is GONE, so it takes no space.
        this.mNoCouponView.setVisibility(show ? View.VISIBLE : View.GONE);
    }
}
