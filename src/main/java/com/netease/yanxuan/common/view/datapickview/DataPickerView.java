/*
 * Shows a multi-level picker, with one tab per level and a list of options below, whose options
 * come from a DataPickHelper; it reports the chosen values through a DataPickCallback when confirm
 * is pressed. setDataSource must run first, because it builds the tabs from the helper's keys,
 * sets maxCount and creates selectedPositions, which setTabData and click handling both write to.
 * Picking a row writes its text onto the current tab, loads the next level's options from that
 * text into optionsByLevel, and moves to the next tab. Selecting a tab refills the list from that
 * level's cached options, and confirm stays enabled only while the last tab holds a value.
 */
package com.netease.yanxuan.common.view.datapickview;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import common.adapter.ItemModel;
import datapick.DataPickCallback;
import datapick.DataPickHelper;
import app.loading.DefaultDataPickService;
import events.EventNames;
import events.EventNotifier;
import app.confirm.ui.TabSelectListener;

import com.netease.hearttouch.htrecycleview.TRecycleViewAdapter;
import com.netease.hearttouch.htrecycleview.TRecycleViewHolder;
import com.netease.yanxuan.R;
import com.netease.yanxuan.module.address.view.viewholder.AddressViewHolder;
import com.netease.yanxuan.module.address.view.viewholder.item.AddressVO;
import com.netease.yanxuan.module.address.view.viewholder.item.AddressViewHolderItem;

