/*
 * Holds a payment name and a quick-pay id. @JvmOverloads gives Java callers a one-argument
 * constructor that uses "".
 */
package com.netease.yanxuan.common.talnolor.util.pay

class QuickPayInfo @JvmOverloads constructor(val payName: String, val quickPayId: String = "")
