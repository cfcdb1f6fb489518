/*
 * Minimal address record with public fields: an id, the full address text, a contact mobile and a
 * name.
 */
package com.netease.talnolor.httptask.orderform;

import com.netease.libs.neimodel.BaseModel;

public class CommonSimpleAddressVO extends BaseModel {

    public long addressId;
    public String fullAddress;
    public String mobile;
    public String name;

}
