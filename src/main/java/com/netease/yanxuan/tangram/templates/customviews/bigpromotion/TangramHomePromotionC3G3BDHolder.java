/*
 * Three-column price cell for type "BigPromC3G3BD" with a price description line instead of the
 * actual/original prices, a minimum rather than fixed height, the item title in the profit text,
 * and a right-hand tag built from the item's promTag.
 */
package com.netease.yanxuan.tangram.templates.customviews.bigpromotion;

import android.content.Context;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;

import com.netease.yanxuan.R;
import com.netease.talnolor.tangram.ext.TangramCellParam;

import app.util.ResourceUtil;

@TangramCellParam("BigPromC3G3BD")
public class TangramHomePromotionC3G3BDHolder extends TangramHomePromotionC3G3PriceBaseHolder {

    public TangramHomePromotionC3G3BDHolder(Context context) {
        super(context);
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
        return true;
    }

    @Override
    public boolean showsRightTag() {
        return true;
    }

    @Override
    public float getRootRatio() {
        // With a 332px content width the minimum height is (int)(332 / 0.928) = 357px.
        return 0.928f;
    }

    @Override
    public int getMinHeightPx() {
        return ResourceUtil.getDimensionPixelSize2(R.dimen.size_90dp);
    }

    @Override
    public void bindData() {
        super.bindData();
        // Replaces the promTag text the base just set with the item title.
        profitText.setText(itemData.title);

        String rightTag = itemData.promTag;
        // The tag is split on "抵"; it is shown on two lines only when the prefix has at most five
        // characters and text follows, e.g. "AB抵CD" becomes "AB抵\nCD" at 9dp, while a
        // five-character prefix drops to 7dp.
        if (!TextUtils.isEmpty(rightTag) && rightTag.contains("抵")) {
            String[] result = rightTag.split("抵");
            if (result.length >= 2 && result[0].length() <= 5) {
                rightTagText.setText(result[0] + "抵\n" + result[1]);
                rightTagText.setVisibility(View.VISIBLE);
                if (result[0].length() == 5) {
                    rightTagText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 7);
                } else {
                    rightTagText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 9);
                }
            } else {
                // E.g. "AB抵" splits to just ["AB"] because split drops trailing empty strings, so
                // the text is kept but hidden.
                rightTagText.setText(result.length > 0 ? result[0] : "");
                rightTagText.setVisibility(View.INVISIBLE);
            }
        } else {
            rightTagText.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public int layoutId() {
        return R.layout.item_suggest_promotion_c3g3price_profit_cell_tangram;
    }
}
