// Stand-in for the Cytalin liveness SDK's captured frames, the field the app reads (a liveness device SDK, not rebuilt).
package com.cytalin.face.livenessdetectorsdk.livenessdetector.datatype;

public class LivenessDetectionFrames {
    public byte[] verificationData;
}
