/*
 * Title row data: title, subtitle, link text and link, all public fields with no accessors.
 */
package com.netease.talnolor.tangram.templates.customviews.datas;

import com.netease.libs.neimodel.BaseModel;
import com.netease.yanxuan.tangram.extend.IProguardKeep;

public class TangramSuperMemWelfareTitleVO extends BaseModel implements IProguardKeep {
    public String title;
    public String subtitle;
    public String linkDesc;
    public String schemeUrl;

}
