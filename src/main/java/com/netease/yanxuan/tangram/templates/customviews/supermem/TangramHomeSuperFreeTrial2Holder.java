/*
 * Registers the FreeTrial2 cell on the same core-sale v2 layout that SuperFlashSale2 uses.
 * Everything it does comes from TangramHomeSuperMem2BaseHolder, and this class only passes the
 * context through.
 */
package com.netease.yanxuan.tangram.templates.customviews.supermem;

import android.content.Context;

import com.netease.yanxuan.R;
import com.netease.talnolor.tangram.ext.TangramCellParam;

@TangramCellParam(layoutId = R.layout.item_tangram_home_core_sale_view_v2, value = "FreeTrial2")
public class TangramHomeSuperFreeTrial2Holder extends TangramHomeSuperMem2BaseHolder {

    public TangramHomeSuperFreeTrial2Holder(Context context) {
        super(context);
    }
}
