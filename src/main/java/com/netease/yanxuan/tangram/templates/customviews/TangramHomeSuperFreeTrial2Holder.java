/*
 * Binds the "FreeTrial2" cell type to its own layout and takes all binding, sizing, click handling
 * and tracking unchanged from TangramHomeSuperMem2BaseHolder.
 */
package com.netease.yanxuan.tangram.templates.customviews;

import android.content.Context;
import androidx.annotation.NonNull;

import com.netease.yanxuan.R;
import com.netease.talnolor.tangram.ext.TangramCellParam;

/**
 * <p>
 * 超级会员 免费试用模块
 */
@TangramCellParam(layoutId = R.layout.item_tangram_home_core_sale_view_v2, value = "FreeTrial2")
public class TangramHomeSuperFreeTrial2Holder extends TangramHomeSuperMem2BaseHolder {

    public TangramHomeSuperFreeTrial2Holder(@NonNull Context context) {
        super(context);
    }
}
