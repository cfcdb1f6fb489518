/*
 * Model that lists the allowed schemes for H5 pages, plus a flag for no limit.
 */
package com.netease.talnolor.httptask.config;

import com.netease.libs.neimodel.BaseModel;

import java.util.List;

public class H5WhiteListVO extends BaseModel {
    public List<String> whiteSchemes;

    public boolean noLimit;
}
