/*
 * Model holding an alias type, image and nickName behind final getters and setters, extending
 * BaseModel parameterized with itself.
 */
package com.netease.yanxuan.module.userpage.myphone.model;

import com.netease.libs.neimodel.BaseModel;

public final class AliasDetailVOS extends BaseModel<AliasDetailVOS> {
    
    /**
     * Boxed Integer defaults to 0 rather than null, but setAliasType still accepts null, which
     * getAliasType then returns.
     */
    private Integer aliasType = 0;
    
    private String image;
    
    private String nickName;
    
    public final Integer getAliasType() {
        return aliasType;
    }
    
    public final String getImage() {
        return image;
    }
    
    public final String getNickName() {
        return nickName;
    }
    
    public final void setAliasType(Integer aliasType) {
        this.aliasType = aliasType;
    }
    
    public final void setImage(String image) {
        this.image = image;
    }
    
    public final void setNickName(String nickName) {
        this.nickName = nickName;
    }
}
