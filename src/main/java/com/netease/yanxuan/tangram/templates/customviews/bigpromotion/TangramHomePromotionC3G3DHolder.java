/*
 * Three-column price cell for type "BigPromC3G3D" with no promotion tag, an exact height from a
 * 116:94 ratio, and a price description line recolored to the common text color on each bind.
 */
package com.netease.yanxuan.tangram.templates.customviews.bigpromotion;

import android.content.Context;

import com.netease.yanxuan.R;
import com.netease.talnolor.tangram.ext.TangramCellParam;

import app.util.ResourceUtil;

@TangramCellParam("BigPromC3G3D")
public class TangramHomePromotionC3G3DHolder extends TangramHomePromotionC3G3PriceBaseHolder {

    public TangramHomePromotionC3G3DHolder(Context context) {
        super(context);
    }

    @Override
    public boolean showsPromTag() {
        return false;
    }

    @Override
    public boolean usesPriceDescLayout() {
        return true;
    }

    @Override
    public float getRootRatio() {
        // A 332px content width gives (int)(332 / 1.234042553) = 269px.
        return 1.234042553f; // w : h = 116 : 94
    }

    @Override
    public int getMinHeightPx() {
        return ResourceUtil.getDimensionPixelSize2(R.dimen.size_80dp);
    }

    @Override
    public void bindData() {
        super.bindData();
        // Applied after super so it is the last color set on each bind.
        priceDescText.setTextColor(ResourceUtil.getColor2(R.color.yx_text_common));
    }

    @Override
    public int layoutId() {
        return R.layout.item_suggest_promotion_c3g3price_profit_cell_tangram;
    }
}
