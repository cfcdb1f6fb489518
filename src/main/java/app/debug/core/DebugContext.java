package app.debug.core;

import inspectorapi.InterceptConfig;

/**
 * Holds the session the debug servers run in: this device's address and id, from the settings
 * registered through InspectorManager.
 */
public class DebugContext {

    public static final DebugContext instance = new DebugContext();

    private volatile Session session = new Session(null);

    public Session getSession() {
        return session;
    }

    public void setSession(Session session) {
        this.session = session;
    }

    public static class Session {
        private final InterceptConfig config;

        public Session(InterceptConfig config) {
            this.config = config;
        }

        /** The device's IP address, or null before a config is registered. */
        public String getHost() {
            return config == null ? null : config.localIpAddress();
        }

        /** The id the desktop tools pair with; empty before a config is registered. */
        public String getDeviceId() {
            return config == null ? "" : config.deviceId();
        }
    }
}
