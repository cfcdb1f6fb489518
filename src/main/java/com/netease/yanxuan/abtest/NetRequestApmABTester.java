/*
 * Holds a network-request monitoring setting, the value getTimeoutMs returns and an enabled flag,
 * chosen by the experiment variant when initAB runs from the constructor or from reloadConfig.
 * Variant "000" is the default and sets the value to 2000. Variant "001" reads it from the
 * experiment's extend JSON. Both variants leave monitoring enabled.
 */
package com.netease.yanxuan.abtest;

import com.netease.libs.neimodel.BaseModel;
import com.netease.yanxuan.abtest2.model.AbtExperimentVO;

import abtest.annotation.ABTestGroup;
import abtest.annotation.ABTestMethod;
import abtest.binding.ABTestBinder;
import app.util.JsonUtil;

@ABTestGroup(groupId = "YX_APM_001")
public class NetRequestApmABTester extends ABTestBinder {

    /**
     * Starts at 2000, so getTimeoutMs has a value even before any variant method sets it.
     */
    private int limit = 2000;
    private boolean enable = true;

    public NetRequestApmABTester() {
        initAB();
    }

    @ABTestMethod(defaultInit = true, testId = "000")
    public void initA(AbtExperimentVO testVO) {
        limit = 2000;
        enable = true;
    }

    /**
     * Limit comes from the experiment's extend JSON; a missing extend or unparsable JSON gives 0, not the
     * 2000 default.
     */
    @ABTestMethod(testId = "001")
    public void initB(AbtExperimentVO testVO) {
        Model model = null;
        if (testVO != null && testVO.extend != null) {
            model = JsonUtil.parseObject(testVO.extend, Model.class);
        }
        limit = (model != null) ? model.limit : 0;
        enable = true;
    }

    protected void reloadConfig() {
        initAB();
    }

    public int getTimeoutMs() {
        return limit;
    }

    public boolean isEnabled() {
        return enable;
    }

    private static class Model extends BaseModel {
        public int limit;
    }
}
