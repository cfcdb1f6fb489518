package app.goods.detail

import androidx.compose.runtime.Immutable
import com.netease.talnolor.httptask.coupon.CouponsOfGoodModel
import com.netease.talnolor.httptask.coupon.FormulaDiscount
import com.netease.talnolor.httptask.coupon.FormulaElement
import com.netease.talnolor.httptask.goods.ItemPriceDescVO

@Immutable
class CouponPriceInfo constructor(
        val finalPrice: ItemPriceDescVO?,
        val elements: List<FormulaElement>,
        val discounts: List<FormulaDiscount>,
        val isNoCoupons: Boolean) {
    /**
     * Null formula elements or discount lists become empty lists. isNoCoupons is true when either
     * the final-price coupon list or the red-packet list is non-empty.
     */
    constructor(coupons: CouponsOfGoodModel) : this(
            coupons.finalPrice,
            coupons.formula?.elementList ?: emptyList(),
            coupons.discountList ?: emptyList(),
            !coupons.finalPriceCoupons.isNullOrEmpty() || !coupons.finalPriceRedPackets.isNullOrEmpty())

}
