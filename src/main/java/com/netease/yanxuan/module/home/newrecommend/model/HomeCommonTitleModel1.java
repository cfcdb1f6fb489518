/*
 * Immutable title row data: the title text, a scheme URL and the sequence number of the module it
 * heads.
 */
package com.netease.yanxuan.module.home.newrecommend.model;

public class HomeCommonTitleModel1 {

    private String title;
    private String schemeurl;
    private int moduleSequence;

    /**
     * The parameter order differs from the field order: sequence first, then scheme URL, then
     * title.
     */
    public HomeCommonTitleModel1(int moduleSequence, String schemeurl, String title) {
        this.moduleSequence = moduleSequence;
        this.schemeurl = schemeurl;
        this.title = title;
    }

    public int getModuleSequence() {
        return moduleSequence;
    }

    public String getSchemeurl() {
        return schemeurl;
    }

    public String getTitle() {
        return title;
    }
}
