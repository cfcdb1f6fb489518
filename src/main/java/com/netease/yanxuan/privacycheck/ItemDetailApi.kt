package com.netease.yanxuan.privacycheck

import bw.v_2
import com.netease.talnolor.httptask.goods.GoodsDetailModel
import app.config.AppEnvironment
import dw.f
import dw.k_2
import dw.t_2
import network.ResultCallAdapterFactory
import network.ResultConverterFactory

/**
 * 商品详情 Api
 */
interface ItemDetailApi {

    @k_2("Content-Type: application/json;charset=UTF-8", "device-info: TALNOLOR/9.7.0")
    @f("xhr/item/detail.json")
    suspend fun fetchItemDetail(
        @t_2("itemId") skuId: Long,
    ): Result<GoodsDetailModel>

    /**
     * The service is built once, when this companion object is first initialized.
     */
    companion object ServiceHolder {
        private val service: ItemDetailApi

        init {
            service = v_2.b_2()
                .c(AppEnvironment.supportUrl)
                .a(ResultCallAdapterFactory())
                .b(ResultConverterFactory())
                .b(cw.a_2.f())
                .e()
                .b(ItemDetailApi::class.java)
        }

        // Always returns that single service, so every caller shares one instance.
        val instance: ItemDetailApi
            get() {
                return service
            }

    }

}
