/*
 * Base view for Tangram cells that binds a decoded model of type T instead of the raw cell.
 * cellInited takes the model from a YxCell before the superclass init runs, and onBindCellData
 * then hands it to the subclass's onBindModelData. ViewDataWorkTaskManager also writes mCellModel
 * and calls onBindModelData when a background parse finishes.
 */
package com.netease.yanxuan.tangram.dataparser;

import android.content.Context;
import android.os.Trace;
import androidx.annotation.CallSuper;
import androidx.annotation.Nullable;

import com.netease.yanxuan.tangram.log.LogUtil;
import com.tmall.wireless.tangram.extend.AsyncInflateView;
import com.tmall.wireless.tangram.structure.BaseCell;

/**
 * 基础的异步加载View
 *
 */
public abstract class AsyncInflateModelView<T> extends AsyncInflateView {

    /**
     * Starts true; cleared in postUnBindView and set again in cellInited.
     */
    protected boolean isViewBinded = true;
    protected T mCellModel = null;

    public AsyncInflateModelView(Context ctx) {
        super(ctx);
    }

    @CallSuper
    @Override
    protected void onBindCellData(BaseCell cell) {
        Trace.beginSection("AsyncModelView bind cell");
        // A throwing subclass bind is logged and swallowed, so the trace section opened above is
        // still closed.
        try {
            onBindModelData(mCellModel);
        } catch (Exception e) {
            LogUtil.log(true, "bind model data failed in" + getClass().getSimpleName() + " e: " + e.getMessage());
            e.printStackTrace();
        }
        Trace.endSection();
    }

    @CallSuper
    @Override
    public void cellInited(BaseCell cell) {
        Trace.beginSection("AsyncModelView init cell");
        isViewBinded = true;
        // Only a YxCell carries a decoded model. For any other cell, mCellModel is reset to null.
        if (cell instanceof YxCell) {
            // The cast is unchecked: yxData of the wrong type fails only where the subclass uses
            // it as T.
            mCellModel = (T) ((YxCell) cell).yxData;
        } else {
            mCellModel = null;
        }
        super.cellInited(cell);
        Trace.endSection();
    }

    @CallSuper
    @Override
    public void postUnBindView(BaseCell cell) {
        isViewBinded = false;
        super.postUnBindView(cell);
    }

    protected abstract void onBindModelData(@Nullable T model);
}
