package com.netease.epay.sdk.base.npm;

import java.util.List;

/**
 * Told of each finished request whose url it focuses on ("*" for all).
 */
public interface NpmObserver {
    List<String> focusUrls();

    void onNpmInfo(NpmInfo npmInfo);
}
