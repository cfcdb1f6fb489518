/*
 * Three-column price cell for type "BigPromC3G3P" with no promotion tag, actual and original
 * prices, and an exact height from a 116:94 ratio; all binding is inherited from the base.
 */
package com.netease.yanxuan.tangram.templates.customviews.bigpromotion;

import android.content.Context;

import com.netease.yanxuan.R;
import com.netease.talnolor.tangram.ext.TangramCellParam;

import app.util.ResourceUtil;

@TangramCellParam("BigPromC3G3P")
public class TangramHomePromotionC3G3PHolder extends TangramHomePromotionC3G3PriceBaseHolder {

    public TangramHomePromotionC3G3PHolder(Context context) {
        super(context);
    }

    @Override
    public boolean showsPromTag() {
        return false;
    }

    @Override
    public boolean usesPriceDescLayout() {
        return false;
    }

    @Override
    public float getRootRatio() {
        // 116 / 94 ≈ 1.234, so the height is about the content width × 94 / 116.
        return 1.234042553f; // w : h = 116 : 94
    }

    @Override
    public int getMinHeightPx() {
        return ResourceUtil.getDimensionPixelSize2(R.dimen.size_80dp);
    }

    @Override
    public int layoutId() {
        return R.layout.item_suggest_promotion_c3g3price_profit_cell_tangram;
    }
}
