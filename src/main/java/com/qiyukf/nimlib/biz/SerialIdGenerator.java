/*
 * Hands out short serial numbers from one shared atomic counter. A retry call that reaches 1000
 * resets the counter to 2, and a non-retry call below 1000 lifts it to 1000.
 */
package com.qiyukf.nimlib.biz;

import java.util.concurrent.atomic.AtomicInteger;

/**
 * 序列号生成器
 */
public class SerialIdGenerator {

    public static final short MINIMUM = 2;
    public static final short BOUNDARY = 1000;

    public static AtomicInteger mSerialId = new AtomicInteger(MINIMUM - 1);

    public static short get(boolean retry) {
        int value = mSerialId.addAndGet(1);
        short ret = (short) value;
        if (ret >= BOUNDARY && retry) {
            ret = compareAndSet(value, MINIMUM, true);
        } else if (ret < BOUNDARY && !retry) {
            ret = compareAndSet(value, BOUNDARY, false);
        }

        return ret;
    }

    public static short compareAndSet(int check, short to, boolean retry) {
        // If another thread moved the counter first, the swap fails and a fresh number is drawn.
        return mSerialId.compareAndSet(check, to) ? to : get(retry);
    }
}
