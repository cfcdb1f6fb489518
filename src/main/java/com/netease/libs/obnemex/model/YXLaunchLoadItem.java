/*
 * Launch-load item tagged launchload with the default upload type 0, pairing long values with
 * boolean flags for the request and picture loads.
 */
package com.netease.libs.obnemex.model;

import com.netease.libs.neimodel.BaseModel;

@YXApmType(type = "launchload")
public class YXLaunchLoadItem extends BaseModel {
    public long appinit;
    public long request;
    public boolean requestreturn;
    public long picload;
    public boolean picreturn;
    public long pre;
    public long wait;
}
