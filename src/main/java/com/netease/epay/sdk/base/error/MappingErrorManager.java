package com.netease.epay.sdk.base.error;

/**
 * Maps the SDK's codes to the ones the app knows. No code has another mapping in this build, so a
 * code stays as it is.
 */
public class MappingErrorManager {
    private static final MappingErrorManager INSTANCE = new MappingErrorManager();

    public static MappingErrorManager getInstance() {
        return INSTANCE;
    }

    public String getMappingCode(String code) {
        return code;
    }
}
