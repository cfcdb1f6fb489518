/*
 * Layout and tracking data for one cell of the home big-promotion floor, held in public fields and
 * extending the statistics model.
 */
package com.netease.talnolor.module.home.newrecommend.model;

import com.netease.talnolor.httptask.home.newrecommend.BigPromotionFloorVO;
import com.netease.talnolor.statistics.BaseStatisticsModel;

import app.util.TimerInterceptorHub;

import java.util.HashSet;
import java.util.Set;

/**
 * 首页大促楼层数据模型
 */
public class HomePromotionCellModel extends BaseStatisticsModel {

    public String backgroundUrl;
    public String backgroundColor;
    public BigPromotionFloorVO floorVO;
    public TimerInterceptorHub manager;
    //外部设置的起始坐标
    public int startY;
    //布局出来的初始高度
    public int height;
    public int type;
    public Set<Integer> showFlags;
    public HomeCountDownUIModel cdUiData;
    //实际高度
    public int realHeight;
    public int verticalGravity;
    public int horizontalGravity;
    public int moduleSequence;

    /**
     * Stores both values as given; nothing here checks them.
     */
    public void setGravity(int verticalGravity, int horizontalGravity) {
        this.verticalGravity = verticalGravity;
        this.horizontalGravity = horizontalGravity;
    }

    /**
     * Fills only the constructor arguments and an empty showFlags set. Background color, type,
     * countdown data, real height and gravities keep their defaults until set.
     */
    public HomePromotionCellModel(String backgroundUrl, BigPromotionFloorVO floorVO,
                                  int startY, int height, TimerInterceptorHub manager, int moduleSequence) {
        this.backgroundUrl = backgroundUrl;
        this.floorVO = floorVO;
        this.startY = startY;
        this.height = height;
        this.manager = manager;
        this.moduleSequence = moduleSequence;
        showFlags = new HashSet<>();
    }

    /**
     * 外部调用，用于创建空白条样式数据
     */
    public HomePromotionCellModel(String backgroundUrl, int startY, int height) {
        // A blank strip has no floor data and no timer hub, and its module sequence of -1 sets it
        // apart from real cells.
        this(backgroundUrl, null, startY, height, null, -1);
    }
}
