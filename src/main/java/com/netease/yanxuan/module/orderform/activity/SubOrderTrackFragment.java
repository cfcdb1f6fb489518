/*
 * Shows one package's logistics track inside a pager page, and the page at position 0 also pages
 * in recommended items below it. The position, track data, order id and package id travel in the
 * arguments Bundle. initPresenter picks the presenter class from the position, and initView then
 * hands the data to that presenter and has it build the list adapter. Recommendation data arrives
 * two ways: an EventDispatcher event sets the model and cursor, and load-more requests built from
 * that model append further pages through onHttpSuccessResponse. The listener is registered under
 * this fragment's hashCode and removed in onDestroy.
 */
package com.netease.yanxuan.module.orderform.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.netease.hearttouch.hthttp.HttpCallback;
import com.netease.hearttouch.htrecycleview.TRecycleViewAdapter;
import com.netease.hearttouch.htrefreshrecyclerview.HTRefreshRecyclerView;
import com.netease.yanxuan.R;
import com.netease.talnolor.httptask.orderform.OrderFormTrackVO;
import com.netease.talnolor.httptask.related.RelatedRcmdModel;
import com.netease.talnolor.http.wzp.common.BaseWzpCommonRequestTask;
import com.netease.yanxuan.module.base.activity.BaseBlankFragment;
import com.netease.yanxuan.module.orderform.presenter.SubOrderTrackPresenter;
import com.netease.yanxuan.module.orderform.presenter.SubOrderTrackWithRcmdPresenter;

import app.event.dispatch.ConditionalListener;
import app.event.dispatch.EventDispatcher;

import app.http.order.OrderTrackRcmdRequest;

import app.util3.CollectionUtils;

import com.netease.hearttouch.htrefreshrecyclerview.OnLoadMoreListener;

public class SubOrderTrackFragment extends BaseBlankFragment<SubOrderTrackPresenter> implements OnLoadMoreListener, HttpCallback {
    public HTRefreshRecyclerView refreshRecyclerView;
    public TextView emptyTrackInfo;
    public TrackEventCallback trackCallback;
    public RelatedRcmdModel rcmdModel;
    /**
     * Cursor sent with each load-more request; it is 0 until a model has arrived.
     */
    public long rcmdItemId = 0;
    public long orderId;
    public boolean emptyState;

    /**
     * 创建物流Fragment
     *
     * @param setPosition 包裹序号，为0时展示推荐商品
     * @param trackVO     物流信息
     * @return Fragment实例
     */
    public static SubOrderTrackFragment newInstance(int setPosition, OrderFormTrackVO trackVO, long orderId, long packageId) {
        SubOrderTrackFragment fragment = new SubOrderTrackFragment();
        Bundle args = new Bundle();
        // Position 0 marks the recommendation page; initPresenter, updateRcmdModel and appendRcmd
        // all read this same key.
        args.putInt("order_form_list_condition_android", setPosition);
        args.putParcelable("order_form_track_vo", trackVO);
        args.putLong("orderid", orderId);
        args.putLong("packageid", packageId);
        fragment.setArguments(args);
        return fragment;
    }

    public final void initData() {
        // getArguments() is dereferenced without a check, so the fragment must be created through
        // newInstance.
        int position = getArguments().getInt("order_form_list_condition_android");
        OrderFormTrackVO trackVO = getArguments().getParcelable("order_form_track_vo");
        orderId = getArguments().getLong("orderid");
        long packageId = getArguments().getLong("packageid");
        //注册跟踪列表变化监听
        registerCallback();
        presenter.setData(position, trackVO, orderId, packageId);
        presenter.initCommodityWrap();
    }

    @Override
    public void initPresenter() {
        // This choice decides which casts hold later: updateRcmdModel and appendRcmd cast to
        // SubOrderTrackWithRcmdPresenter only after checking that this same position is 0.
        if (getArguments().getInt("order_form_list_condition_android") == 0) {
            presenter = new SubOrderTrackWithRcmdPresenter(this);
        } else {
            presenter = new SubOrderTrackPresenter(this);
        }
    }

    public final void initView() {
        // Runs before the views are looked up, so the listener is registered and the presenter
        // holds its data by the time initRecyclerViewAdapter is called.
        initData();
        refreshRecyclerView = contentView.findViewById(R.id.rv_commodity_deliver_track);
        refreshRecyclerView.getRecyclerView().setOverScrollMode(View.OVER_SCROLL_NEVER);
        emptyTrackInfo = (TextView) contentView.findViewById(R.id.tv_empty_track_info);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        refreshRecyclerView.setLayoutManager(linearLayoutManager);
        refreshRecyclerView.setOnLoadMoreListener(this);
        presenter.initRecyclerViewAdapter();
    }

    public void setAdapter(TRecycleViewAdapter adapter) {
        refreshRecyclerView.setAdapter(adapter);
    }

    @Override
    public void onLoadMore() {
        loadMoreRcmd();
    }

