/*
 * A model for one recommended video card: its title, link, like count, free-form JSON extras, the
 * nested ShortVideoVO, and the poster's avatar and nickname.
 */
package com.netease.yanxuan.tangram.templates.customviews.guesslike.video;

import com.netease.libs.neimodel.BaseModel;

import org.json.JSONObject;

public class IndexRcmdVideoCardVO extends BaseModel {
    public long id;

    public String title;
    public String schemeUrl;
    public int likeCount;
    public JSONObject extra;
    public ShortVideoVO video;

    // 用户信息
    public String avatar;
    public String nickName;

}
