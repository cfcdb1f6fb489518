/*
 * Reports device info when run; deferredStartup posts it five seconds later.
 */
package com.netease.yanxuan.application;

import infocollect.InfoCollector;

public class InitDelayedTask implements Runnable {
    @Override
    public void run() {
        InfoCollector.reportDeviceInfo();
    }
}
