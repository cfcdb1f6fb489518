/*
 * Plain data holder pairing a test id with an accessory string. The fields are public, so the
 * getters and setters only mirror direct field access.
 */
package com.netease.yanxuan.abtest.model;

import com.netease.libs.neimodel.BaseModel;

public class ABTestVO extends BaseModel {
    public String accessory;
    public String testId;

    public String getAccessory() {
        return accessory;
    }

    public String getTestId() {
        return testId;
    }

    public void setAccessory(String accessory) {
        this.accessory = accessory;
    }

    public void setTestId(String testId) {
        this.testId = testId;
    }
}
