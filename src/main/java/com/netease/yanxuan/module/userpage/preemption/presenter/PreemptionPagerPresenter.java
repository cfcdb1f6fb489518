/*
 * Loads one tab's preemption list page by page and turns it into rows for a TRecycleViewAdapter
 * that shares mAdapterItems. Each request sends the tab's condition, a last-id cursor and a page
 * size of 20. The reply moves the cursor to the last entry's id, forwards its lock flag to the
 * host activity, and appends one info row plus one divider per entry. A load from the default id
 * marks the list for reset, so the next non-empty reply replaces the rows instead of adding to
 * them. hasMore from each reply decides whether load-more issues another request, and mIsQuerying
 * stops onResume from starting a second one.
 */
package com.netease.yanxuan.module.userpage.preemption.presenter;

import android.text.TextUtils;
import android.util.SparseArray;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import app.dialog.LoadingDialogHelper;

import com.netease.hearttouch.htrecycleview.TRecycleViewAdapter;
import com.netease.hearttouch.htrecycleview.TRecycleViewHolder;
import com.netease.yanxuan.R;
import com.netease.talnolor.httptask.preemption.PreemptionSimpleVO;
import com.netease.talnolor.httptask.preemption.QueryPreemptionListModel;
import com.netease.yanxuan.module.base.presenter.BaseFragmentPresenter;
import com.netease.yanxuan.module.userpage.preemption.activity.PreemptionPagerFragment;
import com.netease.yanxuan.module.home.newItem.model.LatestDividerModel;
import com.netease.yanxuan.module.userpage.preemption.model.PreemptionItemModel;
import com.netease.yanxuan.module.userpage.preemption.viewholder.DividerViewHolder;
import com.netease.yanxuan.module.userpage.preemption.viewholder.PreemptionInfoViewHolder;
import com.netease.yanxuan.module.userpage.preemption.viewholder.item.DividerItem;
import com.netease.yanxuan.module.userpage.preemption.viewholder.item.PreemptionInfoItem;

import com.netease.hearttouch.htrefreshrecyclerview.OnRefreshListener;
import com.netease.hearttouch.htrefreshrecyclerview.OnLoadMoreListener;
import events.EventNotifier;
import events.EventNames;
import app.util.ResourceUtil;
import app.util3.CollectionUtils;
import app.network.ErrorHandler;
import app.account.UserSession;
import app.codeactive.CodeActiveViewLocker;
import app.track.TrackEvents;
import http.preemption.PreemptionListRequest;
import common.adapter.ItemModel;

import java.util.ArrayList;
import java.util.List;

public class PreemptionPagerPresenter extends BaseFragmentPresenter<PreemptionPagerFragment> implements OnRefreshListener, OnLoadMoreListener, EventNotifier {

    /**
     * Same list instance the adapter is built over in start, so rows added or cleared here show
     * after notifyDataSetChanged.
     */
    protected List<ItemModel> mAdapterItems = new ArrayList<>();
    protected TRecycleViewAdapter mAdapter;
    /**
     * Cursor value meaning the first page; loads with it set mIsNeedReset.
     */
    protected final int DEFAULT_LAST_ID = 0;
    /**
     * Whether start shows the loading dialog; onVisibleToUser sets it only while no rows exist.
     */
    private boolean mShowProgress = true;
    protected boolean hasMore;
    protected int mLastId = DEFAULT_LAST_ID;
    private boolean mIsQuerying;
    /**
     * View type 0 renders an entry and type 1 a divider.
     */
    private static final SparseArray<Class<? extends TRecycleViewHolder>> VIEW_HOLDERS =
            new SparseArray<Class<? extends TRecycleViewHolder>>() {{
                put(0, PreemptionInfoViewHolder.class);
                put(1, DividerViewHolder.class);
            }};
    /**
     * Last position reported by onEventNotify.
     */
    private int mOperatorPosition = -1;
    /**
     * -1 until start reads the condition from the fragment arguments.
     */
    private int mQueryCondition = -1;
    /**
     * Set by loadData for a first-page load and cleared once a non-empty reply has replaced the
     * rows.
     */
    protected boolean mIsNeedReset = false;

    public PreemptionPagerPresenter(PreemptionPagerFragment target) {
        super(target);
    }

    public void onVisibleToUser() {
        mShowProgress = mAdapterItems.size() < 1;
    }

    /**
     * Id of the reply's last entry, or 0 for a null reply or an empty list; for ids 12, 9, 5 it
     * returns 5.
     */
    private int getLastId(QueryPreemptionListModel model) {
        return model == null || CollectionUtils.isEmpty(model.getList()) ? 0 : CollectionUtils.lastOrNull(model.getList()).getId();
    }

    public void addDivider(boolean isAddHeader) {
        int dividerColor = ResourceUtil.getColor2(R.color.gray_d9);
        LatestDividerModel dividerItem = new LatestDividerModel(dividerColor, ResourceUtil.getDimensionPixelSize2(R.dimen.line_height_1));
        if (isAddHeader) {
            mAdapterItems.add(0, new DividerItem(dividerItem));
        } else {
            mAdapterItems.add(new DividerItem(dividerItem));
        }
    }

    /**
     * Either way each entry row is followed by its divider. Prepending B to rows A, dA first puts
     * a divider at 0 and then B at 0, giving B, d, A, dA.
     */
    public void addPreemption(PreemptionSimpleVO preemption, boolean isAddHeader) {
        PreemptionItemModel bugItem = new PreemptionItemModel(preemption, mQueryCondition);
        if (isAddHeader) {
            addDivider(true);
            mAdapterItems.add(0, new PreemptionInfoItem(bugItem));
        } else {
            mAdapterItems.add(new PreemptionInfoItem(bugItem));
            addDivider(false);
        }
    }

