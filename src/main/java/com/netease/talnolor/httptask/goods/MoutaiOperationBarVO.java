/*
 * Operation bar state: an int status matched against the constants here, optional sold-out alert
 * and preemption descriptions, optional start and end time gaps, and maps from integer keys to
 * titles and URLs. modelCreatedAt records SystemClock.elapsedRealtime() at construction, a
 * monotonic millisecond clock that wall-clock changes do not move.
 */
package com.netease.talnolor.httptask.goods;

import android.os.SystemClock;

import androidx.annotation.Nullable;

import com.netease.libs.neimodel.BaseModel;

import java.util.Map;

public class MoutaiOperationBarVO extends BaseModel {
    public static final int REQUIRE_LOGIN = 1;    //用户未登录
    public static final int REQUIRE_PRO = 2;
    public static final int REQUIRE_APPOINTMENT = 3;
    public static final int RUSH_NOT_STARTED = 4;                //抢购未开始
    public static final int RUSH_IS_STARTED = 5;                //抢购已开始
    public static final int RUSH_IS_OVER = 6;                //抢购已结束
    public static final int ACTIVITY_IS_OVER = 7;       //抢购实例已结束
    public static final int NOT_SUPPORTED = 8;
    public static final int REQUIRE_AUTH = 9;       //用户没有绑定实名信息
    public static final int AUTH_IS_PENDING = 10;       //实名信息正在审核中
    public static final int PREEMPTION_IS_ENABLE = 11;        //可以抢占
    public static final int PREEMPTION_IS_DISABLE = 12;        //不可抢占
    public static final int RUSHING = -2;        //抢购中
    public static final int RUSHING_PENDING = -1;        //抢购排队中

    /**
     * Defaults to 0, which matches no constant; RUSHING and RUSHING_PENDING are negative, so range
     * checks must not assume positive values.
     */
    public int status;

    @Nullable
    public MoutaiSoldOutAlertVO soldOutAlert;

    /**
     * Boxed, so null means no gap was given; unboxing it without a null check throws
     * NullPointerException.
     */
    @Nullable
    public Long startTimeGap;
    @Nullable
    public Long endTimeGap;

    public Map<Integer, String> titleMap;

    public Map<Integer, String> urlMap;

    public boolean showAuthDialog;

    @Nullable
    public PreemptionDescVO preemptionDesc;

    //单位 ms
    public long modelCreatedAt = SystemClock.elapsedRealtime();
}
