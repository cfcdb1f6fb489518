/*
 * Shows the after-sale record screen: a horizontal strip of entrance cards above a refreshable
 * vertical record list, with PersonRefundPresenter handling refresh, load-more and right-icon
 * clicks. onCreate inflates the layout, builds the views and listeners in initViews, then calls
 * presenter.initAdapter. The record list's adapter arrives from outside through setAdapter.
 * showHeaderList, endRefresh and showRecordTitle are the public hooks that update the strip, the
 * refresh state and the title. Results returned with RESULT_OK for REQUEST_CODE or
 * REQUEST_CODE_COMMENT trigger a reload, and touches are dropped while the window lacks focus.
 */
package com.netease.yanxuan.module.refund.record.activity;

import common.adapter.ItemModel;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.SparseArray;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.netease.hearttouch.htrecycleview.TRecycleViewAdapter;
import com.netease.hearttouch.htrecycleview.TRecycleViewHolder;
import com.netease.hearttouch.htrefreshrecyclerview.HTRefreshRecyclerView;
import com.netease.hearttouch.router.HTRouter;
import com.netease.yanxuan.R;
import com.netease.talnolor.httptask.refund.AfterSaleEntranceList;
import com.netease.talnolor.httptask.refund.AfterSaleEntranceListVO;
import com.netease.yanxuan.module.base.activity.BaseActionBarActivity;
import com.netease.yanxuan.module.base.view.YXBlankView;
import com.netease.yanxuan.module.base.view.YXErrorView;
import com.netease.yanxuan.module.refund.entrance.AfterSaleEntranceModel;
import com.netease.yanxuan.module.refund.record.presenter.PersonRefundPresenter;
import com.netease.yanxuan.module.refund.record.viewholder.RefundEntranceItemViewHolder;
import com.netease.yanxuan.module.refund.record.viewholder.item.RefundEntranceItemViewHolderItem;

import app.util.ResourceUtil;

import app.util3.CollectionUtils;

import app.track.TrackEvents;

import app.network.DeepLinks;

import router.SchemeRouter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 售后记录列表
 */
@HTRouter(url = "talnolor://returnservice")
public class PersonRefundActivity extends BaseActionBarActivity<PersonRefundPresenter> {


    public static final int REQUEST_CODE_COMMENT = 0x65;
    public static final String ROUTER_URL = "talnolor://returnservice";
    public static final String ROUTER_HOST = "returnservice";

    /**
     * recycleAdapter is constructed with this list object. showHeaderList clears and refills this
     * same object and then notifies the adapter.
     */
    private List<ItemModel> adapterItems = new ArrayList<>();
    //售后列表入口的adapter
    private TRecycleViewAdapter recycleAdapter;

    private RecyclerView mEntranceRecycleView;
    private HTRefreshRecyclerView rvRecord;

    /**
     * Maps view type 4 to RefundEntranceItemViewHolder for the entrance strip; it is the only
     * mapping registered.
     */
    private static SparseArray<Class<? extends TRecycleViewHolder>> sparseArray =
            new SparseArray<Class<? extends TRecycleViewHolder>>() {{
                put(4, RefundEntranceItemViewHolder.class);
            }};
    public final int REQUEST_CODE = 0x1;
    private TextView mRecordTitle;

    /**
     * Opens this screen through the router rather than an Intent, passing orderId as the orderid
     * query parameter of a deep link built for ROUTER_HOST.
     */
    public static void start(Activity activity, String orderId) {
        Map<String, String> params = new HashMap<>();
        params.put("orderid", orderId);
        SchemeRouter.route(activity, DeepLinks.Companion.buildTalnolorUriQuery(ROUTER_HOST, params));
    }

    private void initViews() {
        mRecordTitle = findView(R.id.record_title);
        mEntranceRecycleView = findView(R.id.entrance_list);
        mEntranceRecycleView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
        recycleAdapter = new TRecycleViewAdapter(this, sparseArray, adapterItems);
        mEntranceRecycleView.setAdapter(recycleAdapter);
        rvRecord = findView(R.id.rv_record_refund);
        LinearLayoutManager lm = new LinearLayoutManager(this);
        rvRecord.setLayoutManager(lm);
        // The blank view is offset below the title and entrance strip by its top margin, so both
        // stay visible.
        initBlankView(R.mipmap.all_empty_order_ic, R.string.rra_no_record);
        rvRecord.setOnRefreshListener(presenter);
        // Load-more is wired only when the presenter reports the total list; otherwise only
        // pull-to-refresh is set.
        if (presenter.isTotalList()) {
            rvRecord.setOnLoadMoreListener(presenter);
        }
    }

    @Override
    public void initPresenter() {
        presenter = new PersonRefundPresenter(this);
    }

    @Override
    public void onPageStatistics() {
        TrackEvents.viewAfterSaleNew();
    }

