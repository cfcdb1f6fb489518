/*
 * Reports whether a class named com.stub.StubApp can be loaded here.
 */
package com.netease.talnolor.common.util.tinker;

public final class StubAppDetector {
    public static final boolean isStubAppPresent() {
        try {
            Class.forName("com.stub.StubApp");
            return true;
        } catch (ClassNotFoundException e) {
            return false;
        }
    }
}
