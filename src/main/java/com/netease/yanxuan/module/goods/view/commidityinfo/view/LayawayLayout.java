/*
 * Shows a horizontal list of instalment-purchase cards and reports the shown and clicked scheme
 * URLs to tracking. The constructors create the shared items list and then build the RecyclerView,
 * whose adapter reads that same list and sends holder clicks back to onEventNotify. setData stores
 * the source list and rebuilds items from it, marking each entry with whether more than one card
 * is shown. It then redraws and logs all scheme URLs. onEventNotify finds the tapped entry by
 * position, opens its scheme URL, and tracks the click when the URL is not empty.
 */
package com.netease.yanxuan.module.goods.view.commidityinfo.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import common.adapter.ItemModel;
import app.util3.CollectionUtils;
import events.EventNotifier;
import app.ui.listitem.LayawayItem;
import router.SchemeRouter;
import app.track.TrackEvents;

import com.netease.hearttouch.htrecycleview.TRecycleViewAdapter;
import com.netease.hearttouch.htrecycleview.TRecycleViewHolder;
import com.netease.yanxuan.R;
import com.netease.talnolor.httptask.goods.LayawaySimpleVO;
import com.netease.yanxuan.module.goods.view.commidityinfo.viewholder.LayawayViewHolder;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class LayawayLayout extends FrameLayout implements EventNotifier {

    public RecyclerView recyclerView;
    public List<ItemModel> items;
    public TRecycleViewAdapter adapter;
    public List<LayawaySimpleVO> layawayList;
    /**
     * Static table handed to the adapter for building holders, shared by every instance; view-type
     * key 1 maps to LayawayViewHolder.
     */
    public static SparseArray<Class<? extends TRecycleViewHolder>> viewHolderTypes = new SparseArray<Class<? extends TRecycleViewHolder>>() {
        {
            put(1, LayawayViewHolder.class);
        }
    };

    public LayawayLayout(Context context) {
        this(context, null);
    }

    public LayawayLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LayawayLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // Must run before initView, which passes this list to the adapter; the adapter then
        // renders whatever setData later puts into it.
        items = new ArrayList<>();
        initView();
    }


    public final void logSchemeUrls(List<LayawaySimpleVO> list) {
        // An empty or null list sends no tracking event.
        if (CollectionUtils.isEmpty(list)) {
            return;
        }
        StringBuilder sb = new StringBuilder();
        sb.append("[");
        for (int i = 0; i < list.size(); ++i) {
            // Replaces the single s in the quoted template, so each entry becomes its URL in
            // double quotes and an empty or null URL becomes "". Example: URLs a, empty and b
            // produce ["a","","b"].
            sb.append("\"s\"".replace("s", TextUtils.isEmpty(list.get(i).schemeUrl) ? "" : list.get(i).schemeUrl));
            if (i != (list.size() - 1)) {
                sb.append(",");
            }
        }
        sb.append("]");
        TrackEvents.showDetailYearBuy(sb.toString());
    }

    public final void initView() {
        LayoutInflater.from(getContext()).inflate(R.layout.view_good_layaway, this);
        recyclerView = findViewById(R.id.rcv_layaway_list);

        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerView.setLayoutManager(manager);

        adapter = new TRecycleViewAdapter(getContext(), viewHolderTypes, items);
        // Routes holder clicks to onEventNotify with the clicked adapter position.
        adapter.setEventListener(this);
        recyclerView.setAdapter(adapter);
        recyclerView.setFocusable(false);
        recyclerView.setNestedScrollingEnabled(false);

        DividerItemDecoration divider = new DividerItemDecoration(getContext(), manager.getOrientation());
        // requireNonNull throws during setup if the divider drawable cannot be loaded, rather than
        // passing null to the decoration.
        divider.setDrawable(Objects.requireNonNull(ContextCompat.getDrawable(getContext(), R.drawable.divider_10dp)));
        recyclerView.addItemDecoration(divider);
    }


    public void setData(List<LayawaySimpleVO> layawayList) {
        this.layawayList = layawayList;

        if (CollectionUtils.isEmpty(layawayList)) {
            setVisibility(GONE);
        } else {
            setVisibility(VISIBLE);
            items.clear();
            // With two or more entries every card is flagged, and LayawayViewHolder then gives
            // each card a fixed width instead of filling the row.
            boolean multipleItems = layawayList.size() > 1;
            for (LayawaySimpleVO layawaySimpleVO : layawayList) {
                layawaySimpleVO.localMultiItems = multipleItems;
                items.add(new LayawayItem(layawaySimpleVO));
            }
            adapter.notifyDataSetChanged();
            logSchemeUrls(layawayList);
        }
    }

    @Override
    public boolean onEventNotify(String tag, View v, int position, Object... obs) {
        // The position comes from getAdapterPosition and may be -1. It indexes items, which
        // setData fills one-for-one from layawayList, so the same bounds hold for both. Every path
        // returns false.
        if (CollectionUtils.isEmpty(layawayList) || position < 0 || position >= layawayList.size()) {
            return false;
        }
        if (items.get(position).getDataModel() instanceof LayawaySimpleVO) {
            LayawaySimpleVO layawayVO = (LayawaySimpleVO) items.get(position).getDataModel();
            SchemeRouter.open(getContext(), layawayVO.schemeUrl);

            if (!TextUtils.isEmpty(layawayVO.schemeUrl)) {
                TrackEvents.clickDetailYearBuy(layawayVO.schemeUrl);
            }
        }
        return false;
    }
}
