/*
 * Shows a refund alert. The JSON string in the refund_alert intent extra is parsed into a
 * RefundAlertMsgVO and turned into a hint row, one row per SKU and a money row. The adapter over
 * that list is built on the first onStart only. The nav bar's right button ends the screen with
 * RESULT_OK.
 */
package com.netease.yanxuan.module.refund.prompt.presenter;

import common.adapter.ItemModel;

import android.app.Activity;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.View;

import com.alibaba.fastjson.JSON;
import com.netease.hearttouch.htrecycleview.TRecycleViewAdapter;
import com.netease.hearttouch.htrecycleview.TRecycleViewHolder;
import com.netease.yanxuan.R;
import com.netease.talnolor.common.util.LogUtil;
import com.netease.talnolor.httptask.refund.select.RefundAlertMsgVO;
import com.netease.talnolor.httptask.refund.select.RefundSkuAlertMsgVO;
import com.netease.yanxuan.module.base.presenter.BaseActivityPresenter;
import com.netease.yanxuan.module.refund.prompt.activity.RefundPromptActivity;
import com.netease.yanxuan.module.refund.prompt.viewholder.LuckyPackViewHolder;
import com.netease.yanxuan.module.refund.prompt.viewholder.RefundHintViewHolder;
import com.netease.yanxuan.module.refund.prompt.viewholder.RefundMoneyViewHolder;
import com.netease.yanxuan.module.refund.prompt.viewholder.RefundSkuViewHolder;
import com.netease.yanxuan.module.refund.prompt.viewholder.item.LuckyPackViewHolderItem;
import com.netease.yanxuan.module.refund.prompt.viewholder.item.RefundHintViewHolderItem;
import com.netease.yanxuan.module.refund.prompt.viewholder.item.RefundMoneyViewHolderItem;
import com.netease.yanxuan.module.refund.prompt.viewholder.item.RefundSkuViewHolderItem;

import intent.IntentUtils;

import java.util.ArrayList;
import java.util.List;

public class RefundPromptPresenter extends BaseActivityPresenter<RefundPromptActivity> {
    private TRecycleViewAdapter mAdapter;
    private List<ItemModel> mAdapterItems = new ArrayList<>();
    /**
     * Keys are view types; the adapter looks up the holder class to build for each one.
     */
    private final SparseArray<Class<? extends TRecycleViewHolder>> VIEW_HOLDERS = new SparseArray<Class<? extends TRecycleViewHolder>>() {
        {
            put(31, RefundHintViewHolder.class);
            put(32, RefundSkuViewHolder.class);
            put(33, RefundMoneyViewHolder.class);
            put(42, LuckyPackViewHolder.class);
        }
    };

    public RefundPromptPresenter(RefundPromptActivity target) {
        super(target);
    }

    private void bindData(RefundAlertMsgVO vo) {
        mAdapterItems.add(new RefundHintViewHolderItem(vo.title));
        // A SKU with an empty desc gets a plain SKU row and one with a desc gets a lucky-pack row;
        // the hint always comes first and the money row last.
        for (RefundSkuAlertMsgVO skuItem : vo.skuAlertList) {
            if (TextUtils.isEmpty(skuItem.desc)) {
                mAdapterItems.add(new RefundSkuViewHolderItem(skuItem));
            } else {
                mAdapterItems.add(new LuckyPackViewHolderItem(skuItem));
            }
        }
        mAdapterItems.add(new RefundMoneyViewHolderItem(vo));
    }

    private void init() {
        // Stops a later onStart from parsing the intent again and appending the same rows twice.
        if (mAdapter != null) {
            return;
        }
        // Items are filled before the adapter is made, so it starts with the full list.
        processIntent();
        mAdapter = new TRecycleViewAdapter(target, VIEW_HOLDERS, mAdapterItems);
        target.setAdapter(mAdapter);
    }

    private void processIntent() {
        String url = IntentUtils.getStringExtra(target.getIntent(), "refund_alert", "");
        try {
            // A null result adds nothing. Any exception from parsing or from bindData is caught
            // and reported with the raw string, and the rows already added stay.
            RefundAlertMsgVO vo = JSON.parseObject(url, RefundAlertMsgVO.class);
            if (vo != null) {
                bindData(vo);
            }
        } catch (Exception e) {
            LogUtil.reportError("RefundPromptPresenter json parse错误 " + url);
        }
    }

    @Override
    public void onClick(View v) {
        // Only the right nav button is handled; it returns RESULT_OK with no data.
        if (v.getId() == R.id.nav_right_container) {
            target.setResult(Activity.RESULT_OK);
            target.finish();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        init();
    }
}
