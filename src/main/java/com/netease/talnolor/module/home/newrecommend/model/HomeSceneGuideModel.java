/*
 * Holds a list of scene guide entries, their start index and a last flag, on top of the statistics
 * base model.
 */
package com.netease.talnolor.module.home.newrecommend.model;

import com.netease.talnolor.httptask.home.newrecommend.SceneLightShoppingGuideVO;
import com.netease.talnolor.statistics.BaseStatisticsModel;

import java.util.List;

public class HomeSceneGuideModel extends BaseStatisticsModel {
    public List<SceneLightShoppingGuideVO> sceneLightShoppingGuideList;
    public int startIndex;
    public boolean last;
}
