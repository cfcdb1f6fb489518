/*
 * Holds relatedFlowList and selectorInfo as plain strings, unlike the typed fields of
 * ChatKfContentVO, plus a message id and two flags.
 */
package com.qiyukf.nim.uikit.session.yxdata;

public class YXExtraInnerDataModel extends YXBaseModel {

    public boolean fallback;

    public String msgId;

    public String relatedFlowList;

    public String selectorInfo;

    public boolean showUseful;

}
