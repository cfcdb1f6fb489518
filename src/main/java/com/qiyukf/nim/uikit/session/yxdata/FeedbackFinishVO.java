/*
 * Describes one text segment with bold and new-paragraph flags, a link url, and an integer type
 * code.
 */
package com.qiyukf.nim.uikit.session.yxdata;

public class FeedbackFinishVO extends YXBaseModel {

    public boolean bold;

    public boolean newParagraph;

    /**
     * link的url
     */
    public String schemeUrl;

    /**
     * {@link com.qiyukf.nim.uikit.session.constant.FinishTypeEnum}
     */
    public int type;

    public String value;
}
