package com.netease.epay.sdk.base.model;

/**
 * The host the SDK runs in; KAOLA pages use their own layouts and texts.
 */
public enum EpayScenes {
    DEFAULT(""),
    KAOLA("kaola");

    /**
     * The channel the data points name.
     */
    public final String channel;

    EpayScenes(String channel) {
        this.channel = channel;
    }
}
