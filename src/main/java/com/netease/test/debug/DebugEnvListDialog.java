/*
 * Lists the selectable server environments in a full-screen debug dialog and restarts the app
 * after one is picked. envList is built when the dialog object is created. onViewCreated copies it
 * into items for the adapter and shows the current environment from getCurrentEnvName.
 * DebugEnvTextViewHolder saves the choice in preferences before it calls onEventNotify, so this
 * dialog only has to dismiss itself and restart the process. The close button and the container
 * dismiss the dialog without changing anything.
 */
package com.netease.test.debug;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.text.TextUtils;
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

import com.jakewharton.processphoenix.ProcessPhoenix;
import com.netease.hearttouch.htrecycleview.TRecycleViewAdapter;
import com.netease.test.debug.color.AllColorData;
import com.netease.test.debug.color.ColorItemData;
import com.netease.yanxuan.R;
import com.netease.yanxuan.common.talnolor.util.dialog.FullScreenDialogWithoutDowngrade;

import app.util.JsonUtil;
import app.config.AppEnvironment;
import app.setting.PrefsUtils;
import app.track.ClickHookAspect;
import common.adapter.ItemModel;
import ui.model.GenericViewItem;

import java.util.ArrayList;
import java.util.List;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class DebugEnvListDialog extends FullScreenDialogWithoutDowngrade implements EventNotifier, View.OnClickListener {
    public TRecycleViewAdapter adapter;
    public static SparseArray viewHolderTypes = new SparseArray() {
        {
            put(1000, DebugEnvTextViewHolder.class);
        }
    };
    public final List<ItemModel> items = new ArrayList<>();
    public RecyclerView recyclerView;
    /**
     * This order is the row order: the default betaDev entry at priority 1, then one betaDev entry
     * at priority 2 for each dyeing color stored under wzp_color_list, then four fixed entries at
     * priority 1. With two stored colors the list has seven rows.
     */
    public List<AppEnvironment.ServerEntry> envList = new ArrayList<AppEnvironment.ServerEntry>() {
        {
            add(new AppEnvironment.ServerEntry("betaDev", 1, "默认服务器", "默认服务器"));
            String colorStrs = PrefsUtils.getModuleString("wzp_color", "wzp_color_list", null);
            if (colorStrs != null) {
                AllColorData allColorData = JsonUtil.parseObject(colorStrs, AllColorData.class);
                for (int i = 0; i < allColorData.getDyeingColorVoList().size(); i++) {
                    String dyeingName = ((ColorItemData) allColorData.getDyeingColorVoList().get(i)).getName();
                    String dyeingText = ((ColorItemData) allColorData.getDyeingColorVoList().get(i)).getColor();
                    // Each color's name and color string become the third and fourth constructor
                    // arguments, the same slots the fixed entries fill with their display text.
                    add(new AppEnvironment.ServerEntry("betaDev", 2, dyeingName, dyeingText));
                }
            }
            add(new AppEnvironment.ServerEntry("betaActPre", 1, "onlinePreview(活动预览)", "onlinePreview(活动预览)"));
            add(new AppEnvironment.ServerEntry("betaPre", 1, "release(预发)", "release(预发)"));
            add(new AppEnvironment.ServerEntry("test_beta_online", 1, "online(线上)", "online(线上)"));
            add(new AppEnvironment.ServerEntry("betaDev_IPV6", 1, "IPV6测试环境", "IPV6测试环境"));
        }
    };

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.dialog_common_list, container, false);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        recyclerView = (RecyclerView) view.findViewById(R.id.rcy_activity_list);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        // Cleared first so that building the view again doesn't append the entries a second time.
        items.clear();
        for (AppEnvironment.ServerEntry entry : envList) {
            items.add(new GenericViewItem(entry));
        }
        adapter = new TRecycleViewAdapter(getActivity(), viewHolderTypes, items);
        recyclerView.setAdapter(adapter);
        adapter.setItemEventListener(this);
        view.findViewById(R.id.ib_commodity_choose_cancel).setOnClickListener(this);
        view.findViewById(R.id.rv_container).setOnClickListener(this);
        ((TextView) view.findViewById(R.id.tv_des)).setText("当前服务器: " + getCurrentEnvName());
    }

    /**
     * Returns the default label when no environment name is set. Otherwise it reads the X-YX-COLOR
     * value that the holder saved. A null value gives the default label, a value matching a stored
     * dyeing color is replaced by that color's name, and any other value is returned as it is.
     * Example: after release(预发) is picked, the saved value matches no color, so "release(预发)" is
     * returned.
     */
    public static String getCurrentEnvName() {
        if (TextUtils.isEmpty(AppEnvironment.getEnvironmentName())) {
            return "默认服务器";
        }
        String xYxColor = PrefsUtils.getModuleString("wzp_color", "X-YX-COLOR", null);
        String xYxEnv = "默认服务器";
        if (xYxColor != null) {
            String colorStr = PrefsUtils.getModuleString("wzp_color", "wzp_color_list", null);
            if (colorStr != null) {
                AllColorData colorData = JsonUtil.parseObject(colorStr, AllColorData.class);
                // The loop keeps going after a match, and later entries are compared with the name
                // that replaced the color.
                for (int i = 0; i < colorData.getDyeingColorVoList().size(); i++) {
                    if (((ColorItemData) colorData.getDyeingColorVoList().get(i)).getColor() != null && ((ColorItemData) colorData.getDyeingColorVoList().get(i)).getColor().equals(xYxColor)) {
                        xYxColor = ((ColorItemData) colorData.getDyeingColorVoList().get(i)).getName();
                    }
                }
            }
            xYxEnv = xYxColor;
        }
        return xYxEnv;
    }

    @Override
    public boolean onEventNotify(String eventType, View v, int position, Object... objects) {
        // Any row tap ends here and the position is ignored. ProcessPhoenix then starts the app
        // again in a new process.
        dismissAllowingStateLoss();
        ProcessPhoenix.triggerRebirth(requireContext());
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
        // Reports the tap to ClickHookAspect, then closes without changing the environment.
        JoinPoint joinPoint = Factory.makeJP(clickJoinPoint, this, this, v);
        ClickHookAspect.getInstance().onClick(joinPoint);
        dismissAllowingStateLoss();
    }

    /**
     * Runs once from the static initializer; onClick needs clickJoinPoint to be set.
     */
    public static void initJoinPoints() {
        Factory factory = new Factory("DebugEnvListDialog.java", DebugEnvListDialog.class);
        clickJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.netease.test.debug.DebugEnvListDialog", "android.view.View", "view", "", "void"), 101);
    }

}
