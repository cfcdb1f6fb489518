/*
 * Holds one coupon value object together with the row state drawn around it: whether it is
 * selected, whether it is opened, whether its condition text is laid out on one line, and an item
 * id. Selected and opened start false and the item id starts at 0 until the setters change them.
 */
package com.netease.yanxuan.module.coupon.model;

import com.netease.libs.neimodel.BaseModel;
import com.netease.talnolor.httptask.orderpay.UserCouponVO;

public class UserCouponModel extends BaseModel {


    private UserCouponVO mUserCouponVO;
    /**
     * Public flag that is read and written directly, with no accessor here; it starts false.
     */
    public boolean isExpand;
    private boolean mIsSelected = false;
    private boolean mIsOpened = false;
    private boolean mIsConditionSingleLine;
    private long mItemId;

    public UserCouponModel(UserCouponVO userCouponVO, boolean isConditionSingleLine) {
        mUserCouponVO = userCouponVO;
        mIsConditionSingleLine = isConditionSingleLine;
    }

    public long getItemId() {
        return mItemId;
    }

    public UserCouponVO getUserCouponVO() {
        return mUserCouponVO;
    }

    public boolean isContiditionSingleLine() {
        return mIsConditionSingleLine;
    }

    public boolean isOpened() {
        return mIsOpened;
    }

    public boolean isSelected() {
        return mIsSelected;
    }

    public void setConditionSingleLine(boolean conditionSingleLine) {
        this.mIsConditionSingleLine = conditionSingleLine;
    }

    public void setItemId(long itemId) {
        mItemId = itemId;
    }

    public void setOpened(boolean opened) {
        this.mIsOpened = opened;
    }

    public void setSelected(boolean selected) {
        this.mIsSelected = selected;
    }

    public void setUserCouponVO(UserCouponVO userCouponVO) {
        this.mUserCouponVO = userCouponVO;
    }
}
