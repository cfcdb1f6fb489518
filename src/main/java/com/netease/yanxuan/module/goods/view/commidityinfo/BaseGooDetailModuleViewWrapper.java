package com.netease.yanxuan.module.goods.view.commidityinfo;

import android.content.Context;
import android.view.View;

import androidx.annotation.IdRes;

import com.netease.yanxuan.module.goods.model.DataObserver;

/**
 * One module of the goods detail page: it holds the module's view and renders the detail model
 * into it.
 */
public abstract class BaseGooDetailModuleViewWrapper<T extends View> implements DataObserver {

    public final T view;

    public BaseGooDetailModuleViewWrapper(T view) {
        this.view = view;
    }

    public <V extends View> V findView(@IdRes int id) {
        return view.findViewById(id);
    }

    public Context getContext() {
        return view.getContext();
    }
}
