/*
 * Tab entry with group time, description, button text, scheme URL and a gray flag; declaring a
 * constructor removes Java's implicit no-argument one, so a bare new ExtractCardTabModel() does
 * not compile.
 */
package com.netease.talnolor.httptask.giftcards;

import com.netease.libs.neimodel.BaseModel;

public class ExtractCardTabModel extends BaseModel {
    public String groupTimeString;
    public String groupDesc;
    public String btnText;
    public String schemeUrl;
    public boolean grayFlag;

    /**
     * Copies each argument straight into the same-named field with no checks; nulls are stored as
     * given.
     */
    public ExtractCardTabModel(String groupTimeString, String groupDesc, String btnText, String schemeUrl, boolean grayFlag) {
        this.groupTimeString = groupTimeString;
        this.groupDesc = groupDesc;
        this.btnText = btnText;
        this.schemeUrl = schemeUrl;
        this.grayFlag = grayFlag;
    }
}
