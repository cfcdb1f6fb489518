/*
 * Immutable pair of a SKU id and a count, set once in the constructor and read through getters;
 * @Keep stops code shrinking from removing or renaming the class and its members.
 */
package com.netease.yanxuan.module.goods.view.specpanel.hb.task;

import androidx.annotation.Keep;
import androidx.compose.runtime.internal.StabilityInferred;

@Keep
@StabilityInferred(parameters = 0)
public final class HbfqExtraServiceBean {
    public static final int $stable = 0;

    private final long skuId;

    private final int count;

    public HbfqExtraServiceBean(long skuId, int count) {
        this.skuId = skuId;
        this.count = count;
    }

    public final int getCount() {
        return this.count;
    }

    public final long getSkuId() {
        return this.skuId;
    }
}
