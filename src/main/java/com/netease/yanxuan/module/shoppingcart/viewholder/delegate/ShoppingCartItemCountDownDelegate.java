/*
 * Declares a public class that has no fields, methods or constructors of its own.
 */
package com.netease.yanxuan.module.shoppingcart.viewholder.delegate;

public class ShoppingCartItemCountDownDelegate {


}
