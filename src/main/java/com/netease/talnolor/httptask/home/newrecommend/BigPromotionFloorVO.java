/*
 * Describes one promotion floor for the home page. floorType, layout, columnNum and style set how
 * the floor is drawn, background supplies its image and color, and cells holds its entries. The
 * class is typed on StatisticsPayloadData through BaseModel.
 */
package com.netease.talnolor.httptask.home.newrecommend;

import com.netease.libs.neimodel.BaseModel;
import com.netease.yanxuan.tangram.extend.IProguardKeep;
import com.netease.talnolor.tangram.templates.customviews.datas.StatisticsPayloadData;

import java.util.List;

/**
 * 大促楼层
 */
public class BigPromotionFloorVO extends BaseModel<StatisticsPayloadData> implements IProguardKeep {
    /**
     * Ten int codes: nine names in three letter groups take 1 through 9, and TYPE_MAIN takes 10.
     */
    public static final int TYPE_M1 = 1;
    public static final int TYPE_G1 = 2;
    public static final int TYPE_GB1 = 3;
    public static final int TYPE_M2 = 4;
    public static final int TYPE_G2 = 5;
    public static final int TYPE_GB2 = 6;
    public static final int TYPE_M4 = 7;
    public static final int TYPE_G4 = 8;
    public static final int TYPE_GB4 = 9;
    public static final int TYPE_MAIN = 10;

    public int floorType; // 楼层类型
    public int layout; // 布局

    public int columnNum; // 列数

    public BackgroundVO background;//背景图
    public List<BigPromotionFloorCellVO> cells;
    /**
     * This is an estimate, so code sizing the floor should not treat it as a measured height.
     */
    public int height; // 高度，作为预估
    public int style; // 样式
}
