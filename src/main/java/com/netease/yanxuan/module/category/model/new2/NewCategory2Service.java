package com.netease.yanxuan.module.category.model.new2;

import com.netease.talnolor.httptask.category.SubCategoryDataVO;

import app.api.annotation.Body;
import app.api.annotation.Headers;
import app.api.annotation.RequiredApi;

import java.util.HashMap;

import kotlin.coroutines.Continuation;

/**
 * 新版分类页接口
 */
public interface NewCategory2Service {

    /**
     * 分类Tab列表请求.
     *
     * @param params hashMap    参数
     * @param block  Continuation<CategoryIndexTabVO> 请求结果返回
     * @return java.lang.Object
     */
    @Headers({
            "Content-Type: application/json;charset=UTF-8",
    })
    @RequiredApi(api = "/xhr/category/tab", method = 1)
    Object queryCateTabList(@Body HashMap<String, Object> params, Continuation<? super CategoryIndexTabVO> block);

    /**
     * 指定Tab的分类数据请求.
     *
     * @param params hashMap    参数
     * @param block  Continuation<CategoryIndexV2VO> 请求结果返回
     * @return java.lang.Object
     */
    @Headers({
            "Content-Type: application/json;charset=UTF-8",
    })
    @RequiredApi(api = "/xhr/category/v2/index", method = 1)
    Object queryCateTabIndexById(@Body HashMap<String, Object> params, Continuation<? super CategoryIndexV2VO> block);

    /**
     * 指定Tab的商品列表数据请求.
     *
     * @param params hashMap    参数
     * @param block  Continuation<SubCategoryDataVO> 请求结果返回
     * @return java.lang.Object
     */
    @Headers({
            "Content-Type: application/json;charset=UTF-8",
    })
    @RequiredApi(api = "/xhr/category/v2/item/list", method = 1)
    Object queryCateTabRcmdById(@Body HashMap<String, Object> params, Continuation<? super SubCategoryDataVO> block);

}
