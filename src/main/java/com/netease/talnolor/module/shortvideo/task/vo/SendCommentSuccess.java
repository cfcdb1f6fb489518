package com.netease.talnolor.module.shortvideo.task.vo;

import androidx.compose.runtime.internal.StabilityInferred;

import com.netease.hearttouch.hteventbus.a_2;

@StabilityInferred(parameters = 0)
public final class SendCommentSuccess extends a_2 {
    public static final int $stable = 0;
}
