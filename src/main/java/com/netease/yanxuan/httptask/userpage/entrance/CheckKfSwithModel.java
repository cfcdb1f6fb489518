/*
 * Single on/off flag, exposed both as a public field and through accessors.
 */
package com.netease.yanxuan.httptask.userpage.entrance;

import com.netease.libs.neimodel.BaseModel;

public class CheckKfSwithModel extends BaseModel {
    public boolean isOpen;

    public boolean isOpen() {
        return isOpen;
    }

    public void setIsOpen(boolean open) {
        isOpen = open;
    }
}
