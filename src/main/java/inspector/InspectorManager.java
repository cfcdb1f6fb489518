package inspector;

import app.debug.core.DebugContext;

import inspectorapi.InterceptConfig;

/**
 * Entry of the debug inspector: the app registers its intercept settings once, and the
 * intercept servers read them through DebugContext.
 */
public class InspectorManager {

    public static void register(InterceptConfig config) {
        DebugContext.instance.setSession(new DebugContext.Session(config));
    }
}
