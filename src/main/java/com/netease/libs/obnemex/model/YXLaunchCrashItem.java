/*
 * Crash item tagged launchCrash with upload type 2, holding crash info together with user, device
 * model and version fields.
 */
package com.netease.libs.obnemex.model;

import com.netease.libs.neimodel.BaseModel;

@YXApmType(type = "launchCrash", uploadType = 2)
public class YXLaunchCrashItem extends BaseModel {
    public int aos;
    public String info;
    public String primaryUserName;
    public String userId ;
    public String buildModel ;
    public String versionName ;
}
