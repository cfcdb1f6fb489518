/*
 * Describes one payment method option in a list: its method code, quick pay id, titles and
 * activity texts, icon by URL or drawable resource, selection, disable and preference flags,
 * installment selection, and nested cashier and card info. Most state is private with plain
 * getters and setters; three fields at the end are public and set directly. clone builds a new
 * instance and copies a chosen subset of fields by assignment, so arrays, lists and nested objects
 * end up shared between the copy and the original.
 */
package com.netease.talnolor.httptask.orderpay;

import androidx.annotation.DrawableRes;
import androidx.annotation.Nullable;

import com.netease.libs.neimodel.BaseModel;
import com.netease.yanxuan.module.goods.view.specpanel.hb.task.HbFqPeriodDetailInfo;

import java.util.List;

public class PayMethodSimpleVO extends BaseModel {


    private int payMethod;
    private String quickPayId;
    private String activityDesc;
    private String topRightActivityDesc;
    private String title;
    private String activityDescDetail;
    private String activityDescDetailTitle;

    /**
     * 是否选中
     */
    private boolean chosen;

    /**
     * checked is a second selection flag kept apart from chosen; the two are set by different
     * setters and nothing here keeps them in step.
     */
    private boolean checked;
    /**
     * 是否为战略合作方的支付平台，如果是，图标就显示正常彩色，否则显示灰色
     */
    private boolean preference;

    /**
     * 选中的当前选项可以用来做分期的期数
     */
    private int selectedFqNum;

    private String selectedMerRate;

    private boolean creditCardFreeFee;

    private boolean toOpen;
    private String iconUrl;
    private CreditCardSelectVO selectFqVO;
    /**
     * May be null; check before iterating.
     */
    @Nullable
    private List<HbFqPeriodDetailInfo> hbFqPeriodDetailInfoList;
    @DrawableRes
    private int iconResId;
    private boolean quickPayment;
    @DrawableRes
    private int iconResIdDisabled = 0; //灰色icon
    private boolean virtual;
    private boolean disable;

    /**
     * Not copied by clone, so a clone starts with false.
     */
    private boolean itemShownFlag = false; //item是否展示过
    /**
     * Kept by reference; clone shares this array, so writing an element through either object
     * changes both.
     */
    private float[] radii;

    // 需要后台透传的信息
    private String showActualPrice;

    //小程序监控埋点相关信息(appId miniProgramBasePath)
    private int miniProgramType;
    /**
     * The three mini program fields are not copied by clone, so a clone reads 0 and null for them.
     */
    private String miniProgramUserName;
    private String miniProgramBasePath;

    private EpayCashierVO epayCashier;  //翼支付入参和出参信息

    /**
     * Public static nested types, so they can be created without a PayMethodSimpleVO; their fields
     * are public and set directly.
     */
    public static class EpayCashierVO extends BaseModel {
        public List<EpayCashierVOMethod> payMethodList;
    }

    /**
     * One entry of EpayCashierVO.payMethodList; its checked flag is separate from the outer
     * checked.
     */
    public static class EpayCashierVOMethod extends BaseModel {
        public String payChannel;
        public String quickPayId;
        public String title;
        public String optimalCouponDesc;
        public boolean checked;
    }


    /**
     * Builds a fresh object with the no-argument constructor instead of calling super.clone, so no
     * CloneNotSupportedException arises; only the assigned fields carry over, and preference,
     * selectedMerRate, selectFqVO, itemShownFlag, the mini program fields, changeCardDesc,
     * creditCardInfo and userInstallmentInfo are left at their defaults.
     */
    @Override
    public PayMethodSimpleVO clone() {
        PayMethodSimpleVO vo = new PayMethodSimpleVO();
        vo.quickPayment = quickPayment;
        vo.activityDesc = activityDesc;
        vo.title = title;
        vo.payMethod = payMethod;
        vo.activityDescDetail = activityDescDetail;
        vo.quickPayId = quickPayId;
        vo.iconUrl = iconUrl;
        vo.checked = checked;
        vo.topRightActivityDesc = topRightActivityDesc;
        // Shares the list reference; the copy and the original see the same list.
        vo.hbFqPeriodDetailInfoList = hbFqPeriodDetailInfoList;
        vo.chosen = chosen;
        vo.iconResId = iconResId;
        vo.iconResIdDisabled = iconResIdDisabled;
        vo.virtual = virtual;
        vo.disable = disable;
        vo.radii = radii;
        vo.selectedFqNum = selectedFqNum;
        vo.showActualPrice = showActualPrice;
        vo.toOpen = toOpen;
        vo.creditCardFreeFee = creditCardFreeFee;
        vo.activityDescDetailTitle = activityDescDetailTitle;
        // Shares the EpayCashierVO, so changing its payMethodList through the copy changes the
        // original too.
        vo.epayCashier = epayCashier;
        return vo;

    }

    public String getActivityDesc() {
        return activityDesc;
    }

    public String getActivityDescDetail() {
        return activityDescDetail;
    }

    public String getActivityDescDetailTitle() {
        return activityDescDetailTitle;
    }

