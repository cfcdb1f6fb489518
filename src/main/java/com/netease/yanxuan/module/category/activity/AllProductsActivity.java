/*
 * Hosts a vertical product list whose loading, search-icon clicks and scroll tracking are handled
 * by AllProductsPresenter. onCreate sets the layout, then initViews hands the refresh list to the
 * presenter, wires the float button and sticky header, and initNavigation wires back and search.
 * The start overloads open the inner host, while getPageUrl reports the page under the real host.
 * Sticky header callbacks hide the separator line while a header is pinned and show it again when
 * the header clears.
 */
package com.netease.yanxuan.module.category.activity;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import common.adapter.ItemModel;

import com.netease.hearttouch.htrefreshrecyclerview.HTRefreshRecyclerView;
import com.netease.hearttouch.router.HTRouter;
import com.netease.yanxuan.R;
import com.netease.yanxuan.common.talnolor.view.stickyheaderview.StickyHeaderView;
import com.netease.yanxuan.module.base.activity.BaseFloatButtonActionBarActivity;
import com.netease.yanxuan.module.category.presenter.AllProductsPresenter;

import java.util.HashMap;
import java.util.Map;

import app.network.DeepLinks;

import router.SchemeRouter;

import app.scroll.ScrollToTopHelper;

import sticky.header.StickyHeaderListener;

import app.util.ResourceUtil;

@HTRouter(url = {"talnolor://allproducts", "talnolor://allproducts_inner"})
public class AllProductsActivity extends BaseFloatButtonActionBarActivity<AllProductsPresenter> implements
        StickyHeaderListener {
    public static final String REAL_ROUTER_HOST = "allproducts";
    public static final String INNER_ROUTER_HOST = REAL_ROUTER_HOST + "_inner";

    private HTRefreshRecyclerView mRecyclerView;
    private StickyHeaderView mStickyHeaderView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // initViews looks its views up in this layout, so the layout has to be set first.
        setRealContentView(R.layout.activity_all_products_layout);
        initViews();
        initNavigation();
    }

    private void initViews() {
        this.mStickyHeaderView = findViewById(R.id.sticky_header_view);
        mRecyclerView = findViewById(R.id.srv_product_detail);
        //设置RecyclerView布局
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getApplicationContext(), LinearLayoutManager.VERTICAL, false);
        mRecyclerView.setLayoutManager(linearLayoutManager);
        presenter.initData(mRecyclerView);
        floatButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                scrollToTop();
            }
        });
        initBlankView();
        mStickyHeaderView.setStickyHeaderChangeListener(this);
    }

    private void initBlankView() {
        initBlankView(R.mipmap.refund_empty_goods_ic, R.string.rga_selector_result_none_hint);
        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) yxBlankView.getLayoutParams();
        // Top margin is the selector height plus the recommend spacing, both read as pixel sizes;
        // the cast assumes the blank view's parent gives margin layout params.
        layoutParams.topMargin = ResourceUtil.getDimensionPixelSize(R.dimen.sa_search_result_selector_height) + ResourceUtil.getDimensionPixelSize(R.dimen.recommend_space_height);
        yxBlankView.setLayoutParams(layoutParams);

    }

    private void initNavigation() {
        setSepLineVisible(true);
        setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        setRightView(R.drawable.selector_btn_serach_icon);
        // The presenter itself is the click listener for the search icon on the right.
        setRightClickListener(presenter);
    }

    public RecyclerView getInternalRecyclerView() {
        return mRecyclerView.getRecyclerView();
    }

    public boolean hasStickyHeaderIndex() {
        // A header index of -1 means no header is pinned, and a missing sticky view also counts as
        // none.
        return mStickyHeaderView != null && mStickyHeaderView.getCurrentStickyHeaderIndex() != -1;
    }

    public void scrollToTop() {
        // Jumps using the vertical offset the presenter has tracked, then resets that offset so
        // the next jump doesn't reuse a stale distance.
        ScrollToTopHelper.scrollToTop(presenter.getVerticalScroll(), mRecyclerView);
        presenter.resetVerticalScroll();
    }

    public void setRefreshComplete(boolean isHasMore) {
        // isHasMore tells the refresh list whether more pages can still be loaded.
        mRecyclerView.setRefreshCompleted(isHasMore);
    }

    public static void start(Context context, Map<String, String> map) {
        // Routes through the inner host with the map's entries as query parameters.
        SchemeRouter.route(context, DeepLinks.Companion.buildTalnolorUriQuery(INNER_ROUTER_HOST, map));
    }

    public static void start(Context context, final long superCategoryId, final long categoryId, final String topItemId, final String categoryName) {
        // Anonymous HashMap with an instance initializer; ids are stored as decimal strings, so
        // superCategoryId 12 becomes "12", and a null topItemId or categoryName is stored as a
        // null value.
        HashMap<String, String> map = new HashMap<String, String>() {{
            put("supercategoryid", Long.toString(superCategoryId));
            put("categoryid", Long.toString(categoryId));
            put("topItemId", topItemId);
            put("categoryName", categoryName);
        }};
        SchemeRouter.route(context, DeepLinks.Companion.buildTalnolorUriQuery(INNER_ROUTER_HOST, map));
    }

    @Override
    public String getPageUrl() {
        String pageUrl = super.getPageUrl();
        // With no incoming URL, the real host with no query is reported.
        if (TextUtils.isEmpty(pageUrl)) {
            return DeepLinks.Companion.buildTalnolorUriQuery(REAL_ROUTER_HOST, null);
        }
        Uri uri = Uri.parse(pageUrl);
        if (TextUtils.equals(uri.getHost(), INNER_ROUTER_HOST)) {
            return uri.buildUpon().authority(REAL_ROUTER_HOST).build().toString();
        } else {
            return pageUrl;
        }
    }

    @Override
    public void onHeadUpdate(int headPosition, ItemModel model) {
        // The separator stays hidden while a header is pinned and is restored in onHeadClear.
        setSepLineVisible(false);
    }

    @Override
    public void onHeadClear() {
        setSepLineVisible(true);
    }

    @Override
    public void initPresenter() {
        // initViews and initNavigation both use this presenter, so it must exist before onCreate
        // reaches them.
        presenter = new AllProductsPresenter(this);
    }
}
