package com.netease.yanxuan.application;

import java.util.ArrayList;
import java.util.Map;

import androidx.startup.InitializationProvider;

import com.netease.hearttouch.hteventbus.EventBus;
import com.netease.yanxuan.AppStart;
import com.netease.talnolor.module.activitydlg.others.GlobalTriggerDialogDisplayer;
import com.netease.yanxuan.common.yanxuan.util.share.view.ShareHelper;

import org.robolectric.Robolectric;
import org.robolectric.util.ReflectionHelpers;

import activitydialog.display.ActivityDialogDisplayer;
import app.feedback.dlgpriority.DlgPriorityBase;
import app.lifecycle.BaseApplication;
import dialog2.PriorityDialog;
import util.clock.ProcessUtil;

/**
 * The manifest's Application as the tests run it. Android creates the manifest's content providers
 * before the Application's onCreate, and androidx.startup's provider runs the initializers the
 * manifest lists; Robolectric creates none, so this does it first. The app tells its main process
 * by the name in /proc/<pid>/cmdline, which the host has not: the test process is the main one.
 * Android's runtime gives every process a default uncaught-exception handler, which the app's crash
 * handlers hand on to; the JVM has none, so one that prints the exception stands in.
 */
public class TestYXApplication extends YXApplication {

    @Override
    public void onCreate() {
        ProcessUtil.processName = getPackageName();
        // Each test makes a new Application; the app keeps the first one its modules are given.
        BaseApplication.application = null;
        if (Thread.getDefaultUncaughtExceptionHandler() == null) {
            Thread.setDefaultUncaughtExceptionHandler((thread, e) -> e.printStackTrace());
        }
        // A new process has no popup of an earlier one up or awaited: the popups' displayers and their priorities are
        // process-wide, and an earlier test's popup (its window gone with that test) would hold them back.
        ActivityDialogDisplayer.instance = null;
        DlgPriorityBase.instances.clear();
        PriorityDialog.activeDialogs.clear();
        // Nor an open share dialog: Robolectric destroys no screen of an earlier test, and their dialogs' listeners would
        // take this test's share events.
        Map<Object, ?> subscribers = ReflectionHelpers.getField(EventBus.getDefault(), "mTypesBySubscriber");
        for (Object subscriber : new ArrayList<>(subscribers.keySet())) {
            if (subscriber instanceof ShareHelper) {
                EventBus.getDefault().unregister(subscriber);
            }
        }
        Robolectric.setupContentProvider(InitializationProvider.class, "com.netease.yanxuan.androidx-startup");
        super.onCreate();
        GlobalTriggerDialogDisplayer.INSTANCE.reset();
        GlobalTriggerDialogDisplayer.INSTANCE.priorityHandler.setEnabled(true);
    }

    /** Robolectric ends each test with this: the home that the test launched is closed with it. */
    @Override
    public void onTerminate() {
        AppStart.closeLaunched();
        super.onTerminate();
    }
}
