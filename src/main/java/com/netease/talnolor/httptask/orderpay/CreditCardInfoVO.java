/*
 * Describes one credit card option: bank name, bank id, quick-pay id, icon URL, description, a
 * list of tag strings and four separate flags (bound, disabled, chosen, checked). The accessors
 * read and write the fields directly, and nothing ties the flags to each other or validates any
 * value.
 */
package com.netease.talnolor.httptask.orderpay;

import androidx.compose.runtime.internal.StabilityInferred;

import com.netease.libs.neimodel.BaseModel;

import java.util.ArrayList;
import java.util.List;

@StabilityInferred(parameters = 0)
public final class CreditCardInfoVO extends BaseModel<Object> {
    /**
     * The string fields start as empty strings rather than null, so a fresh instance can be read
     * without null checks, but the setters accept null and will replace the default.
     */
    private String bankName="";
    private String bankId="";
    private String quickPayId="";
    private String iconUrl="";
    private String bankDesc="";
    /**
     * Starts as an empty mutable ArrayList; getTagList returns this same list, so adding to the
     * returned list changes this object, while setTagList replaces the reference, possibly with
     * null.
     */
    private List<String> tagList = new ArrayList<>();
    /**
     * All four flags default to false and each is set on its own, so a card can, for example, be
     * both disabled and checked unless callers prevent it.
     */
    private boolean bound;
    private boolean disabled;
    private boolean chosen;
    private boolean checked;

    public final String getBankName() {
        return this.bankName;
    }

    public final void setBankName(final String bankName) {
        this.bankName = bankName;
    }

    public final String getBankId() {
        return this.bankId;
    }

    public final void setBankId(final String bankId) {
        this.bankId = bankId;
    }

    public final String getQuickPayId() {
        return this.quickPayId;
    }

    public final void setQuickPayId(final String quickPayId) {
        this.quickPayId = quickPayId;
    }

    public final String getIconUrl() {
        return this.iconUrl;
    }

    public final void setIconUrl(final String iconUrl) {
        this.iconUrl = iconUrl;
    }

    public final String getBankDesc() {
        return this.bankDesc;
    }

    public final void setBankDesc(final String bankDesc) {
        this.bankDesc = bankDesc;
    }

    public final List<String> getTagList() {
        return this.tagList;
    }

    public final void setTagList(final List<String> tagList) {
        this.tagList = tagList;
    }

    public final boolean getBound() {
        return this.bound;
    }

    public final void setBound(final boolean bound) {
        this.bound = bound;
    }

    public final boolean getDisabled() {
        return this.disabled;
    }

    public final void setDisabled(final boolean disabled) {
        this.disabled = disabled;
    }

    public final boolean getChosen() {
        return this.chosen;
    }

    public final void setChosen(final boolean chosen) {
        this.chosen = chosen;
    }

    public final boolean getChecked() {
        return this.checked;
    }

    public final void setChecked(final boolean checked) {
        this.checked = checked;
    }

    public static final int $stable = 8;
}
