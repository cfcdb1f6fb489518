/*
 * Wraps a public list of QuavoZaLabel objects in a BaseModel subclass with no behavior.
 */
package com.netease.talnolor.module.category.model;

import com.netease.libs.neimodel.BaseModel;
import com.netease.talnolor.httptask.home.newrecommend.QuavoZaLabel;

import java.util.List;

public class CategoryQuavozaModel extends BaseModel {
    public List<QuavoZaLabel> labels;
}
