/*
 * Describes the open-card gift block: one nested IndexSuperMemWelfareItemVO, guide and link text,
 * a link URL, a guideType code, and two ComplexTextVO lists.
 */
package com.netease.yanxuan.tangram.templates.customviews.solnelor.vo;

import com.netease.libs.neimodel.BaseModel;
import com.netease.talnolor.neimodel.ComplexTextVO;

import java.util.List;

public class IndexSuperMemZeroReceiveOpenCardGiftVO extends BaseModel {
    public IndexSuperMemWelfareItemVO itemVO;
    public String guideDesc;
    public String linkDesc;
    public String schemeUrl;
    public int guideType;

    public List<ComplexTextVO> renewDesc1;
    public List<ComplexTextVO> renewDesc2;
}
