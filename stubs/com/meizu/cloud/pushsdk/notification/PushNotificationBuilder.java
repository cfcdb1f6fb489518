// Stand-in for the Meizu push notification builder (the push service is not rebuilt): no notification is built here.
package com.meizu.cloud.pushsdk.notification;

public class PushNotificationBuilder {
    public void setStatusBarIcon(int icon) {
    }

    public void setmStatusbarIcon(int icon) {
    }
}
