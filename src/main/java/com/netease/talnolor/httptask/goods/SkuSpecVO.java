/*
 * Holds one SKU specification, with its id, name, type and SkuSpecValueVO list, behind public
 * fields plus getters and setters, and orders specs by ascending id.
 */
package com.netease.talnolor.httptask.goods;

import androidx.annotation.NonNull;

import com.netease.libs.neimodel.BaseModel;

import java.util.List;

public class SkuSpecVO extends BaseModel implements Comparable<SkuSpecVO>{
    public long id;
    public String name;
    public List<SkuSpecValueVO> skuSpecValueList;
    public int type;//规格种类

    public long getId() {
        return this.id;
    }

    public String getName() {
        return this.name;
    }

    public List<SkuSpecValueVO> getSkuSpecValueList() {
        return this.skuSpecValueList;
    }

    public int getType() {
        return this.type;
    }

    @Override
    public int compareTo(@NonNull SkuSpecVO skuSpecVO) {
        // Long.compare avoids the overflow of subtracting longs; ids 3 and 7 give a negative
        // result, so 3 sorts first, and equal ids give 0 whatever the names.
        return Long.compare(this.getId(), skuSpecVO.getId());
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setSkuSpecValueList(List<SkuSpecValueVO> skuSpecValueList) {
        this.skuSpecValueList = skuSpecValueList;
    }

    public void setType(int type) {
        this.type = type;
    }
}
