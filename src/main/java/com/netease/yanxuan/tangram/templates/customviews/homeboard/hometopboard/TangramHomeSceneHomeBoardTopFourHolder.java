/*
 * Four-column variant of the three-item holder. It overrides the size hooks so the card width is
 * split into four blocks with three one-pixel gaps. After the parent's bind, it applies corner
 * radii taken from the cell style.
 */
package com.netease.yanxuan.tangram.templates.customviews.homeboard.hometopboard;

import android.content.Context;
import android.util.AttributeSet;

import com.netease.yanxuan.R;
import app.util3.ResourceUtil;
import util.ScreenUtils2;
import app.home.widget.RoundRectDrawable;
import com.tmall.wireless.tangram.structure.BaseCell;
import com.tmall.wireless.tangram.structure.view.ITangramViewLifeCycle;

public class TangramHomeSceneHomeBoardTopFourHolder extends TangramHomeSceneHomeBoardTopThreeHolder implements ITangramViewLifeCycle {

    public TangramHomeSceneHomeBoardTopFourHolder(Context context) {
        this(context, null);
    }

    public TangramHomeSceneHomeBoardTopFourHolder(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TangramHomeSceneHomeBoardTopFourHolder(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected int getHolderMinHeight() {
        int margin = ResourceUtil.getDimenPx(R.dimen.suggest_card_margin_left);
        // Yields the same value as getBlockHeight, computed inline.
        int itemWidth = (ScreenUtils2.getScreenWidth() - 2 * margin - 3 * ResourceUtil.getDimenPx(R.dimen.one_px)) / 4;
        return itemWidth - 2 * ResourceUtil.getDimenPx(R.dimen.size_17dp)
                + ResourceUtil.getDimenPx(R.dimen.size_24dp) + ResourceUtil.getDimenPx(R.dimen.size_1dp);
    }

    @Override
    protected int getBlockWidth() {
        int margin = ResourceUtil.getDimenPx(R.dimen.suggest_card_margin_left);
        // Example: screen 1080, 30px margins and a 1px gap give (1080 − 60 − 3) / 4 = 254 after
        // integer division.
        return (ScreenUtils2.getScreenWidth() - 2 * margin - 3 * ResourceUtil.getDimenPx(R.dimen.one_px)) / 4;
    }

    @Override
    protected int getBlockHeight() {
        // Continuing the example at 3× density: 152 + 72 + 3 = 227.
        return getPicSize()
                + ResourceUtil.getDimenPx(R.dimen.size_24dp) + ResourceUtil.getDimenPx(R.dimen.size_1dp);
    }

    @Override
    protected int getPicSize() {
        // The block width minus 17dp on each side, e.g. 254 − 102 = 152.
        return getBlockWidth() - 2 * ResourceUtil.getDimenPx(R.dimen.size_17dp);
    }

    @Override
    public void postBindView(BaseCell cell) {
        super.postBindView(cell);
        // Without a style or corner array, the background is left as it was.
        if (cell.style == null || cell.style.roundCorner == null) {
            return;
        }
        int[] roundCorner = cell.style.roundCorner;
        // The array must hold at least four values; indices 3 and 2 are passed in that swapped
        // order.
        setBackground(new RoundRectDrawable(roundCorner[0], roundCorner[1], roundCorner[3], roundCorner[2]));
    }
}
