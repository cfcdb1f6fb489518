/*
 * Fragment that shows the shareable cart goods as a four-column checkable grid. Its presenter
 * loads the data and attaches the adapter. The inflated view is cached in rootView and returned
 * again on later onCreateView calls.
 */
package com.netease.yanxuan.module.shoppingcart.share;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.netease.yanxuan.R;
import com.netease.yanxuan.common.view.expandableheightgridview.FullyGridLayoutManager;
import com.netease.yanxuan.common.view.expandableheightgridview.GridLayoutItemDecoration;
import com.netease.yanxuan.module.base.activity.BaseBlankFragment;

import app.util.ResourceUtil;

public class ShoppingCartShareGoodListFragment extends BaseBlankFragment<ShoppingCartShareGoodListPresenter> {

    @Override
    public void initPresenter() {
        presenter = new ShoppingCartShareGoodListPresenter(this);
    }


    /**
     * This public field shares its name with the base class's rootView and hides it, which is why
     * super.rootView is read explicitly below.
     */
    public View rootView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Reuse the cached view; detach it from its previous parent first
        if (rootView == null) {
            super.onCreateView(inflater, container, savedInstanceState);
            setContentLayout(R.layout.fragment_shoppingcart_share);
        } else if (rootView.getParent() != null) {
            ((ViewGroup) rootView.getParent()).removeView(rootView);
        }
        // Copies the base class's root view, set up on the first call, into this fragment's own
        // field.
        rootView = super.rootView;
        return rootView;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view,savedInstanceState);
        RecyclerView recyclerView = view.findViewById(R.id.rv_shoppingcart_share_list);
        // The column count 4 matches the span given to the item decoration on the next line.
        recyclerView.setLayoutManager(new FullyGridLayoutManager(getContext(), 4));
        GridLayoutItemDecoration itemDecoration = new GridLayoutItemDecoration(4, ResourceUtil.getDimensionPixelSize2(R.dimen.size_3dp), ResourceUtil.getDimensionPixelSize2(R.dimen.size_3dp));
        itemDecoration.setIncludeEdge(true);
        itemDecoration.setBottomSpace(ResourceUtil.getDimensionPixelSize2(R.dimen.size_13dp));
        itemDecoration.setTopSpace(ResourceUtil.getDimensionPixelSize2(R.dimen.size_13dp));
        recyclerView.addItemDecoration(itemDecoration);
        // Without an animator, the per-item refresh after a check toggle redraws in place with no
        // change animation.
        recyclerView.setItemAnimator(null);
        recyclerView.setNestedScrollingEnabled(false);
        // Lets the presenter create the adapter. This also resets the shared selection to an empty
        // list.
        presenter.setAdapter(recyclerView);
    }

    public void showEmptyView() {
        // Only shown. Nothing here hides the empty view again.
        contentView.findViewById(R.id.fl_empty).setVisibility(View.VISIBLE);
    }
}
