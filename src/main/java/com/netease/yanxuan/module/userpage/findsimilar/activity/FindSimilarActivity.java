/*
 * Opens a page of items similar to one category item. start serializes the item to JSON, puts it
 * in the deep-link query under "find_similar_category_item_model" and routes to this activity, and
 * the presenter reads that key back from the intent. onCreate sets the layout, wires the list to
 * the presenter's adapter and refresh listener, and then asks the presenter to load with a
 * progress dialog.
 */
package com.netease.yanxuan.module.userpage.findsimilar.activity;

import android.content.Context;
import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.fastjson.JSON;
import com.netease.hearttouch.htrefreshrecyclerview.HTRefreshRecyclerView;
import com.netease.hearttouch.router.HTRouter;
import com.netease.yanxuan.R;
import com.netease.talnolor.httptask.category.CategoryItemVO;
import com.netease.yanxuan.module.base.activity.BaseActionBarActivity;
import com.netease.yanxuan.module.userpage.findsimilar.presenter.FindSimilarPresenter;

import router.SchemeRouter;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import app.network.DeepLinks;

@HTRouter(url = FindSimilarActivity.ROUTER_URL)
public class FindSimilarActivity extends BaseActionBarActivity<FindSimilarPresenter> {
    public static final String ROUTER_HOST = "findsimilar";
    public static final String ROUTER_URL = "talnolor://findsimilar";
    private HTRefreshRecyclerView mRecyclerView;

    private void initContentView() {
        mRecyclerView = findViewById(R.id.rv_goods_similar);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        // The adapter has to exist before loadData can bind results into it.
        presenter.initRecyclerViewAdapter(mRecyclerView);
        mRecyclerView.setOnRefreshListener(presenter);
    }

    public static void start(Context context, CategoryItemVO categoryItemVO) {
        // A null context or item makes start return without opening the page.
        if (context == null || categoryItemVO == null) {
            return;
        }
        Map<String, String> params = new HashMap<>();
        params.put("find_similar_category_item_model", JSON.toJSONString(categoryItemVO));
        SchemeRouter.open(context, DeepLinks.Companion.buildTalnolorUriQuery(ROUTER_HOST, params));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRealContentView(R.layout.activity_find_similar);
        initContentView();
        setTitle(R.string.fsa_title);
        presenter.loadData(true);
    }

    public void finishLoading() {
        // The presenter calls this after both success and failure, so the refresh spinner always
        // stops.
        mRecyclerView.setRefreshCompleted(false);
    }

    @Override
    public void initPresenter() {
        presenter = new FindSimilarPresenter(this);
    }

    @Override
    public void onPageStatistics() {
        // The presenter skips this tracking call when no item could be decoded from the intent.
        presenter.addViewFindSimilar();
    }

    @Override
    public Set<String> provideFilterKeys() {
        // Holds the single key that start writes into the deep-link query.
        return new HashSet<String>() {
            {
                add("find_similar_category_item_model");
            }
        };
    }
}
