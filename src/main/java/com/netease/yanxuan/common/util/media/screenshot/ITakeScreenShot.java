/*
 * Serializable interface whose single method returns a Rect, so implementations can be passed in
 * serialized form.
 */
package com.netease.yanxuan.common.util.media.screenshot;

import android.graphics.Rect;

import java.io.Serializable;

/**
 * @decription 截屏，获取截屏限制区域
 */
public interface ITakeScreenShot extends Serializable {
    Rect getContentRect();
}
