/*
 * Declares a plugin contract whose only required member returns the plugin's name.
 */
package com.netease.mail.android.wzp.plugin;

public interface Plugin {
    String name();
}
