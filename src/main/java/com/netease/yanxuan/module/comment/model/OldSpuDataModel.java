/*
 * Holds a flag and an item id as a mutable model value. Both are set by the constructor and can be
 * read or replaced later through getters and setters.
 */
package com.netease.yanxuan.module.comment.model;

import com.netease.libs.neimodel.BaseModel;

public class OldSpuDataModel extends BaseModel {
    private boolean oldItemFlag;
    private long oldItemId;

    public OldSpuDataModel(boolean oldItemFlag, long oldItemId) {
        this.oldItemFlag = oldItemFlag;
        this.oldItemId = oldItemId;
    }

    public long getOldItemId() {
        return oldItemId;
    }

    public boolean isOldItemFlag() {
        return oldItemFlag;
    }

    public void setOldItemFlag(boolean oldItemFlag) {
        this.oldItemFlag = oldItemFlag;
    }

    public void setOldItemId(long oldItemId) {
        this.oldItemId = oldItemId;
    }
}
