// Stand-in for SenseID's frame pixel formats that the app names (a device SDK with native code, not rebuilt).
package com.sensetime.senseid.sdk.liveness.interactive.common.type;

public enum PixelFormat {
    NV21
}
