/*
 * Holds one promotion cell's design size, pixel width, optional height provider, margins and
 * countdown model. computeHeight scales the design height to the pixel width.
 */
package app.home.recommend.module;

import com.netease.yanxuan.R;
import com.netease.talnolor.module.home.newrecommend.model.HomeCountDownUIModel;

import app.util3.ResourceUtil;

public class PromotionCellConfig {
    public int designHeight;           // 设计稿单元格高度
    public FloorHeightProvider heightProvider;
    public int designWidth;            // 设计稿单元格宽度
    public int width;                  // 单元格宽度
    public HomeCountDownUIModel countDownModel;
    public int marginTop;
    public int marginStart;

    /**
     * This shorter form leaves both margins at 0 and countDownModel at null.
     */
    public PromotionCellConfig(int type, int designHeight, int designWidth, int width, FloorHeightProvider fixedHeightProvider) {
        this.designHeight = designHeight;
        this.heightProvider = fixedHeightProvider;
        this.designWidth = designWidth;
        this.width = width;
    }

    public PromotionCellConfig(int type, int designHeight, int designWidth, int width, FloorHeightProvider fixedHeightProvider, int marginStart, int marginTop, HomeCountDownUIModel model) {
        this.designHeight = designHeight;
        this.heightProvider = fixedHeightProvider;
        this.marginTop = marginTop;
        this.marginStart = marginStart;
        this.designWidth = designWidth;
        this.width = width;
        this.countDownModel = model;
    }

    /**
     * Keeps the design aspect ratio. Example: width 1008 with design 240 over 1065 gives 1008 /
     * 1065 * 240 = 227.15, truncated to 227. If any of the three values is zero the product is
     * zero, and the 10dp dimension is returned instead of dividing by zero.
     */
    public int computeHeight() {
        if (width * designHeight * designWidth == 0) {
            return ResourceUtil.getDimensionPixelSize2(R.dimen.size_10dp);
        }
        return (int) (1.0 * width / designWidth * designHeight);
    }
}
