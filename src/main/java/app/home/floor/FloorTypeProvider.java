/*
 * Maps a promotion floor value object to an integer floor type.
 */
package app.home.floor;

import com.netease.talnolor.httptask.home.newrecommend.BigPromotionFloorVO;

/**
 * 楼层类型提供方
 */
public interface FloorTypeProvider {
    int getFloorType(BigPromotionFloorVO floorVO);
}
