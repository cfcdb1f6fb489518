package com.netease.talnolor.httptask.home.newrecommend;

import com.netease.libs.neimodel.BaseModel;
import com.netease.talnolor.neimodel.ComplexTextVO;
import com.netease.yanxuan.tangram.templates.customviews.solnelor.vo.IndexSuperMemContinueGiftVO;
import com.netease.yanxuan.tangram.templates.customviews.solnelor.vo.IndexSuperMemWelfareItemVO;
import com.netease.yanxuan.tangram.templates.customviews.solnelor.vo.IndexSuperMemZeroReceiveOpenCardGiftVO;

import java.util.List;

/**
 * 超级会员礼包VO
 */
public class SuperMemWelfareVO extends BaseModel {
    /**标题*/
    public String title;
    /**副标题*/
    public String subtitle;
    /**链接描述*/
    public String linkDesc;
    /**schemeUrl*/
    public String schemeUrl;
    /**开卡大礼包商品结构*/
    public List<IndexSuperMemWelfareItemVO> itemVOList;
    /**零元领开卡礼包商品结构*/
    public IndexSuperMemZeroReceiveOpenCardGiftVO openCardGiftVO;
    /**续费礼包商品结构*/
    public List<IndexSuperMemContinueGiftVO> continueGiftVO;
    /**版本号*/
    public int version;

    /**
     *  超级会员的模块
     */
    public List<SuperMemWelfareModuleVO> welfareModules;
    /**
     * 可组合价格字段
     */
    public List<ComplexTextVO> complexTextTitle;
}
