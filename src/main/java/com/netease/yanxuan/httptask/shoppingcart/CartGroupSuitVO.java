/*
 * Holds a suit cart group's display text, its server-side count, check state and limits, and the
 * local edit count and check state the cart changes. Through the CartAmountEditable methods, the
 * cart reads the server count from suitCount and the edited count from localEditCount.
 * applySelfLimit clamps a requested count against the smaller of the single-item and suit limits,
 * each raised to at least 1.
 */
package com.netease.yanxuan.httptask.shoppingcart;

import com.netease.libs.neimodel.BaseModel;
import com.netease.yanxuan.R;

import app.util.ToastUtils;

import cart.CartAmountEditable;

public class CartGroupSuitVO extends BaseModel implements CartAmountEditable {
    //UI
    public boolean canCheck;
    public String suitName;
    public String showTotalPrice;
    public String showActualPrice;

    //Cart
    public int suitCount;
    /**
     * Server check state; the client-side check state is kept in localChecked.
     */
    public boolean suitChecked;
    public int singleMaxCount;
    public int suitMaxCount;
    public double suitTotalPrice;

    //Local
    public int localEditCount;
    public boolean localChecked;

    /**
     * Returns true only when the count is over the limit and showToast is true, which tells the
     * caller to revert; the toast itself is shown on any over-limit count, whatever showToast is.
     * Example: singleMaxCount 3, suitMaxCount 10 and cnt 5 give a limit of 3, the single-item
     * toast and localEditCount 3. With showToast false, an over-limit count is always clamped to
     * the limit and false is returned.
     */
    private boolean adjustLocalVO(int cnt, boolean showToast) {
        boolean revert;
        // Non-positive limits become 1, so the limit is never below 1 and a count of 2 already
        // exceeds a zero limit.
        int singleLimit = Math.max(1, singleMaxCount);
        int suitLimitAmount = Math.max(1, suitMaxCount);
        int amountLimit = Math.min(singleLimit, suitLimitAmount);
        if (cnt > amountLimit) {
            // When both limits are equal, this branch wins and the single-item message is shown.
            if (amountLimit == singleLimit) {
                //如果数量限定以单品限购为准，提示达到最大的单品限购数量
                ToastUtils.showToastByResId(R.string.scf_item_sell_volume_limit);
                localEditCount = amountLimit;
            } else if (amountLimit == suitLimitAmount) {
                //如果数量限定以套装限购为准，提示达到最大的库存提示
                ToastUtils.showToastByResId(R.string.sku_shortage);
            } else {
                localEditCount = amountLimit;
            }
            if (!showToast) {
                localEditCount = amountLimit;
            }
            revert = showToast;
        } else {
            // Within the limit, the requested count is stored as is, with no lower bound applied.
            localEditCount = cnt;
            revert = false;
        }
        return revert;
    }

    @Override
    public boolean applySelfLimit(int cnt, boolean showToast) {
        return adjustLocalVO(cnt, showToast);
    }

    @Override
    public int getCurrentEditAmount() {
        return localEditCount;
    }

    /**
     * Server-side suit count; the edited count is read and written through getCurrentEditAmount
     * and setCurrentEditAmount.
     */
    @Override
    public int getOriginAmount() {
        return suitCount;
    }

    @Override
    public void setCurrentEditAmount(int count) {
        localEditCount = count;
    }
}
