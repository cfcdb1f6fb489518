/*
 * Shows a new-member gift view in a goods detail section. bind asks NewGiftFloatManager for a view
 * registered under this holder, and onStop removes that registration. The view is added and an
 * exposure event is tracked only when the item has no monthly saving card and both the view and
 * the container exist; otherwise the container is hidden.
 */
package goods.detail.holder

import android.view.View
import android.widget.FrameLayout
import app.analytics.detail.DetailTracker
import app.floaticon.newgift.NewGiftFloatManager
import com.netease.yanxuan.R
import com.netease.yanxuan.module.floaticon.newgiftentry.NewGiftView
import com.netease.yanxuan.module.goods.model.DataModel

class NewGiftHolder(base: View) : BaseHolder<View>(base) {
    private var mNewGiftContainer: FrameLayout? = null

    override fun onStop() {
        super.onStop()
        // Uses this holder as the key, the same key passed to createGiftView in bind.
        NewGiftFloatManager.getInstance().removeViewForKey(this)
    }

    override fun bind(model: DataModel) {
        mNewGiftContainer = findViewById(R.id.fl_new_gift_container) as FrameLayout
        val newGiftView: NewGiftView? = NewGiftFloatManager.getInstance()
            .createGiftView(context, true, this, NewGiftListener(model))
        val isMonthlySavingCard = model.detailModel.monthlySavingCard != null
        if (!isMonthlySavingCard && newGiftView != null && mNewGiftContainer != null) {
            val lp = FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.WRAP_CONTENT
            )
            mNewGiftContainer?.addView(newGiftView, lp)
            mNewGiftContainer?.visibility = View.VISIBLE
            DetailTracker.showNewMemberBenefit(model.itemId)
        } else {
            mNewGiftContainer?.visibility = View.GONE
        }
    }

    override fun onAction(model: DataModel, action: DataModel.Action) {}

    private class NewGiftListener(private val model: DataModel) : NewGiftFloatManager.GiftViewCallback {
        override fun getGiftSize(): Int = 0

        override fun onViewCreated(showNewGift: Boolean) {}

        /**
         * The click event carries the item id captured when bind created this listener, and is
         * skipped when showNewGift is true.
         */
        override fun onViewClicked(showNewGift: Boolean) {
            if (!showNewGift) {
                DetailTracker.clickNewMemberBenefit(model.itemId)
            }
        }

        override fun onRedPacketAvailable(redPacketAvailable: Boolean) {}
    }
}
