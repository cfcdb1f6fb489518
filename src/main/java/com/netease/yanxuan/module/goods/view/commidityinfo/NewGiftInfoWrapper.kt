/*
 * Shows the new-user gift block on the product detail page. renderUi asks NewGiftManager for a
 * gift view, passing this wrapper and a NewGiftListener, and adds the view to the container unless
 * the detail model has a monthly saving card or a resource entrance. onDestroy unregisters this
 * wrapper from NewGiftManager.
 */
package com.netease.yanxuan.module.goods.view.commidityinfo

import android.view.View
import android.widget.FrameLayout
import androidx.lifecycle.LifecycleOwner
import com.netease.yanxuan.R
import com.netease.yanxuan.module.floaticon.newgiftentry.NewGiftManager
import com.netease.yanxuan.module.goods.model.DataModel
import statistics.TrackerUtils

/**
 * 新人礼信息
 */
class NewGiftInfoWrapper(base: View) : BaseGooDetailModuleViewWrapper<View>(base) {

    private val giftContainer = base.findViewById<View>(R.id.fl_new_gift_container) as FrameLayout

    override fun renderUi(model: DataModel) {
        // 新人礼布局
        val giftView = NewGiftManager.getInstance().createNewGiftView(getContext(), true, this,
                NewGiftListener(model)
        )
        // Either of these entries hides the container even when a gift view was created.
        if (model.detailModel?.monthlySavingCard != null || model.detailModel?.resourceEntrance != null) {
            giftContainer.visibility = View.GONE
        } else {
            if (giftView != null) {
                giftContainer.addView(giftView, FrameLayout.LayoutParams(
                        FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT))
                giftContainer.visibility = View.VISIBLE
                // Exposure is tracked only when the view is actually added and shown.
                TrackerUtils.trackGiftViewShow(model.itemId)
            } else {
                giftContainer.visibility = View.GONE
            }
        }
    }

    override fun onDestroy(owner: LifecycleOwner) {
        //解注册礼物变化监听
        NewGiftManager.getInstance().unregister(this)
    }

    override fun update(model: DataModel, action: DataModel.Action) {
    }

    class NewGiftListener(private val model: DataModel) : NewGiftManager.Callback {
        override fun onStateChanged(b: Boolean) {
        }

        override fun onDataChanged(b: Boolean) {
        }

        /**
         * Only a false result is tracked; the other callbacks do nothing.
         */
        override fun onShowResult(b: Boolean) {
            if (!b) {
                TrackerUtils.trackNewGiftCallback(model.itemId)
            }
        }

        override fun getViewType(): Int {
            return 0
        }
    }
}
