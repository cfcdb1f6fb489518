/*
 * Carries the data for a phone number ownership conflict: display strings, the numeric status,
 * type and subStatus codes, a ConflictUserAssetsVO, an OperateTaskModel, a LoginResultModel and
 * several lists of detail rows. Every field is public and is null or zero until set. Each accessor
 * reads or writes its field with no checks or copying, so callers share whatever list or object
 * was stored. migrationFundInfoVOs uses the same FundInfoVOS row type that ConflictUserInfoAdapter
 * displays.
 */
package com.netease.yanxuan.module.userpage.myphone.model;

import com.netease.libs.neimodel.BaseModel;
import com.netease.libs.neimodel.ComplexTextVO;
import com.netease.talnolor.httptask.login.LoginResultModel;

import org.jetbrains.annotations.Nullable;

import java.util.List;

/**
 * 手机号归属冲突model
 */
public final class ConflictPhoneModel extends BaseModel<ConflictPhoneModel> {
   @Nullable
   public String conflictHtmlStr;
   @Nullable
   public String title;
   /**
    * status, type and subStatus stay 0 until set, and this class defines no constants for their
    * values.
    */
   public int status;
   @Nullable
   public ConflictUserAssetsVO conflictUserAssetsVO;
   @Nullable
   public List<? extends ComplexTextVO> conflictInfoVOs;
   @Nullable
   public String userName;
   @Nullable
   public String aliasSsn;
   @Nullable
   public OperateTaskModel operateTaskModel;
   @Nullable
   public LoginResultModel loginResultModel;
   public int type;
   public int subStatus;
   /**
    * h1Title, h2Title, the two currentAccount fields, userContentPopVO, migrationFundInfoVOs and
    * stopReasonVOS have no accessors in this class, so they are reached through the public fields
    * directly.
    */
   @Nullable
   public String h1Title;
   @Nullable
   public String h2Title;
   @Nullable
   public String currentAccountNickName;
   @Nullable
   public String currentAccountAvatar;
   @Nullable
   public UserContentPopVO userContentPopVO;
   @Nullable
   public List<FundInfoVOS> migrationFundInfoVOs;
   @Nullable
   public List<AliasDetailVOS> aliasDetailVOS;
   @Nullable
   public List<StopReasonVOS> stopReasonVOS;

   @Nullable
   public final String getAliasSsn() {
      return this.aliasSsn;
   }

   @Nullable
   public final String getConflictHtmlStr() {
      return this.conflictHtmlStr;
   }

   @Nullable
   public final List<ComplexTextVO> getConflictInfoVOs() {
      // The wildcard list is returned as List<ComplexTextVO> by an unchecked cast. The same list
      // object comes back, with no element converted or copied.
      return (List<ComplexTextVO>) this.conflictInfoVOs;
   }

   @Nullable
   public final ConflictUserAssetsVO getConflictUserAssetsVO() {
      return this.conflictUserAssetsVO;
   }

   @Nullable
   public final LoginResultModel getLoginResultModel() {
      return this.loginResultModel;
   }

   @Nullable
   public final OperateTaskModel getOperateTaskModel() {
      return this.operateTaskModel;
   }

   public final int getStatus() {
      return this.status;
   }

   @Nullable
   public final String getTitle() {
      return this.title;
   }

   public final int getType() {
      return this.type;
   }

   @Nullable
   public final String getUserName() {
      return this.userName;
   }

   public final void setAliasSsn(@Nullable String aliasSsn) {
      this.aliasSsn = aliasSsn;
   }

   public final void setConflictHtmlStr(@Nullable String conflictHtmlStr) {
      this.conflictHtmlStr = conflictHtmlStr;
   }

   /**
    * Accepts a list of any ComplexTextVO subtype and stores it as given.
    */
   public final void setConflictInfoVOs(@Nullable List<? extends ComplexTextVO> conflictInfoVOs) {
      this.conflictInfoVOs = conflictInfoVOs;
   }

   public final void setConflictUserAssetsVO(@Nullable ConflictUserAssetsVO conflictUserAssetsVO) {
      this.conflictUserAssetsVO = conflictUserAssetsVO;
   }

   public final void setLoginResultModel(@Nullable LoginResultModel loginResultModel) {
      this.loginResultModel = loginResultModel;
   }

   public final void setOperateTaskModel(@Nullable OperateTaskModel operateTaskModel) {
      this.operateTaskModel = operateTaskModel;
   }

   public final void setStatus(int status) {
      this.status = status;
   }

   public final void setTitle(@Nullable String title) {
      this.title = title;
   }

   public final void setType(int type) {
      this.type = type;
   }

   public final void setUserName(@Nullable String userName) {
      this.userName = userName;
   }

   public final int getSubStatus() {
      return this.subStatus;
   }

   public final void setSubStatus(int subStatus) {
      this.subStatus = subStatus;
   }

   @Nullable
   public final List<AliasDetailVOS> getAliasDetailVOS() {
      return this.aliasDetailVOS;
   }

   public final void setAliasDetailVOS(@Nullable List<AliasDetailVOS> aliasDetailVOS) {
      this.aliasDetailVOS = aliasDetailVOS;
   }
}
