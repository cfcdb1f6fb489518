/*
 * Shows the after-sales result detail for electronic gift cards in a refreshable list, and the
 * presenter fills it through initData. start routes an orderid and packageid deep link here, using
 * a request builder rather than a plain open. That builder passes -1 for both the enter and the
 * exit animation.
 */
package com.netease.yanxuan.module.giftcards.activity;

import android.content.Context;
import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.netease.hearttouch.htrefreshrecyclerview.HTRefreshRecyclerView;
import com.netease.hearttouch.router.HTRouter;
import com.netease.yanxuan.R;
import com.netease.yanxuan.module.base.activity.BaseActionBarActivity;
import com.netease.talnolor.module.giftcards.presenter.GiftCardReturnDetailPresenter;

import app.network.DeepLinks;

import router.SchemeRouter;

import java.util.HashMap;

/**
 * 电子卡券售后结果详情页
 *
 */
@HTRouter(url = "talnolor://ecardreturndetail")
public class GiftCardReturnDetailActivity extends BaseActionBarActivity<GiftCardReturnDetailPresenter> {
    public static final String ROUTER_HOST = "ecardreturndetail";

    /**
     * Called from onCreate after the layout is set. The layout manager is attached before the list
     * is passed to the presenter.
     */
    private void initContentView() {
        setTitle(R.string.gift_card_return_detail);
        HTRefreshRecyclerView rvCardList = findView(R.id.rv_card_list);
        rvCardList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        presenter.initData(rvCardList);
    }

    /**
     * Ids are written as decimal strings, for example orderId 7 becomes orderid=7. Unlike the
     * other gift-card screens, this uses the request builder so the -1 animation values can be set
     * before go().
     */
    public static void start(final Context context, final long orderId, final long packageId) {
        SchemeRouter.newRequest(DeepLinks.Companion.buildTalnolorUriQuery(ROUTER_HOST,
                new HashMap<String, String>() {
                    {
                        put("orderid", Long.toString(orderId));
                        put("packageid", Long.toString(packageId));
                    }
                }))
                .context(context)
                .enterAnim(-1)
                .exitAnim(-1)
                .build()
                .go();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRealContentView(R.layout.activity_giftcard_return_detail);
        initContentView();
    }

    @Override
    public void initPresenter() {
        // The presenter is given this activity.
        presenter = new GiftCardReturnDetailPresenter(this);
    }

}
