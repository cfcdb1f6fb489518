/*
 * Describes one price or promotion line on a BaseModel that is also Serializable. It holds a type
 * code, a member-limit code, an amount, a tip with sub-tips and two display flags. The fields are
 * public and are also exposed through getters and setters that only read or write them, with no
 * checks or conversions.
 */
package com.netease.talnolor.httptask.orderpay;

import com.netease.libs.neimodel.BaseModel;

import java.io.Serializable;
import java.util.List;

public class ActivityDescVO extends BaseModel implements Serializable {

    /**
     * Value for promLimitType that marks a super member, as the field's own documentation states.
     */
    public static final int SUPER_MEMBER = 100002;
    public static final int NORMAL_MEMBER = 0;
    /**
     * 限制人群，会员是8
     */
    public static final int LIMIT_ACTIVITY_WITH_SUMER_MEM = 8;
    /**
     * 限制活动
     */
    public static final int LIMIT_ACTIVITY = 203;

    /**
     * 类型
     */
    public int type;

    /**
     * 普通会员、超级会员、未开启会员
     *
     * @see ActivityDescVO#SUPER_MEMBER
     * @see ActivityDescVO#NORMAL_MEMBER
     */
    public int promLimitType;

    /**
     * 金额
     */
    public double price;

    public String tip;

    /**
     * Java serialization of this object works only if the list instance assigned here is itself
     * Serializable.
     */
    public List<String> subTips;

    public boolean showSpmcIcon;

    /**
     * Under bean naming, the accessors isMinusMoney and setMinusMoney name this property
     * minusMoney, not isMinusMoney.
     */
    public boolean isMinusMoney;

    public double getPrice() {
        return price;
    }

    public int getPromLimitType() {
        return promLimitType;
    }

    public String getTip() {
        return tip;
    }

    public List<String> getSubTips() {
        return subTips;
    }

    public int getType() {
        return type;
    }

    public boolean isMinusMoney() {
        return isMinusMoney;
    }

    public boolean isShowSpmcIcon() {
        return showSpmcIcon;
    }

    public void setMinusMoney(boolean minusMoney) {
        isMinusMoney = minusMoney;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    public void setPromLimitType(int promLimitType) {
        this.promLimitType = promLimitType;
    }

    public void setShowSpmcIcon(boolean showSpmcIcon) {
        this.showSpmcIcon = showSpmcIcon;
    }

    public void setTip(String tip) {
        this.tip = tip;
    }

    public void setSubTips(List<String> subTips) {
        this.subTips = subTips;
    }

    public void setType(int type) {
        this.type = type;
    }
}
