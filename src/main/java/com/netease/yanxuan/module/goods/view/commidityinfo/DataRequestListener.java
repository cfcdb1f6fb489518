package com.netease.yanxuan.module.goods.view.commidityinfo;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public interface DataRequestListener {
    /**
     * The only callback; the result is handed over as a Function0 returning Unit.
     */
    void onResult(Function0<Unit> block);
}
