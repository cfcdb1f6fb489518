/*
 * Receives the outcome of binding a code: the parsed VO on success, or the error code and message.
 */
package app.userpage.preemption.callback;

import com.netease.talnolor.httptask.preemption.BindPreemptionVO;

/**
 * 绑定抢购码回调
 */

public interface BindPreemptionListener {
    void onBindPreemptionSuccess(BindPreemptionVO bindPreemptionVO);

    void onBindPreemptionFailed(int code, String message);
}
