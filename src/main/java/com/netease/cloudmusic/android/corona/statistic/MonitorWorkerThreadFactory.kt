package com.netease.cloudmusic.android.corona.statistic

import java.util.concurrent.ThreadFactory

/**
 * Names the monitor's worker thread and keeps it from holding the process open.
 */
object MonitorWorkerThreadFactory : ThreadFactory {
    override fun newThread(runnable: Runnable): Thread {
        return Thread(runnable, "corona-monitor").apply { isDaemon = true }
    }
}
