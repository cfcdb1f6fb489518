package com.netease.epay.sdk.h5c.ui;

import com.netease.epay.sdk.h5c.model.PageInitDataModel;

import java.io.Serializable;

/**
 * How an H5C page is shown (HybridMsgDataMapper.from fills it from an OpenH5cWebViewMsg): title
 * bar, back and close buttons, the js callback the page answers on close, its init data and any
 * inline html.
 */
public class H5cPageConfig implements Serializable {
    public boolean titleVisible = true;
    public boolean showBack = true;
    public boolean showClose;
    public String title;
    public String jsCallbackId;
    public PageInitDataModel pageInitDta;
    public String html;
}
