/*
 * Holds the list of dynamic card items; the public list stays null until it is assigned.
 */
package com.netease.yanxuan.tangram.templates.customviews.guesslike.dynamic;

import com.netease.libs.neimodel.BaseModel;

import java.util.List;

/**
 * @desc: 动态流容器层VO
 */

public class IndexDynamicCardVO extends BaseModel {
    public List<IndexDynamicCardItemVO> dynamicCardVOS;
}
