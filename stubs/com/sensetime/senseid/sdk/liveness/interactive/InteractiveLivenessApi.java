// Stand-in for SenseID's face liveness detector (a device SDK with native code, not rebuilt): takes camera frames and detects no face, so no liveness result is given.
package com.sensetime.senseid.sdk.liveness.interactive;

import android.graphics.Rect;

import com.sensetime.senseid.sdk.liveness.interactive.common.type.PixelFormat;
import com.sensetime.senseid.sdk.liveness.interactive.common.type.Size;
import com.sensetime.senseid.sdk.liveness.interactive.type.BoundInfo;

public class InteractiveLivenessApi {
    public static void inputData(byte[] data, PixelFormat format, Size frameSize, Rect region,
                                 boolean frontCamera, int rotation, BoundInfo faceBound) {
    }

    public static void release() {
    }
}
