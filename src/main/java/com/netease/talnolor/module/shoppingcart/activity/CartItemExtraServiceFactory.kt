/*
 * Creates a new ExtraServiceView for each context, so callers can pass it as a plain function.
 */
package com.netease.talnolor.module.shoppingcart.activity

import android.content.Context
import com.netease.yanxuan.module.shoppingcart.view.ExtraServiceView

object CartItemExtraServiceFactory : (Context) -> ExtraServiceView {
    override fun invoke(context: Context): ExtraServiceView {
        return ExtraServiceView(context)
    }
}
