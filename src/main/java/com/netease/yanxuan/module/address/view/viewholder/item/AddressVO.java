package com.netease.yanxuan.module.address.view.viewholder.item;

/**
 * One row of the address picker: the place name and whether it is the one chosen on the tab.
 */
public class AddressVO {
    public String address;
    public boolean checked;

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}
