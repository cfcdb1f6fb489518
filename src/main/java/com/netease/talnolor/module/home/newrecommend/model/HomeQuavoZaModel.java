/*
 * Holds pages of labels, two color strings and a background URL.
 */
package com.netease.talnolor.module.home.newrecommend.model;

import com.netease.talnolor.httptask.home.newrecommend.QuavoZaLabel;
import com.netease.talnolor.statistics.BaseStatisticsModel;

import java.util.List;

public class HomeQuavoZaModel extends BaseStatisticsModel {
    /**
     * Each inner list is one page of labels.
     */
    public List<List<QuavoZaLabel>> pageList;
    public String selectedColor;
    public String norColor;
    public String backgroundUrl;
}
