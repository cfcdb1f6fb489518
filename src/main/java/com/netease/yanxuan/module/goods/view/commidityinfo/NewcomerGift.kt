/*
 * Embeds the newcomer gift icon view, created by NewGiftManager, in Compose for one item. The view
 * is built once and kept across recompositions, and its banner margins are zeroed. A show event is
 * tracked when it enters composition, and the manager is told to remove it by token when it
 * leaves.
 */
package com.netease.yanxuan.module.goods.view.commidityinfo

import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.viewinterop.AndroidView
import app.tracking2.DetailEventTracker
import com.netease.yanxuan.R
import com.netease.yanxuan.module.floaticon.newgiftentry.NewGiftManager

@Composable
fun NewcomerGift(itemId: Long) {
    val context = LocalContext.current
    // A fresh object used only as an identity key, so the same token links the creation here with
    // the removal in onDispose.
    val token = remember { Any() }
    remember {
        NewGiftManager
            .getInstance()
            .createIconView(
                context,
                true,
                token,
                object : NewGiftManager.IconCallback {
                    override fun onVisibilityChanged(show: Boolean) {
                    }

                    override fun onCollapse(isExpend: Boolean) {
                    }

                    override fun getMarginBottom() = 0

                    override fun onIconClick(isExpend: Boolean) {
                        // Only a click on the collapsed icon is tracked.
                        if (!isExpend) {
                            DetailEventTracker.clickNewMemberBenefit(itemId)
                        }
                    }
                },
            )?.also { view ->
                // 这里微调一下，不用这么多边距
                val layoutParams =
                    view.findViewById<View>(R.id.ll_new_gift_banner).layoutParams
                        as ViewGroup.MarginLayoutParams
                layoutParams.leftMargin = 0
                layoutParams.topMargin = 0
                layoutParams.rightMargin = 0
                layoutParams.bottomMargin = 0
            }
    }?.let { view ->
        AndroidView(factory = { view })
        // Keyed on Unit, so the show event fires once per entry into composition rather than on
        // every recomposition.
        DisposableEffect(Unit) {
            DetailEventTracker.showNewMemberBenefit(itemId)
            onDispose {
                NewGiftManager.getInstance().removeView2(token)
            }
        }
    }
}
