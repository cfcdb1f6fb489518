/*
 * A recommendation price cell that adds no behaviour to TangramHomeSuperMem2BaseHolder and only
 * registers type SuperPrice2 with the v2 layout.
 */
package com.netease.yanxuan.tangram.templates.customviews;

import android.content.Context;

import com.netease.yanxuan.R;
import com.netease.talnolor.tangram.ext.TangramCellParam;

/**
 * 推荐位价格
 */
@TangramCellParam(value = "SuperPrice2", layoutId = R.layout.item_tangram_home_core_sale_view_v2)
public class TangramHomeSuperPrice2Holder extends TangramHomeSuperMem2BaseHolder {

    public TangramHomeSuperPrice2Holder(Context context) {
        super(context);
    }
}
