/*
 * Base for Flutter plugins that own one channel object of type Channel, which subclasses create on
 * attach, and that expose a channel name through channelName().
 */
package app.flutter.plugins;

import io.flutter.embedding.engine.plugins.FlutterPlugin;

/**
 * Channel基类,定义Channel插件类基础接口，供子类扩展实现
 */

public abstract class ChannelPlugin<Channel> implements FlutterPlugin {

    public Channel channel;

    public abstract String channelName();
}
