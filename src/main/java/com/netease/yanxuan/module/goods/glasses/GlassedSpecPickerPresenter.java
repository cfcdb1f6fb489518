/*
 * Drives GlassedSpecPickerDialog. It turns the list in the dialog's arguments into adapter rows,
 * marks and scrolls to the current value, and maps row taps, outside taps and the back key onto
 * the dialog's pickSpec and hidePanel. initAdapter is the entry point, and it runs from the
 * dialog's onViewCreated.
 */
package com.netease.yanxuan.module.goods.glasses;

import android.content.DialogInterface;
import android.util.SparseArray;
import android.view.KeyEvent;
import android.view.View;

import events.EventNotifier;

import com.netease.hearttouch.htrecycleview.TRecycleViewAdapter;
import com.netease.hearttouch.htrecycleview.TRecycleViewHolder;
import com.netease.talnolor.httptask.goods.glass.CommonKeyValueListVO;
import com.netease.talnolor.httptask.goods.glass.CommonKeyValueVO;
import com.netease.yanxuan.module.base.presenter.BasePresenter;

import app.goods.item.KeyValueItem;

import app.util3.CollectionUtils;

import common.adapter.ItemModel;

import java.util.ArrayList;
import java.util.List;

public class GlassedSpecPickerPresenter extends BasePresenter<GlassedSpecPickerDialog> implements EventNotifier, DialogInterface.OnKeyListener {
    /**
     * Maps view type 1 to GlassedSpecViewHolder for the adapter.
     */
    private final SparseArray<Class<? extends TRecycleViewHolder>> viewHolders = new SparseArray<Class<? extends TRecycleViewHolder>>() {
        {
            put(1, GlassedSpecViewHolder.class);
        }
    };

    private List<ItemModel> adapterItems = new ArrayList<>();
    private TRecycleViewAdapter mRecycleAdapter;

    public GlassedSpecPickerPresenter(GlassedSpecPickerDialog view) {
        super(view);
        // Built during the dialog's onCreate, where target.getContext() is already available.
        mRecycleAdapter = new TRecycleViewAdapter(target.getContext(), viewHolders, adapterItems);
    }

    private void refreshList() {
        CommonKeyValueListVO keyVLVO = (CommonKeyValueListVO) target.getArguments().getSerializable("pick_list");
        // With no arguments list, or an empty one, no rows are added and showPanel is never
        // called, so the panel does not slide in.
        if (keyVLVO == null || CollectionUtils.isEmpty(keyVLVO.list)) {
            return;
        }

        for (CommonKeyValueVO item : keyVLVO.list) {
            // Recomputes localSelected on every item by comparing values, so only items matching
            // the current value are highlighted. Rows are appended to adapterItems, which is not
            // cleared first.
            item.localSelected = keyVLVO.localCurrentValue != null && item.value == keyVLVO.localCurrentValue.value;
            adapterItems.add(new KeyValueItem(item));
        }

        mRecycleAdapter.notifyDataSetChanged();

        // 滚动到已选中的选项
        int size = keyVLVO.list.size();
        // Stops at the first item whose value matches. With no current value the loop does not run
        // and the list stays at the top.
        for (int itemIndex = 0; keyVLVO.localCurrentValue != null && itemIndex < size; ++itemIndex) {
            if (keyVLVO.list.get(itemIndex).value == keyVLVO.localCurrentValue.value) {
                target.scrollToSelected(itemIndex);
                break;
            }
        }

        target.showPanel();
    }

    public void initAdapter() {
        target.setupAdapter(mRecycleAdapter);

        mRecycleAdapter.setEventListener(this);
        refreshList();
    }

    @Override
    public void onClick(View v) {
        target.hidePanel();
    }

    @Override
    public boolean onEventNotify(String action, View view, int position, Object... args) {
        // Positions outside the list, such as -1 from a row that is no longer bound, are dropped.
        if (isIndexValidate(position, adapterItems)
                && adapterItems.get(position).getDataModel() instanceof CommonKeyValueVO) {
            target.pickSpec((CommonKeyValueVO) adapterItems.get(position).getDataModel());
        }

        return false;
    }

    @Override
    public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        // Only the key-up of back is consumed. This stops the dialog's default back handling from
        // dismissing it at once, so the slide-out runs first. The key-down falls through.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP) {
            target.hidePanel();
            return true;
        }
        return false;
    }

    private boolean isIndexValidate(int index, List list) {
        return !CollectionUtils.isEmpty(list) && index >= 0 && index < list.size();
    }

}
