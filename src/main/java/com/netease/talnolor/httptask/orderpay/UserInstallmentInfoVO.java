/*
 * Groups the title, description and binding text of the installment payment section with two lists
 * of CreditCardInfoVO, one for bound cards and one for unbound ones. The accessors store and
 * return values directly, so list references are shared with callers.
 */
package com.netease.talnolor.httptask.orderpay;

import androidx.compose.runtime.internal.StabilityInferred;

import com.netease.libs.neimodel.BaseModel;

import java.util.List;

@StabilityInferred(parameters = 0)
public final class UserInstallmentInfoVO extends BaseModel<Object> {
    /**
     * The three strings start empty instead of null, but the setters accept null.
     */
    private String title = "";
    private String desc = "";
    private String bindDesc = "";
    /**
     * Unlike the strings, both lists have no initial value and are null until set, so callers must
     * check them before iterating; nothing here checks that each card's bound flag matches the
     * list it sits in.
     */
    private List<CreditCardInfoVO> boundCardList;
    private List<CreditCardInfoVO> unboundCardList;

    public final String getTitle() {
        return this.title;
    }

    public final void setTitle(final String title) {
        this.title = title;
    }

    public final String getDesc() {
        return this.desc;
    }

    public final void setDesc(final String desc) {
        this.desc = desc;
    }

    public final String getBindDesc() {
        return this.bindDesc;
    }

    public final void setBindDesc(final String bindDesc) {
        this.bindDesc = bindDesc;
    }

    public final List<CreditCardInfoVO> getBoundCardList() {
        return this.boundCardList;
    }

    public final void setBoundCardList(final List<CreditCardInfoVO> boundCardList) {
        this.boundCardList = boundCardList;
    }

    public final List<CreditCardInfoVO> getUnboundCardList() {
        return this.unboundCardList;
    }

    public final void setUnboundCardList(final List<CreditCardInfoVO> unboundCardList) {
        this.unboundCardList = unboundCardList;
    }

    public static final int $stable = 8;
}
