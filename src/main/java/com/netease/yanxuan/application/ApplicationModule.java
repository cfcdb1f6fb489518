package com.netease.yanxuan.application;

/**
 * Marks a module object that lives as long as the application: the registries and caches that hold
 * listeners and state across screens.
 */
public interface ApplicationModule {
}
