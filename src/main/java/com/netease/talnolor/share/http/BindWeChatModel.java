/*
 * Plain data holder with a scene number, a show flag and a scheme URL.
 */
package com.netease.talnolor.share.http;

import com.netease.libs.neimodel.BaseModel;

public class BindWeChatModel extends BaseModel {
    public int scene;
    public boolean showBindWeChatFlag;
    public String wxSubGuideSchemeUrl;
}
