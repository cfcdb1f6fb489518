/*
 * Model that holds the list of trigger pages, each one a TriggerPageVO rule.
 */
package com.netease.talnolor.httptask.config;

import com.netease.libs.neimodel.BaseModel;

import java.util.List;

public class TriggerPointConfig extends BaseModel {
    public List<TriggerPageVO> pages;
}
