/*
 * Welfare module data that can be turned into a SuperMemWelfareModuleVO. The three constants name
 * the values of type. toSuperMemWelfareModule copies type, title, endTime, schemeUrl, both
 * remaining times and items into a new object. consumerId is not copied.
 */
package com.netease.talnolor.tangram.templates.customviews.datas;

import com.netease.libs.neimodel.BaseModel;
import com.netease.talnolor.httptask.home.newrecommend.SuperMemWelfareItemVO;
import com.netease.talnolor.httptask.home.newrecommend.SuperMemWelfareModuleVO;
import com.netease.yanxuan.tangram.extend.IProguardKeep;

import java.util.List;

public class TangramSuperMemWelfareModuleVO extends BaseModel<StatisticsPayloadData> implements IProguardKeep {
    public static final int TYPE_MEMBER_PRICE = 2;
    public static final int TYPE_FLASH = 1;
    public static final int TYPE_FREE_TRIAL = 3;

    /**
     * Set on every instance to the simple class name, "TangramSuperMemWelfareModuleVO", whichever
     * constructor runs.
     */
    public String consumerId = TangramSuperMemWelfareModuleVO.class.getSimpleName();
    public int type;// 类型唯一标识：1：限时抢购 2.会员价 3.会员试用
    public String title;
    public long endTime;
    public String schemeUrl;
    public long startRemainTime;
    public long endRemainTime;
    public List<SuperMemWelfareItemVO> items;

    public TangramSuperMemWelfareModuleVO() {

    }

    // each argument is stored
    public TangramSuperMemWelfareModuleVO(int type, String title, long endTime, String schemeUrl, long startRemainTime,
                                          long endRemainTime, List<SuperMemWelfareItemVO> items) {
        // type is stored as given and is not checked against the three constants.
        this.type = type;
        this.title = title;
        this.endTime = endTime;
        this.schemeUrl = schemeUrl;
        this.startRemainTime = startRemainTime;
        this.endRemainTime = endRemainTime;
        this.items = items;
    }

    public SuperMemWelfareModuleVO toSuperMemWelfareModule() {
        SuperMemWelfareModuleVO temp = new SuperMemWelfareModuleVO();
        temp.type = this.type;
        temp.title = this.title;
        temp.endTime = this.endTime;
        temp.schemeUrl = this.schemeUrl;
        temp.startRemainTime = this.startRemainTime;
        temp.endRemainTime = this.endRemainTime;
        // Assigns the same list reference, so both objects share one items list and a change made
        // through either one shows in the other.
        temp.items = this.items;
        return temp;
    }

}
