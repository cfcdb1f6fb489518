/*
 * Holds the mobile and ucMobile strings plus two boolean flags, and works out from the two strings
 * which of five phone states applies. getType recomputes the state on every call, so it follows
 * the current field values, and the TYPE_ constants name the values it returns.
 */
package com.netease.yanxuan.module.userpage.myphone.model;

import com.netease.libs.neimodel.BaseModel;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.Nullable;

public final class MyPhoneInfoModel extends BaseModel<MyPhoneInfoModel> {
   /**
    * getType returns these same numbers as literals, so changing a constant here does not change
    * what getType returns.
    */
   public static final int TYPE_NO_PHONE = 1;
   public static final int TYPE_ONLY_MOBILE = 2;
   public static final int TYPE_ONLY_UCMOBLIE = 3;
   public static final int TYPE_BOTH = 4;
   public static final int TYPE_BOTH_CONFLICT = 5;
   @Nullable
   public String mobile;
   @Nullable
   public String ucMobile;
   public boolean mobileBindV2Degrade;
   public boolean mobileBindFlowControl;
   public static final MyPhoneInfoModel.Companion Companion = new MyPhoneInfoModel.Companion((DefaultConstructorMarker)null);

   @Nullable
   public final String getMobile() {
      return this.mobile;
   }

   public final boolean getMobileBindFlowControl() {
      return this.mobileBindFlowControl;
   }

   public final boolean getMobileBindV2Degrade() {
      return this.mobileBindV2Degrade;
   }

   /**
    * Empty means null or zero length. Both empty gives 1, only ucMobile set gives 3, and only
    * mobile set gives 2. When both are set, equal strings give 4 and different ones give 5; for
    * example, mobile "A" with ucMobile "B" returns 5.
    */
   public final int getType() {
      CharSequence text;
      boolean isEmpty;
      text = this.mobile;
      if (text != null && text.length() != 0) {
         isEmpty = false;
      } else {
         isEmpty = true;
      }

      // This first check returns early only when both strings are empty, so the later steps can
      // assume at least one is set.
      if (isEmpty) {
         text = this.ucMobile;
         if (text != null && text.length() != 0) {
            isEmpty = false;
         } else {
            isEmpty = true;
         }

         if (isEmpty) {
            return 1;
         }
      }

      text = this.mobile;
      if (text != null && text.length() != 0) {
         isEmpty = false;
      } else {
         isEmpty = true;
      }

      int type;
      if (isEmpty) {
         type = 3;
      } else {
         text = this.ucMobile;
         if (text != null && text.length() != 0) {
            isEmpty = false;
         } else {
            isEmpty = true;
         }

         if (isEmpty) {
            type = 2;
         } else if (Intrinsics.areEqual(this.mobile, this.ucMobile)) {
            type = 4;
         } else {
            type = 5;
         }
      }

      return type;
   }

   @Nullable
   public final String getUcMobile() {
      return this.ucMobile;
   }

   public final void setMobile(@Nullable String mobile) {
      this.mobile = mobile;
   }

   public final void setMobileBindFlowControl(boolean mobileBindFlowControl) {
      this.mobileBindFlowControl = mobileBindFlowControl;
   }

   public final void setMobileBindV2Degrade(boolean mobileBindV2Degrade) {
      this.mobileBindV2Degrade = mobileBindV2Degrade;
   }

   public final void setUcMobile(@Nullable String ucMobile) {
      this.ucMobile = ucMobile;
   }

   public static final class Companion {
      public Companion() {
      }

      public Companion(DefaultConstructorMarker marker) {
         this();
      }
   }
}
