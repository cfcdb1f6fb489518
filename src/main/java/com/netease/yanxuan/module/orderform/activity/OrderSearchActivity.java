/*
 * Runs the order search screen, which is opened through its router URI by either start overload.
 * onCreate sets the layout, builds the views in initContentView, and only then hands the result
 * list to presenter.init, so the presenter never sees an unbuilt list. The search bar, history
 * list, result list and container click all report to the presenter. The presenter then drives the
 * screen back through the public show and set methods. finish picks its exit transition from
 * whether results are on screen.
 */
package com.netease.yanxuan.module.orderform.activity;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.DrawableRes;
import androidx.annotation.StringRes;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.netease.hearttouch.htrefreshrecyclerview.HTRefreshRecyclerView;
import com.netease.hearttouch.router.HTRouter;
import com.netease.yanxuan.R;
import com.netease.yanxuan.common.talnolor.view.searchview.HistoryRecordView;
import com.netease.yanxuan.common.talnolor.view.searchview.SearchViewStatus;
import com.netease.yanxuan.common.talnolor.view.searchview.YXBaseSearchView;
import com.netease.yanxuan.common.talnolor.view.searchview.YXBaseSearchViewBar;
import com.netease.yanxuan.module.base.activity.BaseBlankActivity;
import com.netease.yanxuan.module.base.view.YXBlankView;
import com.netease.yanxuan.module.base.view.YXErrorView;
import com.netease.yanxuan.module.orderform.presenter.OrderSearchPresenter;

import app.network.DeepLinks;
import app.util.HandlerUtil;
import app.util.ResourceUtil;

import router.SchemeRouter;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

@HTRouter(url = "talnolor://ordersearch")
public class OrderSearchActivity extends BaseBlankActivity<OrderSearchPresenter> {

    public static final String ROUTER_HOST = "ordersearch";
    private YXBaseSearchViewBar mYXSearchViewBar;
    private HistoryRecordView mVHistoryRecordView;
    private HTRefreshRecyclerView mHTRSearchResult;
    private FrameLayout mflContent;
    private YXBaseSearchView mYXSearchView;

