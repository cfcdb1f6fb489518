/*
 * Shows a scrolling list of comment-lottery winners inside the lottery dialogs. bindWinnerInfo
 * fills it from the first batch of winners. If idList holds more ids than that batch, the list's
 * load-more hook sends one request for the next batch. After that request succeeds or fails,
 * load-more is switched off. The view is its own load-more listener and HTTP callback. The adapter
 * reads mTAdapterItems directly, so appending to it and then notifying is how rows reach the
 * screen.
 */
package com.netease.yanxuan.module.live.player.view;

import android.content.Context;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.netease.hearttouch.hthttp.HttpCallback;
import common.adapter.ItemModel;
import com.netease.hearttouch.htrecycleview.TRecycleViewAdapter;
import com.netease.hearttouch.htrecycleview.TRecycleViewHolder;
import com.netease.hearttouch.htrefreshrecyclerview.OnLoadMoreListener;
import app.util3.CollectionUtils;
import com.netease.yanxuan.R;
import app.util3.ResourceUtil;
import com.netease.yanxuan.databinding.LiveLotteryWinnerViewBinding;
import app.live.request.LiveLotteryCommentWinnerListRequest;
import com.netease.talnolor.module.live.model.AppCommentWinnerUserVO;
import com.netease.talnolor.module.live.model.AppCommentWinnerVO;
import com.netease.talnolor.module.live.model.LiveLotteryCommentWinnerListVO;
import com.netease.yanxuan.module.live.player.view.hodler.WinnerViewHolder;

import java.util.ArrayList;
import java.util.List;

public class LiveLotteryWinnerView extends RelativeLayout implements HttpCallback, OnLoadMoreListener {

    private LiveLotteryWinnerViewBinding binding;
    private TRecycleViewAdapter mAdapter;
    /**
     * True only while more winners than the first batch are expected; once false it is never set
     * back to true.
     */
    private boolean hasMore;
    private AppCommentWinnerVO winnerInfo;
    /**
     * Shared with mAdapter by reference; every row shown comes from this list.
     */
    private List<ItemModel> mTAdapterItems = new ArrayList<>();

    /**
     * Maps the view type WinnerItem reports to WinnerViewHolder; a new row type needs both a key
     * here and a matching getViewType.
     */
    private static final SparseArray<Class<? extends TRecycleViewHolder>> VIEW_HOLDERS = new SparseArray<Class<? extends TRecycleViewHolder>>() {
        {
            put(WinnerViewHolder.WinnerItem.WINNER_USER_INFO, WinnerViewHolder.class);
        }
    };

    public LiveLotteryWinnerView(Context context) {
        this(context, null);
    }

    public LiveLotteryWinnerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LiveLotteryWinnerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    /**
     * With a null context, binding and mAdapter stay null, and bindWinnerInfo then returns early.
     */
    private void init(Context context) {
        if (context != null) {
            LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            // Inflating with this as parent attaches the layout inside this RelativeLayout, so the
            // returned root is this view itself.
            View rootView = inflater.inflate(R.layout.live_lottery_winner_view, this);
            binding = LiveLotteryWinnerViewBinding.bind(rootView);
            binding.recyclerView.setLayoutManager(new LinearLayoutManager(context));
            binding.recyclerView.setOnLoadMoreListener(this);
            mAdapter = new TRecycleViewAdapter(context, VIEW_HOLDERS, mTAdapterItems);
            binding.recyclerView.setAdapter(mAdapter);
        }
    }

    /**
     * Only ever turns paging off: it removes the listener so no further onLoadMore fires and marks
     * loading complete.
     */
    private void updateLoadMoreState() {
        if (binding != null && !hasMore) {
            binding.recyclerView.setOnLoadMoreListener(null);
            binding.recyclerView.setRefreshCompleted(true);
        }
    }

    /**
     * Rows are appended, not replaced, so each call adds its winners after any already shown.
     */
    public void bindWinnerInfo(AppCommentWinnerVO info) {
        if (binding == null || info == null) {
            return;
        }
        winnerInfo = info;
        // With five or more winners the list is fixed at 100dp high and scrolls; with fewer it
        // keeps the height from the layout.
        if (winnerInfo.winnerList != null && winnerInfo.winnerList.size() >= 5) {
            binding.recyclerView.getLayoutParams().height = ResourceUtil.getDimensionPixelSize(R.dimen.size_100dp);
        }
        // Example: 12 ids and 5 winners give hasMore true; equal counts or a null list give false,
        // and paging is switched off at once.
        hasMore = info.idList != null && info.winnerList != null
                && info.idList.size() > info.winnerList.size();
        updateLoadMoreState();
        setData(winnerInfo.winnerList);
    }

    /**
     * A null or empty list adds nothing and skips the notify.
     */
    private void setData(List<AppCommentWinnerUserVO> data) {
        if (!CollectionUtils.isEmpty(data)) {
            for (AppCommentWinnerUserVO item : data) {
                mTAdapterItems.add(new WinnerViewHolder.WinnerItem(item));
            }
            mAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onLoadMore() {
        if (winnerInfo != null && winnerInfo.winnerList != null) {
            // The offset sent is the size of the first batch, because later pages are added to
            // mTAdapterItems and not to winnerList; with 5 initial winners this sends 5.
            int page = winnerInfo.winnerList.size();
            new LiveLotteryCommentWinnerListRequest(winnerInfo.liveId, winnerInfo.lotteryId, page).query(this);
        }
    }

    @Override
    public void onHttpSuccessResponse(int tid, String className, Object result) {
        // Results of any other type are ignored and leave paging on.
        if (result instanceof LiveLotteryCommentWinnerListVO) {
            LiveLotteryCommentWinnerListVO listVO = (LiveLotteryCommentWinnerListVO) result;
            setData(listVO.winnerList);
            // Paging stops after one extra page, whatever is left on the server side.
            hasMore = false;
            updateLoadMoreState();
        }
    }

    @Override
    public void onHttpErrorResponse(int tid, String className, int errorCode, String errorMsg) {
        // A failed request also ends paging; the user gets no retry from this view.
        hasMore = false;
        updateLoadMoreState();
    }
}
