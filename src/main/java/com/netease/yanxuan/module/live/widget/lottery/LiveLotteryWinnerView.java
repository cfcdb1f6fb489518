/*
 * Lists lottery winners in a load-more recycler view. bind shows the winners already held in the
 * given AppCommentWinnerVO and compares idList with winnerList to decide whether more exist.
 * onLoadMore then requests further winners from an offset and receives them through the
 * HttpCallback methods. Either response ends loading: a success appends the returned list and an
 * error only stops, and in both cases the load-more listener is removed. items is the adapter's
 * backing list, so appending to it and notifying the adapter updates the display.
 */
package com.netease.yanxuan.module.live.widget.lottery;

import common.adapter.ItemModel;
import com.netease.hearttouch.htrefreshrecyclerview.OnLoadMoreListener;

import android.content.Context;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;

import app.live.request.LiveLotteryCommentWinnerListRequest;
import app.util.ResourceUtil;
import app.util3.CollectionUtils;

import com.netease.hearttouch.hthttp.HttpCallback;
import com.netease.hearttouch.htrecycleview.TRecycleViewAdapter;
import com.netease.hearttouch.htrecycleview.TRecycleViewHolder;
import com.netease.yanxuan.R;
import com.netease.yanxuan.databinding.LiveLotteryWinnerViewBinding;
import com.netease.talnolor.module.live.model.AppCommentWinnerUserVO;
import com.netease.talnolor.module.live.model.AppCommentWinnerVO;
import com.netease.talnolor.module.live.model.LiveLotteryCommentWinnerListVO;
import com.netease.yanxuan.module.live.widget.lottery.hodler.WinnerViewHolder;

import java.util.ArrayList;
import java.util.List;

public class LiveLotteryWinnerView extends RelativeLayout implements OnLoadMoreListener, HttpCallback {
    /**
     * The adapter builds its holders from this map, with view type 1 bound to WinnerViewHolder.
     */
    public static final SparseArray<Class<? extends TRecycleViewHolder>> viewHolderTypes = new SparseArray<Class<? extends TRecycleViewHolder>>() {{
        put(1, WinnerViewHolder.class);
    }};

    public List<ItemModel> items = new ArrayList<>();
    public LiveLotteryWinnerViewBinding binding;
    public TRecycleViewAdapter adapter;

    public AppCommentWinnerVO winnerVO;
    /**
     * True while idList names more winners than winnerList holds.
     */
    public boolean hasMore;

    public LiveLotteryWinnerView(Context context) {
        this(context, null);
    }

    public LiveLotteryWinnerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LiveLotteryWinnerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    public final void initView(Context context) {
        if (context != null) {
            LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            // With a null context, binding and adapter stay null, and bind and finishLoading then
            // do nothing.
            binding = LiveLotteryWinnerViewBinding.bind(inflater.inflate(R.layout.live_lottery_winner_view, this));
            binding.winnerRv.setLayoutManager(new LinearLayoutManager(context));
            binding.winnerRv.setOnLoadMoreListener(this);
            adapter = new TRecycleViewAdapter(context, viewHolderTypes, items);
            binding.winnerRv.setAdapter(adapter);
        }
    }

    //没有更多数据时，关闭加载更多
    public final void finishLoading() {
        if (binding != null && !hasMore) {
            // Removing the listener stops further onLoadMore calls from the recycler view.
            binding.winnerRv.setOnLoadMoreListener(null);
            binding.winnerRv.setRefreshCompleted(true);
        }
    }

    private void setData(List<AppCommentWinnerUserVO> commentWinnerUserVOList) {
        // A null or empty list leaves items and the adapter untouched; otherwise each user is
        // wrapped as WinnerData and appended after the earlier rows.
        if (!CollectionUtils.isEmpty(commentWinnerUserVOList)) {
            for (AppCommentWinnerUserVO userVO : commentWinnerUserVOList) {
                items.add(new WinnerViewHolder.WinnerData(userVO));
            }
            adapter.notifyDataSetChanged();
        }
    }

    public void bind(AppCommentWinnerVO appCommentWinnerVO) {
        if (binding != null && appCommentWinnerVO != null) {
            winnerVO = appCommentWinnerVO;
            // Five or more winners fix the list height at the size_100dp dimension; fewer keep the
            // layout's own height.
            if (winnerVO.winnerList != null && winnerVO.winnerList.size() >= 5) {
                binding.winnerRv.getLayoutParams().height = ResourceUtil.getDimensionPixelSize2(R.dimen.size_100dp);
            }
            // Example: 8 ids and 5 winners give true and keep load-more on, while 5 and 5, or
            // either list null, give false, and finishLoading then turns load-more off before the
            // rows are added.
            hasMore = winnerVO.idList != null && winnerVO.winnerList != null
                    && winnerVO.idList.size() > winnerVO.winnerList.size();
            finishLoading();
            setData(appCommentWinnerVO.winnerList);
        }
    }

    //请求出错，直接关闭加载更多
    @Override
    public void onHttpErrorResponse(int id, String requestUrl, int httpStatusCode, String errInfo) {
        hasMore = false;
        finishLoading();
    }

    @Override
    public void onHttpSuccessResponse(int id, String requestUrl, Object rspData) {

        if (rspData instanceof LiveLotteryCommentWinnerListVO) {
            LiveLotteryCommentWinnerListVO data = (LiveLotteryCommentWinnerListVO) rspData;
            setData(data.winnerList);
            // Cleared after a successful page, so load-more is switched off once the extra winners
            // arrive.
            hasMore = false;
            finishLoading();
        }
    }

    @Override
    public void onLoadMore() {
        if (winnerVO != null && winnerVO.winnerList != null) {
            // The offset is the number of winners received in bind, for example 5 when bind got
            // five.
            int offset = winnerVO.winnerList.size();
            new LiveLotteryCommentWinnerListRequest(winnerVO.liveId, winnerVO.lotteryId, offset).query(this);
        }
    }
}
