/*
 * Lists the goods in one delivery package, reached through the deliverygoods host. start turns the
 * whole DeliveryVO into a JSON string with fastjson and passes it as the key_delivery_info query
 * parameter. onCreate sets the layout and title, then initView gives the recycler view to the
 * presenter and asks it to load data.
 */
package com.netease.yanxuan.module.orderform.activity;

import android.app.Activity;
import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.fastjson.JSON;
import com.netease.hearttouch.htrefreshrecyclerview.HTRefreshRecyclerView;
import com.netease.hearttouch.router.HTRouter;
import com.netease.yanxuan.R;
import com.netease.talnolor.httptask.orderform.DeliveryVO;
import com.netease.yanxuan.module.base.activity.BaseActionBarActivity;
import com.netease.yanxuan.module.orderform.presenter.OrderFormTrackShowGoodsPresenter;

import app.network.DeepLinks;

import router.SchemeRouter;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

@HTRouter(url = "talnolor://deliverygoods")
public class OrderFormTrackShowGoodsActivity extends BaseActionBarActivity<OrderFormTrackShowGoodsPresenter> {
    public static final String ROUTER_HOST = "deliverygoods";
    private HTRefreshRecyclerView mRecyclerView;

    public static void start(final Activity activity, final DeliveryVO deliveryInfo) {
        SchemeRouter.open(activity, DeepLinks.Companion.buildTalnolorUriQuery(ROUTER_HOST, new HashMap<String, String>() {
            {
                put("key_delivery_info", JSON.toJSONString(deliveryInfo));
            }
        }));
    }

    @Override
    public void initPresenter() {
        presenter = new OrderFormTrackShowGoodsPresenter(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRealContentView(R.layout.activity_orderform_track_show_goods);
        setTitle(R.string.ofta_show_commodity);
        initView();

    }

    @Override
    public Set<String> provideFilterKeys() {
        // Builds a new set each call with key_delivery_info as the only key reported to the base
        // class.
        Set<String> strings = new HashSet<>();
        strings.add("key_delivery_info");
        return strings;
    }

    private void initView() {
        // Looked up through contentView after setRealContentView has run. The presenter's adapter
        // is set up before initData, so the data has a list to fill.
        mRecyclerView = (HTRefreshRecyclerView) contentView.findViewById(R.id.orderform_goods_rv);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(linearLayoutManager);
        presenter.initRecyclerViewAdapter(mRecyclerView);
        presenter.initData();
    }
}
