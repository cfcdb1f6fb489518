/*
 * Hot sale ranking entry with int type, id and sequence, string rank id and extra, and an optional
 * scheme URL, label and ComplexTextVO description list.
 */
package com.netease.talnolor.httptask.goods;

import androidx.annotation.Nullable;

import com.netease.libs.neimodel.BaseModel;
import com.netease.talnolor.neimodel.ComplexTextVO;

import java.util.List;

public class ItemHotSaleRankingVO extends BaseModel<Void> {
    public int type;
    public int id;
    public int sequen;
    public String rankId;
    public String extra;
    @Nullable
    public String schemeUrl;
    @Nullable
    public String label;
    @Nullable
    public List<ComplexTextVO> desc;
}
