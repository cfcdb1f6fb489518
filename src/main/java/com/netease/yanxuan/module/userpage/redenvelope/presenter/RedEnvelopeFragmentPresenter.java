/*
 * Drives one paged red envelope list. initAdapter builds the adapter over a shared item list and
 * requests page one; each RedEnvelopeListRequest success advances mCurrentPage and hands the model
 * to bindData. onRefresh and the error retry restart from page one with mIsNeedReset set, so the
 * next non-empty bind clears the list and inserts a header first, while onLoadMore fetches
 * whatever page mCurrentPage holds. The same callbacks also receive BindWeChatRequest results,
 * routed by request class name to the fragment's subscribe banner, and adapter click events only
 * feed tracking.
 */
package com.netease.yanxuan.module.userpage.redenvelope.presenter;

import android.text.TextUtils;
import android.util.SparseArray;
import android.view.View;

import app.dialog.LoadingDialogHelper;

import com.netease.hearttouch.htrecycleview.TRecycleViewAdapter;
import com.netease.hearttouch.htrecycleview.TRecycleViewHolder;
import com.netease.hearttouch.htrefreshrecyclerview.HTRefreshRecyclerView;
import com.netease.yanxuan.R;
import com.netease.talnolor.httptask.userpage.redenvelope.RedEnvelopeItemVO;
import com.netease.talnolor.httptask.userpage.redenvelope.RedEnvelopeModel;
import com.netease.yanxuan.httptask.userpage.redenvelope.RedEnvelopeVO;
import com.netease.yanxuan.module.base.presenter.BaseFragmentPresenter;
import com.netease.yanxuan.module.pay.viewholder.RedEnvelopeListItemViewHolder;
import com.netease.yanxuan.module.userpage.redenvelope.activity.RedEnvelopeFragment;
import com.netease.yanxuan.module.userpage.redenvelope.viewholder.RedEnvelopeEmptyHeaderViewHolder;
import com.netease.yanxuan.module.userpage.redenvelope.viewholder.RedEnvelopeSaveMoneyViewHolder;
import com.netease.yanxuan.module.userpage.redenvelope.viewholder.item.RedEnvelopeEmptyHeaderItem;
import com.netease.yanxuan.module.userpage.redenvelope.viewholder.item.RedEnvelopeSaveMoneyItem;
import com.netease.yanxuan.module.userpage.redenvelope.viewholder.item.RedEnvelopeViewHolderItem;
import com.netease.talnolor.share.http.BindWeChatModel;

import com.netease.hearttouch.htrefreshrecyclerview.OnLoadMoreListener;
import com.netease.hearttouch.htrefreshrecyclerview.OnRefreshListener;

import events.EventNotifier;

import common.adapter.ItemModel;

import app.network.ErrorHandler;

import app.track.TrackEvents;

import app.http.redenvelope.RedEnvelopeListRequest;

import share.request.BindWeChatRequest;

import app.util3.CollectionUtils;

import java.util.ArrayList;
import java.util.List;

