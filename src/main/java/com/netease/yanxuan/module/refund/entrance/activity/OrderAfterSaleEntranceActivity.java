/*
 * A screen that shows the after-sale service choices as a vertical list, with a presenter doing
 * the work. The start methods build a deep link on the app's scheme and route to this activity;
 * the second one also adds order id, package id and gift card values as query parameters. onCreate
 * sets the title, layout, right-side icon and list, then calls presenter.init. setAdapter is the
 * hook that puts an adapter on the list. Activity results are passed on to the presenter.
 */
package com.netease.yanxuan.module.refund.entrance.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.track.TrackEvents;

import com.netease.hearttouch.router.HTRouter;
import com.netease.yanxuan.R;
import com.netease.yanxuan.module.base.activity.BaseActionBarActivity;
import com.netease.yanxuan.module.refund.entrance.presenter.OrderAfterSaleEntrancePresenter;

import router.SchemeRouter;

import java.util.HashMap;

import app.network.DeepLinks;

@HTRouter(url = OrderAfterSaleEntranceActivity.ROUTER_URL)
public class OrderAfterSaleEntranceActivity extends BaseActionBarActivity<OrderAfterSaleEntrancePresenter> {

    public static final String ROUTER_HOST = "returnserviceorder";                                                                                            // 路由中指向该界面的链接
    public static final String ROUTER_URL = "talnolor://" + ROUTER_HOST;                                                                                       // 路由中指向该界面的链接

    public static final int REQUEST_CODE_APPLY = 1;

    private RecyclerView mRvList;

    public static void start(Activity activity) {
        if (activity == null) {
            return;
        }
        // No query parameters are added here, unlike the overload below, which passes order
        // details.
        HashMap<String, String> map = new HashMap<>();
        String url = DeepLinks.Companion.buildTalnolorUriQuery(ROUTER_HOST, map);
        SchemeRouter.route(activity, url);
    }

    public static void start(Activity activity, String orderId, String packageId, int giftCard) {
        if (activity == null) {
            return;
        }
        HashMap<String, String> map = new HashMap<>();
        // The keys are lowercase query names, and the gift card int is sent as its decimal string,
        // so 1 becomes "1".
        map.put("packageid", packageId);
        map.put("orderid", orderId);
        map.put("giftcard", String.valueOf(giftCard));
        String url = DeepLinks.Companion.buildTalnolorUriQuery(ROUTER_HOST, map);
        SchemeRouter.route(activity, url);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwarded after the superclass has handled it, so the presenter sees every result
        // whatever the request code.
        presenter.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void initPresenter() {
        // This is the only place presenter is assigned in this class, and onCreate and
        // onActivityResult both call into it.
        presenter = new OrderAfterSaleEntrancePresenter(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(R.string.action_bar_choose_service_title);
        setRealContentView(R.layout.activity_after_sale_entrance);
        setRightView(R.mipmap.all_service_ic);
        // The presenter itself is the click listener for the right-side icon.
        setRightClickListener(presenter);

        mRvList = findView(R.id.rv_after_sale_entrance);
        // The layout manager is set before presenter.init, because a RecyclerView cannot lay out
        // items without one.
        mRvList.setLayoutManager(new LinearLayoutManager(this));

        presenter.init();
    }


    @Override
    public void onPageStatistics() {
        TrackEvents.viewAfterSale();
    }

    /**
     * mRvList is only found in onCreate, so this must not be called before then.
     */
    public void setAdapter(RecyclerView.Adapter adapter) {
        mRvList.setAdapter(adapter);
    }
}
