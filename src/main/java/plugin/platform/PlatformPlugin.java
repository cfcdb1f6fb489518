/*
 * Flutter method-channel handler that answers one request, the platform version, on the channel
 * named by CHANNEL_NAME. registerWith, whether reached through the static method or the shared
 * Companion instance, opens a MethodChannel on the registrar's messenger and installs a new
 * PlatformPlugin as its handler.
 */
package plugin.platform;

import android.os.Build;

import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;
import io.flutter.plugin.common.PluginRegistry;

import kotlin.jvm.internal.Intrinsics;

public final class PlatformPlugin implements MethodChannel.MethodCallHandler {
    public static final String CHANNEL_NAME = "plugin_talnolor";

    public static final String getChannelName() {
        return CHANNEL_NAME;
    }

    public static final void registerWith(PluginRegistry.Registrar registrar) {
        companion.registerWith(registrar);
    }

    public static final Companion companion = new Companion();

    public static final class Companion {

        public final String getChannelName() {
            return PlatformPlugin.getChannelName();
        }

        public final void registerWith(PluginRegistry.Registrar registrar) {
            MethodChannel channel = new MethodChannel(registrar.messenger(), this.getChannelName());
            channel.setMethodCallHandler(new PlatformPlugin());
        }

        public Companion() {
        }
    }

    @Override
    public void onMethodCall(MethodCall call, MethodChannel.Result result) {
        // Intrinsics.areEqual compares null-safely, so a call whose method name is null falls
        // through to notImplemented.
        if (Intrinsics.areEqual(call.method, "getPlatformVersion")) {
            // Replies with the OS release prefixed by "Android ", so a release of 14 gives
            // "Android 14".
            result.success("Android " + Build.VERSION.RELEASE);
        } else {
            result.notImplemented();
        }
    }
}