    public void bindData(QueryPreemptionListModel model) {
        // An empty reply for the first page clears the whole list and shows the empty view.
        if (model == null || CollectionUtils.isEmpty(model.getList())) {
            // When a reset is pending or nothing is shown yet, rows are cleared and the empty view
            // is shown, while the reset flag stays set; a later page that comes back empty changes
            // nothing.
            if (mIsNeedReset || mAdapterItems.isEmpty()) {
                mAdapterItems.clear();
                mAdapter.notifyDataSetChanged();
                target.setEmptyViewVisible(true);
            }
            return;
        }
        if (mIsNeedReset) {
            mAdapterItems.clear();
            mAdapter.notifyDataSetChanged();
            mIsNeedReset = false;
        }

        // Read by onLoadMore to decide whether to request the next page.
        hasMore = model.isHasMore();
        showPreemptionData(model.getList());
        target.setEmptyViewVisible(mAdapterItems.isEmpty());
    }

    @Override
    public void onRefresh() {
        // Pulling to refresh reopens paging and reloads from the first page, which marks the rows
        // for reset.
        hasMore = true;
        loadData(DEFAULT_LAST_ID);
    }

    @Override
    public void onLoadMore() {
        if (hasMore) {
            loadData(mLastId);
        } else {
            // With no more pages, the load-more spinner is simply stopped.
            target.setRefreshDone(false);
        }
    }

    public void loadData(int lastId) {
        // Stored before the request, so an error retry or onResume asks for the same page again.
        mLastId = lastId;
        new PreemptionListRequest(
                mQueryCondition,
                lastId,
                20).query(this);
        mIsQuerying = true;
        if (lastId == DEFAULT_LAST_ID) {
            mIsNeedReset = true;
        }
    }

    @Override
    public void onHttpErrorResponse(int method, String url, int errorCode, String errorMessage) {

        // Replies are matched to this request by its class name; other URLs only get the dialog
        // dismissed and the spinner stopped below.
        if (TextUtils.equals(url, PreemptionListRequest.class.getName())) {
            mIsQuerying = false;

            // The flag tells the error handler whether the failed load was the first page; its
            // retry button reloads the same cursor with a loading dialog.
            ErrorHandler.showErrorView(target, errorCode, errorMessage, mLastId == DEFAULT_LAST_ID, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    LoadingDialogHelper.show(target.getActivity(), true);
                    loadData(mLastId);
                }
            }, 0, target.getErrorViewOffset());
        }
        LoadingDialogHelper.dismiss(target.getActivity());
        target.setRefreshDone(hasMore);
    }

    @Override
    public void onHttpSuccessResponse(int method, String url, Object resp) {
        // Any successful reply hides the error view, whatever its URL.
        target.showErrorView(false);
        if (TextUtils.equals(url, PreemptionListRequest.class.getName())) {
            LoadingDialogHelper.dismiss(target.getActivity());
            mIsQuerying = false;

            if (resp != null && resp instanceof QueryPreemptionListModel) {

                QueryPreemptionListModel model = (QueryPreemptionListModel) resp;
                // Moves the cursor before binding; a reply with no entries sets it back to 0.
                mLastId = getLastId(model);
                // The reply's lock flag goes to the host activity when it implements
                // CodeActiveViewLocker.
                tryLockActiveView(model.isLockFlag());
                target.setRefreshDone(model.isHasMore());
                bindData(model);
            }
        }
    }

    /**
     * Null entries are skipped, so each non-null entry adds exactly two rows.
     */
    public void showPreemptionData(List<PreemptionSimpleVO> items) {
        for (PreemptionSimpleVO preemption : items) {
            if (null == preemption) {
                continue;
            }
            addPreemption(preemption, false);
        }
        target.setEmptyViewVisible(mAdapterItems.isEmpty());
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public boolean onEventNotify(String event, View view, int position, Object... args) {
        mOperatorPosition = position;
        if (EventNames.isClickEvent(event)) {
            Object tag = args[0];
            if (tag != null) {
                if (tag instanceof Integer) {
                }
                return true;
            }
        }
        EventNames.isLongClickEvent(event);
        return true;
    }

    public void start() {
        // The adapter has to exist before any reply arrives, since bindData and showPreemptionData
        // notify it.
        mAdapter = new TRecycleViewAdapter(target.getActivity(), VIEW_HOLDERS, mAdapterItems);
        target.setListAdapter(mAdapter);
        mAdapter.setItemEventListener(this);
        if (mShowProgress) {
            LoadingDialogHelper.show(target.getActivity(), true);
        }
        // Read before loadData because the request carries this condition.
        mQueryCondition = target.getArguments().getInt("preemption_list_condition");
        loadData(DEFAULT_LAST_ID);
    }

    @Override
    public void onPageStatistics() {
        TrackEvents.viewPreEmp();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads when a logged-in user sees no rows and no request is in flight, at the cursor
        // the last load left.
        if (UserSession.isLogin()
                && mAdapterItems.size() < 1 && !mIsQuerying) {
            target.showErrorView(false);
            loadData(mLastId);
        }

    }

    /**
     * Returns true when the host activity implements CodeActiveViewLocker and has been told; false
     * otherwise. Passing false unlocks the bar.
     */
    public boolean tryLockActiveView(boolean lock) {
        FragmentActivity activity = target.getActivity();
        if (activity instanceof CodeActiveViewLocker) {
            CodeActiveViewLocker codeActiveViewLocker = (CodeActiveViewLocker) activity;
            codeActiveViewLocker.lockActiveView(lock);
            return true;
        }
        return false;
    }
}
