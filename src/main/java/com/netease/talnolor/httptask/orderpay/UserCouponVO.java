/*
 * Holds one coupon of a user: identity and code, value and type codes, validity window and use
 * time, usability with its reason, tag data, related SKUs and display flags. Every private field
 * has a getter and setter pair, while buttonText, cartCouponItems, expansion, willExpired and
 * title are public fields with no accessors. Client-side flags sit in the same object as the
 * server fields. briefDesc and unit start as empty strings rather than null, so their getters
 * return an empty string until set.
 */
package com.netease.talnolor.httptask.orderpay;

import com.netease.libs.neimodel.BaseModel;
import com.netease.talnolor.neimodel.ComplexTextVO;

import java.util.List;

public class UserCouponVO extends BaseModel {

    /**
     * The fields actType, couponType, tagType and type are separate int codes whose meanings are
     * not defined in this class; each reads 0 until set.
     */
    private int actType;
    private String activationCode;
    //激活优惠券对应的会员等级
    private int activeMemberLevel;
    /**
     * The flags appOnly, buttonFlag, gotten, receiveFlag, usable and valid all read false until
     * set, so a coupon that was never filled in reports itself as unusable and invalid.
     */
    private boolean appOnly;
    private boolean buttonFlag;
    public String buttonText;
    public List<CartCouponItemVO> cartCouponItems;
    /**
     * Held as a double, so a value such as 0.1 is stored as its nearest binary approximation.
     */
    private double cash;
    // 优惠卷码
    private String code;
    private int couponType;

    //本地字段，是否过期未使用三个标签节点的优惠券被伸缩开关
    public boolean expansion;

    // 是否显示已领取
    private boolean gotten;
    private long id;
    // 本地需要展开标记
    private boolean localExpand;
    // 本地手动点击红包领取，时本地刷新用此做标识，给每次领取都置true
    private boolean localReceiveSuccessOnce;
    private String name;
    private boolean receiveFlag;
    private String schemeUrl;
    private String shareButtonName;
    private List<SkuSimpleVO> skuList;
    // 优惠券信息包含的三个标签信息
    private String tag;
    private List<CouponTagVO> tagList;
    // 会员活动券使用
    private int tagType;
    // 可用时间描述
    private String timeDesc;
    private int type;
    /**
     * This reason is kept apart from usable, and nothing in this class keeps the two in step.
     */
    private String unusableReason;
    private boolean usable;
    private String useCondition;
    private long useTime;
    private boolean valid;
    /**
     * Like validStartTime and useTime, this is a long that reads 0 when no value is set; this
     * class does not fix the time unit.
     */
    private long validEndTime;
    private long validStartTime;
    //用来标识优惠券是否马上要过期
    public boolean willExpired;
    // 优惠券标题，可能有多段不同样式的文本组成
    public List<ComplexTextVO> title;

    // 一句话描述
    private String briefDesc = "";

    // 转义符 包邮需要展示",-"同转义，默认和前端定的一样`
    private String unit = "";


    public int getActType() {
        return actType;
    }

    public String getActivationCode() {
        return activationCode;
    }

    public int getActiveMemberLevel() {
        return activeMemberLevel;
    }


    public String getBriefDesc() {
        return briefDesc;
    }

    public double getCash() {
        return cash;
    }

    public String getCode() {
        return code;
    }

    public int getCouponType() {
        return couponType;
    }

    public long getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getSchemeUrl() {
        return schemeUrl;
    }

    public String getShareButtonName() {
        return shareButtonName;
    }

    /**
     * Returns the stored list itself, so changes made through it alter this coupon.
     */
    public List<SkuSimpleVO> getSkuList() {
        return skuList;
    }

    public String getTag() {
        return tag;
    }

    public List<CouponTagVO> getTagList() {
        return tagList;
    }

    public int getTagType() {
        return tagType;
    }

    public String getTimeDesc() {
        return timeDesc;
    }

