/*
 * Half-width big-promotion cell for type "BigPromC2G1": two cards share the screen width less both
 * margins and a 4dp gap, the goods image is a square derived from the cell height, and title and
 * benefit text are capped to the remaining width after every height change.
 */
package com.netease.yanxuan.tangram.templates.customviews.bigpromotion;

import android.content.Context;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.netease.yanxuan.R;
import com.netease.talnolor.tangram.ext.TangramCellParam;

import app.home.floor.FloorItem;
import home.promotion.HomePromotionBuilder;
import app.util.ResourceUtil;
import util.ScreenUtils2;

@TangramCellParam("BigPromC2G1")
public class TangramHomePromotionC2G1Holder extends TBasePromotionGHodler {

    /**
     * E.g. 1080px screen, 30px margins and 4dp = 12px give (1080 - 60 - 12) / 2 = 504px, fixed at
     * class initialization.
     */
    public static final int cardWidth = (ScreenUtils2.getScreenWidth() - 2 * ResourceUtil.getDimensionPixelSize2(R.dimen.suggest_card_margin_left) - ResourceUtil.getDimensionPixelSize2(R.dimen.size_4dp)) / 2;
    public static int cachedMinHeight = 0;

    public TangramHomePromotionC2G1Holder(@NonNull Context context) {
        super(context);
        init();
    }

    @Override
    public int layoutId() {
        return R.layout.item_suggest_promotion_c2gb1_tangram;
    }

    @Override
    public int getSubHolderWidth() {
        return cardWidth;
    }

    @Override
    public int[] getViewIds() {
        return new int[]{R.id.view_left};
    }

    @Override
    public int[] getGoodsViewSize() {
        // Cell height minus 37dp, used for both sides; a 300px cell at density 3 gives 300 - 111 =
        // 189px.
        int goodsWidth = getCellHeight() - ResourceUtil.getDimensionPixelSize2(R.dimen.size_37dp);
        return new int[]{goodsWidth, goodsWidth};
    }

    /**
     * Called from the constructor; being final, no subclass override can run there.
     */
    public final void init() {
        setType("BigPromC2G1");
    }

    @Override
    public void applyHeight(int cardHeight) {
        super.applyHeight(cardHeight);
        // Runs after super.applyHeight so the cap uses the goods side for the new height.
        applyTextMaxWidth();

    }

    public final void applyTextMaxWidth() {
        int maxWidth = getTextMaxWidth();
        if (benefitViews != null) {
            for (TextView tv : benefitViews) {
                tv.setMaxWidth(maxWidth);
            }
        }
        if (titleViews != null) {
            for (TextView textView : titleViews) {
                textView.setMaxWidth(maxWidth);
            }
        }
    }

    private int getTextMaxWidth() {
        // Card width less 15dp, the goods side, 4dp and 10dp: 504 - 45 - 189 - 12 - 30 = 228px at
        // density 3.
        return getSubHolderWidth() -
                ResourceUtil.getDimensionPixelSize2(R.dimen.size_15dp)
                - getGoodsViewSize()[0] - ResourceUtil.getDimensionPixelSize2(R.dimen.size_4dp)
                -  ResourceUtil.getDimensionPixelSize2(R.dimen.size_10dp);
    }

    @Override
    public int getMinHeightPx() {
        if (cachedMinHeight == 0) {
            // Resolved once from the "214" config, else 10dp; 0 counts as unresolved, and the
            // value is shared by every instance.
            FloorItem floorItem = HomePromotionBuilder.getInstance().getCellConfigs().get("214");
            if (floorItem != null) {
                cachedMinHeight = floorItem.computeScaledHeight();
            } else {
                cachedMinHeight = (int) ResourceUtil.getDimension2(R.dimen.size_10dp);
            }
        }
        return cachedMinHeight;
    }
}
