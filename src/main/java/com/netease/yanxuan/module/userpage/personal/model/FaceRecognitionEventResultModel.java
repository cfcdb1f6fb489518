/*
 * Holds two confidence values and a suggested result, all kept as unparsed strings.
 */
package com.netease.yanxuan.module.userpage.personal.model;

import com.netease.libs.neimodel.BaseModel;

public class FaceRecognitionEventResultModel extends BaseModel {
    public String livenessPassConfidence;
    public String livenessHackPassConfidence;
    public String suggestedResult;
}
