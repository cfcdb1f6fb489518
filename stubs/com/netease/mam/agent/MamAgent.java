// Stand-in for the APM agent (not rebuilt here): no agent runs, so get() is null and callers take their no-agent path.
package com.netease.mam.agent;

import com.netease.mam.agent.netdiagno.OnNetDiagnoListener;

import java.util.List;

public class MamAgent {
    public static MamAgent instance;

    /** The running agent; null, as none is started. */
    public static MamAgent get() {
        return instance;
    }

    public final Config config = new Config();

    public Config getConfig() {
        return config;
    }

    /** Without an agent there is nothing to diagnose with: the listener hears an empty result. */
    public void netDiagno(String url, String tag, OnNetDiagnoListener listener) {
        listener.onDiagnoFinished("");
    }

    public static class Config {
        public Dns dns;

        public Dns getDns() {
            return dns;
        }
    }

    public interface Dns {
        List<String> lookup(String host);
    }
}
