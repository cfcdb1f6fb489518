/*
 * Gives a title and scheme link to a list of NewItemScreeningVO entries.
 */
package com.netease.talnolor.httptask.home.newitem;

import com.netease.libs.neimodel.BaseModel;

import java.util.List;

/**
 * 本期严选
 */
public class NewItemScreeningRoomVO extends BaseModel {
    public String title;
    public String schemeUrl;
    public List<NewItemScreeningVO> screeningList;
}
