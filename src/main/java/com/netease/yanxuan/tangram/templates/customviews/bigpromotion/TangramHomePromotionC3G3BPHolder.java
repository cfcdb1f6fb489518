/*
 * Three-column price cell for type "BigPromC3G3BP" showing actual and original prices with a
 * minimum height, where the left tag carries the item's promTag and the profit text shows the item
 * title.
 */
package com.netease.yanxuan.tangram.templates.customviews.bigpromotion;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.netease.yanxuan.R;
import com.netease.talnolor.tangram.ext.TangramCellParam;

import app.util.ResourceUtil;

@TangramCellParam("BigPromC3G3BP")
public class TangramHomePromotionC3G3BPHolder extends TangramHomePromotionC3G3PriceBaseHolder {

    public TangramHomePromotionC3G3BPHolder(Context context) {
        super(context);
    }

    @Override
    public boolean showsLeftTag() {
        return true;
    }

    @Override
    public boolean showsPromTag() {
        return true;
    }

    @Override
    public boolean usesMinimumHeight() {
        return true;
    }

    @Override
    public boolean usesPriceDescLayout() {
        return false;
    }

    @Override
    public float getRootRatio() {
        return 0.928f;
    }

    @Override
    public int getMinHeightPx() {
        return ResourceUtil.getDimensionPixelSize2(R.dimen.size_90dp);
    }

    @Override
    public void bindData() {
        super.bindData();
        // Runs after super, replacing the promTag text the base set.
        profitText.setText(itemData.title);
        // INVISIBLE rather than GONE keeps the tag's space in the layout when promTag is null or
        // empty.
        if (TextUtils.isEmpty(itemData.promTag)) {
            leftTagText.setVisibility(View.INVISIBLE);
        } else {
            leftTagText.setVisibility(View.VISIBLE);
            leftTagText.setText(itemData.promTag);
        }
    }

    @Override
    public int layoutId() {
        return R.layout.item_suggest_promotion_c3g3price_profit_cell_tangram;
    }
}
