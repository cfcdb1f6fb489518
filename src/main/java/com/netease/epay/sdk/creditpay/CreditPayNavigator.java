/*
 * Starts the credit-pay screens. Each open*Page method ignores a null or empty URL and otherwise
 * launches its activity with the URL as an extra. The two entry methods start CreditPayActivity,
 * either bare or with a caller's Bundle.
 */
package com.netease.epay.sdk.creditpay;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.netease.epay.sdk.creditpay.activate.CreditPayActivateActivity;
import com.netease.epay.sdk.creditpay.activate.CreditPayActivityActivity;
import com.netease.epay.sdk.creditpay.pay.CreditPayPayActivity;
import com.netease.epay.sdk.creditpay.postloan.CreditPayPostLoanActivity;

/**
 * 统一的页面跳转逻辑
 */
public class CreditPayNavigator {
  public static void openActivityPage(Context context, String url) {
    if (TextUtils.isEmpty(url)) {
      return;
    }
    Intent intent = new Intent(context, CreditPayActivityActivity.class);
    // This page takes its URL under KEY_schemaUrl, the key CreditPayActivityActivity reads. The
    // other three pages use KEY_URL, so the key must stay paired with the target activity.
    intent.putExtra("KEY_schemaUrl", url);
    context.startActivity(intent);
  }

  public static void openActivatePage(Context context, String url) {
    if (TextUtils.isEmpty(url)) {
      return;
    }
    Intent intent = new Intent(context, CreditPayActivateActivity.class);
    intent.putExtra("KEY_URL", url);
    context.startActivity(intent);
  }

  /**
   * Same guard and extra key as openActivatePage. Only the target screen differs.
   */
  public static void openPayPage(Context context, String url) {
    if (TextUtils.isEmpty(url)) {
      return;
    }
    Intent intent = new Intent(context, CreditPayPayActivity.class);
    intent.putExtra("KEY_URL", url);
    context.startActivity(intent);
  }

  public static void openPostLoanPage(Context context, String url) {
    if (TextUtils.isEmpty(url)) {
      return;
    }
    Intent intent = new Intent(context, CreditPayPostLoanActivity.class);
    intent.putExtra("KEY_URL", url);
    context.startActivity(intent);
  }

  //启动入口
  public static void openCreditPay(Context context) {
    // No extras are added, so CreditPayActivity starts from a plain intent. Use
    // openCreditPayWithExtras to pass launch data.
    Intent intent = new Intent(context, CreditPayActivity.class);
    context.startActivity(intent);
  }

  public static void openCreditPayWithExtras(Context context, Bundle extras) {
    Intent intent = new Intent(context, CreditPayActivity.class);
    // All entries of the given Bundle become intent extras, which CreditPayActivity can then read.
    intent.putExtras(extras);
    context.startActivity(intent);
  }
}
