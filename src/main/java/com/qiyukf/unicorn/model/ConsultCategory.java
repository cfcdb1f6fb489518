/*
 * Serializable consult entry in which type decides whether id names a staff member or a group,
 * kept apart from the stored groupId and staffId fields.
 */
package com.qiyukf.unicorn.model;

import java.io.Serializable;

public class ConsultCategory implements Serializable {

    public long id;

    public String label;

    public int type;

    public long groupId;

    public long staffId;

    public long entryId;

    public int selectorType;

    /**
     * Returns id only when type is 2, otherwise 0; for example type 2 with id 42 gives 42 here and
     * 0 from groupId().
     */
    public long staffId() {
        return type == 2 ? id : 0;
    }

    public long groupId() {
        return type == 1 ? id : 0;
    }

    public long getGroupId() {
        return groupId;
    }

    public long getStaffId() {
        return staffId;
    }

    public void setGroupId(long groupId) {
        this.groupId = groupId;
    }

    public void setStaffId(long staffId) {
        this.staffId = staffId;
    }
}
