// Stand-in for the one-pass (carrier) login SDK, which the tree lacks and which is not rebuilt: written from its callers.
package com.netease.urs.android.sfl;

/**
 * A product's one-pass login settings: its business id at the carrier login service.
 */
public class OnePassSdkConfig {
    private final String bizId;

    public OnePassSdkConfig(String bizId) {
        this.bizId = bizId;
    }

    public String getBizId() {
        return bizId;
    }
}
