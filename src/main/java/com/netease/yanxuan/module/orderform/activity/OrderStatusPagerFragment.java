/*
 * Shows one order list tab, filtered by an integer status type stored in the fragment arguments by
 * newInstance. onCreateView inflates the layout once and keeps rootView. initRecyclerView wires
 * refresh and load-more to the presenter, sets up the empty view, then asks the presenter to load
 * data for that type. The same argument maps to a page URI in getPageUrl. setUserVisibleHint tells
 * the presenter each time the tab becomes visible.
 */
package com.netease.yanxuan.module.orderform.activity;

import android.os.BaseBundle;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.netease.hearttouch.htrefreshrecyclerview.HTRefreshRecyclerView;
import com.netease.yanxuan.R;
import com.netease.yanxuan.module.base.activity.BaseBlankFragment;
import com.netease.yanxuan.module.orderform.presenter.OrderStatusPagerPresenter;

import app.page2.PageValidable;
import app.util.ResourceUtil;

/**
 * 订单列表-子类型列表
 */
public class OrderStatusPagerFragment extends BaseBlankFragment<OrderStatusPagerPresenter>
        implements PageValidable {

    public HTRefreshRecyclerView recyclerView;

    /**
     * The parameter is the status type, not a count; initRecyclerView and getPageUrl read it back
     * under the same key.
     */
    public static OrderStatusPagerFragment newInstance(int resultCount) {
        OrderStatusPagerFragment view = new OrderStatusPagerFragment();
        Bundle data = new Bundle();
        data.putInt("order_form_list_condition_android", resultCount);
        view.setArguments(data);
        return view;
    }

    @Override
    public void initPresenter() {
        presenter = new OrderStatusPagerPresenter(this);
    }

    /**
     * Listeners are attached and the blank view margin is set before setEmptyView. Loading data
     * comes last, once the list is ready to receive it.
     */
    public void initRecyclerView(View view) {
        recyclerView = view.findViewById(R.id.hsv_order);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setOnRefreshListener(presenter);
        recyclerView.setOnLoadMoreListener(presenter);
        recyclerView.setItemAnimator(null);

        // Assumes the arguments set by newInstance are present; only getPageUrl handles their
        // absence.
        int orderStatusType = getArguments().getInt("order_form_list_condition_android");
        setContentPadding(0, 0, 0, ResourceUtil.getDimensionPixelSize(R.dimen.mfa_blank_view_margin_bottom));
        setEmptyView(R.mipmap.all_empty_order_ic, R.string.mofa_order_form_list_empty_title);

        // Runs after the layout manager, listeners and empty view are set, so loaded data lands in
        // a configured list.
        presenter.initData(orderStatusType);
    }

    public void setBlankClickListener(View.OnClickListener listener) {
        // No effect until the empty view exists, that is until initRecyclerView has called
        // setEmptyView.
        if (blankView != null) {
            blankView.findViewById(R.id.blank_view).setOnClickListener(listener);
        }
    }

    @Override
    public String getPageUrl() {
        BaseBundle arguments = getArguments();
        if (arguments == null) {
            return "talnolor://commodityorderall";
        } else {
            int resultCount = arguments.getInt("order_form_list_condition_android");
            // Types 1, 3, 4 and 10 each map to their own page URI. Any other type, or missing
            // arguments, falls back to the all-orders URI. For example, newInstance(4) reports the
            // on-track page and newInstance(2) reports all orders.
            switch (resultCount) {
                case 1:
                    return "talnolor://commodityorderunpaid";
                case 3:
                    return "talnolor://commodityorderpaid";
                case 4:
                    return "talnolor://commodityorderontrack";
                case 10:
                    return "talnolor://commodityordernotcomment";
                default:
                    return "talnolor://commodityorderall";
            }
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // rootView survives view recreation, so the list and its data are reused. A reused view is
        // detached from its old parent first, because a View with a parent cannot be added to
        // another container.
        if (this.rootView == null) {
            super.onCreateView(inflater, container, savedInstanceState);
            setContentLayout(R.layout.fragment_item_my_order);
            initRecyclerView(this.rootView);
        } else {
            ViewGroup parent = (ViewGroup) rootView.getParent();
            if (parent != null) {
                parent.removeView(this.rootView);
            }
        }
        return this.rootView;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Only a change to visible is forwarded. The null check covers a call arriving before
        // initPresenter has created the presenter.
        if (!isVisibleToUser) {
            return;
        }
        if (presenter != null) {
            presenter.onVisibleToUser();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    public HTRefreshRecyclerView getRecyclerView() {
        return recyclerView;
    }

    public void setAdapter(RecyclerView.Adapter adapter) {
        recyclerView.setAdapter(adapter);
    }

    public void setRefreshCompleted(boolean hasMore) {
        recyclerView.setRefreshCompleted(hasMore);
    }

    @Override
    public boolean pageValid() {
        return presenter.isPayResultPageValid();
    }
}
