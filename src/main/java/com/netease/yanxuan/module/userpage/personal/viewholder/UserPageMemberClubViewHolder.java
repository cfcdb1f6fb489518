/*
 * Binds the member-club card: a title with the member level, an optional vertical notice banner
 * and a horizontal strip of recommended items. inflate finds the views, makes the title clickable
 * and fixes the strip's height and horizontal layout manager once. Each refresh attaches a new
 * inner adapter over the shared item list, then binds the title, the notices and the strip. The
 * item list places a margin spacer around each recommended item. Exposure events from the inner
 * cells come back through onEventNotify and are passed on with this card's position. Tapping the
 * title opens memberUrl.
 */
package com.netease.yanxuan.module.userpage.personal.viewholder;

import com.netease.hearttouch.htrecycleview.ViewHolderLayout;

import android.content.Context;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.netease.hearttouch.htrecycleview.TRecycleViewAdapter;
import com.netease.hearttouch.htrecycleview.TRecycleViewHolder;
import com.netease.hearttouch.htrecycleview.a.c;
import com.netease.hearttouch.htrecycleview.base.TBaseRecycleViewHolder;

import com.netease.libs.yxcommonbase.collection.CollectionUtils;
import com.netease.yanxuan.R;
import app.util.ResourceUtil;
import com.netease.yanxuan.common.view.verticalbannerview.VerticalBannerView;
import com.netease.talnolor.httptask.related.MemberClubVO;
import com.netease.talnolor.httptask.related.PointRecommendVO;
import com.netease.yanxuan.module.userpage.UserPageConfig;
import com.netease.yanxuan.module.userpage.statistics.UserPageTracker;
import com.netease.yanxuan.module.userpage.personal.adapter.MemberClubNoticeAdapter;
import com.netease.yanxuan.module.userpage.personal.viewholder.item.UserPageDefaultMarginViewHolderItem;
import com.netease.talnolor.module.userpage.personal.viewholder.item.UserPageMemberClubSubViewHolderItem;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * “会员俱乐部”分组标题布局 和 子模块布局
 */
