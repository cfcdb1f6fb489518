package com.snail.applicationcontextprovider;

public final class R {

    private R() {
    }
}
