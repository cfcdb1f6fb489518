/*
 * Handles the list of unused preemptions, keeping a set of ids already inserted and a count of
 * added entries. Pushed preemptions go through onNewPreemption, which records their ids and adds
 * them with ahead set to true. Later list pages pass through showPreemptionData, which drops
 * entries with recorded ids so a pushed item is not shown twice. bindData chooses between the
 * empty view and the white background, and onRefresh clears the id set and the count before
 * delegating, so a refreshed list is filtered against nothing.
 */
package com.netease.yanxuan.module.userpage.preemption.presenter;

import android.text.TextUtils;

import com.netease.yanxuan.R;
import com.netease.talnolor.httptask.preemption.PreemptionSimpleVO;
import com.netease.talnolor.httptask.preemption.QueryPreemptionListModel;
import com.netease.yanxuan.module.userpage.preemption.activity.PreemptionPagerFragment;
import com.netease.yanxuan.module.home.newItem.model.LatestDividerModel;
import com.netease.yanxuan.module.userpage.preemption.viewholder.item.DividerItem;

import app.util.ResourceUtil;

import http.preemption.PreemptionListRequest;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * 未使用抢购列表
 */

public class PreemptionUnusedPagerPresenter extends PreemptionPagerPresenter {

    public PreemptionUnusedPagerPresenter(PreemptionPagerFragment target) {
        super(target);
    }
    /*
     * 当前已在列表中的抢购id集合，用来过滤刷新接口返回结果中的重复数据
     */
    private Set<Integer> activatedPreemptions = new HashSet<>();
    /**
     * Grows by one on every addPreemption call made through this class and is reset only in
     * onRefresh; onNewPreemption reads zero as nothing added yet.
     */
    private int mCount = 0;  // 计算未使用抢购数量

    /**
     * Null entries are skipped. Each id is recorded before its item is added, so a page loaded
     * later that repeats the id filters it out. The empty view shows only if the list is still
     * empty, and the whole adapter is notified.
     */
    private void insertPreemptions(List<PreemptionSimpleVO> preemptions) {
        for (PreemptionSimpleVO preemption : preemptions) {
            if (preemption == null) {
                continue;
            }
            this.activatedPreemptions.add(preemption.getId());
            addPreemption(preemption, true);
        }
        this.target.setEmptyViewVisible(this.mAdapterItems.isEmpty()); // 无数据需展示空页面
        this.mAdapter.notifyDataSetChanged();
    }


    /**
     * 分割线：确认添加到列表第一项
     *
     * @param isFirst 分隔线位置的标志位
     */
    @Override
    public void addDivider(boolean isFirst) {
        int color = ResourceUtil.getColor2(R.color.gray_d9);
        LatestDividerModel model = new LatestDividerModel(color, ResourceUtil.getDimensionPixelSize2(R.dimen.line_height_1));
        // With isFirst the divider goes in at index 0 and pushes every existing item down one
        // place; otherwise it is appended at the end.
        if (isFirst) {
            mAdapterItems.add(0, new DividerItem(model));
        } else {
            mAdapterItems.add(new DividerItem(model));
        }
    }

    @Override
    public void addPreemption(PreemptionSimpleVO data, boolean ahead) {
        super.addPreemption(data, ahead);
        mCount++;
    }

    @Override
    public void loadData(int offset) {
        super.loadData(offset);
    }

    @Override
    public void onHttpSuccessResponse(int type, String tag, Object object) {
        super.onHttpSuccessResponse(type, tag, object);
    }

    @Override
    public void bindData(QueryPreemptionListModel data) {
        // The reset flag is used once: it clears the old items before the first page after a reset
        // is bound.
        if (mIsNeedReset) {
            mAdapterItems.clear();
            mIsNeedReset = false;
        }

        // A null list ends paging. The empty view appears only if nothing is already shown, and
        // existing items are kept.
        if (data.getList() == null) {
            if (this.mAdapterItems.size() == 0) {
                this.target.setTransparentBackground();
                this.target.setEmptyViewVisible(true);
            }
            hasMore = false; //没有更多数据
            return;
        }

        hasMore = data.isHasMore();
        showPreemptionData(data.getList());
        // 数据为空显示空页面
        if (this.mAdapterItems.size() == 0) {
            this.target.setTransparentBackground();
            this.target.setEmptyViewVisible(true);
        } else {
            this.target.setWhiteBackground();
        }
    }

    @Override
    public void onHttpErrorResponse(int type, String tag, int code, String msg) {
        super.onHttpErrorResponse(type, tag, code, msg);
        // Only errors from the list request unlock the active view; other tagged errors go to the
        // parent handler alone.
        if (TextUtils.equals(tag, PreemptionListRequest.class.getName())) {
            tryLockActiveView(false);
        }
    }

    @Override
    public void onRefresh() {
        // Must run before super.onRefresh so that the reloaded first page is not filtered against
        // ids from earlier pushes.
        this.activatedPreemptions.clear(); // 清空缓存的重复抢购项
        this.mCount = 0;  // 重置未使用抢购数量
        super.onRefresh();
    }
    /**
     * 收到新未使用抢购，更新列表
     *
     * @param animIds 新的抢购列表
     */
    public void onNewPreemption(List<PreemptionSimpleVO> animIds) {
        // A zero count means nothing has been added yet, so the page may still have the
        // transparent empty-state background; it switches to white before the insert.
        if (this.mCount == 0) {
            this.target.setWhiteBackground();
        }
        insertPreemptions(animIds);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void showPreemptionData(List<PreemptionSimpleVO> preemptions) {
        // Example: if the recorded ids are {5} and the page holds [5, 7, null], then only [7]
        // reaches the parent.
        List<PreemptionSimpleVO> tmp = new ArrayList<>();
        for (PreemptionSimpleVO vo : preemptions) {
            if (vo != null && !this.activatedPreemptions.contains(vo.getId())) {
                // 避免重复添加(对比本地已添加的抢购id)
                tmp.add(vo);
            }
        }
        super.showPreemptionData(tmp);
    }
}
