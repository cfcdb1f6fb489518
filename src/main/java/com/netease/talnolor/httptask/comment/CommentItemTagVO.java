/*
 * Tag on a comment item, with a numeric type and a scheme URL.
 */
package com.netease.talnolor.httptask.comment;

import com.netease.libs.neimodel.BaseModel;

public class CommentItemTagVO extends BaseModel {
    public int type;
    public String schemeUrl;
}
