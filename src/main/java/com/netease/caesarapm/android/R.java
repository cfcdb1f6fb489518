package com.netease.caesarapm.android;

/**
 * Auto generated identifiers
 */
public final class R {
    private R() {

    }
}
