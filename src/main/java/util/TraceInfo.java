package util;

import android.annotation.SuppressLint;
import android.content.Context;
import android.provider.Settings;
import android.util.Pair;

import com.netease.mail.android.wzp.WZPChannel;

import java.net.InetSocketAddress;
import java.net.SocketAddress;

import app.apm.sdk.core.util.NetUtils;

/**
 * What the APM library reads about the device and its connections for the traces it sends.
 */
public class TraceInfo {

    /** Traces are uploaded only while the device is online. */
    public static boolean shouldUpload() {
        return NetUtils.isOnline();
    }

    @SuppressLint("HardwareIds")
    public static String getDeviceId(Context context) {
        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    /** The host and port the channel's socket is connected to; null when it has no remote address. */
    public static Pair<String, Integer> getChannelHostPort(WZPChannel channel) {
        SocketAddress address = channel.getSocketChannel() == null ? null : channel.getSocketChannel().remoteAddress();
        if (!(address instanceof InetSocketAddress)) {
            return null;
        }
        InetSocketAddress inet = (InetSocketAddress) address;
        return new Pair<>(inet.getHostString(), inet.getPort());
    }
}
