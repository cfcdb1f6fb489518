/*
 * Holds what one sale module needs: title, subtitle, item list, scheme URL, sequence, a new-item
 * flag and an optional visibility listener. isVisible asks the listener when one is set and
 * otherwise reports true.
 */
package com.netease.talnolor.module.home.newrecommend.model;

import com.netease.talnolor.httptask.home.recommend.SimpleItemVO;
import com.netease.talnolor.module.home.newrecommend.viewholder.HomeSaleViewHolder;
import com.netease.talnolor.statistics.BaseStatisticsModel;
import com.netease.talnolor.tangram.templates.customviews.datas.StatisticsPayloadData;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class HomeSaleModel extends BaseStatisticsModel<StatisticsPayloadData>{
    public String title;

    public String subTitle;

    public List<SimpleItemVO> itemList;

    public String schemeUrl;

    public int sequence;

    /**
     * Starts empty for each instance. Being a set, adding the same Long twice keeps one entry.
     */
    public Set<Long> showFlags = new HashSet<>();

    public boolean isNewItem;

    public HomeSaleViewHolder.IVisibleListener visibleListener;

    public HomeSaleModel(String title, String subTitle, List<SimpleItemVO> itemList, String schemeUrl, int sequence) {
        // Delegates with isNewItem false and a null listener, so isVisible on a model built this
        // way always returns true.
        this(title, subTitle, itemList, schemeUrl, false, sequence, null);
    }

    /**
     * A null listener counts as visible. Otherwise the result is whatever the listener reports at
     * call time.
     */
    public boolean isVisible() {
        return visibleListener == null || visibleListener.isVisible();
    }

    public HomeSaleModel(String title, String subTitle, List<SimpleItemVO> itemList, String schemeUrl, boolean isNewItem, int sequence, HomeSaleViewHolder.IVisibleListener listener) {
        this.title = title;
        this.subTitle = subTitle;
        this.itemList = itemList;
        this.isNewItem = isNewItem;
        this.schemeUrl = schemeUrl;
        this.sequence = sequence;
        this.visibleListener = listener;
    }
}
