package com.netease.yanxuan.tangram.extend;

import app.tangram.support.EventProducerRegistry;

/**
 * CellEventService under the name the guess-like and banner cells ask the engine for.
 */
public class GuessLikeService extends CellEventService {

    public GuessLikeService(EventProducerRegistry registry, String pageKey) {
        super(registry, pageKey);
    }
}
