/*
 * Pairs display text with a flag that says whether the text should be folded.
 */
package com.netease.talnolor.httptask.orderform;

import com.netease.libs.neimodel.BaseModel;

public class ShrinkInfoVO extends BaseModel {
    /**
     * 决定了要不要折叠
     */
    public boolean needShrink;
    /**
     * 文案
     */
    public String content;

    /**
     * Declaring this constructor removes the implicit no-argument one, so callers must pass both
     * values.
     */
    public ShrinkInfoVO(boolean needShrink, String content) {
        this.needShrink = needShrink;
        this.content = content;
    }
}
