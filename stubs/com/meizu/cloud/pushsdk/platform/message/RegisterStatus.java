// Stand-in for the Meizu push register status, the field the app reads (the push service is not rebuilt).
package com.meizu.cloud.pushsdk.platform.message;

public class RegisterStatus {
    private String pushId;

    public String getPushId() {
        return pushId;
    }
}
