/*
 * Loads the cart goods that can be shared and shows them as SpuCheckItem rows in a
 * TRecycleViewAdapter. It keeps the shared ShareGoodListModel selection in step with check
 * toggles, capped at 30 goods. setAdapter must run before the list response or any toggle arrives,
 * because it assigns the adapter and mShareGoodListModel used there. A successful response
 * rebuilds the rows and pre-selects goods the server marked as checked.
 */
package com.netease.yanxuan.module.shoppingcart.share;

import android.os.Bundle;
import android.util.SparseArray;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import events.EventNotifier;

import com.netease.hearttouch.htrecycleview.TRecycleViewAdapter;
import com.netease.hearttouch.htrecycleview.TRecycleViewHolder;
import com.netease.yanxuan.R;
import com.netease.talnolor.httptask.shoppingcart.share.ShareCartListVO;
import com.netease.yanxuan.module.base.presenter.BaseFragmentPresenter;
import com.netease.yanxuan.module.shoppingcart.share.viewholder.SpuCheckItem;
import com.netease.yanxuan.module.shoppingcart.share.viewholder.SpuCheckViewHolder;
import com.netease.yanxuan.module.shoppingcart.share.viewmodel.CustomShareItemVO;
import com.netease.yanxuan.module.shoppingcart.share.viewmodel.ShareGoodListModel;

import app.util.ToastUtils;

import app.util3.CollectionUtils;

import java.util.ArrayList;
import java.util.List;

import app.network.ErrorHandler;

import common.adapter.ItemModel;

import app.api.share.ShareCartListRequest;

public class ShoppingCartShareGoodListPresenter extends BaseFragmentPresenter<ShoppingCartShareGoodListFragment> implements EventNotifier {
    /**
     * View type 1 maps to SpuCheckViewHolder. The map is static and shared by every instance.
     */
    private static SparseArray<Class<? extends TRecycleViewHolder>> sViewHolders = new SparseArray<Class<? extends TRecycleViewHolder>>() {
        {
            put(1, SpuCheckViewHolder.class);
        }
    };

    public ShoppingCartShareGoodListPresenter(ShoppingCartShareGoodListFragment target) {
        super(target);
    }

    /**
     * The adapter is built on this same list, so clearing and refilling it followed by a notify
     * updates the grid.
     */
    private List<ItemModel> adapterItems = new ArrayList<ItemModel>();
    private TRecycleViewAdapter recycleAdapter;
    private ShareGoodListModel mShareGoodListModel;

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        loadData();
    }

    public void setAdapter(RecyclerView target) {
        recycleAdapter = new TRecycleViewAdapter(getContext(), sViewHolders, adapterItems);
        recycleAdapter.setEventListener(this);
        target.setAdapter(recycleAdapter);
        // Uses the activity scope so the selection is shared with the activity and its presenter.
        // Resetting to an empty list clears any earlier selection.
        mShareGoodListModel = new ViewModelProvider(this.target.getActivity()).get(ShareGoodListModel.class);
        mShareGoodListModel.submitList.setValue(new ArrayList<CustomShareItemVO>());
    }

    private void loadData() {
        ShareCartListRequest request = new ShareCartListRequest();
        request.query(this);
        target.showLoading();
    }

    @Override
    public boolean onEventNotify(String eventType, View v, int position, Object... args) {
        // Only CustomShareItemVO rows can toggle. The method always returns false, whether or not
        // a toggle happened.
        if (adapterItems.get(position).getDataModel() instanceof CustomShareItemVO) {
            CustomShareItemVO customShareItemVO = (CustomShareItemVO) adapterItems.get(position).getDataModel();
            // Goods the server marks as not checkable ignore taps.
            if (!customShareItemVO.canCheck) {
                return false;
            }

            // At most 30 goods can be selected
            if (!customShareItemVO.checked) {
                // The cap only applies to checking. With 30 goods selected, tapping a 31st shows a
                // toast and leaves it unchecked, while unchecking is always allowed.
                if (!CollectionUtils.isEmpty(mShareGoodListModel.submitList.getValue()) && mShareGoodListModel.submitList.getValue().size() >= 30) {
                    ToastUtils.showToastByResId(R.string.over_max_amount);
                    return false;
                }
            }
            // The flag is flipped first, so the add or remove below matches the new state.
            customShareItemVO.checked = !customShareItemVO.checked;
            if (customShareItemVO.checked) {
                mShareGoodListModel.addItem(customShareItemVO);
            } else {
                mShareGoodListModel.removeItem(customShareItemVO);
            }
            recycleAdapter.notifyItemChanged(position);
        }
        return false;
    }

    @Override
    public void onHttpErrorResponse(int errorType, String errorMes, final int requestCode, final String url) {
        target.hideLoading();
        // Shows the error view with a retry button that sends the list request again.
        ErrorHandler.showError(target, requestCode, url, true, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadData();
            }
        });
    }

    @Override
    public void onHttpSuccessResponse(int errorType, String msg, Object tag) {
        target.hideLoading();
        if (tag instanceof ShareCartListVO) {
            ShareCartListVO cartListVO = (ShareCartListVO) tag;
            // A null or empty result shows the empty view and leaves existing rows as they were.
            if (CollectionUtils.isEmpty(cartListVO.result)) {
                target.showEmptyView();
            } else {
                // Earlier rows are dropped so a repeated response replaces rather than appends
                // them.
                adapterItems.clear();
                for (CustomShareItemVO customShareItemVO : cartListVO.result) {
                    adapterItems.add(new SpuCheckItem(customShareItemVO));
                    // A server-checked good stays selected only if it is checkable, the selection
                    // exists, and the selection holds fewer than 30 goods. For example, with 32
                    // pre-checked goods, the first 30 are added and the last 2 are unchecked.
                    if (customShareItemVO.canCheck && customShareItemVO.checked &&
                            mShareGoodListModel.submitList.getValue() != null && mShareGoodListModel.submitList.getValue().size() < 30) {
                            mShareGoodListModel.addItem(customShareItemVO);
                    } else {
                        // Every good that was not added ends unchecked, so the row state matches
                        // the selection.
                        customShareItemVO.checked = false;
                    }
                }
                recycleAdapter.notifyDataSetChanged();
            }
        }
    }
}
