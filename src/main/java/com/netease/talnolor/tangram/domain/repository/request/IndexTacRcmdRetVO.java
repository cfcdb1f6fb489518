/*
 * Holds one recommendation-feed result: the parsed Tangram cards, the raw JSON they came from,
 * item IDs, a more-data flag and the version and extra strings. clone gives a copy whose card list
 * can change on its own, and updateServiceManager then points every card and cell in that list at
 * one ServiceManager.
 */
package com.netease.talnolor.tangram.domain.repository.request;

import com.netease.libs.neimodel.BaseModel;
import com.netease.talnolor.httptask.home.newrecommend.IndexFloatingLayerVO;
import com.tmall.wireless.tangram.core.service.ServiceManager;
import com.tmall.wireless.tangram.dataparser.concrete.Card;
import com.tmall.wireless.tangram.structure.BaseCell;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;

/**
 * 首页推荐流的返回值
 */
public class IndexTacRcmdRetVO extends BaseModel {
    //推荐流透出的狗子
    public IndexFloatingLayerVO floatingLayer;
    //数据版本号
    public String rcmdVer;
    //推荐流tangram的数据list
    public List<Card> indexRcmdDataList;
    /**
     * Raw JSON form of the card data, kept next to the parsed cards.
     */
    public JSONArray originRcmdDataList;
    //推荐流的商品ID列表
    public List<String> idList;
    //单独解出是否还有更多
    public boolean hasMore = true;
    public Map<String, Object> retainField;
    public String extStr;

    /**
     * The card list is copied into a new ArrayList, so adding or removing cards on the copy leaves
     * this list alone. The Card objects, the JSON array, idList and retainField stay shared by
     * both objects.
     */
    @Override
    public IndexTacRcmdRetVO clone() {
        IndexTacRcmdRetVO indexTacRcmdRetVO = new IndexTacRcmdRetVO();
        indexTacRcmdRetVO.floatingLayer = this.floatingLayer;
        indexTacRcmdRetVO.rcmdVer = this.rcmdVer;
        if (this.indexRcmdDataList != null) {
            indexTacRcmdRetVO.indexRcmdDataList = new ArrayList<>(this.indexRcmdDataList);
        }
        if (this.originRcmdDataList != null) {
            indexTacRcmdRetVO.originRcmdDataList = this.originRcmdDataList;
        }
        indexTacRcmdRetVO.idList = this.idList;
        indexTacRcmdRetVO.hasMore = this.hasMore;
        indexTacRcmdRetVO.retainField = this.retainField;
        indexTacRcmdRetVO.extStr = this.extStr;
        return indexTacRcmdRetVO;
    }

    /**
     * Card objects are shared after clone, so running this on a clone also changes the cards seen
     * by the source object. A null list or a null card is skipped.
     */
    public void updateServiceManager(ServiceManager serviceManager) {
        if (indexRcmdDataList != null) {
            for (Card card : indexRcmdDataList) {
                if (card != null) {
                    card.serviceManager = serviceManager;
                    for (BaseCell cell : card.getCells()) {
                        cell.serviceManager = serviceManager;
                    }
                }
            }
        }
    }
}
