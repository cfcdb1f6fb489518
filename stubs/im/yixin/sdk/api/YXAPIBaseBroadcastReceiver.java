// Stand-in for the Yixin SDK's start receiver base (the Yixin share service is not rebuilt): Yixin never starts on this host.
package im.yixin.sdk.api;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import im.yixin.sdk.channel.YXMessageProtocol;

public abstract class YXAPIBaseBroadcastReceiver extends BroadcastReceiver {
    public abstract String getAppId();

    @Override
    public void onReceive(Context context, Intent intent) {
    }

    public void onAfterYixinStart(YXMessageProtocol protocol) {
    }
}
