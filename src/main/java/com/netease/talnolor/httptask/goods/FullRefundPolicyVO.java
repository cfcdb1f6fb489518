package com.netease.talnolor.httptask.goods;

import com.netease.libs.neimodel.BaseModel;

import java.util.List;

/**
 * The titles and content lists start null; nothing here defaults them to empty.
 */
public class FullRefundPolicyVO extends BaseModel {
    public List<String> titles;
    public String detailTitle;
    public List<String> content;
}
