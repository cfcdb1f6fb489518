/*
 * Hosts a placeholder FrameLayout whose real child is inflated later, and binds cell data only
 * once both the cell and that child are present. cellInited stores the cell and binds at once if
 * the child is already attached; otherwise it sets needReBindCellData. postAsyncViewAttached
 * records the child and runs that deferred bind. The two calls may arrive in either order, and
 * postUnBindView clears the flag so a child arriving after unbinding does not bind a stale cell.
 */
package com.tmall.wireless.tangram.extend;

import android.content.Context;
import android.os.Trace;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.CallSuper;

import com.tmall.wireless.tangram.structure.BaseCell;

/**
 * 异步渲染view扩展,实现类必须拥有 有且仅有一个 参数为context的 构造函数,异步View不会在initWithCell时进行view inflate
 * 基础数据在cellInited中绑定, 业务逻辑数据在postBindView中绑定, 整个生命周期包含两次bind的调用
 * 实现类需要实现getMinHeightPx接口,在view被异步渲染出来之前可以占位
 */
public abstract class AsyncInflateView extends FrameLayout implements ITangramAsyncLifeCircle {

    /**
     * Last cell passed to cellInited; postAsyncViewAttached reads it for the deferred bind.
     */
    protected BaseCell mCell;
    protected boolean isAttached = false;
    /**
     * True only while a cell is waiting for the child; cleared after binding or on unbind.
     */
    protected boolean needReBindCellData = false;
    protected View inflatedView = null;

    public AsyncInflateView(Context context) {
        super(context);
    }

    @CallSuper
    @Override
    public void cellInited(BaseCell cell) {
        // Each beginSection is paired with the endSection at the end of this method, on the same
        // thread.
        Trace.beginSection("AsyncInflateView initCell");
        this.mCell = cell;
        if (isAttached) {
            onBindCellData(cell);
            needReBindCellData = false;
        } else {
            needReBindCellData = true;
        }
        Trace.endSection();
    }

    @Override
    public void postBindView(BaseCell cell) {
    }

    @CallSuper
    @Override
    public void postUnBindView(BaseCell cell) {
        // 这个方法调用时可能View正在被inflate并添加进来,设置标记needBind为false,防止outOfSync
        needReBindCellData = false;
    }

    @CallSuper
    public void postAsyncViewAttached(View view) {
        // The section name carries the concrete subclass name so traces can tell subclasses apart.
        Trace.beginSection("AsyncInflateView attachView" + getClass().getSimpleName());
        isAttached = true;
        inflatedView = view;
        if (needReBindCellData) {
            BaseCell cell = mCell;
            if (cell != null) {
                onBindCellData(cell);
                needReBindCellData = false;
            }
        }
        Trace.endSection();
    }

    /**
     * View渲染完成
     */
    protected abstract void onAsyncViewCreated(View v);

    /**
     * bind cell data
     */
    protected abstract void onBindCellData(BaseCell mCell);
}