    @Override
    public void initBlankView(int resIcon, int resId) {
        // The view is created once and reused, so later calls only change its hint and icon. Its
        // top margin is the title height plus the entrance strip height.
        if (yxBlankView == null) {
            yxBlankView = YXBlankView.create(this);
            yxBlankView.setVisibility(View.GONE);
            ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) yxBlankView.getLayoutParams();
            params.topMargin = ResourceUtil.getDimensionPixelSize2(R.dimen.refund_record_title)
                    + ResourceUtil.getDimensionPixelSize2(R.dimen.refund_entrance_height);
            yxBlankView.setLayoutParams(params);
            rootView.addView(yxBlankView, params);
        }
        yxBlankView.setBlankHint(ResourceUtil.getString2(resId));
        yxBlankView.setBlankIconDrawable(ResourceUtil.getDrawable2(resIcon));
    }

    @Override
    public void initErrorView(int retry, String retryStr) {
        if (yxErrorView == null) {
            yxErrorView = YXErrorView.create(this);
            yxErrorView.setVisibility(View.GONE);
            ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) yxErrorView.getLayoutParams();
            params.topMargin = ResourceUtil.getDimensionPixelSize2(R.dimen.refund_record_title)
                    + ResourceUtil.getDimensionPixelSize2(R.dimen.refund_entrance_height);
            yxErrorView.setLayoutParams(params);
            // Unlike the blank view, this addView passes no params and relies on the layout params
            // already set on the view.
            rootView.addView(yxErrorView);
        }
        yxErrorView.setBlankHint(retryStr);
        yxErrorView.setBlankIconDrawable(ResourceUtil.getDrawable2(retry));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A REQUEST_CODE result or a comment-page result with RESULT_OK reloads through onRefresh.
        // Any other code, or a cancelled result, only reaches super.
        if (requestCode == REQUEST_CODE) {
            if (resultCode == Activity.RESULT_OK) {
                presenter.onRefresh();
            }
        } else if (requestCode == REQUEST_CODE_COMMENT && resultCode == Activity.RESULT_OK) {
            // 评价页面的回调，更新数据
            presenter.onRefresh();
        }

        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRealContentView(R.layout.activity_refund_record);
        setTitle(R.string.rra_title);
        initViews();
        presenter.initAdapter();
        setRightView(R.mipmap.all_service_ic);
        // The presenter also receives clicks on the right action-bar icon set just above.
        setRightClickListener(presenter);
    }


    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // Recorded so that dispatchTouchEvent can swallow touches while the window is unfocused.
        this.hasFocus = hasFocus;
    }

    //入口数据
    public void showHeaderList(AfterSaleEntranceList entranceList) {
        // A null or empty list hides the strip. Otherwise the strip is made visible and
        // adapterItems is rebuilt from scratch.
        if (entranceList != null && !CollectionUtils.isEmpty(entranceList.entranceList)) {
            mEntranceRecycleView.setVisibility(View.VISIBLE);
            adapterItems.clear();
            AfterSaleEntranceModel entranceModel = null;
            for (int i = 0; i < entranceList.entranceList.size(); i++) {
                AfterSaleEntranceListVO entranceListVO = entranceList.entranceList.get(i);
                // Entries with showSwitch off, and entries of type 8 or 5, are skipped and never
                // reach the adapter.
                if (!entranceListVO.showSwitch) {
                    continue;
                }
                if (entranceListVO.type == 8
                        || entranceListVO.type == 5) {
                    continue;
                }
                // Every kept entry starts with isLast false; only the one created last is flipped
                // afterwards.
                entranceModel = new AfterSaleEntranceModel(entranceListVO, false);
                adapterItems.add(new RefundEntranceItemViewHolderItem(entranceModel));
            }
            // entranceModel ends as the last kept entry. For example, with switched-on entries of
            // types 1, 5 and 2, type 5 is skipped and type 2 is marked last. If every entry is
            // skipped, it stays null and the strip shows empty.
            if (entranceModel != null) {
                entranceModel.setIsLast(true);
            }
            recycleAdapter.notifyDataSetChanged();
        } else {
            mEntranceRecycleView.setVisibility(View.GONE);
        }

    }

    public void setAdapter(TRecycleViewAdapter refundAdapter) {
        rvRecord.setAdapter(refundAdapter);
    }

    /**
     * Starts true so that touches work before the first focus callback arrives.
     */
    private boolean hasFocus = true;

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // When the window is unfocused, super is never called, so the event is not dispatched and
        // false is returned.
        return (hasFocus && super.dispatchTouchEvent(ev));
    }

    public void endRefresh(boolean hasMore) {
        // Ends the running refresh and forwards hasMore to rvRecord.
        rvRecord.setRefreshCompleted(hasMore);
    }

    public void showRecordTitle(boolean hasData) {
        // GONE rather than INVISIBLE, so the title takes no space when there is no data.
        mRecordTitle.setVisibility(hasData ? View.VISIBLE : View.GONE);
    }


}
