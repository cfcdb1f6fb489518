/*
 * Model of a formula as an ordered list of elements; @Keep stops code shrinking from removing it.
 */
package com.netease.talnolor.httptask.coupon;

import androidx.annotation.Keep;

import java.util.List;

@Keep
public class Formula {
    public List<FormulaElement> elementList;
}
