/*
 * Pairs one red envelope VO with a mutable isDescShrink flag. The description layout reads the
 * flag to pick two or fifty visible lines and flips it on each arrow tap, so the expanded state
 * lives on the model rather than on the view.
 */
package com.netease.yanxuan.module.userpage.redenvelope.model;

import com.netease.libs.neimodel.BaseModel;
import com.netease.yanxuan.httptask.userpage.redenvelope.RedEnvelopeVO;

public class RedEnvelopeItemModel extends BaseModel {
    private RedEnvelopeVO redEnvelopeVO;
    public boolean isDescShrink;

    public RedEnvelopeItemModel(RedEnvelopeVO redEnvelopeVO, boolean isDescShrink) {
        this.redEnvelopeVO = redEnvelopeVO;
        this.isDescShrink = isDescShrink;
    }

    public RedEnvelopeVO getRedEnvelopeVO() {
        return redEnvelopeVO;
    }

    public boolean isDescShrink() {
        return isDescShrink;
    }

    public void setDescShrink(boolean descShrink) {
        isDescShrink = descShrink;
    }

    public void setRedEnvelopeVO(RedEnvelopeVO redEnvelopeVO) {
        this.redEnvelopeVO = redEnvelopeVO;
    }
}
