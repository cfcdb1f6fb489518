/*
 * Receives a single map result, with values of any type, through accept.
 */
package com.netease.yanxuan.nrpc.base;

import java.util.Map;

public interface MapCallback {
    void accept(Map<String, ? extends Object> map);
}
