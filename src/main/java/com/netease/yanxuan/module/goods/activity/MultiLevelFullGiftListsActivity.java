/*
 * Hosts a selection screen whose list adapter, confirm clicks and page statistics all belong to
 * MultiLevelFullGiftListPresenter. startForResult packs the caller's promotions, SKU, buy-now
 * model and merge parameters into an Intent and launches the screen through SchemeRouter. onCreate
 * inflates the layout and wires the views. The presenter talks back through refreshSelectGuide,
 * showExceedDescGuide and setAdapter, which update the one guide TextView and the RecyclerView.
 */
package com.netease.yanxuan.module.goods.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.netease.hearttouch.htrecycleview.base.TBaseRecycleViewAdapter;
import com.netease.hearttouch.router.HTRouter;
import com.netease.yanxuan.R;
import com.netease.talnolor.httptask.goods.BuyNowPromotionModel;
import com.netease.talnolor.httptask.goods.EnterablePromotionVO;
import com.netease.yanxuan.httptask.goods.SkuVO;
import com.netease.talnolor.httptask.orderpay.LocalInitOrderParamsVO;
import com.netease.yanxuan.module.base.activity.BaseFloatButtonActionBarActivity;
import com.netease.yanxuan.module.goods.presenter.MultiLevelFullGiftListPresenter;

import app.util.ResourceUtil;

import router.SchemeRouter;

import com.netease.hearttouch.router.RouteCallback;

import app.network.DeepLinks;

@HTRouter(url = "talnolor://commoditygiftpick")
public class MultiLevelFullGiftListsActivity extends
    BaseFloatButtonActionBarActivity<MultiLevelFullGiftListPresenter> {
    public static final String ROUTER_HOST = "commoditygiftpick";

    /**
     * These keys name the Intent extras written by startForResult; the screen's reader must use
     * the same strings.
     */
    public static final String KEY_FOR_FRONT_PROMOTION = "key_front_promotion";
    public static final String KEY_FOR_SECOND_PROMOTION = "key_second_promotion";
    public static final String KEY_FOR_SKU = "key_sku";
    public static final String KEY_FOR_BUY_NOW_MODEL = "key_buyNowPromotionModel";
    public static final String KEY_FOR_MERGE_PARAMS = "key_merge_params";

    private TextView mSelectGuide;
    private RecyclerView mRecyclerView;
    private TextView mConfirmBtn;

    /**
     * Each null argument is simply left out, so the reader sees a missing extra rather than a null
     * one. The two promotions and the SKU travel as fastjson strings. buyNowModel and mergeParams
     * are passed to putExtra as objects, so their types must fit one of putExtra's Parcelable or
     * Serializable overloads.
     */
    public static void startForResult(Context context, SkuVO preSaleSku, EnterablePromotionVO frontPromotion, EnterablePromotionVO secondPromotion, BuyNowPromotionModel buyNowModel, LocalInitOrderParamsVO mergeParams, RouteCallback routeCallback) {
        Intent intent = new Intent(context, MultiLevelFullGiftListsActivity.class);
        if (frontPromotion != null) {
            intent.putExtra(KEY_FOR_FRONT_PROMOTION, JSON.toJSONString(frontPromotion));
        }
        if (secondPromotion != null) {
            intent.putExtra(KEY_FOR_SECOND_PROMOTION, JSON.toJSONString(secondPromotion));
        }
        if (preSaleSku != null) {
            intent.putExtra(KEY_FOR_SKU, JSON.toJSONString(preSaleSku));
        }
        if (buyNowModel != null) {
            intent.putExtra(KEY_FOR_BUY_NOW_MODEL, buyNowModel);
        }

        if (mergeParams != null) {
            intent.putExtra(KEY_FOR_MERGE_PARAMS, mergeParams);
        }

        // The deep link carries no query parameters; all data rides on the attached Intent.
        SchemeRouter.RouteBuilder builder =
            SchemeRouter.newBuilder(DeepLinks.Companion.buildUrl(ROUTER_HOST, null)).context(context).intent(intent);
        // A result is requested only when a callback is given; otherwise the screen is opened
        // plainly and nothing reports back.
        if (routeCallback != null) {
            builder = builder.callback(routeCallback).forResult(true);
        }
        builder.build().start();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before initViews, because every findViewById there resolves
        // against it.
        setRealContentView(R.layout.activity_multi_full_good_list);
        initViews();
    }

    public String getLabel() {
        return ResourceUtil.getString(R.string.select_gift_present);
    }

    @Override
    public String getPageUrl() {
        return "talnolor://commoditygiftpick";
    }

    @Override
    public void initPresenter() {
        this.presenter = new MultiLevelFullGiftListPresenter(this);
    }

    @Override
    public void onPageStatistics() {
        presenter.viewOrderPickGift();
    }

    private void initViews() {
        setTitle(R.string.select_gift_present);
        mSelectGuide = findViewById(R.id.tv_select_guide);
        mRecyclerView = findViewById(R.id.rcv_full_gift_list);
        LinearLayoutManager fullGiftListLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        // The layout manager is set before the presenter builds its adapter, so the list can lay
        // out as soon as an adapter arrives.
        mRecyclerView.setLayoutManager(fullGiftListLayoutManager);
        presenter.initAdapter();
        mConfirmBtn = findViewById(R.id.btn_confirm);
        // The presenter is the click listener, so confirm handling lives there, not in this
        // activity.
        mConfirmBtn.setOnClickListener(presenter);
        mConfirmBtn.setText(R.string.yx_continue);
    }

    /**
     * Fills the format resource with two numbers, for example 1 selected of 3 total.
     * showExceedDescGuide writes to the same TextView, so whichever of the two runs last decides
     * the text shown.
     */
    public void refreshSelectGuide(int selectedCount, int totalCount) {
        mSelectGuide.setText(getString(R.string.scf_goods_full_gift_select_amount, selectedCount, totalCount));
    }

    public void setAdapter(TBaseRecycleViewAdapter adapter) {
        mRecyclerView.setAdapter(adapter);
    }

    public void showExceedDescGuide(String exceedDesc) {
        mSelectGuide.setText(exceedDesc);
    }
}
