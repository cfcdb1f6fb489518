/*
 * Wraps a single ComposeComplexRedEnvelopeVO so red envelope selection data travels as one model;
 * the setter and getter store and return the same reference, with no copy or null check.
 */
package com.netease.talnolor.httptask.orderpay;

import androidx.compose.runtime.internal.StabilityInferred;

import com.netease.libs.neimodel.BaseModel;

/**
 * 选择红包相关model
 */
@StabilityInferred(parameters = 0)
public final class ChooseRedEnvelopeModel extends BaseModel {
    /**
     * Null until the setter is called; the getter hands it back unchanged.
     */
    private ComposeComplexRedEnvelopeVO composeComplexRedEnvelopeVO;

    public final void setComposeComplexRedEnvelopeVO(final ComposeComplexRedEnvelopeVO composeComplexRedEnvelopeVO) {
        this.composeComplexRedEnvelopeVO = composeComplexRedEnvelopeVO;
    }

    public final ComposeComplexRedEnvelopeVO getComposeComplexRedEnvelopeVO() {
        return this.composeComplexRedEnvelopeVO;
    }

    public static final int $stable = 8;
}
