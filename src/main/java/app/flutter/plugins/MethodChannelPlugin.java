/*
 * Base for method channel plugins: attaching creates a MethodChannel named by channelName() with
 * this object as its handler, and detaching removes the handler and drops the channel.
 */
package app.flutter.plugins;

import androidx.annotation.CallSuper;
import androidx.annotation.NonNull;

import io.flutter.embedding.engine.plugins.FlutterPlugin;
import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;

/**
 * Channel-MethodChannel实现类，提供相关扩展基类
 */
public abstract class MethodChannelPlugin extends ChannelPlugin<MethodChannel> implements MethodChannel.MethodCallHandler {

    /**
     * Overrides must call super, or no channel is created.
     */
    @CallSuper
    @Override
    public void onAttachedToEngine(@NonNull FlutterPlugin.FlutterPluginBinding binding) {
        channel = new MethodChannel(binding.getBinaryMessenger(), channelName());
        channel.setMethodCallHandler(this);
    }

    /**
     * The default handler does nothing and sends no result; subclasses that call super get the
     * same behavior.
     */
    @Override
    public void onMethodCall(@NonNull MethodCall call, @NonNull MethodChannel.Result result) {
    }

    @Override
    public void onDetachedFromEngine(@NonNull FlutterPlugin.FlutterPluginBinding binding) {
        if (channel != null) {
            channel.setMethodCallHandler(null);
            channel = null;
        }
    }

}
