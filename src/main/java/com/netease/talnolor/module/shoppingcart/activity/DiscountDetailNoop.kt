/*
 * Supplies an empty callback for places that need a () -> Unit but should do nothing.
 */
package com.netease.talnolor.module.shoppingcart.activity

@Suppress("NOTHING_TO_INLINE")
private inline val discountDetailNoop: () -> Unit get() = {}
