/*
 * Result of inserting a comment: its id, parent id and deleteOption flag.
 */
package com.netease.talnolor.httptask.comment;

import com.netease.libs.neimodel.BaseModel;

public class CommentInsertResultVO extends BaseModel {
    public long id;
    public long parentId;
    public boolean deleteOption;
}
