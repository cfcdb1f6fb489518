/*
 * Registers the "SuperPrice2" cell type with its own layout, and takes all sizing, binding,
 * exposure and click behaviour from TangramHomeSuperMem2BaseHolder unchanged.
 */
package com.netease.yanxuan.tangram.templates.customviews.supermem;

import android.content.Context;

import com.netease.yanxuan.R;
import com.netease.talnolor.tangram.ext.TangramCellParam;

@TangramCellParam(value = "SuperPrice2", layoutId = R.layout.item_tangram_home_core_sale_view_v2)
public class TangramHomeSuperPrice2Holder extends TangramHomeSuperMem2BaseHolder {

    public TangramHomeSuperPrice2Holder(Context context) {
        super(context);
    }
}
