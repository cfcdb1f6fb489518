/*
 * Opens the order aggregation screen through a scheme URI and hosts its pager, title and search
 * button, with OrderAggregationPresenter doing most of the work. Each static start overload packs
 * the order type, the unpaid-query flag and the aggregation type into query parameters and hands
 * the URI to SchemeRouter, so this screen is reached by routing rather than by a direct intent.
 * onCreate inflates the binding before initAdapter runs, and the presenter later calls
 * renderTitleView and renderRightBtn to shape the action bar. The presenter is also the click
 * listener for the search button, the navigation button and the tab title view.
 */
package com.netease.yanxuan.module.orderform.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;

import androidx.viewpager2.widget.ViewPager2;

import com.netease.hearttouch.router.HTRouter;
import com.netease.yanxuan.R;
import com.netease.yanxuan.databinding.ActivityOrderAggregationBinding;
import com.netease.yanxuan.module.base.activity.BaseActionBarActivity;
import com.netease.yanxuan.module.login.activity.LoginActivity;
import com.netease.yanxuan.module.orderform.presenter.OrderAggregationPresenter;
import com.netease.yanxuan.module.orderform.view.OrderTypeView;
import app.util3.CollectionUtils;

import app.network.DeepLinks;

import app.util.ResourceUtil;

import router.SchemeRouter;

import java.util.HashMap;
import java.util.List;

@HTRouter(url = "talnolor://commodityorder")
public class OrderAggregationActivity extends BaseActionBarActivity<OrderAggregationPresenter> {
    public static final String ROUTER_HOST = "commodityorder";
    public ActivityOrderAggregationBinding binding;

    /**
     * Sets queryUnPay to true and the aggregation type to 0.
     */
    public static void start(Activity context, int orderType) {
        start(context, orderType, true, 0);
    }

    public static void start(Activity context, int orderType, boolean queryUnPay) {
        start(context, orderType, queryUnPay, 0);
    }

    /**
     * Every value is sent as a string. For example, content 2, queryUnPay false and type 0 give
     * ordertype=2, queryUnPay=false and order_aggregation_type=0 on the commodityorder host. The
     * anonymous HashMap subclass fills itself in its initializer block.
     */
    public static void start(final Activity context, final int content, boolean queryUnPay, int orderAggregationType) {
        SchemeRouter.open(context, DeepLinks.Companion.buildTalnolorUriQuery(ROUTER_HOST, new HashMap<String, String>() {
            {
                put("ordertype", Integer.toString(content));
                put("queryUnPay", Boolean.toString(queryUnPay));
                put("order_aggregation_type", Integer.toString(orderAggregationType));
            }
        }));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only OK results for request code 0 are handled. A non-empty account_data_key token wins
        // and returns early. Otherwise other_account_type is read with -1000 as the absent marker,
        // so a type of -1000 leaves this screen open. In both login paths this screen finishes
        // before LoginActivity starts.
        if (resultCode == RESULT_OK && requestCode == 0) {
            String accessToken = data.getStringExtra("account_data_key");
            if (!TextUtils.isEmpty(accessToken)) {
                finish();
                LoginActivity.startWithParam(this, -1000, accessToken);
                return;
            }

            int type = data.getIntExtra("other_account_type", -1000);
            if (type != -1000) {
                finish();
                LoginActivity.startWithParam(this, type, null);
            }
        }
    }

    @Override
    public void initPresenter() {
        this.presenter = new OrderAggregationPresenter(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityOrderAggregationBinding.inflate(LayoutInflater.from(this));
        setRealContentView(binding.getRoot());
        setRightView(R.drawable.selector_btn_serach_icon);
        setRightClickListener(this.presenter);
        setNavigationOnClickListener(this.presenter);
        // Offscreen pages are left to RecyclerView's own caching.
        binding.orderAggregationPager.setOffscreenPageLimit(ViewPager2.OFFSCREEN_PAGE_LIMIT_DEFAULT);
        binding.orderAggregationPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
            }
        });
        setSepLineVisible(false);
        // Runs after the binding is assigned in this method; the binding field is null before this
        // point.
        this.presenter.initAdapter();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is consumed and the activity stays open only while the presenter reports
        // canWebViewGOBack as true. Any other key, or back when it returns false, goes to the
        // default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK && this.presenter.canWebViewGOBack()) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Hiding the search button also clears its listener, and showing it sets the presenter back as
     * the listener.
     */
    public void renderRightBtn(boolean show) {
        if (show) {
            setRightViewVisible(true);
            setRightClickListener(this.presenter);
        } else {
            setRightViewVisible(false);
            setRightClickListener(null);
        }
    }

    public void renderTitleView(List<String> tabList) {
        // A null, empty or single-entry tab list shows the fixed string title. For example, one
        // tab gives the plain title, while two or more tabs build an OrderTypeView that reports
        // tab selection to the presenter.
        if (CollectionUtils.isEmpty(tabList) || tabList.size() <= 1) {
            setTitle(ResourceUtil.getString2(R.string.mofa_title));
            return;
        }
        OrderTypeView titleView = new OrderTypeView(this);
        titleView.setTabs(tabList);
        setTitle(titleView);
        titleView.setListener(this.presenter);
    }
}
