/*
 * Empty-state data set through its only constructor: text, an int named mipmapInt, a button flag,
 * and a flag string.
 */
package com.netease.talnolor.httptask.userpage.userdetail;

import com.netease.libs.neimodel.BaseModel;

public class UserPageBlankDataVO extends BaseModel {
    public String blankText;
    public int mipmapInt;
    public boolean isShowBtn;
    public String flag;

    /**
     * Because this is the only constructor, there is no no-argument one, so every instance needs
     * all four values.
     */
    public UserPageBlankDataVO(String blankText, int mipmapInt, boolean isShowBtn, String flag) {
        this.blankText = blankText;
        this.mipmapInt = mipmapInt;
        this.isShowBtn = isShowBtn;
        this.flag = flag;
    }
}
