package com.netease.talnolor.retrofit;

import androidx.compose.runtime.internal.StabilityInferred;

/**
 * Envelop对象异常
 *
 */
@StabilityInferred(parameters = 0)
public final class IllegalEnvelopException extends IllegalStateException {}