public class RedEnvelopeFragmentPresenter extends BaseFragmentPresenter<RedEnvelopeFragment> implements
        OnRefreshListener, OnLoadMoreListener, EventNotifier {
    private static final int DEFAULT_PAGE = 1;
    /**
     * Holder classes handed to TRecycleViewAdapter, one per integer key: the list item, the empty
     * header and the save-money header.
     */
    private static final SparseArray<Class<? extends TRecycleViewHolder>> VIEW_HOLDERS = new SparseArray<Class<? extends TRecycleViewHolder>>() {
        {
            put(241, RedEnvelopeListItemViewHolder.class);
            put(243, RedEnvelopeEmptyHeaderViewHolder.class);
            put(242, RedEnvelopeSaveMoneyViewHolder.class);
        }
    };

    private TRecycleViewAdapter mAdapter;
    /**
     * The adapter is built over this exact list object, so bindData mutates it in place and then
     * calls notifyDataSetChanged rather than replacing it.
     */
    private List<ItemModel> mAdapterItems = new ArrayList<>();
    /**
     * Set before every first-page load and consumed by the next non-empty bindData, which clears
     * the list, adds a header, then sets it back to false.
     */
    private boolean mIsNeedReset;
    private boolean mHasMore;
    /**
     * Next page to request; bumped on every list success, so once page 1 arrives it is 2 and
     * onLoadMore asks for page 2.
     */
    private int mCurrentPage = DEFAULT_PAGE;

    public RedEnvelopeFragmentPresenter(RedEnvelopeFragment target) {
        super(target);
    }

    private void bindData(RedEnvelopeModel redEnvelopeModel) {
        target.bindRedEnvelope(redEnvelopeModel);
        // Captured before the reset branch clears mIsNeedReset, so items of a reset load get
        // isRefershFlag true while appended pages get false.
        boolean isReset = mIsNeedReset;
        // A null or empty page leaves existing items and mIsNeedReset as they are; the empty view
        // appears only when nothing has been shown yet.
        if (redEnvelopeModel == null || CollectionUtils.isEmpty(redEnvelopeModel.redList)) {
            if (mAdapterItems.size() == 0) {
                target.showEmptyView();
            }
            return;
        }
        target.setEmptyViewVisible(false);
        target.showErrorView(false);
        mHasMore = redEnvelopeModel.hasMore;
        target.setRefreshFinished(mHasMore);
        if (mIsNeedReset) {
            mAdapterItems.clear();
            // Condition 2 gets a save-money header carrying savePrice and every other condition an
            // empty header, so position 0 is always a header after a reset.
            if (target.getListCondition() == 2) {
                mAdapterItems.add(new RedEnvelopeSaveMoneyItem(redEnvelopeModel.savePrice));
            } else {
                mAdapterItems.add(new RedEnvelopeEmptyHeaderItem());
            }
            mIsNeedReset = false;
        }
        for (int i = 0; i < redEnvelopeModel.redList.size(); i++) {
            RedEnvelopeVO redEnvelopeVO = redEnvelopeModel.redList.get(i);
            if (redEnvelopeVO != null) {
                // Stamps each VO with the list condition before wrapping; null entries are
                // skipped, so fewer items than redList.size() can be added.
                redEnvelopeVO.type = target.getListCondition();
                redEnvelopeVO.isRefershFlag = isReset;// 是否需要箭头动画
                mAdapterItems.add(new RedEnvelopeViewHolderItem(new RedEnvelopeItemVO(redEnvelopeVO, 2)));
            }
        }
        mAdapter.notifyDataSetChanged();
    }

    private void loadData(int pageNumber) {
        // Fixed page size of 20; the response comes back to this presenter's onHttpSuccessResponse
        // or onHttpErrorResponse.
        RedEnvelopeListRequest request = new RedEnvelopeListRequest(target.getListCondition(), pageNumber, 20);
        request.query(this);
    }

    public void initAdapter(HTRefreshRecyclerView refreshRecyclerView) {
        mAdapter = new TRecycleViewAdapter(target.getActivity(), VIEW_HOLDERS, mAdapterItems);
        refreshRecyclerView.setAdapter(mAdapter);
        mAdapter.setEventListener(this);
        // The loading dialog shows only when this fragment is the visible page, yet the first load
        // runs for every fragment whose adapter is initialised.
        if (target.isVisibleHinted()) {
            LoadingDialogHelper.show(target.getActivity(), true);
        }
        mIsNeedReset = true;
        loadData(DEFAULT_PAGE);
    }

    @Override
    public boolean onEventNotify(String key, View sender, int position, Object... args) {
        // Returns false on every path. A use-button click reports the envelope id when the first
        // argument is a RedEnvelopeVO; a click on the condition area reports an instructions
        // click.
        if (sender != null) {
            if (sender.getId() == R.id.btn_use) {
                if (args != null && args.length > 0) {
                    Object data = args[0];
                    if (data instanceof RedEnvelopeVO) {
                        TrackEvents.clickRedPacketUse("" + ((RedEnvelopeVO) data).redPacketId);
                    }
                }
            } else if (sender.getId() == R.id.red_envelope_item_condition_container) {
                TrackEvents.clickRedPacketInstructions();
            }
        }
        return false;
    }

    @Override
    public void onHttpErrorResponse(int tid, String className, int errorCode, String errorMsg) {
        // Dismissed for any failing request, but the error view with a retry listener appears only
        // for the list request.
        LoadingDialogHelper.dismiss(target.getActivity());
        if (TextUtils.equals(className, RedEnvelopeListRequest.class.getName())) {
            ErrorHandler.showError(target, errorCode, errorMsg, true, new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    // Retry reloads from scratch: page 1 with reset, like onRefresh but with the
                    // loading dialog.
                    LoadingDialogHelper.show(target.getActivity(), true);
                    mIsNeedReset = true;
                    mCurrentPage = DEFAULT_PAGE;
                    loadData(DEFAULT_PAGE);
                }
            });
        }
    }

    @Override
    public void onHttpSuccessResponse(int tid, String className, Object result) {
        LoadingDialogHelper.dismiss(target.getActivity());
        if (TextUtils.equals(className, RedEnvelopeListRequest.class.getName())) {
            if (result instanceof RedEnvelopeModel) {
                RedEnvelopeModel redEnvelopeModel = (RedEnvelopeModel) result;
                // Incremented before binding and whether or not the page had items.
                mCurrentPage++;
                target.setRefreshFinished(redEnvelopeModel.hasMore);
                bindData(redEnvelopeModel);
            }
        } else if (TextUtils.equals(className, BindWeChatRequest.class.getName())) {
            if (result instanceof BindWeChatModel) {
                BindWeChatModel model = (BindWeChatModel) result;
                target.showWeChatSubscribe(model);
            }
        }
    }

    @Override
    public void onRefresh() {
        mIsNeedReset = true;
        mCurrentPage = DEFAULT_PAGE;
        // After this reload succeeds, mCurrentPage is back at 2.
        loadData(DEFAULT_PAGE);
    }

    public void prepareToShowWeChatBanner() {
        BindWeChatRequest request = new BindWeChatRequest();
        request.query(this);
    }

    @Override
    public void onLoadMore() {
        // Loads the page already advanced by the last success; after pages 1 and 2 arrive,
        // mCurrentPage is 3.
        loadData(mCurrentPage);
    }

    @Override
    public void onPageStatistics() {
        // Sends the list condition minus one, so condition 2 is reported as 1.
        TrackEvents.viewRedPacket(target.getListCondition() - 1);
    }
}
