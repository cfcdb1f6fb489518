/*
 * Final utility class holding one static helper that takes an observer, a request id and an owner
 * string.
 */
package com.netease.talnolor.module.goods.model;

import com.netease.yanxuan.module.goods.model.DataObserver;

/**
 * 绑定工具类
 */
public final class ObserverUtils {

    public static void bindObserver(DataObserver dataObserver, int requestId, String owner) {
    }
}
