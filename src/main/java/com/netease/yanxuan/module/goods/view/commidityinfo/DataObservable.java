/*
 * Contract for a data source that registers and unregisters DataObserver instances; @Stable marks
 * it as stable for Compose.
 */
package com.netease.yanxuan.module.goods.view.commidityinfo;

import androidx.compose.runtime.Stable;

import com.netease.yanxuan.module.goods.model.DataObserver;

@Stable
public interface DataObservable {
        //注册观察者
        void register(DataObserver dataObserver);
        //反注册观察者
        void unregister(DataObserver dataObserver);
    }
