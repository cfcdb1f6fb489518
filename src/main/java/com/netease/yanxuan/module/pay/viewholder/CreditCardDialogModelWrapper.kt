/*
 * Builds the flat row list for a card-choice dialog from the installment info. The rows are a
 * title, then the bound cards, then a spacer and the unbound-section title after the last bound
 * card, then the unbound cards. With a null model the list is empty.
 */
package com.netease.yanxuan.module.pay.viewholder

import com.netease.libs.neimodel.BaseModel
import com.netease.talnolor.httptask.orderpay.CreditCardInfoVO
import com.netease.talnolor.httptask.orderpay.UserInstallmentInfoVO
import kotlin.LazyThreadSafetyMode

data class CreditCardDialogModelWrapper(val model: UserInstallmentInfoVO?,
                                        val bindCardInfo: CreditCardInfoVO?
) : BaseModel<Any>() {

    /**
     * Computed once on first read and cached. With NONE there is no locking, so read it from a
     * single thread.
     */
    val dataList by lazy(LazyThreadSafetyMode.NONE) {
        val list = mutableListOf<Any>()
        model?.let {
            list.add(TitleItem(title = model.title, desc = model.desc))
        }
        model?.boundCardList?.let { models ->
            models.forEachIndexed { index, vo ->
                bindCardInfo?.let {
                    it.checked
                    vo.checked
                }
                // For three bound cards only index 2 is last. An empty bound list therefore adds
                // no spacer and no unbound title.
                val lastBound = (index == models.size - 1)
                list.add(BindCardItem(item = vo, last = lastBound, checked = vo.checked))
                if (lastBound) {
                    list.add(EmptyItem())
                    list.add(UnBindCardTitle(desc = model.bindDesc ?: ""))
                }
            }
        }
        model?.unboundCardList?.let { unModels ->
            unModels.forEachIndexed { index, vo ->
                list.add(UnBindCardItem(item = vo, last = (index == unModels.size - 1)))
            }
        }
        list
    }
}
