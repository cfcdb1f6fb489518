/*
 * Holds a module sequence number, a scheme URL and a title for a common title row, each read
 * through a plain getter.
 */
package com.netease.talnolor.module.home.newrecommend.model;

public class HomeCommonTitleModel1 {
    public int moduleSequence;
    public String schemeurl;
    public String title;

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
