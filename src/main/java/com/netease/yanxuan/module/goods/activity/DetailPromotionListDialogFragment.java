/*
 * Shows a product's promotions as a full-screen dialog whose panel slides in from the bottom.
 * newInstance puts the commodity id and the promotion info, serialized to JSON with fastjson, into
 * the arguments. onCreate parses them back and creates the presenter. onViewCreated binds the
 * views, caps the list height, has the presenter build the adapter and handle container clicks,
 * loads both animations, and only then fills the views. findPromotionIndex, dismissIfNotAnimating,
 * getCommodityId and setAdapter are public for code holding this fragment.
 */
package com.netease.yanxuan.module.goods.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.netease.hearttouch.htrecycleview.TRecycleViewAdapter;
import com.netease.yanxuan.R;
import com.netease.yanxuan.common.view.ExpandableLinearLayoutManager;
import com.netease.yanxuan.common.talnolor.util.dialog.FullScreenSubDialogFragment;
import com.netease.talnolor.httptask.goods.PromotionInfoVO;
import com.netease.talnolor.httptask.goods.PromotionVO;
import com.netease.yanxuan.module.goods.presenter.DetailPromotionListDialogPresenter;

import app.ui.StatusBarUtil;

import app.util3.CollectionUtils;

public class DetailPromotionListDialogFragment extends FullScreenSubDialogFragment {

    public long mCommodityId;
    public PromotionInfoVO mPromotionInfo;
    public DetailPromotionListDialogPresenter mPresenter;
    public Animation mEnterAnim;
    public RecyclerView mRecyclerView;
    public Animation mExitAnim;
    public ViewGroup mEntranceContainer;
    public TextView mCountText;
    public TextView mShareTipsText;

    /**
     * The arguments hold only a long and a String, so the fragment keeps no reference to the
     * caller's object. It works on a fresh copy parsed in onCreate.
     */
    public static DetailPromotionListDialogFragment newInstance(long pCommodityId, @NonNull PromotionInfoVO promotionInfoVO) {
        DetailPromotionListDialogFragment fragment = new DetailPromotionListDialogFragment();
        Bundle args = new Bundle();
        args.putLong("commodityid", pCommodityId);
        args.putString("activities_key", JSON.toJSONString(promotionInfoVO));
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Returns -1 when the info is missing, the list is empty or nothing matches, and the first
     * match wins. Null entries are skipped but still count toward the position, so a match at list
     * index 2 returns 3. TextUtils.equals treats two nulls as equal, so a null target matches an
     * entry whose schemeUrl is null.
     */
    public int findPromotionIndex(String targetSchemeUrl) {
        int index = -1;
        if (mPromotionInfo == null || CollectionUtils.isEmpty(mPromotionInfo.promotionList)) {
            return index;
        }
        for (int i = 0; i < mPromotionInfo.promotionList.size(); i++) {
            PromotionVO promotionVO = mPromotionInfo.promotionList.get(i);
            if (promotionVO == null) {
                continue;
            }
            if (TextUtils.equals(promotionVO.schemeUrl, targetSchemeUrl)) {
                //返回的位置偏移 1
                return i + 1;
            }
        }
        return index;
    }

    @Override
    public void setStatusBar() {
        StatusBarUtil.setTransparentStatusBar(getDialog().getWindow());
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_fragment_activity_entrance, container, false);
        return view;
    }

    public void dismissIfNotAnimating() {
        // Once the exit animation has started, dismiss is not called here. Before onViewCreated
        // has loaded the animation, the dialog dismisses at once.
        if (mExitAnim != null) {
            if (mExitAnim.hasStarted()) {
                return;
            }
        }
        dismiss();
    }

    /**
     * Needs every view and mEnterAnim bound in onViewCreated and a non-null mPromotionInfo. The
     * share tip is hidden when its text is null or empty.
     */
    public final void updateViews() {
        mPresenter.renderListView(mPromotionInfo);
        mEntranceContainer.startAnimation(mEnterAnim);
        mCountText.setText(mPromotionInfo.countDesc);
        mShareTipsText.setText(mPromotionInfo.shareDesc);
        mShareTipsText.setVisibility(TextUtils.isEmpty(mPromotionInfo.shareDesc) ? View.GONE : View.VISIBLE);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mPresenter = new DetailPromotionListDialogPresenter(this);
        Bundle args = getArguments();
        // Arguments are read without null checks, so the fragment must be created through
        // newInstance.
        mPromotionInfo = JSON.parseObject(args.getString("activities_key"), PromotionInfoVO.class);
        mCommodityId = args.getLong("commodityid");
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mRecyclerView = view.findViewById(R.id.rcy_activity_list);
        mEntranceContainer = view.findViewById(R.id.lv_activity_entrance);
        mShareTipsText = view.findViewById(R.id.tv_tips);
        ExpandableLinearLayoutManager linearLayoutManager = new ExpandableLinearLayoutManager(getActivity());
        linearLayoutManager.setOrientation(ExpandableLinearLayoutManager.VERTICAL);
        // promotionList must be non-null here, or size() throws before the layout manager is set.
        if (mPromotionInfo.promotionList.size() == 5) {//5 个活动时最多显示 6 项
            linearLayoutManager.setMaxItemCount(6);
        } else {
            linearLayoutManager.setMaxItemCount(5);
        }
        mRecyclerView.setLayoutManager(linearLayoutManager);
        mPresenter.initAdapter();
        view.findViewById(R.id.rv_container).setOnClickListener(mPresenter);
        mExitAnim = AnimationUtils.loadAnimation(getActivity(), R.anim.popwindow_push_bottom_out);
        mEnterAnim = AnimationUtils.loadAnimation(getActivity(), R.anim.popwindow_push_bottom_in);
        mCountText = view.findViewById(R.id.tv_des);
        // This call comes last because it uses mCountText and mEnterAnim, which are assigned only
        // just above, and the adapter made by initAdapter.
        updateViews();
    }

    public long getCommodityId() {
        return mCommodityId;
    }

    public void setAdapter(TRecycleViewAdapter adapter) {
        mRecyclerView.setAdapter(adapter);
    }
}
