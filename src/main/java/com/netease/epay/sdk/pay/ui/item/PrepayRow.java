/*
 * Plain data holder for one prepay-card row: display texts, state flags, BigDecimal money amounts
 * and a text color, all public and mutable.
 */
package com.netease.epay.sdk.pay.ui.item;

import androidx.annotation.ColorInt;

import java.math.BigDecimal;

public class PrepayRow {
    public String title;
    public boolean enabled;
    public String hint;
    public boolean useable;
    public boolean expanded;
    public boolean checked;
    public BigDecimal totalAmount;
    public BigDecimal balance;
    public BigDecimal discountAmount;
    public BigDecimal payAmount;
    public String subtitle;
    @ColorInt
    public int textColor = 0;
}
