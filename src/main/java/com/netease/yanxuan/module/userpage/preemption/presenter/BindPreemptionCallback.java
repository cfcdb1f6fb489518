package com.netease.yanxuan.module.userpage.preemption.presenter;

import com.netease.talnolor.httptask.preemption.BindPreemptionVO;

/**
 * Receives the outcome of BindPreemptionPresenter's bind request; each call reports exactly one
 * response.
 */
public interface BindPreemptionCallback {
    /**
     * 绑定抢购接口调用成功
     *
     * @param model 绑定结果
     */
    void onBindPreemptionSuccess(BindPreemptionVO model);


    /**
     * 绑定抢购失败
     *
     * @param code    错误码
     * @param message 错误消息
     */
    void onBindPreemptionFailed(int code, String message);
}
