/*
 * Adds seven plugin instances to the PluginRegistry reached through c_2.n().l(), and registers one
 * EventChannel with a new EventStreamHandler in EventChannelManager.
 */
package app.flutter.plugins;

import e.d.a.c_2;

import io.flutter.embedding.engine.plugins.PluginRegistry;

/**
 * plugins 集中注册管理类
 */
public class PluginRegistrar {

    public static void registerPlugins() {
        PluginRegistry registry = c_2.n().l().getPlugins();

        registry.add(new NetworkMessagePlugin());
        registry.add(new LoggerPlugin());
        registry.add(new CrashCatcherPlugin());
        registry.add(new RecordMetricPlugin());
        registry.add(new ImagePlugin());
        //注册业务数据交互plugin
        registry.add(new ExchangePlugin());
        registry.add(new StatisticsPlugin());
    }

    public static void registerEventChannels() {
        // Calling this again replaces the manager's handler for that name with a fresh one.
        EventChannelManager.getInstance().register("com.netease.yanxuan/business", new EventStreamHandler());
    }
}
