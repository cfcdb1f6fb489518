package com.netease.share.platforms.wxapi;

import androidx.core.content.FileProvider;

/**
 * Kept as its own subclass so the manifest can register it as a provider separate from any other
 * FileProvider.
 */
public class WXShareFileProvider extends FileProvider {
}
