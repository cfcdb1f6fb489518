/*
 * Holds one shipping address together with three flags (default, complete, selected) that callers
 * read and write through plain getters and setters. The flags start false and the address starts
 * null. No method checks the flags against each other or against the address.
 */
package e.i.r.p.address;

import com.netease.talnolor.httptask.address.ShipAddressVO;

/**
 * 地址编辑表单对象
 */
public class AddressEditForm {

    public ShipAddressVO shipAddress;// 地址
    public boolean defaultAddress = false;// 默认地址标识
    public boolean completed = false;// 地址完整
    public boolean selected = false;// 是否已选择

    public ShipAddressVO getShipAddress() {
        return shipAddress;
    }

    public boolean isDefaultAddress() {
        return defaultAddress;
    }

    public boolean isCompleted() {
        return completed;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setDefaultAddress(boolean defaultAddress) {
        this.defaultAddress = defaultAddress;
    }

    public void setCompleted(boolean completed) {
        this.completed = completed;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public void setShipAddress(ShipAddressVO shipAddress) {
        this.shipAddress = shipAddress;
    }
}
