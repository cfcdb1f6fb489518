/*
 * Builds a local placeholder card shaped like Tangram card JSON: a one-column container with a
 * fixed id holding LocalEmptyVO items. Callers chain addEmptyCells, then toJSONObj serializes the
 * public fields with fastjson and reparses the text as an org.json object.
 */
package com.netease.yanxuan.tangram.templates.render;

import com.alibaba.fastjson.JSON;
import com.netease.yanxuan.tangram.extend.IProguardKeep;
import com.netease.yanxuan.tangram.templates.customviews.guesslike.vo.LocalEmptyVO;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class EmptyCardRender implements IProguardKeep, Serializable {
    public int loadType = 0;
    public String type = "container-oneColumn";
    public String id = EMPTY_CARD_ID;
    public List<LocalEmptyVO> items = new ArrayList<>();

    public JSONObject toJSONObj() throws JSONException {
        return new JSONObject(JSON.toJSONString(this));
    }

    /**
     * A count of zero or less adds nothing. The null check restores the list if the public field
     * was cleared.
     */
    public EmptyCardRender addEmptyCells(int count) {
        if (items == null) {
            items = new ArrayList<>();
        }
        for (int i = 0; i < count; i++) {
            items.add(new LocalEmptyVO());
        }
        return this;
    }

    public static final String EMPTY_CARD_ID = "empty_card_local";
}
