package com.tmall.wireless.tangram.extend;

import com.tmall.wireless.tangram.structure.view.ITangramViewLifeCycle;

/**
 * 带异步 inflate 支持的 view 生命周期
 */

public interface ITangramAsyncLifeCircle extends ITangramViewLifeCycle {

    /**
     * 获取最小需要展示给用户占位高度
     * @return px
     */
    int getMinHeightPx();


}
