/*
 * Single callback type that bundles the module, fps, navigation, config, view and fps-report
 * callback interfaces, so one implementer can receive all of them.
 */
package app.config2;

import app.monitor.fps.FpsListener;
import app.monitor.fps.FpsReportCallback;

import view.ViewMonitor.ViewCallback;
import navigation.NavigationMonitor.NavigationCallback;
import module.ModuleMonitor.ModuleCallback;
import config.ConfigListener;

public interface AppCallbacks extends ModuleCallback, FpsListener, NavigationCallback, ConfigListener, ViewCallback, FpsReportCallback {
}
