/*
 * Booking settings for an item: description and tip texts, a bookable window and a chosen time as
 * longs, edit and book-only flags, and an optional hour range flagged by supportHourRange.
 */
package com.qiyukf.yxbiz.neimodel;

import com.netease.libs.neimodel.BaseModel;

public class ItemBookInfoVO extends BaseModel {
    public String desc;
    public String bookTitle;
    public boolean onlyBook;
    public long startBookTime;
    public long endBookTime;
    public boolean canEdit;
    public boolean supportHourRange;
    public BookTimeHourRangeVO bookHourRange;
    public long bookTime;
    public String bookTimeTips;
    public String canBookTip;
}
