/*
 * Describes one sale section: title, subtitle, items, scheme URL, sequence, a new-item flag and a
 * set of show flags. Visibility is decided by an optional listener. Callers read and write the
 * public fields directly, since there are no accessors.
 */
package com.netease.yanxuan.module.home.newrecommend.model;

import com.netease.talnolor.httptask.home.recommend.SimpleItemVO;
import com.netease.talnolor.statistics.BaseStatisticsModel;
import com.netease.talnolor.tangram.templates.customviews.datas.StatisticsPayloadData;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class HomeSaleModel extends BaseStatisticsModel<StatisticsPayloadData> {
    public String title;
    public List<SimpleItemVO> itemList;
    public String subTitle;
    public String schemeUrl;
    public boolean isNewItem;
    /**
     * Starts as an empty set for each instance, so each model tracks its own flags.
     */
    public Set<Long> showFlags = new HashSet<Long>();
    public int sequence;
    public IVisibleListener visibleListener;

    /**
     * Shorthand that sets isNewItem to false and leaves visibleListener null, so isVisible returns
     * true.
     */
    public HomeSaleModel(String title, String subTitle, List<SimpleItemVO> itemList, String schemeUrl, int sequence) {
        this(title, subTitle, itemList, schemeUrl, false, sequence, null);
    }

    public HomeSaleModel(String title, String subTitle, List<SimpleItemVO> itemList, String schemeUrl, boolean isNewItem, int sequence, IVisibleListener visibleListener) {
        this.title = title;
        this.subTitle = subTitle;
        this.itemList = itemList;
        this.isNewItem = isNewItem;
        this.schemeUrl = schemeUrl;
        this.sequence = sequence;
        this.visibleListener = visibleListener;
    }

    /**
     * With no listener the section counts as visible; otherwise the listener decides on each call.
     */
    public boolean isVisible() {
        if (visibleListener == null) {
            return true;
        }
        return visibleListener.isVisible();
    }

    public interface IVisibleListener {
        boolean isVisible();
    }
}
