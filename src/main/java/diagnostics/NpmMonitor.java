/*
 * Contract for a monitor that starts, reports whether it is alive and accepts NpmInfo records.
 */
package diagnostics;

import com.netease.epay.sdk.base.npm.NpmInfo;

public interface NpmMonitor {
    boolean isRunning();
    void startMonitoring();
    void submitInfo(NpmInfo npmInfo);
}