    public EpayCashierVO getEpayCashier() {
        return epayCashier;
    }

    @Nullable
    public List<HbFqPeriodDetailInfo> getHbFqPeriodDetailInfoList() {
        return hbFqPeriodDetailInfoList;
    }

    public int getIconResId() {
        return iconResId;
    }

    public int getIconResIdDisabled() {
        return iconResIdDisabled;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public String getMiniProgramBasePath() {
        return miniProgramBasePath;
    }

    public int getMiniProgramType() {
        return miniProgramType;
    }

    public String getMiniProgramUserName() {
        return miniProgramUserName;
    }

    public int getPayMethod() {
        return payMethod;
    }

    public String getQuickPayId() {
        return quickPayId;
    }

    /**
     * Returns the stored array, not a copy.
     */
    public float[] getRadii() {
        return radii;
    }

    public int getSelectedFqNum() {
        return selectedFqNum;
    }

    public String getSelectedMerRate() {
        return selectedMerRate;
    }

    public String getShowActualPrice() {
        return showActualPrice;
    }

    public String getTitle() {
        return title;
    }

    public String getTopRightActivityDesc() {
        return topRightActivityDesc;
    }

    public boolean isChecked() {
        return checked;
    }

    public boolean isChosen() {
        return chosen;
    }

    public boolean isCreditCardFreeFee() {
        return creditCardFreeFee;
    }

    public boolean isDisable() {
        return disable;
    }

    public boolean isItemShownFlag() {
        return itemShownFlag;
    }

    public boolean isPreference() {
        return preference;
    }

    public boolean isQuickPayment() {
        return quickPayment;
    }

    public boolean isToOpen() {
        return toOpen;
    }

    public boolean isVirtual() {
        return virtual;
    }

    public void setActivityDesc(String activityDesc) {
        this.activityDesc = activityDesc;
    }

    public void setActivityDescDetail(String activityDescDetail) {
        this.activityDescDetail = activityDescDetail;
    }

    public void setActivityDescDetailTitle(String activityDescDetailTitle) {
        this.activityDescDetailTitle = activityDescDetailTitle;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    public void setChosen(boolean chosen) {
        this.chosen = chosen;
    }

    public void setCreditCardFreeFee(boolean creditCardFreeFee) {
        this.creditCardFreeFee = creditCardFreeFee;
    }

    public void setDisable(boolean disable) {
        this.disable = disable;
    }

    public void setEpayCashier(EpayCashierVO epayCashier) {
        this.epayCashier = epayCashier;
    }

    public void setHbFqPeriodDetailInfoList(@Nullable List<HbFqPeriodDetailInfo> hbFqPeriodDetailInfoList) {
        this.hbFqPeriodDetailInfoList = hbFqPeriodDetailInfoList;
    }

    public void setIconResId(int iconResId) {
        this.iconResId = iconResId;
    }

    public void setIconResIdDisabled(int iconResIdDisabled) {
        this.iconResIdDisabled = iconResIdDisabled;
    }

    public void setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
    }

    /**
     * The only writer of itemShownFlag here.
     */
    public void setItemShownFlag(boolean itemShownFlag) {
        this.itemShownFlag = itemShownFlag;
    }

    public void setMiniProgramBasePath(String miniProgramBasePath) {
        this.miniProgramBasePath = miniProgramBasePath;
    }

    public void setMiniProgramType(int miniProgramType) {
        this.miniProgramType = miniProgramType;
    }

    public void setMiniProgramUserName(String miniProgramUserName) {
        this.miniProgramUserName = miniProgramUserName;
    }

    public void setPayMethod(int payMethod) {
        this.payMethod = payMethod;
    }

    /**
     * preference is set only here and is not carried over by clone.
     */
    public void setPreference(boolean preference) {
        this.preference = preference;
    }

    public void setQuickPayId(String quickPayId) {
        this.quickPayId = quickPayId;
    }

    public void setQuickPayment(boolean quickPayment) {
        this.quickPayment = quickPayment;
    }

    /**
     * Stores the caller's array; later writes to it show through getRadii.
     */
    public void setRadii(float[] radii) {
        this.radii = radii;
    }

    public void setSelectedFqNum(int selectedFqNum) {
        this.selectedFqNum = selectedFqNum;
    }

    /**
     * selectedMerRate is not carried over by clone, unlike selectedFqNum.
     */
    public void setSelectedMerRate(String selectedMerRate) {
        this.selectedMerRate = selectedMerRate;
    }

    public void setShowActualPrice(String showActualPrice) {
        this.showActualPrice = showActualPrice;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setToOpen(boolean toOpen) {
        this.toOpen = toOpen;
    }

    public void setTopRightActivityDesc(String topRightActivityDesc) {
        this.topRightActivityDesc = topRightActivityDesc;
    }

    public void setVirtual(boolean virtual) {
        this.virtual = virtual;
    }

    /**
     * Public and nullable, set directly rather than through a setter; clone leaves it null.
     */
    @Nullable
    public String changeCardDesc;

    @Nullable
    public CreditCardInfoVO creditCardInfo;

    public UserInstallmentInfoVO userInstallmentInfo;

}
