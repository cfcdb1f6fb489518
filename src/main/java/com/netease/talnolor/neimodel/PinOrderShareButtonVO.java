/*
 * Public share-button text, remaining time and target URL, built on a statistics-model base.
 */
package com.netease.talnolor.neimodel;

import com.netease.talnolor.statistics.BaseStatisticsModel;

public class PinOrderShareButtonVO extends BaseStatisticsModel {

    public String buttonDesc;
    public long remainTime;
    public String targetUrl;
}
