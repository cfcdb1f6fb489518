package com.netease.talnolor.httptask.address;

import com.netease.libs.neimodel.BaseModel;

/**
 * The answer to saving an address: the id the server gave it.
 */
public class EditAddressModel extends BaseModel {
    public long id;

    public long getId() {
        return id;
    }
}
