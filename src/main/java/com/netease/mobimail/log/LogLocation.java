/*
 * Lists where a log entry goes: default, local or remote.
 */
package com.netease.mobimail.log;

public enum LogLocation {
    DEFAULT,
    LOCAL,
    REMOTE;

    private LogLocation() {
    }
}
