package com.qiyukf.nimlib.config;

/**
 * Which servers the SDK talks to.
 */
public final class ServerConfig {

    public enum ServerEnv {
        TEST,
        REL
    }

    private ServerConfig() {
    }
}
