/*
 * Maps each debug menu entry type to the action that runs when that entry is tapped, and runs the
 * action against the debug dialog. The constructor builds the whole table once and uses the
 * dialog's context to decide whether the test report entry is included. dispatch looks up the
 * tapped item's type and hands the dialog to the matching handler.
 */
package com.netease.yanxuan.module.home.mainframe.debug.handler;

import android.content.ComponentName;
import android.content.Context;
import android.content.pm.PackageManager;

import com.netease.yanxuan.module.home.mainframe.debug.DebugEnum;
import com.netease.yanxuan.module.home.mainframe.debug.DebugInfoItemModel;

import java.util.HashMap;
import java.util.Map;

import home.ui.DebugInfoDialog;

import debug.handler.PanelDebugHandler;
import debug.handler.DebugHandler2;
import debug.handler.DebugMailAccountHandler;
import debug.handler.DebugCharlesHandler;
import debug.handler.CurrentPageInfoHandler;
import debug.handler.AccountDebugHandler;
import handlers.DeviceUserIdHandler;
import debug.handler.EnvSwitchHandler;
import debug.handler.FloatWindowHandler;
import debug.handler.VersionInfoHandler;
import debug.handler.ToggleSwitchHandler;
import debug.handler.TinkerPatchHandler;
import debug.handler.TinkerRollbackHandler;
import debug.handler.StartFloatToolHandler;
import debug.handler.ShowDebugLogHandler;
import debug.handler.TestReportHandler;
import debug.handler.SyncDebugFlagHandler;
import debug.handler.ToggleRestartHandler;
import debug.handler.StopFloatToolHandler;
import debug.handler.WebToolHandler;
import debug.handler.CrashTestHandler;

public class DebugHandler {

    /**
     * Passed to every handler on dispatch, and the source of the context used for the package
     * lookup.
     */
    public final DebugInfoDialog host;
    public final Map<DebugEnum, DebugHandler2> handlers;

    public DebugHandler(DebugInfoDialog host) {
        this.host = host;
        // An anonymous HashMap subclass whose initializer fills the table; each enum key has one
        // handler, and a repeated put would replace the earlier one.
        handlers = new HashMap<DebugEnum, DebugHandler2>() {
            {
                put(DebugEnum.TYPE_CHANGE_SERVER, new EnvSwitchHandler());
                put(DebugEnum.TYPE_CHANGE_ACCOUNT, new DebugMailAccountHandler());
                put(DebugEnum.TYPE_CHARLES, new DebugCharlesHandler());
                put(DebugEnum.TYPE_WZP_DEBUG, new WebToolHandler());
                put(DebugEnum.TYPE_H5, new ToggleSwitchHandler());
                put(DebugEnum.TYPE_TANGRAM_MOCK, new ToggleRestartHandler());
                put(DebugEnum.TYPE_ABT2, new PanelDebugHandler());
                put(DebugEnum.TYPE_STATISTICS, new SyncDebugFlagHandler());
                put(DebugEnum.TYPE_FLOAT_BUTTON, new FloatWindowHandler());
                put(DebugEnum.TYPE_DATA_FLOAT_BUTTON, new AccountDebugHandler());
                put(DebugEnum.TYPE_CURRENT_PAGE_INFO, new CurrentPageInfoHandler());
                put(DebugEnum.TYPE_DEVICE_AND_USER_ID, new DeviceUserIdHandler());
                put(DebugEnum.TYPE_PAGE_INFO, new StartFloatToolHandler());
                put(DebugEnum.TYPE_UI_CHECK, new StopFloatToolHandler());
                put(DebugEnum.TYPE_CRASH_TRIGGER, new CrashTestHandler());
                put(DebugEnum.TYPE_LOAD_PATCH, new TinkerPatchHandler());
                put(DebugEnum.TYPE_LOADED_PATCH, new TinkerRollbackHandler());
                put(DebugEnum.TYPE_PAGE_JUMP, new ShowDebugLogHandler());
                put(DebugEnum.TYPE_GIT, new VersionInfoHandler());
                // getActivityInfo throws NameNotFoundException when the named activity is not
                // declared for this package, so the test report entry is added only when the
                // activity resolves. Flag 0 requests no extra metadata.
                try {
                    Context context = host.getContext();
                    context.getPackageManager().getActivityInfo(new ComponentName(context, "com.netease.yanxuan.TestReportServiceActivity"), 0);
                    put(DebugEnum.TYPE_TEST_REPORT_SERVICE, new TestReportHandler());
                } catch (PackageManager.NameNotFoundException e) {
                    // test report activity is not part of this build, so no entry for it
                }
            }
        };
    }

    public void dispatch(DebugInfoItemModel model) {
        // get returns null for a type with no entry, such as the test report type when its
        // activity is absent, and the next line would then throw NullPointerException. Only items
        // whose type is registered may be dispatched.
        DebugHandler2 handler = handlers.get(model.type);
        handler.handle(host);
    }

}
