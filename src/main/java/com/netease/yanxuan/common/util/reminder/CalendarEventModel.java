/*
 * Public-field data holder for a calendar event: start and end longs, title, content and a list of
 * integer alarm values.
 */
package com.netease.yanxuan.common.util.reminder;

import com.netease.libs.neimodel.BaseModel;

import java.util.List;

public class CalendarEventModel extends BaseModel {

    public long startDate;
    public long endDate;
    public String title;
    public String content;// 日历提醒内容
    public List<Integer> alarmDate;
}
