// Stand-in for the WeBank face SDK's verify modes that the app names (a camera device and verify service, not rebuilt).
package com.tencent.cloud.huiyansdkface.facelight.process;

public class FaceVerifyStatus {
    public enum Mode {
        GRADE
    }
}
