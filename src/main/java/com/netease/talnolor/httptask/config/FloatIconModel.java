/*
 * Wraps a list of FloatIconVO entries as one response body.
 */
package com.netease.talnolor.httptask.config;

import com.netease.libs.neimodel.BaseModel;

import java.util.List;

public class FloatIconModel extends BaseModel {
    public List<FloatIconVO> list;

}