    public int getType() {
        return type;
    }

    public String getUnit() {
        return unit;
    }

    public String getUnusableReason() {
        return unusableReason;
    }

    public String getUseCondition() {
        return useCondition;
    }

    public long getUseTime() {
        return useTime;
    }

    public long getValidEndTime() {
        return validEndTime;
    }

    public long getValidStartTime() {
        return validStartTime;
    }

    public boolean isAppOnly() {
        return appOnly;
    }

    public boolean isButtonFlag() {
        return buttonFlag;
    }

    public boolean isGotten() {
        return gotten;
    }

    /**
     * The flag behind isLocalExpand and the public expansion field are separate; changing one does
     * not touch the other.
     */
    public boolean isLocalExpand() {
        return localExpand;
    }

    /**
     * The setter accepts any value; setting the flag true on each receipt, as its field comment
     * describes, is left to callers and not enforced here.
     */
    public boolean isLocalReceiveSuccessOnce() {
        return localReceiveSuccessOnce;
    }

    public boolean isReceiveFlag() {
        return receiveFlag;
    }

    public boolean isUsable() {
        return usable;
    }

    public boolean isValid() {
        return valid;
    }

    public void setActType(int actType) {
        this.actType = actType;
    }

    public void setActivationCode(String activationCode) {
        this.activationCode = activationCode;
    }

    public void setActiveMemberLevel(int activeMemberLevel) {
        this.activeMemberLevel = activeMemberLevel;
    }

    public void setAppOnly(boolean appOnly) {
        this.appOnly = appOnly;
    }

    /**
     * Passing null replaces the empty-string default, after which getBriefDesc returns null.
     */
    public void setBriefDesc(String briefDesc) {
        this.briefDesc = briefDesc;
    }

    public void setButtonFlag(boolean buttonFlag) {
        this.buttonFlag = buttonFlag;
    }

    public void setCash(double cash) {
        this.cash = cash;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setCouponType(int couponType) {
        this.couponType = couponType;
    }

    public void setGotten(boolean gotten) {
        this.gotten = gotten;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setLocalExpand(boolean localExpand) {
        this.localExpand = localExpand;
    }

    public void setLocalReceiveSuccessOnce(boolean localReceiveSuccessOnce) {
        this.localReceiveSuccessOnce = localReceiveSuccessOnce;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setReceiveFlag(boolean receiveFlag) {
        this.receiveFlag = receiveFlag;
    }

    public void setSchemeUrl(String schemeUrl) {
        this.schemeUrl = schemeUrl;
    }

    public void setShareButtonName(String shareButtonName) {
        this.shareButtonName = shareButtonName;
    }

    /**
     * The list is stored by reference, not copied, so the caller and this coupon share it;
     * setTagList behaves the same way.
     */
    public void setSkuList(List<SkuSimpleVO> skuList) {
        this.skuList = skuList;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public void setTagList(List<CouponTagVO> tagList) {
        this.tagList = tagList;
    }

    public void setTagType(int tagType) {
        this.tagType = tagType;
    }

    public void setTimeDesc(String timeDesc) {
        this.timeDesc = timeDesc;
    }

    public void setType(int type) {
        this.type = type;
    }

    /**
     * As with setBriefDesc, a null argument here undoes the empty-string default.
     */
    public void setUnit(String unit) {
        this.unit = unit;
    }

    public void setUnusableReason(String unusableReason) {
        this.unusableReason = unusableReason;
    }

    public void setUsable(boolean usable) {
        this.usable = usable;
    }

    public void setUseCondition(String useCondition) {
        this.useCondition = useCondition;
    }

    public void setUseTime(long useTime) {
        this.useTime = useTime;
    }

    public void setValid(boolean valid) {
        this.valid = valid;
    }

    public void setValidEndTime(long validEndTime) {
        this.validEndTime = validEndTime;
    }

    public void setValidStartTime(long validStartTime) {
        this.validStartTime = validStartTime;
    }
}
