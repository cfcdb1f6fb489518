package com.netease.talnolor.httptask.home.list;

import com.alibaba.fastjson.JSONObject;
import com.netease.libs.neimodel.BaseModel;
import com.netease.talnolor.httptask.category.CategorySimpleVO;

import java.util.List;

/**
 * 首页列表1、2行的“品类” “筛选”item
 */

public class CommonFilterItemVO extends BaseModel {

    /**
     * 品类不进行埋点上报，在此做兼容<br/>
     * 因为飞行模式下生成默认数据，后续替换无限列表返回的数据，所以给一个固定值做兼容
     */
    public static final String FILTER_CATEGORY = "2";
    /**
     * 0: 查看1+2行，启用首页三金刚样式
     */
    public static final int ROW_TYPE_THREE_SPANS = 0;

    /**
     * 1: 查看1+2行，启用首页排序、筛选样式
     */
    public static final int ROW_TYPE_PRICE = 1;

    /**
     * 2: 查看3+4行，启用品类入口样式
     */
    public static final int ROW_TYPE_TWO_SPANS = 2;

    /**
     * 类型，1是TAB选择框跨1行，2是下拉选择框跨2行
     */
    public int type;

    /**
     * 跨行数：<br/>
     * {@link com.netease.talnolor.httptask.home.list.CommonFilterItemVO#ROW_TYPE_THREE_SPANS}<br/>
     * {@link com.netease.talnolor.httptask.home.list.CommonFilterItemVO#ROW_TYPE_PRICE}<br/>
     * {@link com.netease.talnolor.httptask.home.list.CommonFilterItemVO#ROW_TYPE_TWO_SPANS}
     */
    public int rowType;

    /**
     * type=1时此标题无效
     */
    public String title;

    /**
     * type=1时此字段无效，当前不需要此字段
     */
    public int maxSelectedCnt;

    /**
     * 过滤项ID
     */
    public String filterId;

    /**
     * type=1时此字段无效
     */
    public List<CategorySimpleVO> itemList;

    /**
     * 是否整个挂件曝光了
     */
    public boolean exposed;

    /**
     * 是否滚动区域内部部分曝光了
     */
    public boolean partExposed;

    /**
     * 用来存放BottomVO
     */
    public JSONObject extra;
}
