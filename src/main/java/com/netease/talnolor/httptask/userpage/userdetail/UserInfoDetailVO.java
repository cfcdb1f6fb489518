/*
 * Holds a user's profile: ids, nickname, avatar, gender, mobile, linked accounts, birth date
 * parts, a QR link, staff and student cards, and two switches. Most fields have a getter and
 * setter that read or write the field directly. exclusiveService, logoffLink and recommendSwitch
 * have getters only. The birth date is kept as three separate ints rather than one date value.
 */
package com.netease.talnolor.httptask.userpage.userdetail;

import com.netease.libs.neimodel.BaseModel;
import com.netease.talnolor.httptask.userpage.member.StudentSimpleVO;
import com.netease.talnolor.httptask.userpage.staffwelfare.StaffSimpleVO;

import java.util.List;

public class UserInfoDetailVO extends BaseModel {
    public String userid;
    public String nickname;
    public String avatar; // 头像
    /**
     * 性别，1表示男 0表示女
     */
    public int gender;
    /**
     * 手机号
     */
    public String mobile;
    /**
     * 第三方账号信息列表
     */
    public List<UserAccountInfoVO> accountList;
    // 专享符号：此符号代表用户等级以及身份（超级会员、学生身份、企业员工等）
    public String userNameFront;

    /**
     * Day, year and month are separate ints with no check that they form a real date; all three
     * stay zero when unset.
     */
    public int birthDay;

    public int birthYear;

    public int birthMonth;
    // 用户二维码地址
    public String qrCodeUrl;

    /**
     * Staff and student cards are separate objects, and either may be null when unset.
     */
    public StaffSimpleVO staffSimple;
    public StudentSimpleVO studentSimple;
    // 专属客服
    public boolean exclusiveService;
    // 注销账号链接
    public String logoffLink;
    // 个性化推荐开关
    public boolean recommendSwitch;

    /**
     * Returns the stored list reference, so changes to the returned list also change this object's
     * list.
     */
    public List<UserAccountInfoVO> getAccountList() {
        return accountList;
    }

    public String getAvatar() {
        return avatar;
    }

    public int getBirthDay() {
        return birthDay;
    }

    public int getBirthMonth() {
        return birthMonth;
    }

    public int getBirthYear() {
        return birthYear;
    }

    public int getGender() {
        return gender;
    }

    public String getMobile() {
        return mobile;
    }

    public String getNickname() {
        return nickname;
    }

    public String getQrCodeUrl() {
        return qrCodeUrl;
    }

    public StaffSimpleVO getStaffSimple() {
        return staffSimple;
    }

    public StudentSimpleVO getStudentSimple() {
        return studentSimple;
    }

    public String getUserNameFront() {
        return userNameFront;
    }

    public String getUserid() {
        return userid;
    }

    /**
     * Uses the is prefix for this boolean, while getRecommendSwitch below uses get.
     */
    public boolean isExclusiveService() {
        return exclusiveService;
    }

    public String getLogoffLink() {
        return logoffLink;
    }

    public boolean getRecommendSwitch() {
        return recommendSwitch;
    }

    /**
     * Stores the given list without copying it, so the caller and this object share one list.
     */
    public void setAccountList(List<UserAccountInfoVO> accountList) {
        this.accountList = accountList;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public void setBirthDay(int birthDay) {
        this.birthDay = birthDay;
    }

    public void setBirthMonth(int birthMonth) {
        this.birthMonth = birthMonth;
    }

    public void setBirthYear(int birthYear) {
        this.birthYear = birthYear;
    }

    /**
     * Accepts any int; only 1 and 0 have a meaning given in the field's comment.
     */
    public void setGender(int gender) {
        this.gender = gender;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setQrCodeUrl(String qrCodeUrl) {
        this.qrCodeUrl = qrCodeUrl;
    }

    public void setStaffSimple(StaffSimpleVO staffSimple) {
        this.staffSimple = staffSimple;
    }

    public void setStudentSimple(StudentSimpleVO studentSimple) {
        this.studentSimple = studentSimple;
    }

    public void setUserNameFront(String userNameFront) {
        this.userNameFront = userNameFront;
    }

    public void setUserid(String userid) {
        this.userid = userid;
    }
}
