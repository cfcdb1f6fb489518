/*
 * Declares the request for mini product detail data: a JSON-body call to the miniDetail endpoint
 * that takes request fields as a map and delivers a GoodsMiniDetail through a Kotlin continuation.
 */
package app.goods;

import com.netease.yanxuan.module.goods.mini.GoodsMiniDetail;

import app.api.annotation.Body;
import app.api.annotation.Headers;
import app.api.annotation.RequiredApi;

import java.util.HashMap;

import kotlin.coroutines.Continuation;

/**
 * Mini detail service
 */
public interface MiniDetailService {

    @Headers("Content-Type: application/json;charset=UTF-8")
    @RequiredApi(api = "/xhr/item/miniDetail.json", method = 1)
    Object fetchMiniDetail(@Body HashMap<String, Object> map, Continuation<? super GoodsMiniDetail> continuation);
}
