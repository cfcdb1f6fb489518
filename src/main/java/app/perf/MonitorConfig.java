/*
 * Plain holder of six on/off switches that PerfMonitorManager.init reads when it runs, to decide
 * which monitors get a callback and are initialized.
 */
package app.perf;

public class MonitorConfig {
    public boolean enableReporter;
    public boolean enableFps;
    public boolean enableTime;
    public boolean enableBlock;
    public boolean enableResource;
    public boolean enablePage;

    public MonitorConfig(boolean enableReporter, boolean enableFps, boolean enableTime,
                         boolean enableBlock, boolean enableResource, boolean enablePage) {
        this.enableReporter = enableReporter;
        this.enableFps = enableFps;
        this.enableTime = enableTime;
        this.enableBlock = enableBlock;
        this.enableResource = enableResource;
        this.enablePage = enablePage;
    }
}
