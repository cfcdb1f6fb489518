/*
 * Base for plugins that receive messages on a BasicMessageChannel using StandardMessageCodec,
 * acting as the channel's message handler between attach and detach.
 */
package app.flutter.plugins;

import androidx.annotation.NonNull;

import io.flutter.embedding.engine.plugins.FlutterPlugin;
import io.flutter.plugin.common.BasicMessageChannel;
import io.flutter.plugin.common.StandardMessageCodec;

import app.util3.LogUtils2;

/**
 * Channel-BasicMessageChannel实现类，提供相关扩展基类
 */

public abstract class MessageChannelPlugin extends ChannelPlugin<BasicMessageChannel<Object>> implements BasicMessageChannel.MessageHandler<Object> {


    @Override
    public void onAttachedToEngine(@NonNull FlutterPlugin.FlutterPluginBinding binding) {
        // The channel name is a fixed literal rather than channelName(), so every subclass that
        // keeps this method binds that same name.
        channel = new BasicMessageChannel<>(binding.getBinaryMessenger(), "talnolor_message_native_network", StandardMessageCodec.INSTANCE);
        channel.setMessageHandler(this);
        LogUtils2.debug("lee-111", "lmn 插件注册 talnolor_message_native_network");
    }

    @Override
    public void onDetachedFromEngine(@NonNull FlutterPlugin.FlutterPluginBinding binding) {
        // The null check lets a second detach pass without effect.
        if (channel != null) {
            channel.setMessageHandler(null);
            channel = null;
        }
    }
}
