/*
 * Builds and drives the debug panel dialog in debug builds. genData fills three groups of tool
 * tiles, creates a DebugHandler bound to the dialog and shows it. initAdapter wires the dialog's
 * list to an adapter over adapterItems, and renderUI fills that list with one group item per
 * group. Tile clicks come back through onEventNotify and go to the handler. initAdapter must run
 * before renderUI, and genData before any tile event, or the adapter or handler is still null.
 */
package com.netease.yanxuan.module.home.mainframe;

import android.util.SparseArray;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import common.adapter.ItemModel;
import home.ui.DebugInfoDialog;
import app.debug.DebugInfoGroupItem;
import app.config.AppEnvironment;
import events.EventNotifier;
import app.util.ResourceUtil;
import app.account.TestPrefs;

import com.netease.hearttouch.htrecycleview.TRecycleViewAdapter;
import com.netease.hearttouch.htrecycleview.TRecycleViewHolder;
import com.netease.test.debug.DebugEnvListDialog;
import com.netease.yanxuan.R;
import com.netease.yanxuan.application.AppContext;
import com.netease.yanxuan.module.base.presenter.BasePresenter;
import com.netease.yanxuan.module.home.mainframe.debug.DebugEnum;
import com.netease.yanxuan.module.home.mainframe.debug.DebugInfoGroupModel;
import com.netease.yanxuan.module.home.mainframe.debug.DebugInfoItemModel;
import com.netease.yanxuan.module.home.mainframe.debug.DebugInfoViewHolder;
import com.netease.yanxuan.module.home.mainframe.debug.handler.DebugHandler;
import com.tencent.tinker.lib.tinker.Tinker;

import java.util.ArrayList;
import java.util.List;

public class DebugInfoPresenter extends BasePresenter<DebugInfoDialog> implements EventNotifier {
    /**
     * 接口调试
     */
    public static final String WZP_WEB_TOOL_TITLE = "接口调试";

    private List<ItemModel> adapterItems;
    private TRecycleViewAdapter adapter;
    private DebugHandler handler;

    /**
     * Only view type 1 is registered, mapped to DebugInfoViewHolder; the adapter resolves holder
     * classes through this map.
     */
    private SparseArray<Class<? extends TRecycleViewHolder>> viewHolders = new SparseArray<Class<? extends TRecycleViewHolder>>() {
        {
            put(1, DebugInfoViewHolder.class);
        }
    };

    private List<DebugInfoGroupModel> groups = new ArrayList<>();

    public DebugInfoPresenter(DebugInfoDialog target) {
        super(target);
        adapterItems = new ArrayList<>();
    }

    public void genData() {
        // Non-debug builds do nothing, and an already showing dialog is not rebuilt.
        if (!AppEnvironment.isDebugBuild() || target.isShowing()) {
            return;
        }
        groups.clear();
        groups = new ArrayList<>();
        DebugInfoGroupModel group1 = generateServerGroup("切换类");
        groups.add(group1);
        DebugInfoGroupModel group2 = generateStatisticsGroup("数据类");
        groups.add(group2);
        DebugInfoGroupModel group3 = generateDebugGroup("调试类");
        groups.add(group3);
        // A new handler is made on each call, bound to the same dialog that is about to be shown.
        handler = new DebugHandler(target);

        target.show();
    }

    public void initAdapter() {
        // The adapter keeps the adapterItems reference, so renderUI must change this list in place
        // rather than assign a new one.
        adapter = new TRecycleViewAdapter(target.getContext(), viewHolders, adapterItems);
        LinearLayoutManager manager = new LinearLayoutManager(target.getContext(), LinearLayoutManager.VERTICAL, false);
        // Registers this presenter to receive the item events handled in onEventNotify.
        adapter.setEventListener(this);
        target.binding.contentList.setLayoutManager(manager);
        target.binding.contentList.setAdapter(adapter);
    }

    private DebugInfoGroupModel generateServerGroup(String groupName) {
        DebugInfoGroupModel group = new DebugInfoGroupModel();
        group.groupName = groupName;
        List<DebugInfoItemModel> items = new ArrayList<>();

        // The tile title is the name of the current server environment, so the active environment
        // can be seen without opening the switcher.
        items.add(generateItem(ResourceUtil.toResUri(R.mipmap.debug_server_1),
                DebugEnvListDialog.getCurrentEnvName(), DebugEnum.TYPE_CHANGE_SERVER));

        items.add(generateItem(ResourceUtil.toResUri(R.mipmap.debug_accout),
                "切换账号", DebugEnum.TYPE_CHANGE_ACCOUNT));

        items.add(generateItem(ResourceUtil.toResUri(R.mipmap.debug_float_btn),
                "调试常驻", DebugEnum.TYPE_FLOAT_BUTTON));

        items.add(generateItem(ResourceUtil.toResUri(R.mipmap.wx_payafterorders),
                "设备用户id", DebugEnum.TYPE_DEVICE_AND_USER_ID));

        items.add(generateItem(ResourceUtil.toResUri(R.mipmap.debug_page_jump_info),
                "页面跳转", DebugEnum.TYPE_PAGE_JUMP));

        // The checked state is read from TestPrefs, so the tile shows the stored setting each time
        // the groups are rebuilt.
        items.add(generateItem(ResourceUtil.toResUri(R.mipmap.debug_h5),
                "H5注入VConsole", DebugEnum.TYPE_H5, TestPrefs.isWebviewVconsole()));

        items.add(generateItem(ResourceUtil.toResUri(R.mipmap.debug_tangram),
                "Tangram\nMock", DebugEnum.TYPE_TANGRAM_MOCK, TestPrefs.isTangramMock()));

        // The newline splits the title onto two lines in the tile.
        items.add(generateItem(ResourceUtil.toResUri(R.mipmap.debug_git_revision),
                "版本和\n分支信息", DebugEnum.TYPE_GIT));

        group.items = items;
        return group;
    }

