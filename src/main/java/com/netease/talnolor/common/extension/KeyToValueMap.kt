/*
 * A string-keyed map whose member extension puts a value and swallows exceptions.
 */
package com.netease.talnolor.common.extension

/**
 * 字符串键到值的映射
 */
class KeyToValueMap : HashMap<String, Any?>() {
    fun String.putSafely(value: Any?) {
        try {
            put(this, value)
        } catch (e: Exception) {
        }
    }
}
