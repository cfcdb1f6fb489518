/*
 * Holds one suggestedResult field, typed as int rather than string.
 */
package com.netease.yanxuan.module.userpage.personal.model;

import com.netease.libs.neimodel.BaseModel;

public class FaceRecognitionJsResult extends BaseModel {
    public int suggestedResult;
}
