// Stand-in for SenseID's frame pixel formats that the app names.
package com.sensetime.senseid.sdk.liveness.interactive.common.type;

public enum PixelFormat {
    NV21
}
