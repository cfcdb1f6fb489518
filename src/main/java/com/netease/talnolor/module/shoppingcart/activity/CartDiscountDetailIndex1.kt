/*
 * Returns the index it is given, unchanged: 3 maps to 3.
 */
package com.netease.talnolor.module.shoppingcart.activity

private fun cartDiscountDetailIndex1(i: Int): Int = i
