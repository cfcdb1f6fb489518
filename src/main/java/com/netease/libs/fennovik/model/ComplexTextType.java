/*
 * Integer codes for text styles; values run 0 to 4 and then jump to 8 to 10, so 5 to 7 are not
 * assigned here.
 */
package com.netease.libs.fennovik.model;

public class ComplexTextType {
    public static final int GRAY_33 = 0;//灰色
    public static final int STRONG_LINK = 1;//强链接
    public static final int YX_RED = 2;//红色
    public static final int GRAY_7F = 3;//浅灰色
    public static final int WHITE = 4;//白色
    public static final int PRO_BRIGHT_GOLD = 8;//亮金色
    public static final int PRO_GOLD = 9;//金色
    public static final int PRO_BLACK = 10;//黑色
}
