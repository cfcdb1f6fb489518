/*
 * Supplies trace ids; DEFAULT returns a new random UUID string on each call.
 */
package com.netease.mail.profiler;

import java.util.UUID;

/**
 * ID生成器
 */
interface IdGenerator {

    IdGenerator DEFAULT = new IdGenerator() {
        @Override
        public String get() {
            return UUID.randomUUID().toString();
        }
    };

    /**
     * @return 返回全局唯一的id
     */
    String get();
}
