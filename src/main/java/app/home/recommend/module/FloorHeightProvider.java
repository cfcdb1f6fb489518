package app.home.recommend.module;

import com.netease.yanxuan.httptask.home.newrecommend.BigPromotionFloorVO;

/**
 * BigPromotionType's provider returns floor.height unchanged.
 */
public interface FloorHeightProvider {
    int getHeight(BigPromotionFloorVO floor);
}
