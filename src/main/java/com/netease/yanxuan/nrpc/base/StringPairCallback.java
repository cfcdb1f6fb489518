/*
 * Receives one key and value pair, both strings, through accept.
 */
package com.netease.yanxuan.nrpc.base;

public interface StringPairCallback {
    void accept(String key, String value);
}
