/*
 * One name and value pair plus an int type. ConflictUserInfoAdapter shows name as a row's title
 * and value as its description.
 */
package com.netease.yanxuan.module.userpage.myphone.model;

import com.netease.libs.neimodel.BaseModel;

import org.jetbrains.annotations.Nullable;

public final class FundInfoVOS extends BaseModel<FundInfoVOS> {
   /**
    * ConflictUserInfoAdapter does not read type, and it stays 0 unless set.
    */
   public int type;
   @Nullable
   public String name;
   @Nullable
   public String value;

   @Nullable
   public final String getName() {
      return this.name;
   }

   public final int getType() {
      return this.type;
   }

   @Nullable
   public final String getValue() {
      return this.value;
   }

   public final void setName(@Nullable String name) {
      this.name = name;
   }

   public final void setType(int type) {
      this.type = type;
   }

   public final void setValue(@Nullable String value) {
      this.value = value;
   }
}
