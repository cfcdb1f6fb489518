package app.perf;

import app.belvaren.BelvaRen;
import app.monitor.fps.FpsListener;
import app.perf.page.PageMonitor;
import app.perf.resource.ResourceMonitor;
import app.perf.time.TimeListener;

/**
 * A single object receives every monitor event type, so all five parent interfaces must be
 * implemented.
 */
public interface MonitorListener extends PageMonitor.PageListener, FpsListener, BelvaRen.BlockListener, TimeListener, ResourceMonitor.ResourceListener {
}
