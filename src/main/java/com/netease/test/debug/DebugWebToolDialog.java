/*
 * Shows a full-screen debug dialog for turning browser-based network capture on or off and for
 * opening a floating inspector. renderMenuList rebuilds three fixed rows from the capture server's
 * running state, the saved preference and proxyInfo, then notifies the adapter. Taps arrive in
 * onEventNotify by row position; each one acts and then re-renders. proxyInfo starts empty and is
 * filled when device registration succeeds, after which the list is rendered again on the main
 * thread.
 */
package com.netease.test.debug;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.account.TestPrefs;
import common.adapter.ItemModel;
import com.netease.hearttouch.htrecycleview.TRecycleViewAdapter;
import com.netease.yanxuan.R;
import com.netease.yanxuan.application.AppContext;
import com.netease.yanxuan.common.talnolor.util.dialog.FullScreenDialogWithoutDowngrade;
import com.netease.yanxuan.wzptools.manager.ChromeInterceptManger;
import events.EventNotifier;
import floatview.FloatViewManager;
import net.telmelor.NetInterceptSetup;
import ui.model.StringViewItem;
import app.statistic.OverlayPermission;

import java.util.ArrayList;
import java.util.List;

public class DebugWebToolDialog extends FullScreenDialogWithoutDowngrade implements EventNotifier, View.OnClickListener {


    public RecyclerView recyclerView;
    public TRecycleViewAdapter adapter;
    public final List<ItemModel> items = new ArrayList<>();
    /**
     * Extra address text appended to the status row. It stays empty until registerDevice succeeds,
     * so earlier renders leave it out.
     */
    public String proxyInfo = "";

    public static SparseArray viewHolderTypes = new SparseArray() {
        {
            // Only view type 1001 is mapped, so the adapter resolves every row type through this
            // single entry.
            this.put(1001, DebugCharlesViewHolder.class);
        }
    };

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.dialog_common_list, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        recyclerView = view.findViewById(R.id.rcy_activity_list);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);

        adapter = new TRecycleViewAdapter(getActivity(), viewHolderTypes, items);
        recyclerView.setAdapter(adapter);
        adapter.setItemEventListener(this);

        view.findViewById(R.id.ib_commodity_choose_cancel).setOnClickListener(this);
        view.findViewById(R.id.rv_container).setOnClickListener(this);
        TextView tvDES = view.findViewById(R.id.tv_des);
        tvDES.setText("接口调试");
        // Renders once right away, so the list appears before device registration answers.
        renderMenuList();
        // RecyclerView updates belong on the UI thread, so onSuccess posts the re-render to the
        // main looper rather than running it inside the callback.
        ChromeInterceptManger.Companion.getINSTANCE().registerDevice(new ChromeInterceptManger.ResultListener(){

            @Override
            public void onSuccess(@NonNull String deviceName) {
                // Starts with a newline so that the base URL and device name appear on their own
                // line below the status text.
                proxyInfo = "\n" + NetInterceptSetup.Installer.currentConfig().baseUrl() + "(IP固定,需连接CorpWifi-5G)，设备号为" + deviceName + " ";
                Handler mainHandler = new Handler(Looper.getMainLooper());
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        renderMenuList();
                    }
                });
            }

            @Override
            public void onError() {

            }
        });
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    /**
     * Row order is fixed: 0 is the status text, 1 is the capture toggle and 2 opens the on-device
     * capture inspector. onEventNotify depends on positions 1 and 2. Because items is changed in
     * place, notifyDataSetChanged is needed for the rows to redraw.
     */
    public final void renderMenuList() {
        items.clear();
        String txt = "浏览器抓包未开启";

        // The status row follows whether the server is actually running, while row 1 follows the
        // stored preference, so the two can disagree. For example, the preference can be on while
        // the server is not yet running.
        if (ChromeInterceptManger.Companion.getINSTANCE().isServerRunning()) {
            txt = "浏览器抓包已开启，可以从以下地址抓包" + proxyInfo +"\n" + ChromeInterceptManger.Companion.getINSTANCE().buildUrl() +"(IP会变化)";
        }
        Log.i(DebugWebToolDialog.class.getSimpleName(), "renderMenuList: " +txt);
        items.add(new StringViewItem(txt));

        if (TestPrefs.isChromeIntercept()) {
            items.add(new StringViewItem("浏览器抓包-已开启"));

        } else {
            items.add(new StringViewItem("浏览器抓包-未开启"));
        }
        items.add(new StringViewItem("在手机上打开抓包功能"));

        adapter.notifyDataSetChanged();
    }

    /**
     * Without overlay permission, it shows a toast, requests the permission and leaves the dialog
     * open so the row can be tapped again. With permission, it opens the inspector using the
     * application context and dismisses.
     */
    public final void ensureFloatPermission() {
        if (!OverlayPermission.isGranted(getContext())) {
            Toast.makeText(getActivity(), "需要开启悬浮窗权限", Toast.LENGTH_SHORT).show();
            OverlayPermission.request(getActivity());
        } else {
            FloatViewManager.openInspector(AppContext.getApplication());
            dismiss();
        }
    }

    @Override
    public boolean onEventNotify(String action, View v, int position, Object... data) {
        // Position 0, the status row, and any other position match no case and only lead to a
        // re-render.
        switch (position) {
            case 1: {
                // Flips the preference, then reads back the new value to decide the action. For
                // example, false becomes true, which starts the server; true becomes false, which
                // stops it.
                TestPrefs.setChromeIntercept(!TestPrefs.isChromeIntercept());
                if (TestPrefs.isChromeIntercept()){
                    ChromeInterceptManger.Companion.getINSTANCE().start();
                }else{
                    ChromeInterceptManger.Companion.getINSTANCE().stop();
                }
                break;
            }
            case 2: {
                ensureFloatPermission();
                break;
            }
        }

        // Re-renders after every tap so that both the status and the toggle label show the new
        // state.
        renderMenuList();

        return false;
    }

    @Override
    public void onClick(View v) {
        dismissAllowingStateLoss();
    }
}
