/*
 * Checked exception with an optional message and no extra state or behavior.
 */
package com.netease.cloudmusic.android.corona.monitor;

public class MonitorException extends Exception {


    public MonitorException() {
        super();
    }

    public MonitorException(String message) {
        super(message);
    }
}
