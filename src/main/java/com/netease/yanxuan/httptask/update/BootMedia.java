/*
 * Model for a boot-screen media entry, holding its media URL, the full URL list, navigation
 * schemes, optional button text, extra JSON, a style flag and birthday data.
 * getMediaSequenceInList gives the entry's position, counted from one, within allMediaUrl.
 */
package com.netease.yanxuan.httptask.update;

import androidx.annotation.Nullable;

import com.alibaba.fastjson.JSONObject;
import com.netease.libs.neimodel.BaseModel;

import java.util.List;

import app.util3.CollectionUtils;

public class BootMedia extends BaseModel {
    public static final int STYLE_NORNAL = 0;
    public static final int STYLE_BIRTH = 1;

    public List<String> allMediaUrl;
    public String url;
    public String taskIds;
    public String schemeUrl;
    public String backupScheme;
    @Nullable
    public String buttonText;
    public JSONObject extra;
    public int style = STYLE_NORNAL;
    public BirthDayModel birthDayModel;

    /**
     * Falls back to 1 when the list is null or empty, url is null, or url is not in the list. For
     * example, a url at index 2 gives 3.
     */
    public int getMediaSequenceInList() {
        if (CollectionUtils.isEmpty(allMediaUrl) || null == url) {
            return 1;
        }
        int sequence = allMediaUrl.indexOf(url);
        return sequence < 0 ? 1 : sequence + 1;
    }
}
