/*
 * Declares a Retrofit service for the item detail endpoint and keeps one instance of it in the
 * companion. That instance is built once, when the companion is first used, with the base URL read
 * at that moment.
 */
package com.netease.yanxuan.privacycheck

import com.netease.hearttouch.hthttp.BaseUrlProvider
import com.netease.talnolor.httptask.goods.GoodsDetailModel
import network.ResultCallAdapterFactory
import network.ResultConverterFactory
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.Query

/**
 * 商品详情 Api
 */
interface ItemDetailApi {

    /**
     * The id argument is sent as the itemId query parameter, and these two fixed headers go with
     * every request.
     */
    @Headers("Content-Type: application/json;charset=UTF-8", "device-info: TALNOLOR/9.7.0")
    @GET("xhr/item/detail.json")
    suspend fun fetchItemDetail(
        @Query("itemId") skuId: Long,
    ): Result<GoodsDetailModel>

    companion object ServiceHolder {
        private val service: ItemDetailApi

        init {
            // Retrofit asks converter factories in the order they are added, so
            // ResultConverterFactory gets each body before Gson does.
            service = Retrofit.Builder()
                .baseUrl(BaseUrlProvider.getBaseUrl())
                .addCallAdapterFactory(ResultCallAdapterFactory())
                .addConverterFactory(ResultConverterFactory())
                .addConverterFactory(GsonConverterFactory.create())
                .build()
                .create(ItemDetailApi::class.java)
        }

        val instance: ItemDetailApi
            get() {
                return service
            }

    }

}
