package com.netease.caesarapm.android;

public final class R {
    private R() {

    }
}