    private void initContentView() {
        mflContent = (FrameLayout) findView(R.id.content_container);
        mYXSearchViewBar = findViewById(R.id.search_bar);
        mYXSearchViewBar.setOnButtonClickListener(presenter);
        mYXSearchView = mYXSearchViewBar.getYXSearchView();
        mYXSearchView.setInputNullTip(true, ResourceUtil.getString(R.string.ods_search_key_null));
        mYXSearchView.setOnSearchEdtActionListener(presenter);

        // Same container as mflContent; taps on it that no child consumes go to the presenter.
        View flRoot = findViewById(R.id.content_container);
        flRoot.setOnClickListener(presenter);

        // The container and search view start hidden and the cancel button off;
        // doSearchViewEnterAnimation later passes this container to showSearchView.
        mflContent.setVisibility(View.INVISIBLE);

        mYXSearchView.setVisibility(View.INVISIBLE);
        mYXSearchViewBar.setCancelVisibility(false);
        mYXSearchViewBar.updateReturnWidth(true);
        mYXSearchView.setHint(R.string.ods_search_view_hint);

        mVHistoryRecordView = findView(R.id.v_history_record);
        mVHistoryRecordView.setTitle(R.string.ofta_order_search_record);
        // Giving the history view its own no-op listener makes it clickable, so taps on its empty
        // areas stop here instead of reaching the container listener that goes to the presenter.
        mVHistoryRecordView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 仅消费点击事件
            }
        });
        mVHistoryRecordView.setOnHistoryClickListener(presenter);

        mHTRSearchResult = findView(R.id.hsv_order_search_result);
        mHTRSearchResult.setLayoutManager(new LinearLayoutManager(this));

        mHTRSearchResult.setOnLoadMoreListener(presenter);
        // Same purpose as the history view's no-op listener: taps on the result list are kept from
        // the container's presenter listener.
        mHTRSearchResult.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 仅消费点击事件
            }
        });
        // Builds the shared blank view inside mflContent, so mflContent must already be assigned
        // above.
        initBlankView(R.mipmap.search_empty_result_ic, R.string.ods_search_result_null);

    }

    /**
     * Returns early if called before initContentView has assigned the bar. The show call is posted
     * with a 1 ms delay on the main thread, so it runs in a later message, after the history
     * visibility change and prepareEnterAnimation.
     */
    public void doSearchViewEnterAnimation(boolean isHistoryExist) {
        if (mYXSearchViewBar == null) {
            return;
        }
        mYXSearchView.prepareEnterAnimation();
        mVHistoryRecordView.setVisibility(isHistoryExist ? View.VISIBLE : View.GONE);
        HandlerUtil.postDelayedOnMain(new Runnable() {
            @Override
            public void run() {
                // 执行动画
                mYXSearchViewBar.showSearchView(mflContent, null);
            }
        }, 1);
    }

    @Override
    public void finish() {
        super.finish();
        // With results hidden, the screen leaves with a fade. With results showing, it leaves with
        // a zoom-in and slide-right-out pair.
        if (mHTRSearchResult.getVisibility() != View.VISIBLE) {
            overridePendingTransition(R.anim.anim_fade_in, R.anim.anim_fade_out);
        } else {
            overridePendingTransition(R.anim.activity_zoom_in, R.anim.activity_slide_right_out);
        }
    }

    /**
     * Creates the blank view once, hidden and added to mflContent with a bottom margin of one
     * action bar height. Later calls only replace its hint and icon, so repeated calls never add a
     * second view.
     */
    @Override
    public void initBlankView(@DrawableRes int draId, @StringRes int stringId) {
        if (yxBlankView == null) {
            yxBlankView = YXBlankView.create(this);
            yxBlankView.setVisibility(View.GONE);
            mflContent.addView(yxBlankView);
            yxBlankView.setBlankViewMargin(0, 0, 0, ResourceUtil.getDimensionPixelSize(R.dimen.action_bar_height));
        }
        yxBlankView.setBlankHint(ResourceUtil.getString(stringId));
        yxBlankView.setBlankIconDrawable(ResourceUtil.getDrawable(draId));
    }

    @Override
    public void initErrorView(@DrawableRes int draId, String msg) {
        // Lazily created once like the blank view, but with no margin; later calls only update the
        // message and icon.
        if (yxErrorView == null) {
            yxErrorView = YXErrorView.create(this);
            yxErrorView.setVisibility(View.GONE);
            mflContent.addView(yxErrorView);
        }
        yxErrorView.setBlankHint(msg);
        yxErrorView.setBlankIconDrawable(ResourceUtil.getDrawable(draId));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRealContentView(R.layout.activity_order_search);
        initContentView();
        presenter.init(mHTRSearchResult);
    }


    public static void start(Context context) {
        start(context, null);
    }

    /**
     * The key parameter is added only for a non-empty searchKey, so null and "" both open the
     * plain search URI. For example, "towel" yields the host ordersearch with key=towel.
     */
    public static void start(Context context, String searchKey) {
        Map<String, String> params = new HashMap<>();
        if (!TextUtils.isEmpty(searchKey)) {
            params.put("key", searchKey);
        }
        SchemeRouter.open(context, DeepLinks.Companion.buildTalnolorUriQuery(ROUTER_HOST, params));
    }


    public boolean isReturnShowed() {
        return mYXSearchViewBar.isReturnMeasured();
    }

    public void showSearchViewBarStatus(SearchViewStatus status) {
        mYXSearchViewBar.changeStatus(status);
    }

    public HTRefreshRecyclerView getRecyclerView() {
        return mHTRSearchResult;
    }

    public void setSearchedStatus() {
        mYXSearchView.setSearchedStatus();
    }

    public void resetHistoryRecordData(List<String> datas) {
        mVHistoryRecordView.setRecords(datas);
    }

    /**
     * Guards against a call before initContentView has assigned the list. hasMore is passed to the
     * list's refresh-complete call.
     */
    public void setHasMore(boolean hasMore) {
        if (mHTRSearchResult == null) {
            return;
        }
        mHTRSearchResult.setRefreshCompleted(hasMore);
    }

    @Override
    public void initPresenter() {
        presenter = new OrderSearchPresenter(this);
    }

    public void setSearchViewBarKey(String searchViewBarKey) {
        mYXSearchView.setKey(searchViewBarKey);
    }

    public void showSearchResultView(boolean isShow) {
        if (isShow) {
            // Showing also forces the inner RecyclerView visible, while hiding only hides the
            // outer list. A RecyclerView hidden separately is restored on the next show.
            mHTRSearchResult.getRecyclerView().setVisibility(View.VISIBLE);
            mHTRSearchResult.setVisibility(View.VISIBLE);
        } else {
            mHTRSearchResult.setVisibility(View.GONE);
        }

    }

    public void showHistoryRecordView(boolean isShow) {
        if (isShow) {
            // Visibility is set only when it differs from the current value, so repeated calls
            // with the same flag are no-ops.
            if (mVHistoryRecordView.getVisibility() != View.VISIBLE) {
                mVHistoryRecordView.setVisibility(View.VISIBLE);
            }
        } else {
            if (mVHistoryRecordView.getVisibility() != View.GONE) {
                mVHistoryRecordView.setVisibility(View.GONE);
            }
        }
    }
}
