package com.netease.epay.sdk.datac;

/**
 * A failure report of the older credit-pay flows, filled field by field (baseParams, platformId,
 * ...) rather than from a Watch.
 */
public class ExpiredSoldierOver extends SoldierOver {

    public ExpiredSoldierOver() {
        super();
    }
}
