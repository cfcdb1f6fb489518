package com.snail.securety;

public final class R {

    private R() {
    }
}
