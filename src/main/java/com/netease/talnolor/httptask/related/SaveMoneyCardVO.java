/*
 * Holds a link, title, content, button name, icon URL and user type as public fields on
 * BaseStatisticsModel.
 */
package com.netease.talnolor.httptask.related;

import com.netease.talnolor.statistics.BaseStatisticsModel;

public class SaveMoneyCardVO extends BaseStatisticsModel {
    public String url;
    public String title;
    public String content;
    public String buttonName;
    public String iconPicUrl;
    public int userType;

}
