/*
 * Model of one formula element: an integer type, a symbol string and an operand that has its own
 * text, name and integer type.
 */
package com.netease.talnolor.httptask.coupon;

import androidx.annotation.Keep;

@Keep
public class FormulaElement {
    public int type;
    public String symbol;
    public Operand element;

    @Keep
    public static class Operand {
        public String operand;
        public String name;
        public int elementType;
    }
}
