/*
 * One comment bullet: a long id, text content and a user avatar string.
 */
package com.netease.talnolor.httptask.goods;

import com.netease.libs.neimodel.BaseModel;

public class CommentBulletVO extends BaseModel<Void> {
    public long id;
    public String content;
    public String userAvatar;
}
