/*
 * Holds one policy entry with rich text outer and inner titles, plus plain title, content, link,
 * text and an assessment number.
 */
package com.netease.talnolor.httptask.goods;

import com.netease.libs.neimodel.BaseModel;
import com.netease.talnolor.neimodel.ComplexTextVO;

public class PolicyVO extends BaseModel {

    public ComplexTextVO outerTitle;

    public ComplexTextVO innerTitle;

    public PolicyVO() {
    }

    /**
     * Sets only content; every other field keeps its Java default, null for references and 0 for
     * assessment.
     */
    public PolicyVO(String content) {
        this.content = content;
    }

    public String title;
    public String content;
    public String url;
    public String text;
    public int assessment;
}
