/*
 * Decides whether the home page's community entry is a first-level tab. The tester is a lazily
 * created singleton whose constructor runs initAB. Variant "001" sets the flag true and "002" sets
 * it false, and each writes it to shared preferences under one key. isCommunityTab reads that
 * stored value, defaulting to false, so it reflects the last saved variant, possibly from an
 * earlier run.
 */
package com.netease.yanxuan.abtest2.tester;

import com.netease.yanxuan.abtest2.anno.AbTestInitMethodAnnotation;
import com.netease.yanxuan.abtest2.anno.AbTesterAnnotation;
import com.netease.yanxuan.abtest2.model.AbtExperimentVO;
import com.netease.yanxuan.db.SpHelper;

/**
 * 首页社区入口一级tab
 */
@AbTesterAnnotation(groupId = "NULL|NULL|-1|YX_COMMUNITY_001")
public class CommunityAbTester extends BaseAbtTester {
    public static boolean uiIsCommunityTab = false;

    private boolean abtIsCommunityTab = false;
    private final String spKey = "communityAbTestSpKey";

    private CommunityAbTester() {
        initAB();
    }

    public static CommunityAbTester getInstance() {
        return InstanceHolder.INSTANCE;
    }

    /**
     * The holder defers construction, and with it the initAB call, until getInstance first runs;
     * class loading guarantees the instance is created once.
     */
    private static class InstanceHolder {
        private static final CommunityAbTester INSTANCE = new CommunityAbTester();
    }


    @AbTestInitMethodAnnotation(testId = "001")
    protected void initA(AbtExperimentVO abTestVO) {
        abtIsCommunityTab = true;
        setCommunityTab();
    }

    @AbTestInitMethodAnnotation(testId = "002")
    protected void initB(AbtExperimentVO abTestVO) {
        abtIsCommunityTab = false;
        setCommunityTab();
    }

    private void setCommunityTab() {
        SpHelper.putBoolean(spKey, abtIsCommunityTab);
    }

    /**
     * 非ABT判断逻辑，读取本地保存的结果
     */
    public boolean isCommunityTab() {
        return SpHelper.getBoolean(spKey, false);
    }
}
