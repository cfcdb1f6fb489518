/*
 * Shows the footer under the recommended goods and fetches the next page when it is bound. Paging
 * state lives in the shared UserPageManageViewModel. It holds the has-more flag, the last item id,
 * the collected item ids and a loading status, which is 1 while a request is out and 2 after each
 * response. refresh shows either the loading row or the "no more" text, and sends a
 * UserRecommendRequest only when the status is 2. Both callbacks update that state, notify the
 * listener and set the status back to 2.
 */
package com.netease.yanxuan.module.userpage.subviewholder;

import common.adapter.ItemModel;
import common.adapter.ViewHolderParams;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.util3.CollectionUtils;
import com.netease.hearttouch.hthttp.HttpCallback;
import com.netease.hearttouch.htrecycleview.TRecycleViewHolder;
import com.netease.hearttouch.htrecycleview.base.TBaseRecycleViewHolder;
import com.netease.yanxuan.R;
import com.netease.talnolor.httptask.category.CategoryItemVO;
import com.netease.talnolor.httptask.related.RecommendGoodsVO;
import com.netease.yanxuan.module.userpage.personal.model.UserPageManageViewModel;

import http.user.UserRecommendRequest;

/**
 * 推荐内容底部的加载更多视图
 */
@ViewHolderParams(params = UserPageRecLoadMoreViewHolder.Params.class)
public class UserPageRecLoadMoreViewHolder extends TRecycleViewHolder implements View.OnClickListener, HttpCallback {

    private LinearLayout mTvRefreshRG;
    private TextView mNoMore;

    public static class Params extends TBaseRecycleViewHolder.ResIdProvider {
        @Override
        public int resId() {
            return R.layout.view_vertical_load_more_default;
        }
    }

    public UserPageRecLoadMoreViewHolder(View itemView, Context context, RecyclerView recyclerView) {
        super(itemView, context, recyclerView);
    }

    @Override
    public void inflate() {
        mTvRefreshRG = itemView.findViewById(R.id.liner_loading);
        mNoMore = itemView.findViewById(R.id.tv_no_more);
    }

    @Override
    public void refresh(ItemModel model) {
        // More pages are fetched only when the has-more flag is set and the last item id is not
        // -1. Otherwise the "no more" text replaces the loading row.
        if (!(UserPageManageViewModel.getInstance().isRecHasMore() && UserPageManageViewModel.getInstance().getLastItemId() != -1)) {
            mTvRefreshRG.setVisibility(View.GONE);
            mNoMore.setVisibility(View.VISIBLE);
        } else {
            mTvRefreshRG.setVisibility(View.VISIBLE);
            mNoMore.setVisibility(View.GONE);
            if (UserPageManageViewModel.getInstance().getLoadingStatus() == 2) {
                // Setting status 1 before the query means a rebind while the request is out shows
                // the loading row again but sends no second request.
                UserPageManageViewModel.getInstance().setLoadingStatus(1);

                RecommendGoodsVO recommendGoodsVO = UserPageManageViewModel.getInstance().getRecommendGoodsVO();
                // The request carries the last item id and the item ids collected so far, so the
                // shared recommendation data must already be set.
                UserRecommendRequest userRecommendRequest = new UserRecommendRequest(
                        UserPageManageViewModel.getInstance().getLastItemId(), recommendGoodsVO.itemIds);
                userRecommendRequest.query(this);
            }
        }
    }

    @Override
    public void onClick(View v) {

    }

    @Override
    public void onHttpSuccessResponse(int tid, String className, Object result) {
        // Any result that is not a RecommendGoodsVO counts as a failure. The new last item id
        // comes from the page's last goods, for example 1234. When lastOrNull gives null, the id
        // is -1, so the next bind shows "no more" even if hasMore is true.
        if (result instanceof RecommendGoodsVO) {
            RecommendGoodsVO responseVO = (RecommendGoodsVO) result;
            UserPageManageViewModel.getInstance().setRecHasMore(responseVO.hasMore);
            CategoryItemVO categoryItemVO = CollectionUtils.lastOrNull(responseVO.itemList);
            UserPageManageViewModel.getInstance().setLastItemId(categoryItemVO != null ? categoryItemVO.id : -1L);
            UserPageManageViewModel.getInstance().appendRecommendGoodsVO(responseVO.itemList, responseVO.itemIds);
            // Status goes back to 2 only after the notify call, so a rebind made inside that call
            // still sees 1 and sends nothing.
            listener.onEventNotify("onEventName", null, 0);
            UserPageManageViewModel.getInstance().setLoadingStatus(2);
            return;
        }
        failed();
    }

    /**
     * Failure clears the has-more flag, notifies and resets the loading status, so the next bind
     * shows "no more" and sends no retry.
     */
    private void failed() {
        UserPageManageViewModel.getInstance().setRecHasMore(false);
        listener.onEventNotify("onEventName", null, 0);
        UserPageManageViewModel.getInstance().setLoadingStatus(2);
    }

    @Override
    public void onHttpErrorResponse(int tid, String className, int errorCode, String errorMsg) {
        failed();
    }
}
