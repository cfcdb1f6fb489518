/*
 * Strategy interface that returns a cell height for one promotion floor.
 */
package app.home.recommend.module;

import com.netease.talnolor.httptask.home.newrecommend.BigPromotionFloorVO;

public interface FloorHeightProvider {
    int getHeight(BigPromotionFloorVO floor);
}