@ViewHolderLayout(params = UserPageMemberClubViewHolder.Params.class)
public class UserPageMemberClubViewHolder extends TRecycleViewHolder<MemberClubVO> implements View.OnClickListener,
        c {

    private ViewGroup mMemberClubNoticeLayout;

    private ViewGroup mMemberClubTitleLayout;

    private TextView mMemberLevel;

    private VerticalBannerView mVerticalNoticeView;

    private RecyclerView mRecyclerView;

    /**
     * Created on the first non-empty notice and reused afterwards through updateNotice.
     */
    private MemberClubNoticeAdapter mNoticeAdapter;

    /**
     * Backing list for mAdapter. It is cleared and refilled in place, so each new adapter sees the
     * same list.
     */
    private final List<common.adapter.ItemModel> mAdapterItems = new ArrayList<>();

    private TRecycleViewAdapter mAdapter;

    private MemberClubVO mModel;

    /**
     * Maps the inner list's view types to holder classes: 23 for a recommended goods cell, 8 for
     * the margin spacer.
     */
    private static final SparseArray<Class<? extends TRecycleViewHolder>> MEMBER_VIEW_HOLDERS = new SparseArray<Class<? extends TRecycleViewHolder>>() {{
        // 俱乐部推荐商品
        put(23, UserPageMemberClubSubContentViewHolder.class);
        // 左右内边距
        put(8, UserPageDefaultMarginViewHolder.class);

    }};


    public UserPageMemberClubViewHolder(View itemView, Context context, RecyclerView parent) {
        super(itemView, context, parent);
    }

    @Override
    public void inflate() {
        mMemberClubNoticeLayout = (ViewGroup) view.findViewById(R.id.member_club_notice_layout);
        mMemberClubTitleLayout = (ViewGroup) view.findViewById(R.id.member_club_title_layout);
        mMemberLevel = (TextView) view.findViewById(R.id.member_level);
        mVerticalNoticeView = (VerticalBannerView) view.findViewById(R.id.vbv_member_club);
        mRecyclerView = (RecyclerView) view.findViewById(R.id.rv_userpage_member_club_commodity);

        // Only the title area gets a click listener; onClick picks the action by the clicked
        // view's id.
        mMemberClubTitleLayout.setOnClickListener(this);

        // The strip's height is fixed here once and does not change per model.
        initRecyclerHeight();
    }

    private void initRecyclerHeight() {
        // The cast requires the RecyclerView's parent to be a LinearLayout; any other parent
        // throws ClassCastException.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) mRecyclerView.getLayoutParams();
        // The height matches the sub cell's height, e.g. itemSize 300 plus diff 60 gives a
        // 360-pixel strip.
        layoutParams.height = UserPageConfig.itemSize + ResourceUtil.getDimensionPixelSize(R.dimen.userpage_member_club_rv_item_diff_height);
        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        mRecyclerView.setLayoutParams(layoutParams);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
    }

    @Override
    public void refresh(final common.adapter.ItemModel<MemberClubVO> holderItem) {
        // Runs before the null check, so mAdapter always exists when bindRecycleViewData calls
        // notifyDataSetChanged.
        initRecyclerViewAdapter(mRecyclerView);
        mModel = holderItem.getDataModel();
        if (mModel == null) {
            return;
        }
        // 俱乐部头布局
        bindMemberClubTitle();
        // 通告内容
        bindNoticeContent();
        // 子模块、子布局
        bindRecycleViewData();

        if (listener != null) {
            // 通告曝光
            listener.onEventNotify("show_privilege", view, getAdapterPosition(), mModel.notice);
            // 会员布局曝光
            listener.onEventNotify("show_member_club_entrance", view, getAdapterPosition(), mModel);
        }

    }

    private void bindNoticeContent() {
        // A null notice or an empty list hides the whole notice area, and the banner is not
        // started.
        if (mModel.notice == null || CollectionUtils.isEmpty(mModel.notice.noticeList)) {
            mMemberClubNoticeLayout.setVisibility(View.GONE);
            return;
        }

        if (mNoticeAdapter == null) {
            mNoticeAdapter = new MemberClubNoticeAdapter(mModel.notice);
            mVerticalNoticeView.setAdapter(mNoticeAdapter);
        } else {
            mNoticeAdapter.updateNotice(mModel.notice);
        }
        mMemberClubNoticeLayout.setVisibility(View.VISIBLE);
        // The banner is started only after it has data and its layout is visible.
        mVerticalNoticeView.start();
    }

    private void bindMemberClubTitle() {
        // Level 0 has its own string; any other level fills the format string, e.g. level 3 gives
        // the level string with 3. Locale.CHINA fixes how the number is formatted.
        mMemberLevel.setText(mModel.level == 0 ? ResourceUtil.getString(R.string.userpage_member_level_0) :
                String.format(Locale.CHINA, ResourceUtil.getString(R.string.userpage_member_level), mModel.level));
    }

    private void bindRecycleViewData() {
        // The list is cleared on every refresh, so an empty recommend list leaves the strip empty.
        mAdapterItems.clear();
        if (!CollectionUtils.isEmpty(mModel.pointRecommendList)) {
            int index = 1;
            for (PointRecommendVO vo : mModel.pointRecommendList) {
                // The 1-based order is written into the model, and the sub cell later reports it
                // when clicked.
                vo.sequen = index; // 记录序号
                // A spacer goes before each item and one more goes at the end, so n items give
                // 2n+1 entries, e.g. 3 items give M G M G M G M.
                mAdapterItems.add(new UserPageDefaultMarginViewHolderItem());
                mAdapterItems.add(new UserPageMemberClubSubViewHolderItem(vo));
                index++;
            }
            // 尾巴位置
            mAdapterItems.add(new UserPageDefaultMarginViewHolderItem());
        }
        // 更新内容
        mAdapter.notifyDataSetChanged();
    }

    private void initRecyclerViewAdapter(RecyclerView recyclerView) {
        mAdapter = new TRecycleViewAdapter(context, MEMBER_VIEW_HOLDERS, mAdapterItems);
        // Events from the inner cells come back to this holder's onEventNotify.
        mAdapter.setEventListener(this);
        recyclerView.setAdapter(mAdapter);
    }

    private void jumpToMemberClub(){
        if (TextUtils.isEmpty(mModel.memberUrl)) {
            return;
        }

        // The jump is recorded only after a non-empty memberUrl has been passed to the router.
        com.netease.hearttouch.router.c.E(context, mModel.memberUrl);
        UserPageTracker.trackMemberClubJump();
    }

    @Override
    public boolean onEventNotify(String type, View parent, int index, Object... values) {
        switch (type) {
            // 子item的曝光事件
            case "show_mypage_membeclubrprivilege":
                // The event is sent again with this card's adapter position in place of the
                // child's index; values[0] is the child's PointRecommendVO.
                if (listener != null) {
                    listener.onEventNotify("show_mypage_membeclubrprivilege", parent,
                            getAdapterPosition(), values[0]);
                }
                break;
        }
        // Every event type is reported as handled, including ones with no matching case.
        return true;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Only the title layout is handled; other ids do nothing.
            case R.id.member_club_title_layout:
                jumpToMemberClub();
                break;
        }
    }

    public static class Params extends TBaseRecycleViewHolder.ResIdProvider {

        @Override
        public int resId() {
            // Layout resource returned for this card through the @ViewHolderLayout annotation.
            return R.layout.item_userpage_member_cub;
        }
    }
}
