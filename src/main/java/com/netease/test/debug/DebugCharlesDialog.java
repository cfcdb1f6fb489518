/*
 * Shows a full-screen debug list that reports and toggles the Charles capture settings kept in
 * TestPrefs. onViewCreated wires a RecyclerView to the shared items list and then calls
 * buildStatusItems, which rebuilds every row from CharlesInterceptManager and TestPrefs. Row taps
 * come back from the holder through onEventNotify by position. Each tap flips the matching
 * preference, starts or stops the capture server, and rebuilds the list. Taps on the close button
 * or the container report the click to ClickHookAspect and then dismiss the dialog.
 */
package com.netease.test.debug;

import android.os.Bundle;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import events.EventNotifier;

import com.netease.hearttouch.htrecycleview.TRecycleViewAdapter;
import com.netease.yanxuan.R;
import com.netease.yanxuan.common.talnolor.util.dialog.FullScreenDialogWithoutDowngrade;
import com.netease.yanxuan.wzptools.manager.CharlesInterceptManager;

import java.util.ArrayList;
import java.util.List;

import app.account.TestPrefs;
import app.track.ClickHookAspect;
import common.adapter.ItemModel;
import ui.model.StringViewItem;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class DebugCharlesDialog extends FullScreenDialogWithoutDowngrade implements EventNotifier, View.OnClickListener {

    public TRecycleViewAdapter adapter;
    /**
     * Tells the adapter to build DebugCharlesViewHolder for view type 1001.
     */
    public static SparseArray viewHolderTypes = new SparseArray() {
        {
            put(1001, DebugCharlesViewHolder.class);
        }
    };
    public final List<ItemModel> items = new ArrayList<>();
    public RecyclerView recyclerView;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.dialog_common_list, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        recyclerView = (RecyclerView) view.findViewById(R.id.rcy_activity_list);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        // The adapter is built on the same items list that buildStatusItems clears and refills, so
        // a rebuild only needs notifyDataSetChanged.
        adapter = new TRecycleViewAdapter(getActivity(), viewHolderTypes, items);
        recyclerView.setAdapter(adapter);
        adapter.setItemEventListener(this);
        view.findViewById(R.id.ib_commodity_choose_cancel).setOnClickListener(this);
        view.findViewById(R.id.rv_container).setOnClickListener(this);
        ((TextView) view.findViewById(R.id.tv_des)).setText("Charles抓包设置: ");
        buildStatusItems();
    }

    /**
     * Needs adapter to be set, so it can only run after onViewCreated has assigned it. The row
     * order is fixed: 0 is the server status, 1 the capture switch, and 2 the mock switch, which
     * exists only while capture is on. Example: capture on and mock off gives three rows, with row
     * 2 reading mock off.
     */
    public final void buildStatusItems() {
        items.clear();
        String tips;
        if (CharlesInterceptManager.Companion.getINSTANCE().isServerRunning()) {
            tips = "Charles抓包已开启，地址 " + CharlesInterceptManager.Companion.getINSTANCE().buildUrl();
        } else {
            tips = "Charles抓包未开启";
        }
        items.add(new StringViewItem(tips));

        if (TestPrefs.isCharlesIntercept()) {
            items.add(new StringViewItem("Charles抓包-已开启"));
            if (TestPrefs.isCharlesInterceptMock()) {
                items.add(new StringViewItem("Charles Mock-已启用"));
            } else {
                items.add(new StringViewItem("Charles Mock-未开启"));
            }
        } else {
            items.add(new StringViewItem("Charles抓包-未开启"));
        }

        adapter.notifyDataSetChanged();
    }

    @Override
    public boolean onEventNotify(String eventType, View v, int position, Object... objects) {
        // Positions match the rows built above. A tap on row 0 changes nothing and only triggers
        // the rebuild.
        if (position == 1) {
            TestPrefs.setCharlesIntercept(!TestPrefs.isCharlesIntercept());
            if (TestPrefs.isCharlesIntercept()) {
                CharlesInterceptManager.Companion.getINSTANCE().start();
            } else {
                // Turning capture off also clears mock, so mock can't stay enabled while its row
                // is hidden.
                TestPrefs.setCharlesInterceptMock(false);
                CharlesInterceptManager.Companion.getINSTANCE().stop();
            }
        } else if (position == 2) {
            TestPrefs.setCharlesInterceptMock(!TestPrefs.isCharlesInterceptMock());
        }
        buildStatusItems();
        return false;
    }

    public static JoinPoint.StaticPart clickJoinPoint;

    static {
        initJoinPoints();
    }

    /**
     * 关闭dialog
     *
     * @param v v
     */
    @Override
    public void onClick(View v) {
        // Reports the click to ClickHookAspect with a join point built from clickJoinPoint before
        // the dialog closes.
        JoinPoint joinPoint = Factory.makeJP(clickJoinPoint, this, this, v);
        ClickHookAspect.getInstance().onClick(joinPoint);
        dismissAllowingStateLoss();
    }

    /**
     * Runs once from the static initializer, so each click only needs Factory.makeJP.
     */
    public static void initJoinPoints() {
        Factory factory = new Factory("DebugCharlesDialog.java", DebugCharlesDialog.class);
        clickJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.netease.test.debug.DebugCharlesDialog", "android.view.View", "view", "", "void"), 105);
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }
}
