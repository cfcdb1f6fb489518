package com.netease.yanxuan.module.shoppingcart.activity

import androidx.compose.runtime.State

/**
 * The title of the recommendations under the cart, as the latest page of them gives it.
 */
interface CartRcmdTitleState : State<String?>
