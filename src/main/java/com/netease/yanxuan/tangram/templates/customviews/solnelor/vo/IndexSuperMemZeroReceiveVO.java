/*
 * A top-level model holding title, subtitle and link fields, an open-card gift block that may be
 * null, and a list of welfare items.
 */
package com.netease.yanxuan.tangram.templates.customviews.solnelor.vo;

import com.netease.libs.neimodel.BaseModel;

import java.util.List;

public class IndexSuperMemZeroReceiveVO extends BaseModel {
    public String title;
    public String subtitle;
    public String schemeUrl;
    public String linkDesc;

    public IndexSuperMemZeroReceiveOpenCardGiftVO openCardGiftVO;

    /**
     * These entries use the same item type that openCardGiftVO nests as itemVO.
     */
    public List<IndexSuperMemWelfareItemVO> itemVOList;
}
