/*
 * Holds the account details referenced by ConflictPhoneModel.conflictUserAssetsVO: avatar,
 * nickName, mobile, memberLevel, enterpriseNameAbbr, userId, spmcStatus, lastedOrderCreateTime and
 * a list of FundInfoVOS. Each accessor is a plain field read or write.
 */
package com.netease.yanxuan.module.userpage.myphone.model;

import com.netease.libs.neimodel.BaseModel;

import org.jetbrains.annotations.Nullable;

import java.util.List;

/**
 * 手机号归属冲突，与ConflictPhoneModel对应
 */
public final class ConflictUserAssetsVO extends BaseModel<ConflictUserAssetsVO> {
   @Nullable
   public String avatar;
   @Nullable
   public String nickName;
   @Nullable
   public String mobile;
   public int memberLevel;
   @Nullable
   public String enterpriseNameAbbr;
   /**
    * userId is a 32-bit int and spmcStatus an int code, and both read 0 until set.
    */
   public int userId;
   public int spmcStatus;
   /**
    * lastedOrderCreateTime is kept as the raw string, with no parsing and no accessor, so it is
    * read through the public field.
    */
   @Nullable
   public String lastedOrderCreateTime;
   /**
    * This is the same element type ConflictUserInfoAdapter binds, so the list can be passed to it
    * as is, with each row showing its name and value.
    */
   @Nullable
   public List<FundInfoVOS> fundInfoVOS;

   @Nullable
   public final String getAvatar() {
      return this.avatar;
   }

   @Nullable
   public final String getEnterpriseNameAbbr() {
      return this.enterpriseNameAbbr;
   }

   @Nullable
   public final List<FundInfoVOS> getFundInfoVOS() {
      return this.fundInfoVOS;
   }

   public final int getMemberLevel() {
      return this.memberLevel;
   }

   @Nullable
   public final String getMobile() {
      return this.mobile;
   }

   @Nullable
   public final String getNickName() {
      return this.nickName;
   }

   public final int getSpmcStatus() {
      return this.spmcStatus;
   }

   public final int getUserId() {
      return this.userId;
   }

   public final void setAvatar(@Nullable String avatar) {
      this.avatar = avatar;
   }

   public final void setEnterpriseNameAbbr(@Nullable String enterpriseNameAbbr) {
      this.enterpriseNameAbbr = enterpriseNameAbbr;
   }

   public final void setFundInfoVOS(@Nullable List<FundInfoVOS> fundInfoVOS) {
      this.fundInfoVOS = fundInfoVOS;
   }

   public final void setMemberLevel(int memberLevel) {
      this.memberLevel = memberLevel;
   }

   public final void setMobile(@Nullable String mobile) {
      this.mobile = mobile;
   }

   public final void setNickName(@Nullable String nickName) {
      this.nickName = nickName;
   }

   public final void setSpmcStatus(int spmcStatus) {
      this.spmcStatus = spmcStatus;
   }

   public final void setUserId(int userId) {
      this.userId = userId;
   }
}
