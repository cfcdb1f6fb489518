/*
 * Data model for a tab strip: whether tabs show and their items.
 */
package com.netease.yanxuan.tangram.templates.customviews.guesslike.vo;

import com.netease.libs.neimodel.BaseModel;

import java.util.List;

public class IndexGussLikeTabVO extends BaseModel {
    public boolean displayTab;
    public List<IndexGussLikeTabItemVO> list;
}
