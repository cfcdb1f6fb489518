package com.netease.yanxuan.module.goods.view.commidityinfo;

import function.Block;

import app.kotlin.UnitObject;

public interface DataRequestListener {
    /**
     * The only callback; the result is handed over as a Block typed on UnitObject.
     */
    void onResult(Block<UnitObject> block);
}