    private DebugInfoGroupModel generateStatisticsGroup(String groupName) {
        DebugInfoGroupModel group = new DebugInfoGroupModel();
        group.groupName = groupName;
        List<DebugInfoItemModel> items = new ArrayList<>();

        items.add(generateItem(ResourceUtil.toResUri(R.mipmap.detail_detail_ic_size_red),
                "查看ABT", DebugEnum.TYPE_ABT2));

        items.add(generateItem(ResourceUtil.toResUri(R.mipmap.debug_stastics),
                "查看埋点", DebugEnum.TYPE_STATISTICS));

        items.add(generateItem(ResourceUtil.toResUri(R.mipmap.debug_network_info),
                "查看接口", DebugEnum.TYPE_DATA_FLOAT_BUTTON));

        items.add(generateItem(ResourceUtil.toResUri(R.mipmap.debug_current_page_info),
                "当前页信息", DebugEnum.TYPE_CURRENT_PAGE_INFO));

        items.add(generateItem(ResourceUtil.toResUri(R.mipmap.debug_page_info),
                "页面View", DebugEnum.TYPE_PAGE_INFO));

        items.add(generateItem(ResourceUtil.toResUri(R.mipmap.debug_ui_check_icon),
                "UI检查", DebugEnum.TYPE_UI_CHECK));

        group.items = items;
        return group;
    }

    private DebugInfoGroupModel generateDebugGroup(String groupName) {
        DebugInfoGroupModel group = new DebugInfoGroupModel();
        group.groupName = groupName;
        List<DebugInfoItemModel> items = new ArrayList<>();

        items.add(generateItem(ResourceUtil.toResUri(R.mipmap.debug_load_patch),
                "加载patch", DebugEnum.TYPE_LOAD_PATCH));
        // The loaded-patch tile appears only when Tinker is installed and reports a loaded patch
        // for this context; otherwise the group has one tile fewer.
        if (Tinker.isTinkerInstalled() && Tinker.with(target.getContext()).isTinkerLoaded()) {
            items.add(generateItem(ResourceUtil.toResUri(R.mipmap.debug_loaded_patch),
                    "已加载patch", DebugEnum.TYPE_LOADED_PATCH));
        }
        items.add(generateItem(ResourceUtil.toResUri(R.mipmap.debug_tps),
                "Report测试", DebugEnum.TYPE_TEST_REPORT_SERVICE));
        // Reuses the public title constant for this tile.
        items.add(generateItem(ResourceUtil.toResUri(R.mipmap.debug_wzp_network),
                WZP_WEB_TOOL_TITLE, DebugEnum.TYPE_WZP_DEBUG));
        items.add(generateItem(ResourceUtil.toResUri(R.mipmap.debug_charles),
                "Charles", DebugEnum.TYPE_CHARLES));

        group.items = items;
        return group;
    }

    /**
     * Overload for tiles with no toggle state, defaulting checked to false.
     */
    private DebugInfoItemModel generateItem(String pic, String title, DebugEnum debugEnum) {
        return generateItem(pic, title, debugEnum, false);
    }

    private DebugInfoItemModel generateItem(String pic, String title, DebugEnum debugEnum, boolean check) {
        DebugInfoItemModel item1 = new DebugInfoItemModel();
        item1.pic = pic;
        item1.title = title;
        item1.type = debugEnum;
        item1.checked = check;
        return item1;
    }

    @Override
    public void onClick(View v) {
        showByFloatBtn();
    }

    @Override
    public boolean onEventNotify(String key, View sender, int type, Object... args) {
        // Only events whose first argument is a DebugInfoItemModel are forwarded; any other event
        // is ignored.
        if (args != null && args[0] instanceof DebugInfoItemModel) {
            DebugInfoItemModel model = (DebugInfoItemModel) args[0];
            handler.dispatch(model);
        }
        // Returns false for every event, whether or not it was dispatched.
        return false;
    }

    public void renderUI() {
        // Clearing first keeps repeated renders from stacking duplicate group rows.
        adapterItems.clear();
        for (int i = 0; i < groups.size(); i++) {
            adapterItems.add(new DebugInfoGroupItem(groups.get(i)));
        }
        // A full refresh, since the whole list is rebuilt each time.
        adapter.notifyDataSetChanged();
    }

    /**
     * Toggles the panel: a showing target dialog is dismissed; otherwise a new dialog is created
     * from the application context and its data is refreshed.
     */
    public void showByFloatBtn() {
        if (target.isShowing()) {
            target.dismiss();
        } else {
            DebugInfoDialog.create(AppContext.getContext()).refreshData();
        }
    }
}
