/*
 * Shows a horizontal row of flow nodes in a RecyclerView and relays item events to an outside
 * listener. init sets a horizontal linear layout and builds a TRecycleViewAdapter over
 * mAdapterItems and the view-type table. bindData refills that same list instance in place and
 * notifies the adapter. Taps raised by the holders come back through onEventNotify and go on to
 * itemListener, which must be set with setItemListener before any tap arrives.
 */
package com.netease.libs.aicustomer.ui.view.flownodesview;

import android.content.Context;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import common.adapter.ItemModel;
import com.netease.hearttouch.htrecycleview.TRecycleViewAdapter;
import com.netease.hearttouch.htrecycleview.TRecycleViewHolder;
import events.EventNotifier;
import com.netease.libs.neimodel.fennovik.KefuFlowNodeVO;

import java.util.ArrayList;
import java.util.List;

public class KfFlowNodesView extends RecyclerView implements EventNotifier {
    /**
     * View type 0 inflates a node cell and type 1 a blank cell.
     */
    private static final SparseArray<Class<? extends TRecycleViewHolder>> VIEW_HOLDERS = new SparseArray<Class<? extends TRecycleViewHolder>>() {
        {
            this.put(0, KfFlowNodeViewHolder.class);
            this.put(1, KfEmptyViewHolder.class);
        }
    };

    private List<ItemModel> mAdapterItems = new ArrayList<>();

    public KfFlowNodesView(Context context) {
        this(context, null);
    }

    public KfFlowNodesView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public KfFlowNodesView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        setLayoutManager(new LinearLayoutManager(context, RecyclerView.HORIZONTAL, false));
        TRecycleViewAdapter adapter = new TRecycleViewAdapter(getContext(), VIEW_HOLDERS, mAdapterItems);
        setAdapter(adapter);
        adapter.setEventListener(this);
    }

    public void bindData(List<KefuFlowNodeVO> kefuFlowNodeVOList) {
        mAdapterItems.clear();

        // One blank cell goes before the nodes and one after, so n nodes give n + 2 items and an
        // empty list still gives two blank cells. A null list throws in the loop.
        mAdapterItems.add(new KfEmptyViewHolderItem());
        for (KefuFlowNodeVO kefuFlowNodeVO : kefuFlowNodeVOList) {
            mAdapterItems.add(new KfFlowNodeViewHolderItem(kefuFlowNodeVO));
        }
        mAdapterItems.add(new KfEmptyViewHolderItem());
        getAdapter().notifyDataSetChanged();
        // Posting defers the scroll until after the new items have been laid out.
        post(new Runnable() {
            @Override
            public void run() {
                smoothScrollToPosition(0);
            }
        });
    }

    private EventNotifier itemListener;

    public void setItemListener(EventNotifier itemListener) {
        this.itemListener = itemListener;
    }

    @Override
    public boolean onEventNotify(String eventId, View sourceView, int position,
                                 Object... param) {
        // Forwards the event unchanged, and the adapter always receives false back.
        itemListener.onEventNotify(eventId, sourceView, position, param);
        return false;
    }
}
