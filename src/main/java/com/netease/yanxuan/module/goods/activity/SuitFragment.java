/*
 * Shows one suit page. The SuitVO is parsed from the "suit_vo" argument and given to
 * SuitFragmentPresenter along with a vertical refresh list. The root view is kept across
 * onCreateView calls: it is built once and later only detached from its old parent. If parsing
 * gives no suit, the hosting activity is asked to finish. Visibility changes are forwarded to the
 * presenter.
 */
package com.netease.yanxuan.module.goods.activity;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.parser.Feature;
import com.netease.hearttouch.htrefreshrecyclerview.HTRefreshRecyclerView;
import com.netease.yanxuan.R;
import com.netease.yanxuan.httptask.goods.SuitVO;
import com.netease.yanxuan.module.base.activity.BaseBlankFragment;
import com.netease.yanxuan.module.goods.model.SelectedSkuModel;
import com.netease.yanxuan.module.goods.presenter.SuitFragmentPresenter;

public class SuitFragment extends BaseBlankFragment<SuitFragmentPresenter> {
    public SuitVO suitVO;

    public HTRefreshRecyclerView refreshRecyclerView;
    public LinearLayoutManager layoutManager;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void initPresenter() {
        presenter = new SuitFragmentPresenter(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Only the first call inflates and parses; later calls return the same rootView.
        if (rootView == null) {
            super.onCreateView(inflater, container, savedInstanceState);
            setContentLayout(R.layout.fragment_suit);

            String data = getArguments().getString("suit_vo");
            try {
                // IgnoreNotMatch is passed to the parser, and any parse exception is swallowed,
                // leaving suitVO null.
                suitVO = JSON.parseObject(data, SuitVO.class, Feature.IgnoreNotMatch);
            } catch (Exception e) {
                // a missing suit closes the activity in initRecyclerView
            }

            initRecyclerView();
        } else {
            // A reused view is detached from its previous parent first, since a view can have only
            // one parent.
            ViewGroup parent = (ViewGroup) rootView.getParent();
            if (parent != null) {
                parent.removeView(rootView);
            }
        }
        return rootView;
    }

    public final void initRecyclerView() {
        refreshRecyclerView = (HTRefreshRecyclerView) contentView.findViewById(R.id.rv_suit);
        layoutManager = new LinearLayoutManager(getContext());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        refreshRecyclerView.setLayoutManager(layoutManager);
        // The load-more footer is hidden.
        refreshRecyclerView.setLoadMoreViewShow(false);

        // The adapter is set up before the null check, so the list is prepared even when the
        // activity is about to finish.
        presenter.initRvAdapter(refreshRecyclerView);
        if (suitVO == null && getActivity() != null) {
            getActivity().finish();
        }
        presenter.bindData(suitVO);
    }

    /**
     * Returns 0 when no presenter exists; otherwise it reads source from the parsed suit.
     */
    public long getSource() {
        if (null != presenter) {
            return suitVO.source;
        }
        return 0L;
    }

    /**
     * Returns null until the presenter exists.
     */
    public SelectedSkuModel getSelectedSkuModel() {
        return presenter != null ? presenter.getSelectedSkuModel() : null;
    }

    public void scrollToPosition(int position) {
        refreshRecyclerView.getRecyclerView().scrollToPosition(position);
    }


    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // The visibility hint is forwarded only once a presenter exists, since setUserVisibleHint
        // can be called before initPresenter.
        if (presenter != null) {
            presenter.setUserVisibleHint(isVisibleToUser);
        }
    }
}
