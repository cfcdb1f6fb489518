/*
 * Four strings: title, more-link text, version and scheme URL.
 */
package com.netease.talnolor.httptask.goods;

import com.netease.libs.neimodel.BaseModel;

public class DingRecommendEntranceVO extends BaseModel {

	public String title;
	public String moreText;
	public String version;
    public String schemeUrl;
}
