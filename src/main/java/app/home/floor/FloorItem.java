/*
 * Holds one floor cell's size, source image size, floor type, position and countdown model, and
 * derives a display height from the image's proportions.
 */
package app.home.floor;

import com.netease.yanxuan.R;
import com.netease.talnolor.module.home.newrecommend.model.HomeCountDownUIModel;

import app.util.ResourceUtil;

public class FloorItem {

    public int cellWidth;
    public int cellHeight;
    public int sourceWidth;  // 图片实际宽度,用于占位
    public int sourceHeight; // 图片实际高度,用于占位
    public int floorType;
    public int position;
    public FloorTypeProvider typeProvider;
    public HomeCountDownUIModel countDownModel;

    /**
     * The short form leaves floorType and position at 0 and countDownModel null.
     */
    public FloorItem(int cellWidth, int cellHeight, int sourceWidth, int sourceHeight, FloorTypeProvider provider) {
        this.cellWidth = cellWidth;
        this.cellHeight = cellHeight;
        this.typeProvider = provider;
        this.sourceWidth = sourceWidth;
        this.sourceHeight = sourceHeight;
    }

    public FloorItem(int cellWidth, int cellHeight, int sourceWidth, int sourceHeight, FloorTypeProvider provider, int floorType,
                     int position, HomeCountDownUIModel countDownModel) {
        this.cellWidth = cellWidth;
        this.cellHeight = cellHeight;
        this.typeProvider = provider;
        this.position = position;
        this.floorType = floorType;
        this.sourceWidth = sourceWidth;
        this.sourceHeight = sourceHeight;
        this.countDownModel = countDownModel;
    }

    /**
     * Returns sourceHeight / sourceWidth × cellHeight, truncated to int; e.g. a source 600 wide
     * and 300 high in a cell 200 high gives 300 / 600 × 200 = 100.
     */
    public int computeScaledHeight() {
        // A zero in any of the three factors takes the fallback; because sourceWidth is one of
        // them, the division below never divides by zero.
        if (sourceHeight * cellHeight * sourceWidth == 0) {
            // 若没有设置图片宽高, 为了保证用户可以正常点到该 Item,且不会出现3位占位,设置一个默认的高度
            return ResourceUtil.getDimensionPixelSize2(R.dimen.size_10dp);
        } else {
            return (int) (sourceHeight * 1.0 / sourceWidth * cellHeight);
        }
    }
}
