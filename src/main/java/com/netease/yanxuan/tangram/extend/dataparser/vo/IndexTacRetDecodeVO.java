/*
 * Plain data holder that the home-page response is mapped onto. It carries the module name lists,
 * the model list, the user and refresh flags, the log string, and the colours and image URLs for
 * the top atmosphere area. It has no logic: the public fields are filled directly, and unset
 * booleans read false and unset ints read 0.
 */
package com.netease.yanxuan.tangram.extend.dataparser.vo;

import com.netease.libs.neimodel.BaseModel;
import com.netease.talnolor.httptask.config.IndexHeaderConfigVO;

import java.util.List;

/**
 * 首页解密VO结构类
 * <p>
 * 和返回数据进行映射
 */
public class IndexTacRetDecodeVO extends BaseModel {
    //个性化因子
    public String personalizedFactor;

    //区(楼)
    public List<String> toLoadModules;

    //区(楼)
    public List<String> totalModules;

    //数据模型
    public List<Object> modelList;

    //是否新用户
    public boolean newUser;

    public boolean abtRefresh;

    //abt-log
    public String extStr;

    //过耐审相关
    public String complianceUrl;

    public boolean zoomInImage;

    //顶部图片
    public String navibarBackgroundUrl;

    //bar背景模式
    public int atmosphereTopMode;

    //下拉刷新背景图
    public String refreshBackgroundUrl;

    //atmosphere整体背景色
    public String atmosphereWholeBackgroundColor;

    //atmosphere搜索框描边
    public String atmosphereSearchBorderColor;

    //atmosphere头
    public String atmosphereTopPicUrl;

    public IndexHeaderConfigVO headerConfig;

}
