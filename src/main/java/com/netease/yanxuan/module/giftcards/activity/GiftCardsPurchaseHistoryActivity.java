/*
 * Lists gift-card purchase records in a refreshable list that the presenter loads through
 * initData. A tap on the navigation bar smooth-scrolls the list back to the first row. The
 * presenter can end a pull-to-refresh through setRecyclerViewRefreshComplete. start opens the
 * screen by deep link with the list type under KEY_FROM_TYPE.
 */
package com.netease.yanxuan.module.giftcards.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.netease.hearttouch.htrefreshrecyclerview.HTRefreshRecyclerView;
import com.netease.hearttouch.router.HTRouter;
import com.netease.yanxuan.R;
import com.netease.yanxuan.module.base.activity.BaseActionBarActivity;
import com.netease.talnolor.module.giftcards.presenter.GiftCardsPurchaseHistoryPresenter;

import app.network.DeepLinks;

import router.SchemeRouter;

import java.util.HashMap;
import java.util.Map;

/**
 * 礼品卡购买历史界面
 */
@HTRouter(url = GiftCardsPurchaseHistoryActivity.ROUTER_URL)
public class GiftCardsPurchaseHistoryActivity extends BaseActionBarActivity<GiftCardsPurchaseHistoryPresenter> {

    public static final String ROUTER_HOST = "giftcardpayrecordlist";
    public static final String ROUTER_URL = "talnolor://giftcardpayrecordlist";
    public static final String KEY_FROM_TYPE = "key_from_gift_or_pickup";

    private HTRefreshRecyclerView mRefreshRecyclerView;

    private void initContentView() {
        setTitle(R.string.gift_cards_purchase_history);
        // The list is found through contentView, so setRealContentView must have run first, as
        // onCreate ensures.
        mRefreshRecyclerView = contentView.findViewById(R.id.gift_cards_purchase_history_layout);
        LinearLayoutManager layoutManger = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        mRefreshRecyclerView.setLayoutManager(layoutManger);

        // Tapping anywhere on the navigation bar jumps back to the top of the records.
        navigationBar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                scrollToTop();
            }
        });
        // The presenter receives the list only after its layout manager is set.
        presenter.initData(mRefreshRecyclerView);
    }


    /**
     * 启动购买历史
     */
    public static void start(Activity activity, int giftCardListType) {
        if (activity == null) {
            return;
        }
        // The type is written as a decimal string, for example 1 becomes
        // key_from_gift_or_pickup=1.
        Map<String, String> extraData = new HashMap<>();
        extraData.put(KEY_FROM_TYPE, String.valueOf(giftCardListType));
        SchemeRouter.open(activity, DeepLinks.Companion.buildTalnolorUriQuery(ROUTER_HOST, extraData));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRealContentView(R.layout.activity_gift_cards_purchase_history);
        initContentView();
    }

    // 滚动至顶部
    public void scrollToTop() {
        // The null checks make the call harmless before initContentView has run or when the inner
        // RecyclerView is absent.
        if (mRefreshRecyclerView != null && mRefreshRecyclerView.getRecyclerView() != null) {
            mRefreshRecyclerView.getRecyclerView().smoothScrollToPosition(0);
        }
    }

    /**
     * Forwards the success flag to the refresh view. Before initContentView it does nothing.
     */
    public void setRecyclerViewRefreshComplete(boolean isSuccess) {
        if (null != mRefreshRecyclerView) {
            mRefreshRecyclerView.setRefreshCompleted(isSuccess);
        }
    }

    @Override
    public void initPresenter() {
        presenter = new GiftCardsPurchaseHistoryPresenter(this);
    }
}