import app.util3.CollectionUtils;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class DataPickerView extends FrameLayout implements EventNotifier, TabSelectListener {
    public TextView confirmButton;
    public DataPickCallback confirmListener;

    public DataPickTabView tabView;
    public DataPickHelper dataPicker;
    public LinearLayoutManager layoutManager;
    public TRecycleViewAdapter adapter;
    public ArrayList<ItemModel<AddressVO>> items = new ArrayList<>();
    /**
     * Index of the tab view's last tab, taken from getMaxCountPosition in setDataSource; it bounds
     * clearTabsAfter and decides whether setTabData restores a full selection.
     */
    public int maxCount;
    /**
     * For each level, the row index last chosen there, used to scroll the list back to it; null
     * until setDataSource creates it.
     */
    public SparseIntArray selectedPositions;
    /**
     * Option texts per level, kept in insertion order; a level's list is cleared and replaced each
     * time loadOptions runs for it.
     */
    public Map<Integer, ArrayList<String>> optionsByLevel = new LinkedHashMap<>();

    /**
     * Maps view type 1 to AddressViewHolder for the adapter; every row built in refreshItems is an
     * AddressViewHolderItem.
     */
    public static final SparseArray<Class<? extends TRecycleViewHolder>> viewHolderTypes = new SparseArray<Class<? extends TRecycleViewHolder>>() {
        {
            put(1, AddressViewHolder.class);
        }
    };

    public DataPickerView(Context context) {
        this(context, null);
    }

    public DataPickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        View child = inflate(context, R.layout.view_data_picker, null);
        addView(child);
        initView();
    }

    public final void initView() {
        dataPicker = new DataPickHelper(new DefaultDataPickService());
        tabView = findViewById(R.id.tab_view_data_manage);
        RecyclerView recyclerView = findViewById(R.id.rv_data_manage);
        layoutManager = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(layoutManager);
        adapter = new TRecycleViewAdapter(getContext(), viewHolderTypes, items);
        adapter.setEventListener(this);
        recyclerView.setAdapter(adapter);
        tabView.setOnPageSelectedListener(this);
        confirmButton = findViewById(R.id.btn_confirm_data_manage);
        // Sends the models matching the current tab texts, as resolved by the helper, to the
        // listener; with no listener set the tap does nothing.
        confirmButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (confirmListener != null) {
                    confirmListener.onPickResult(dataPicker.queryPickModels(tabView.getChooseResult()));
                }
            }
        });
    }

    public final int findIndex(int level, String value) {
        return dataPicker.getSelectedIndex(level, value);
    }

    /**
     * With more entries than maxCount, each level i loads its options using entry i-1 as parent
     * (level 0 uses its own entry), shows entry i on its tab and remembers that id's index, then
     * the last tab is shown. Otherwise every tab is reset and the picker starts again at level 0.
     */
    public void setTabData(String[] tabText, String[] chooseRegionIds) {
        if (tabText.length > maxCount) {
            for (int i = 0; i < tabText.length; i++) {
                loadOptions(i, tabText[Math.max(i - 1, 0)]);
                tabView.setTabTextByPos(i, tabText[i]);
                selectedPositions.put(i, findIndex(i, chooseRegionIds[i]));
            }
            int activePosition = Math.max(tabText.length - 1, 0);
            refreshItems(activePosition, getItems(activePosition));
            // 激活最后一个tab
            tabView.setCurrentPositionWithoutAnim(maxCount);
        } else {
            // Passing -1 resets from before the first tab, so all tabs lose their text before
            // level 0 is reloaded.
            tabView.resetTabsFrom(-1);
            selectedPositions.clear();
            selectedPositions.put(0, 0);
            // 重置为第一个tab
            if (tabView.getCurrentPosition() != 0) {
                tabView.setCurrentPositionWithoutAnim(0);
            }
            loadLevel(0);
        }
        updateConfirmState();
    }

    /**
     * Nothing changes for a negative position or an empty or null option list, so the previous
     * rows stay on screen. Each row is checked when its text equals the tab's current text.
     */
    public final void refreshItems(int activePosition, ArrayList<String> content) {
        if (activePosition >= 0 && !CollectionUtils.isEmpty(content)) {
            items.clear();
            for (String address : content) {
                AddressVO vo = new AddressVO();
                vo.setAddress(address);
                vo.setChecked(tabView.getTabText(activePosition) != null
                        && tabView.getTabText(activePosition).equals(address));
                AddressViewHolderItem item = new AddressViewHolderItem(vo);
                items.add(item);
            }
            adapter.notifyDataSetChanged();
            // A level with no stored index reads as 0 from SparseIntArray, and a negative stored
            // index also falls back to 0, so the list starts at the top.
            layoutManager.scrollToPositionWithOffset(selectedPositions
                    .get(activePosition) >= 0 ? selectedPositions.get(activePosition) : 0, 0);
        }
    }

    /**
     * Looks only at the last entry of the tab results, for example index 2 when there are three
     * tabs, so confirm is disabled until the final level has been picked.
     */
    public final void updateConfirmState() {
        String[] strList = tabView.getChooseResult();
        if (TextUtils.isEmpty(strList[strList.length - 1 > 0 ? strList.length - 1 : 0])) {
            confirmButton.setEnabled(false);
        } else {
            confirmButton.setEnabled(true);
        }
    }

    /**
     * Uses the previous tab's text as the parent for this level and returns whether any options
     * were found for it.
     */
    public final boolean loadLevel(int currentPosition) {
        String parentText = tabView.getPreviousTabText(currentPosition);
        loadOptions(currentPosition, parentText);
        refreshItems(currentPosition, getItems(currentPosition));
        return (optionsByLevel.get(currentPosition) != null && !optionsByLevel.get(currentPosition).isEmpty());
    }

    /**
     * The old list is cleared before the lookup, so when the helper returns null the level keeps
     * an empty list rather than stale options.
     */
    public final void loadOptions(int level, String parentRegion) {
        if (optionsByLevel.get(level) != null) {
            optionsByLevel.get(level).clear();
        }
        Set<String> pickSet = dataPicker.getPickSet(level, parentRegion);
        if (pickSet != null) {
            optionsByLevel.put(level, new ArrayList<>(pickSet));
        }
    }

    @Override
    public boolean onEventNotify(String eventName, View view, int position, Object... objects) {
        if (EventNames.isClickEvent(eventName)) {
            // The index is stored before the range check, so even an out-of-range click updates
            // the remembered position.
            selectedPositions.put(tabView.getCurrentPosition(), position);
            List<String> itemList = getItems(tabView.getCurrentPosition());
            if (itemList == null || position > itemList.size() - 1) {
                return true;
            }
            tabView.setTabTextByPos(itemList.get(position));
            // The next level's options are loaded from the text just written, before the following
            // tabs are reset and the confirm state is checked.
            loadLevel(tabView.getNextPosition());
            tabView.resetTabsFrom(tabView.getCurrentPosition());
            updateConfirmState();
            // 是否有子数据，有则继续加载
            if (tabView.getCurrentPosition() < tabView.getMaxCountPosition()) {
                tabView.invalidate();
                clearTabsAfter(tabView.getCurrentPosition());
                // Positions stored for later levels are dropped first, so their lists open at the
                // top after a new parent is picked.
                tabView.moveToNext();
            } else {
                // 否则展示最后一页数据
                refreshItems(tabView.getCurrentPosition(),
                                getNextItems(tabView.getCurrentPosition()));
            }
        }
        return true;
    }

    @Override
    public void onTabSelected(int position) {
        refreshItems(position, getItems(position));
    }

    public final void clearTabsAfter(int currentPosition) {
        // Every level after the current one, up to the last tab, is cleared.
        int to = maxCount + 1;
        for (int i = currentPosition + 1; i < to; i++) {
            selectedPositions.delete(i);
        }
    }

    public final ArrayList<String> getItems(int position) {
        return optionsByLevel.get(position);
    }

    /**
     * Returns the same cached list as getItems for the given level.
     */
    public final ArrayList<String> getNextItems(int position) {
        return optionsByLevel.get(position);
    }

    public void setDataSource(String orderId) {
        dataPicker.clearPickValue(orderId);
        tabView.initTabs(dataPicker.getPickKeys());
        maxCount = tabView.getMaxCountPosition();
        selectedPositions = new SparseIntArray(maxCount);
    }

    public void setOnConfirmClickListener(DataPickCallback listener) {
        confirmListener = listener;
    }
}
