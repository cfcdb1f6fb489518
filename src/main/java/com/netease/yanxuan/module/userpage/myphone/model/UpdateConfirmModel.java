/*
 * Wraps the single boolean res in a public field with accessors, and it reads false until set.
 */
package com.netease.yanxuan.module.userpage.myphone.model;

import com.netease.libs.neimodel.BaseModel;

public final class UpdateConfirmModel extends BaseModel<UpdateConfirmModel> {
   public boolean res;

   public final boolean getRes() {
      return this.res;
   }

   public final void setRes(boolean res) {
      this.res = res;
   }
}
