package com.netease.yanxuan.module.shoppingcart.activity

/**
 * What the cart is loading: nothing, a load behind the blocking progress, or a pull to refresh.
 */
enum class CartLoadState {
    Idle,
    Loading,
    LoadingByPullToRefresh,
}