    public final void loadMoreRcmd() {
        // Without a model from the event there is nothing to page from, so load-more is closed
        // with false and no request is sent.
        if (rcmdModel == null) {
            refreshRecyclerView.setRefreshCompleted(false);
            return;
        }

        // rcmdItemId is the cursor from the last model, 20 and orderId are passed as they stand,
        // and a null or empty itemIds is sent as "". The reply comes back to this fragment's
        // HttpCallback methods.
        BaseWzpCommonRequestTask request = new OrderTrackRcmdRequest(rcmdItemId, 20, orderId, TextUtils.isEmpty(rcmdModel.itemIds) ? "" : rcmdModel.itemIds);
        request.query(this);
    }

    /**
     * Returns the id of the last element of itemList, or 0 when lastOrNull gives null; for items
     * with ids 5, 9, 12 the result is 12, which becomes the next cursor.
     */
    public final long getFirstItemId(RelatedRcmdModel rcmdModel) {
        if (CollectionUtils.lastOrNull(rcmdModel.itemList) == null) {
            return 0;
        }
        return CollectionUtils.lastOrNull(rcmdModel.itemList).id;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);

        // The null check skips the call when no presenter exists yet.
        if (isVisibleToUser && presenter != null) {
            ((SubOrderTrackPresenter) presenter).onVisibleToUser();
        }
    }

    public void registerCallback() {
        // onDestroy unregisters with the same hashCode key and listener object, so the two calls
        // must stay in step.
        trackCallback = new TrackEventCallback();
        EventDispatcher.getInstance().register(this.hashCode(), trackCallback);
    }

    /**
     * Condition 0 with a RelatedRcmdModel makes it the paging base, and its hasMore decides
     * whether load-more stays open; condition 1 resets the presenter; anything else is ignored.
     */
    public class TrackEventCallback extends ConditionalListener<Object, Integer> {
        @Override
        public void onDataChanged(Object object, Integer condition) {
            //推荐数据更新
            if (condition == 0 && object instanceof RelatedRcmdModel) {
                SubOrderTrackFragment.this.updateRcmdModel((RelatedRcmdModel) object);
                refreshRecyclerView.setRefreshCompleted(((RelatedRcmdModel) object).hasMore);
            } else if (condition == 1) {
                //重置数据
                ((SubOrderTrackPresenter) presenter).resetData();
            }
        }
    }

    public void setEmptyState(boolean isEmpty) {
        emptyTrackInfo.setVisibility(isEmpty ? View.VISIBLE : View.GONE);
        refreshRecyclerView.setVisibility(isEmpty ? View.GONE : View.VISIBLE);
        emptyState = isEmpty;
    }


    public final void updateRcmdModel(RelatedRcmdModel rcmdModel) {
        this.rcmdModel = rcmdModel;
        // Resets the cursor from this model, so paging restarts after its last item.
        this.rcmdItemId = getFirstItemId(rcmdModel);

        // Only the position-0 page hands the model to the recommendation presenter; other pages
        // just keep it for paging.
        if (getArguments().getInt("order_form_list_condition_android") == 0 && presenter != null) {
            ((SubOrderTrackWithRcmdPresenter) presenter).judgeRcmdData(rcmdModel);
        }
    }

    public final void appendRcmd(RelatedRcmdModel rcmdModel) {

        int position = getArguments().getInt("order_form_list_condition_android");
        if (position != 0) {
            return;
        }

        if (presenter != null) {
            ((SubOrderTrackWithRcmdPresenter) presenter).appendRcmdData(rcmdModel);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The view is built once; on later calls the cached rootView is detached from its old
        // parent first, because Android does not let a view be added to a second parent.
        if (rootView == null) {
            super.onCreateView(inflater, container, savedInstanceState);
            setContentLayout(R.layout.fragment_order_form_track);
            initView();
        } else {
            ViewGroup parent = (ViewGroup) rootView.getParent();
            if (parent != null) {
                parent.removeView(rootView);
            }
        }
        return rootView;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventDispatcher.getInstance().unregister(this.hashCode(), trackCallback);
    }

    @Override
    public void onHttpSuccessResponse(int requestId, String requestKey, Object data) {
        // Only OrderTrackRcmdRequest replies are handled; a reply of another type closes load-more
        // with false.
        if (TextUtils.equals(requestKey, OrderTrackRcmdRequest.class.getName())) {
            if (data instanceof RelatedRcmdModel) {
                RelatedRcmdModel rcmdModel = (RelatedRcmdModel) data;
                // Only the cursor moves here; rcmdModel stays the event's model, so later requests
                // keep sending its itemIds while starting after the newest last item.
                this.rcmdItemId = getFirstItemId(rcmdModel);
                appendRcmd(rcmdModel);
                refreshRecyclerView.setRefreshCompleted(rcmdModel.hasMore);
            } else {
                refreshRecyclerView.setRefreshCompleted(false);
            }
        }
    }

    @Override
    public void onHttpErrorResponse(int requestId, String requestKey, int code, String message) {
        // Any failure closes load-more with false until an event sets it again.
        refreshRecyclerView.setRefreshCompleted(false);
    }
}
