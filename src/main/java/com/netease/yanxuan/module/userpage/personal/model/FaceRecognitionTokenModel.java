/*
 * Holds a single token string as a public field, with no logic.
 */
package com.netease.yanxuan.module.userpage.personal.model;

import com.netease.libs.neimodel.BaseModel;

public class FaceRecognitionTokenModel extends BaseModel {
    public String token;
}
