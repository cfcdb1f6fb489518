/*
 * Coupon entrance button with an hh:mm:ss countdown label toward a deadline. The deadline is the
 * server's expireTime when positive, or else a locally stored time that is moved to 24 hours ahead
 * whenever it is missing, too far off or already past. startCountdown registers with
 * CountDownManager, whose ticks call refreshCountdown. The label hides once time runs out, and a
 * hidden label unregisters the button, as does detaching from the window. expireTimeMillis is
 * static, so all instances share one deadline.
 */
package com.netease.yanxuan.module.activitydlg.getcoupon;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.setting.PrefsUtils;

import com.netease.talnolor.httptask.home.activitylist.UngetCouponListVO;
import com.tmall.wireless.tangram.dataparser.concrete.Style;

import app.util.CountDownManager;

public class UngetCouponsTimeEntranceButton extends UngetCouponsEntranceButton implements CountDownManager.CountDownListener {
    /**
     * Preference key under which the local fallback deadline is stored.
     */
    public static final String timeSpKey = UngetCouponsTimeEntranceButton.class.getSimpleName() + "time_sp_key";
    public TextView timeText;
    /**
     * -2 means unset; initExpireTime also treats -1 as unset.
     */
    public static long expireTimeMillis = -2;
    public static boolean hasExpireTime = false;

    public UngetCouponsTimeEntranceButton(Context context) {
        super(context);
        // The label sits at the bottom-right inside the button, 12dp from the right edge and 22dp
        // from the bottom.
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        layoutParams.rightMargin = Style.dp2px(12);
        layoutParams.bottomMargin = Style.dp2px(22);
        layoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        timeText = new TextView(context);
        timeText.setLayoutParams(layoutParams);
        timeText.setTextColor(Color.parseColor("#F7D3B3"));
        timeText.setGravity(Gravity.CENTER);
        // The size is given in pixels converted from 9dp, so it scales with screen density but not
        // with the user's font scale.
        timeText.setTextSize(TypedValue.COMPLEX_UNIT_PX, Style.dp2px(9));
        addView(timeText);
        giftIcon.setScaleType(ImageView.ScaleType.FIT_END);
    }

    /**
     * 获取预存sp的时间戳；若不存在、距今超过24小时或已过期，则以当前时刻往后推24小时更新预存sp的时间戳值
     */
    private static long getLocalFakeTime() {
        //查询预存时间戳
        long nextDayEndTimestamp = PrefsUtils.getDefaultLong(timeSpKey, 0L);
        long todayNowTimestamp = System.currentTimeMillis();//今日此刻的时间戳

        boolean needUpdateTimestamp = false;
        if (nextDayEndTimestamp == 0) {
            needUpdateTimestamp = true;
        } else {
            // A stored deadline 24 hours or more ahead, or already reached, gets replaced; for
            // example, with now at 1,000 ms a stored 500 is past and becomes about 86,401,000.
            if ((nextDayEndTimestamp - todayNowTimestamp) >= 60 * 60 * 24 * 1000
                    || (nextDayEndTimestamp - todayNowTimestamp) <= 0) {
                //太久了 || 过期了
                needUpdateTimestamp = true;
            }
        }
        if (needUpdateTimestamp == true) {
            //将当前时刻+24h设置为预存时间戳
            long date24hNow = System.currentTimeMillis() + 60 * 60 * 24 * 1000;
            nextDayEndTimestamp = date24hNow;
            PrefsUtils.putDefaultLong(timeSpKey, date24hNow);
        }
        return nextDayEndTimestamp;
    }

    /**
     * Values below 10 get a leading zero: 7 gives "07" and 12 gives "12"; values of 100 or more
     * come back in full.
     */
    public static String padTwoDigits(long dateTimeValue) {
        if (dateTimeValue >= 10) {
            return String.valueOf(dateTimeValue);
        } else {
            return "0" + String.valueOf(dateTimeValue);
        }
    }


    /**
     * Hours do not wrap at 24: 90,061,000 ms is 90,061 s, which gives 25:01:01. The string is
     * built from right to left.
     */
    public static String formatCountdown(long millis) {
        StringBuilder sb = new StringBuilder();
        long second = millis / 1000;
        long hoursSingleDigit = second / 3600;
        sb.insert(0, padTwoDigits(second % 60));
        sb.insert(0, ":");
        sb.insert(0, padTwoDigits((second / 60) % 60));
        sb.insert(0, ":");
        sb.insert(0, padTwoDigits(hoursSingleDigit));
        return sb.toString();
    }

    /**
     * Seeds the fallback deadline only while it is still unset, so a server time set earlier is
     * kept.
     */
    public static void initExpireTime() {
        if (expireTimeMillis == -2 || expireTimeMillis == -1) {
            expireTimeMillis = getLocalFakeTime();
        }
    }

    @Override
    public void bindCouponInfo(UngetCouponListVO couponInfo) {
        super.bindCouponInfo(couponInfo);
        if (couponInfo == null) {
            return;
        }
        // An expireTime of 0 hides the label and leaves the deadline unchanged; a positive value
        // becomes the deadline; a negative one takes the local 24-hour fallback and leaves the
        // label's visibility as it was.
        if (couponInfo.expireTime == 0) {
            timeText.setVisibility(GONE);
        } else if (couponInfo.expireTime > 0) {
            timeText.setVisibility(VISIBLE);
            expireTimeMillis = couponInfo.expireTime;
        } else {
            expireTimeMillis = getLocalFakeTime();
        }
        hasExpireTime = couponInfo.expireTime > 0;

    }

    /**
     * Draws once right away, so the label does not wait for the first tick.
     */
    public void startCountdown() {
        CountDownManager.register(this);
        refreshCountdown();
    }

    public final void refreshCountdown() {
        long timeDifference = (expireTimeMillis - System.currentTimeMillis());//毫秒
        // A hidden label has nothing to show, so ticking stops; a visible one hides itself once
        // the deadline passes, and the next tick then unregisters.
        if (timeText.getVisibility() == VISIBLE) {
            if (timeDifference <= 0) {
                timeText.setVisibility(GONE);
            } else {
                if (timeText.getVisibility() == VISIBLE) {
                    timeText.setText(formatCountdown(timeDifference));
                }
            }
        } else {
            stopCountdown();
        }
    }

    @Override
    public void onDetachedFromWindow() {
        // Unregistering on detach stops the countdown manager from updating a button that is off
        // screen.
        stopCountdown();
        super.onDetachedFromWindow();
    }

    public void stopCountdown() {
        CountDownManager.unregister(this);
    }

    @Override
    public void onIntercept(long millisUntilFinished) {
        refreshCountdown();
    }
}
