package com.netease.yanxuan.common.talnolor.util.pay;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * 支付结果回调接口
 */
public interface PayListener {

    /**
     * 支付成功会回调该函数
     *
     * @param payInfo 有的支付方式返回了三方数据，可选的拿出来
     */
    void onPaySuccess(@Nullable QuickPayInfo payInfo);

    /**
     * 支付失败会回调该函数
     *
     * @param errorCode 出错码
     * @param errorMsg  出错信息
     */
    void onPayFailed(String payName, int errorCode, @NonNull String errorMsg);
}
