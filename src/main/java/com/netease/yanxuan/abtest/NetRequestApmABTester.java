package com.netease.yanxuan.abtest;

import com.netease.libs.neimodel.BaseModel;
import com.netease.yanxuan.abtest.anno.ABTestInitMethodAnnotation;
import com.netease.yanxuan.abtest.anno.ABTesterAnnotation;
import com.netease.yanxuan.abtest.model.ABTestVO;
import com.netease.yanxuan.common.util.JsonUtils;

@ABTesterAnnotation(groupId = "YX_APM_001")
public class NetRequestApmABTester extends BaseAbTester {

    /**
     * Defaults match the "000" group; the constructor overwrites them straight away through
     * initAB().
     */
    private int limit = 2000;
    private boolean enable = true;

    public NetRequestApmABTester() {
        initAB();
    }

    @ABTestInitMethodAnnotation(defaultInit = true, testId = "000")
    protected void initA(String testId, ABTestVO testVO) {
        limit = 2000;
        enable = true;
    }

    /**
     * Limit comes from the accessory JSON; a missing accessory or unparsable JSON gives 0, not the
     * 2000 default.
     */
    @ABTestInitMethodAnnotation(testId = "001")
    protected void initB(String testId, ABTestVO testVO) {
        Model model = null;
        if (testVO != null && testVO.getAccessory() != null) {
            model = JsonUtils.parseObject(testVO.getAccessory(), Model.class);
        }
        limit = (model != null) ? model.limit : 0;
        enable = true;
    }

    /**
     * Re-runs group selection so a new config replaces limit and enable.
     */
    @Override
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
