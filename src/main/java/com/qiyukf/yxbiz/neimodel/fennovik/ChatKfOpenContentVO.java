/*
 * Holds two int codes and one string, objString, kept unparsed here.
 */
package com.qiyukf.yxbiz.neimodel.fennovik;

import com.netease.libs.neimodel.BaseModel;

public class ChatKfOpenContentVO extends BaseModel {
    public int msgPerson;
    public int type;
    public String objString;
}
