/*
 * Plain holder for the task referenced by ConflictPhoneModel.operateTaskModel: four int codes
 * (type, from, bindType and force) and a list of cookie strings. Each accessor only reads or
 * writes its field.
 */
package com.netease.yanxuan.module.userpage.myphone.model;

import com.netease.libs.neimodel.BaseModel;

import org.jetbrains.annotations.Nullable;

import java.util.List;

public final class OperateTaskModel extends BaseModel<ConflictPhoneModel> {
   public int type;
   public int from;
   public int bindType;
   /**
    * The cookie list is stored and returned as the same object, so changes made through getCookie
    * show up in this model.
    */
   @Nullable
   public List<String> cookie;
   public int force;

   public final int getBindType() {
      return this.bindType;
   }

   @Nullable
   public final List<String> getCookie() {
      return this.cookie;
   }

   public final int getForce() {
      return this.force;
   }

   public final int getFrom() {
      return this.from;
   }

   public final int getType() {
      return this.type;
   }

   public final void setBindType(int bindType) {
      this.bindType = bindType;
   }

   public final void setCookie(@Nullable List<String> cookie) {
      this.cookie = cookie;
   }

   public final void setForce(int force) {
      this.force = force;
   }

   public final void setFrom(int from) {
      this.from = from;
   }

   public final void setType(int type) {
      this.type = type;
   }
}
