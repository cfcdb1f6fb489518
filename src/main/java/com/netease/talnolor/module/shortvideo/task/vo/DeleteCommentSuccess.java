/*
 * An event-bus event with no data of its own, so receivers react to its class alone.
 */
package com.netease.talnolor.module.shortvideo.task.vo;

import androidx.compose.runtime.internal.StabilityInferred;

import com.netease.hearttouch.hteventbus.EventBase;

@StabilityInferred(parameters = 0)
public final class DeleteCommentSuccess extends EventBase {
    public static final int $stable = 0;
}
