/*
 * Hooks module registration into application startup: after the base onCreate runs, it hands the
 * route providers, event listeners and route modules collected by ModuleRegistry to Router in one
 * call.
 */
package app.bootstrap;

import android.app.Application;

import app.lifecycle.BaseApplication;
import com.netease.hearttouch.router.Router;

public class AppInitApplication extends BaseApplication {

    public AppInitApplication(Application app) {
        super(app);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        Router.registerAll(
                ModuleRegistry.getProviders(),
                ModuleRegistry.getEventListeners(),
                ModuleRegistry.getRouteModules());
    }

}
