/*
 * Holds a sequence number, version string, and column and row integers.
 */
package com.netease.yanxuan.tangram.templates.customviews.guesslike.vo;

import com.netease.libs.neimodel.BaseModel;

public class StaticsSequenceVO extends BaseModel {
    public int mSequence;
    public String mRcmdVersion;
    public int mColumn;
    public int mRow;
}
