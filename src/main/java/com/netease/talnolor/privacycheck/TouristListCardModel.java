package com.netease.talnolor.privacycheck;

import com.netease.libs.neimodel.BaseModel;

import org.json.JSONArray;

import java.util.List;

/**
 * One page of the guest recommendation feed: the Tangram card data as the server sends it, the
 * goods ids, and whether (and from where) a next page follows.
 */
public class TouristListCardModel extends BaseModel {
    public List<Object> indexRcmdDataList;
    /** indexRcmdDataList as the JSON array the Tangram engine parses. */
    public JSONArray originRcmdDataList;
    public List<String> idList;
    public boolean hasMore;
    public String extStr;
}
