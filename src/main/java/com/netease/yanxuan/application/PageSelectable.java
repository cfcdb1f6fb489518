package com.netease.yanxuan.application;

/**
 * Marks a class whose instances subscribe to the app's event bus; the class itself is registered
 * with the bus at start.
 */
public interface PageSelectable {
}
